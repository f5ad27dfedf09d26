/*
 * Home page for one letter: it shows the capital, the spelling and an image. Each tap on the
 * speaker reveals one more letter of the spelling and speaks it. The revealed count is kept in the
 * HomeABCDItem, so a page rebuilt by the pager shows the same prefix. Speech goes through
 * SplashActivity and only happens when the view's context is that activity.
 */
package com.edu.kids.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu.kids.R;
import com.edu.kids.abcd.ABCDItem;
import com.edu.kids.abcd.adapter.FrontListener;
import com.edu.kids.constants.URLConstants;

import java.util.Locale;

public class HomeItemView extends LinearLayout implements FrontListener<ABCDItem>, View.OnClickListener {

   private ImageView mImageView;
   private ImageView mSpeaker;
   private TextView mSpelling;
   private TextView mCapital;
   private TextView mDisplayed;

   public HomeItemView(Context context) {
      super(context);
      inflate(context, R.layout.view_home_item, this);
   }

   public HomeItemView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      inflate(context, R.layout.view_home_item, this);
   }

   @Override
   public void onPositionChange(boolean isFront, ABCDItem item) {
   }

   public void initViews(HomeABCDItem item) {
      mImageView = findViewById(R.id.imageView);
      mSpeaker = findViewById(R.id.img_speaker);
      mSpelling = findViewById(R.id.tv_spelling);
      mCapital = findViewById(R.id.tv_capital);
      mDisplayed = findViewById(R.id.tv_displayed);

      mSpelling.setText(item.getSpelling());
      mCapital.setText(item.getCapital());
      // The image address is the base URL plus the lower-cased spelling and ".png"; for example,
      // "Apple" loads apple.png.
      Glide.with(mImageView.getContext())
            .load(URLConstants.BASE_URL + item.getSpelling().toLowerCase(Locale.ROOT) + ".png")
            .into(mImageView);
      mDisplayed.setText(item.getSpelling().substring(0, item.getCouterDisplayed()));

      // The item is stored in the speaker's tag so that onClick can read it back.
      mSpeaker.setTag(item);
      mSpeaker.setOnClickListener(this);
   }

   @Override
   public void onClick(View v) {
      HomeABCDItem item = (HomeABCDItem) v.getTag();

      int counter = item.increaseText();
      // Once the whole spelling is shown, further taps speak the full word instead.
      if (counter == -1) {
         if (v.getContext() instanceof SplashActivity) {
            ((SplashActivity) v.getContext()).speakText(item.getSpelling());
         }
         return;
      }

      // counter is the new prefix length, so charAt(counter - 1) is the letter just revealed: for
      // "Cat", the second tap shows "Ca" and speaks "a".
      mDisplayed.setText(item.getSpelling().substring(0, counter));
      if (v.getContext() instanceof SplashActivity) {
         ((SplashActivity) v.getContext()).speakText(item.getSpelling().charAt(counter - 1) + "");
      }
   }
}
