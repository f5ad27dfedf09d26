/*
 * Robolectric tests for the quiz's custom pager and its depth page transformer. The first test
 * builds the quiz directly and checks three things: over-scroll is disabled, an upward drag from y
 * 400 to 50 leaves page 0 in place, and orientation value 2 is rejected. The second test applies
 * the transformer to a 100 by 200 view at three positions and reads back its alpha, scale and
 * translation.
 */
package com.edu.kids.abcd.adapter.viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.edu.kids.R;
import com.edu.kids.abcd.ABCDActivity;
import com.edu.kids.abcd.adapter.viewpager.transform.VerticalDepthPageTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerTest {

    @Test
    public void quizPagerIgnoresSwipesAndTakesOnlyTwoOrientations() {
        ABCDActivity quiz = Robolectric.buildActivity(ABCDActivity.class).setup().get();
        MyViewPager pager = quiz.findViewById(R.id.view_pager);
        assertEquals(View.OVER_SCROLL_NEVER, pager.getOverScrollMode());

        // All events share one down time, and each move is timed 50 ms per 50 px step: the move to
        // y 350 is at now + 50 and the lift at now + 400.
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 350; y >= 50; y -= 50) {
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 100, 50, 0));
        assertEquals(0, pager.getCurrentItem());

        // An orientation value of 2 is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> pager.setSwipeOrientation(2));
    }

    @Test
    public void depthTransformerFadesAndScalesTheIncomingPage() {
        View page = new View(RuntimeEnvironment.getApplication());
        // Laying the page out gives it a width of 100 and a height of 200, which the transformer
        // multiplies by position.
        page.layout(0, 0, 100, 200);
        VerticalDepthPageTransformer transformer = new VerticalDepthPageTransformer();

        // At -1.5 the page is more than a whole page away, so its alpha is 0.
        transformer.transformPage(page, -1.5f);
        assertEquals(0f, page.getAlpha(), 0.001f);

        // At -0.5 the outgoing page keeps full alpha and scale and gets no vertical shift.
        transformer.transformPage(page, -0.5f);
        assertEquals(1f, page.getAlpha(), 0.001f);
        assertEquals(0f, page.getTranslationY(), 0.001f);
        assertEquals(1f, page.getScaleX(), 0.001f);

        // At 0.5, alpha is 1 - 0.5 and translationX is -100 × 0.5 = -50, which cancels the
        // horizontal offset as in the base class. translationY is minus half the 200 px height.
        transformer.transformPage(page, 0.5f);
        assertEquals(0.5f, page.getAlpha(), 0.001f);
        assertEquals(0.925f, page.getScaleY(), 0.001f);
        assertEquals(-100f, page.getTranslationY(), 0.001f);
        assertEquals(-50f, page.getTranslationX(), 0.001f);
    }
}
