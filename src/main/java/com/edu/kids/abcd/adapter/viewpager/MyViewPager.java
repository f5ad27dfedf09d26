/*
 * ViewPager that can page vertically and can ignore swipes. In vertical mode it swaps each touch
 * event's coordinates before ViewPager handles it, so a vertical drag is treated as a horizontal
 * one, and it draws pages through VerticalPageTransformer. The XML constructor reads the
 * orientation and the disabled flag from styled attributes, and setSwipeOrientation(int) changes
 * the orientation at runtime.
 */
package com.edu.kids.abcd.adapter.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.edu.kids.R;

/**
 * CustomViewPager with enable/disable swipe and swipe orientation (vertical, horizontal)
 */
public class MyViewPager extends ViewPager {

    public final static int HORIZONTAL = 0;
    public final static int VERTICAL = 1;

    private int mSwipeOrientation = HORIZONTAL;
    /**
     * A value of 1 makes onTouchEvent consume events without paging; any other value leaves
     * swiping on.
     */
    private int mSwipeDisabled = 0;

    /**
     * A pager built from code stays horizontal and keeps ViewPager's default transformer and
     * over-scroll mode.
     */
    public MyViewPager(Context context) {
        super(context);
    }


    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSwipeOrientation(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(mSwipeDisabled==1) {
            return true;
        }
        // swapXY edits ev in place, so the caller's event still holds the swapped coordinates
        // afterwards.
        MotionEvent swappedEvent = mSwipeOrientation == VERTICAL? swapXY(ev):ev;

        return super.onTouchEvent(swappedEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean intercepted = false;

        if (mSwipeOrientation == VERTICAL) {
            MotionEvent swappedEvent = swapXY(ev);
            // Swapping twice restores the original point: on a 400x800 view, (100,400) becomes
            // (200,200) and then (100,400) again.
            intercepted = super.onInterceptTouchEvent(swappedEvent);
            // return touch coordinates to original reference frame for any child views
            swapXY(ev);
        }
        else {
            intercepted = super.onInterceptTouchEvent(ev);
        }

        return intercepted;
    }

    /**
     * Set vertical or horizontal swipe orientation
     * @param orientation
     */
    public void setSwipeOrientation(int orientation) {
        switch (orientation) {
            case HORIZONTAL:
            case VERTICAL:
                mSwipeOrientation = orientation;
                initSwipeMethods();
                break;
            default:
                throw new IllegalStateException("Swipe Orientation can be either CustomViewPager.HORIZONTAL or " +
                        "CustomViewPager.VERTICAL");
        }
    }
    /**
     * Set the swipe orientation (horizontal or vertical) and state (enabled, disabled)
     */
    private void setSwipeOrientation(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyViewPager);
        mSwipeOrientation = a.getInteger(R.styleable.MyViewPager_swipeOrientation, HORIZONTAL);
        mSwipeDisabled = a.getInteger(R.styleable.MyViewPager_swipeDisabled, 0);
        a.recycle();

        initSwipeMethods();
    }

    private void initSwipeMethods() {
        // Horizontal goes back to ViewPager's own movement and over-scroll mode.
        if (mSwipeOrientation == VERTICAL) {
            // Vertical mode requests reverse drawing order together with the transformer and turns
            // off the over-scroll glow.
            setPageTransformer(true, new VerticalPageTransformer());
            setOverScrollMode(OVER_SCROLL_NEVER);
        } else {
            setPageTransformer(false, null);
            setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
        }
    }
    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Each axis is rescaled by the view's size so the point keeps its relative place: on
        // 400x800, x=100 (a quarter across) becomes y=200 (a quarter down).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }
}
