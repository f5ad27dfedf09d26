/*
 * Ties a tile's letter view and order label to its state. The constructor shows the letter, and
 * setSelected either shows the tile's order in the word or hides the label and restores the
 * default background colour.
 */
package com.edu.kids.abcd;

import android.view.View;
import android.widget.TextView;

import com.edu.kids.R;

public class SelectionItem {
    int mIndex;
    char mValue;
    boolean isSelected;
    TextView mAlphabetText;
    TextView mOrderText;

    public SelectionItem(int index, boolean isSelected, char value, TextView alpahbetText, TextView orderText) {
        mIndex = index;
        this.isSelected = isSelected;
        mValue = value;
        mAlphabetText = alpahbetText;
        mOrderText = orderText;
        mAlphabetText.setText(value + "");
    }

    public void setSelected(boolean isSelected, int pos) {
        this.isSelected = isSelected;
        if (isSelected) {
            // pos is the 1-based count from SpellingValidator.validate, so the first correct
            // letter shows 1.
            mOrderText.setText(pos + "");
            mOrderText.setVisibility(View.VISIBLE);
        } else {
            mOrderText.setVisibility(View.GONE);
            mAlphabetText.setBackgroundColor(mAlphabetText.getContext().getResources().getColor(R.color.alphabet_default));
        }
    }

}
