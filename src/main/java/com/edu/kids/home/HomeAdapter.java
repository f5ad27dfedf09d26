/*
 * Home-screen pager adapter that shows one HomeItemView per HomeABCDItem, plus one extra page
 * holding a TakeQuizView.
 */
package com.edu.kids.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class HomeAdapter extends PagerAdapter {

   private Context mContext;
   private ArrayList<HomeABCDItem> mABCDItems;

   public HomeAdapter(Context context, ArrayList<HomeABCDItem> list) {
      mContext = context;
      mABCDItems = list;
   }

   @Override
   public int getCount() {
      return mABCDItems.size() + 1;
   }

   @NonNull
   @Override
   public Object instantiateItem(@NonNull ViewGroup container, int position) {
      LinearLayout layout;
      // Position 26 is the quiz page. For a 26-item list that is the extra last page, and
      // positions 0 to 25 index the list directly.
      if (position == 26) {
         TakeQuizView quizView = new TakeQuizView(mContext);
         quizView.initViews();
         layout = quizView;
      } else {
         HomeItemView view = new HomeItemView(mContext);
         view.initViews(mABCDItems.get(position));
         layout = view;
      }
      // The created view is itself the page key and is matched by identity in isViewFromObject.
      container.addView(layout);
      return layout;
   }

   @Override
   public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
   }

   @Override
   public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
   }
}
