/*
 * Builds one pager page. Each constructor inflates the layout, and initViews then binds it to an
 * item by loading a hint image named after the lowercased spelling with Glide and handing the
 * spelling and the display label to the puzzle row.
 */
package com.edu.kids.abcd;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu.kids.R;
import com.edu.kids.abcd.adapter.FrontListener;

import java.util.Locale;

public class ABCDView extends LinearLayout implements FrontListener<ABCDItem> {
    private TextView mDisplay;
    private ImageView mImageHint;
    private AlphabetPizzle alphabetPizzle;

    public ABCDView(Context context) {
        super(context);
        inflate(context, R.layout.abcd_item_view, this);
    }

    public ABCDView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.abcd_item_view, this);
    }

    public void initViews(ABCDItem item) {

        mDisplay = findViewById(R.id.tv_display);
        alphabetPizzle = findViewById(R.id.ll_puzzle);
        mImageHint = findViewById(R.id.image_hint);
        // Locale.ROOT keeps lowercasing independent of the device language, so the image name for
        // a given spelling is the same everywhere.
        Glide.with(mImageHint.getContext())
                .load("https://cdn.example/images/" + item.getSpelling().toLowerCase(Locale.ROOT) + ".png")
                .into(mImageHint);
        alphabetPizzle.inflateViews(item.getSpelling(), mDisplay);


    }


    @Override
    public void onPositionChange(boolean isFront, ABCDItem item) {

    }
}
