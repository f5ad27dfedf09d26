/*
 * Depth-style vertical page effect. Pages one or more positions away are made invisible, and the
 * page at or just before the centre is shown unchanged. The following page fades and shrinks.
 */
package com.edu.kids.abcd.adapter.viewpager.transform;

import android.view.View;

/**
 *
 * Depth compatible vertical ViewPager.PageTransformer.
 * requires {@link VerticalBaseTransformer}
 *
 */
public class VerticalDepthPageTransformer extends VerticalBaseTransformer {

   private static final float MIN_SCALE = 0.85f;

   @Override
   protected void onTransform(View view, float position) {
      if (position <= -1f) {
        // This page is off screen to the left
          view.setAlpha(0f);
      } else if (position >= 1f) {
          view.setAlpha(0f);
      }else if (position <= 0f) {
         view.setAlpha(1f);
         view.setTranslationY(0f);
         view.setScaleX(1f);
         view.setScaleY(1f);
      }
      else if (position <= 1f) {
         view.setAlpha(1f - position);
         // Scale runs from 1 at position 0 down to MIN_SCALE at 1; at position 0.5, alpha is 0.5,
         // scale is 0.925 and translationY is minus half the height.
         float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
         view.setPivotX(view.getWidth() * 0.5f);
         view.setTranslationY(view.getHeight() * -position);
         view.setScaleX(scaleFactor);
         view.setScaleY(scaleFactor);
      }
   }

   @Override
   protected boolean hideOffscreenPages() {
      return true;
   }

   @Override
   protected boolean isPagingEnabled() {
      return true;
   }
}
