/*
 * Quiz page of the home pager: a view whose take-quiz button opens ABCDActivity from the view's
 * own context, with an empty position callback.
 */
package com.edu.kids.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.edu.kids.R;
import com.edu.kids.abcd.ABCDActivity;
import com.edu.kids.abcd.ABCDItem;
import com.edu.kids.abcd.adapter.FrontListener;

public class TakeQuizView extends LinearLayout implements FrontListener<ABCDItem>, View.OnClickListener {

   public TakeQuizView(Context context) {
      super(context);
      inflate(context, R.layout.view_take_quiz, this);
   }

   public TakeQuizView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      inflate(context, R.layout.view_take_quiz, this);
   }

   @Override
   public void onPositionChange(boolean isFront, ABCDItem item) {

   }

   /**
    * The click listener is attached only here, so the button does nothing until initViews is
    * called, which HomeAdapter does right after construction.
    */
   public void initViews() {
      findViewById(R.id.btn_take_quiz).setOnClickListener(this);
   }

   @Override
   public void onClick(View v) {
      Context context = v.getContext();
      context.startActivity(new Intent(context, ABCDActivity.class));
   }
}
