/*
 * Plays the alphabet_incorrect view animation on a given view, loading it through that view's
 * context.
 */
package com.edu.kids.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.edu.kids.R;

public class AnimationUtil {
   public static void animateWronganswer(View view) {
      Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.alphabet_incorrect);
      view.startAnimation(animation);
   }
}
