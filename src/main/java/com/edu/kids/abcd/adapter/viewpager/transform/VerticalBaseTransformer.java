package com.edu.kids.abcd.adapter.viewpager.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the vertical ViewPager.PageTransformers: cancels the pager's horizontal offset, moves the
 * page vertically when paging is enabled, hides pages a whole page or more away when asked, and then
 * lets the subclass transform the page.
 */
public abstract class VerticalBaseTransformer implements ViewPager.PageTransformer {

   protected abstract void onTransform(View view, float position);

   protected abstract boolean hideOffscreenPages();

   protected abstract boolean isPagingEnabled();

   @Override
   public void transformPage(View page, float position) {
      page.setTranslationX(page.getWidth() * -position);
      page.setTranslationY(isPagingEnabled() ? position * page.getHeight() : 0f);
      page.setAlpha(hideOffscreenPages() && (position <= -1f || position >= 1f) ? 0f : 1f);
      onTransform(page, position);
   }
}
