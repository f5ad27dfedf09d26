/*
 * Robolectric tests for the home screen. Each test starts whatever activity the manifest resolves
 * for a launcher intent, so the tests follow the manifest rather than a class name. They check
 * that the pager opens on the letter A with "Apple", that the speaker reveals and speaks the word
 * one letter per tap, and that both start_quiz and the last page's take-quiz button start
 * ABCDActivity.
 */
package com.edu.kids.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.edu.kids.R;
import com.edu.kids.abcd.ABCDActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

   private Activity home;
   private ViewPager pager;

   /** Starts the activity that the manifest names as launcher, as the phone's launcher does. */
   @Before
   public void startLauncher() throws Exception {
      Context context = RuntimeEnvironment.getApplication();
      Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.getPackageName());
      // The first activity that matches is used. An empty result makes get(0) throw, which fails
      // setup.
      ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
      Class<? extends Activity> launcher =
            Class.forName(info.activityInfo.name).asSubclass(Activity.class);
      home = Robolectric.buildActivity(launcher, launch).setup().get();
      pager = home.findViewById(R.id.view_pager);
   }

   @Test
   public void opensOnLetterAWithItsWord() {
      // The pager holds 27 pages, and the last one, index 26, carries the take-quiz button.
      assertEquals(27, pager.getAdapter().getCount());
      assertEquals(0, pager.getCurrentItem());
      View page = pager.getChildAt(0);
      assertEquals("A", ((TextView) page.findViewById(R.id.tv_capital)).getText().toString());
      assertEquals("Apple", ((TextView) page.findViewById(R.id.tv_spelling)).getText().toString());
   }

   @Test
   public void speakerRevealsAndSpeaksOneLetterPerTapThenTheWord() {
      // Only the home screen has been built, so the last speech instance belongs to it.
      TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
      shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
      View page = pager.getChildAt(0);
      TextView displayed = page.findViewById(R.id.tv_displayed);
      View speaker = page.findViewById(R.id.img_speaker);

      // Five taps reveal "Apple" one letter at a time. The sixth speaks the whole word and leaves
      // the text unchanged.
      String[] shown = {"A", "Ap", "App", "Appl", "Apple", "Apple"};
      for (String expected : shown) {
         speaker.performClick();
         assertEquals(expected, displayed.getText().toString());
      }
      assertEquals(Arrays.asList("A", "p", "p", "l", "e", "Apple"), shadowOf(tts).getSpokenTextList());
   }

   @Test
   public void startQuizAndTheLastPageOpenTheQuiz() {
      // Each getNextStartedActivity call takes the recorded intent off the queue, so the second
      // check sees only the launch from the take-quiz button.
      home.findViewById(R.id.start_quiz).performClick();
      assertEquals(ABCDActivity.class.getName(),
            shadowOf(home).getNextStartedActivity().getComponent().getClassName());

      // Jumping without smooth scrolling creates page 26 at once, so its btn_take_quiz can be
      // found through the pager.
      pager.setCurrentItem(26, false);
      pager.findViewById(R.id.btn_take_quiz).performClick();
      assertEquals(ABCDActivity.class.getName(),
            shadowOf(home).getNextStartedActivity().getComponent().getClassName());
   }
}
