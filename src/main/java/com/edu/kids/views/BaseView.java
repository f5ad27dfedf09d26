/*
 * Contract for building the View of one item of type T within a parent, using a supplied
 * LayoutInflater.
 */
package com.edu.kids.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface BaseView<T> {
    View getView(ViewGroup parent, T item, LayoutInflater inflater);
}
