package com.edu.kids.abcd.adapter.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Transformation used by {@link MyViewPager}
 * Turns the horizontal page movement into a vertical one
 */

public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        // Cancels the pager's horizontal offset and slides only pages with negative positions
        // upward. Example: position -0.5, height 800 gives translationY -400.
        page.setTranslationX(page.getWidth() * -position);
        float yPosition = position * page.getHeight();
        page.setTranslationY(position < 0 ? yPosition: 0f);
    }
}
