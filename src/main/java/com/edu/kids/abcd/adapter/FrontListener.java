/*
 * Callback telling a page whether it is now in front, with its item.
 */
package com.edu.kids.abcd.adapter;

public interface FrontListener<T> {
   void onPositionChange(boolean isFront, T t);
}
