/*
 * Supplies one ABCDView per ABCDItem to a ViewPager and, as that pager's own page-change listener,
 * tells pages whether they are in front. instantiateItem tags each view with a string built from
 * its position. onPageSelected looks views up by that tag and calls onPositionChange on the
 * selected page and its two neighbours. The adapter must be built with the pager it serves,
 * because the constructor registers the listener on that pager.
 */
package com.edu.kids.abcd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.edu.kids.abcd.ABCDItem;
import com.edu.kids.abcd.ABCDView;

import java.util.ArrayList;

public class ABCDPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

   private final String PAGER_ITEM_TAG = "PAGER_ITEM";
   private ArrayList<ABCDItem> mItems;
   private Context mContext;
   private ViewPager mViewPager;
   private boolean isFirsttimeCalled;

   public ABCDPagerAdapter(Context context, ViewPager pager, ArrayList<ABCDItem> items) {
      mItems = items;
      mContext = context;
      mViewPager = pager;
      pager.addOnPageChangeListener(this);
   }

   @Override
   public int getCount() {
      return mItems.size();
   }

   @NonNull
   @Override
   public Object instantiateItem(@NonNull ViewGroup container, int position) {
      ABCDView view = new ABCDView(mContext);
      // Only the first page ever created gets this call, with item 0 and true when it sits at
      // position 0, so the starting page is marked front before any onPageSelected arrives.
      if (!isFirsttimeCalled) {
         view.onPositionChange(position == 0, mItems.get(0));
         isFirsttimeCalled = true;
      }
      view.initViews(mItems.get(position));
      // The tag is the lookup key used by onPageSelected; for example, position 3 gives
      // "PAGER_ITEM3".
      view.setTag(PAGER_ITEM_TAG + position);
      container.addView(view);
      return view;
   }

   public ABCDItem getItemAtPos(int pos) {
      return mItems.get(pos);
   }

   @Override
   public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

   }

   @Override
   public void onPageSelected(int position) {
      View page = mViewPager.findViewWithTag(PAGER_ITEM_TAG + position);
      if (page instanceof FrontListener) {
         ((FrontListener) page).onPositionChange(true, mItems.get(position));
      }

      // At position 0 the tag ends in -1, which no page carries, so the lookup finds nothing and
      // mItems.get is not reached; the same holds one past the last page.
      page = mViewPager.findViewWithTag(PAGER_ITEM_TAG + (position - 1));
      if (page instanceof FrontListener) {
         ((FrontListener) page).onPositionChange(false, mItems.get(position - 1));
      }

      page = mViewPager.findViewWithTag(PAGER_ITEM_TAG + (position + 1));
      if (page instanceof FrontListener) {
         ((FrontListener) page).onPositionChange(false, mItems.get(position + 1));
      }
   }

   @Override
   public void onPageScrollStateChanged(int state) {

   }

   @Override
   public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
   }
}
