/*
 * Lays out the letters of one spelling word as shuffled tap tiles and checks the taps in order.
 * inflateViews creates a SpellingValidator whose callbacks update the shared display label and
 * forward speech, the wrong sound and the wrong count to the hosting ABCDActivity. Each tile
 * carries a SelectionItem tag; a tap on an unselected tile goes to the validator, and a correct
 * tap marks the tile with its 1-based place in the word.
 */
package com.edu.kids.abcd;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.kids.R;
import com.edu.kids.animation.AnimationUtil;

import java.util.ArrayList;
import java.util.Collections;

public class AlphabetPizzle extends LinearLayout {
    private String mSpelling;
    private ArrayList<Character> mChars;
    private LayoutInflater mLayoutInflater;
    private TextView mDisplay;
    private int counterCorrect;
    private SpellingValidator mSpellingValidator;


    public AlphabetPizzle(Context context) {
        super(context);
    }

    public AlphabetPizzle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphabetPizzle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void inflateViews(String spelling, TextView display) {
        mSpellingValidator = new SpellingValidator(spelling, new SpellingValidator.Callback() {
            @Override
            public void speak(String text) {
                passSpekCommand(text);
            }

            @Override
            public void showText(String text) {
                mDisplay.setText(text);
            }

            @Override
            public void wrong(View v) {
                passWrondCommand(v);
            }
        });
        Log.d("APLPL", "Shash - " + hashCode());
        mDisplay = display;
        mSpelling = spelling;
        mChars = new ArrayList<>();
        // Each character of the spelling becomes one tile, duplicates included; since the
        // validator compares characters only, either copy of a repeated letter matches.
        for (int index = 0; index < mSpelling.length(); index++) {
            mChars.add(mSpelling.charAt(index));
        }
        Collections.shuffle(mChars);
        mLayoutInflater = LayoutInflater.from(getContext());
        for (int index = 0; index < mChars.size(); index++) {
            addView(mChars.get(index), index);
        }
    }

    View.OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            SelectionItem item = (SelectionItem) v.getTag();
            // Selected tiles are ignored, so a letter already placed cannot count twice.
            if (item.isSelected) return;
            // Stops any running animation on every tile's letter, such as one started by an
            // earlier wrong tap, before judging the new tap.
            clearAnimations();
            int pos;
            if ((pos = mSpellingValidator.validate(v, item.mValue)) != -1) {
                item.setSelected(true, pos);
            }
        }
    };

    private void clearAnimations() {
        for (int index = 0; index < getChildCount(); index++) {
            View v = getChildAt(index);
            TextView view = v.findViewById(R.id.tv_alphabet);
            view.clearAnimation();
        }
    }


    private void passSpekCommand(String text) {
        // Only a host that is an ABCDActivity receives the call; with any other context the
        // request is silently dropped.
        if (getContext() instanceof ABCDActivity) {
            ((ABCDActivity) getContext()).speakText(text);
        }
    }

    private void playWrongSoundEffect() {
        if (getContext() instanceof ABCDActivity) {
            ((ABCDActivity) getContext()).playWrongSound();
        }
    }

    private void passWrondCommand(View v) {
        playWrongSoundEffect();
        AnimationUtil.animateWronganswer(v);
        if (getContext() instanceof ABCDActivity) {
            ((ABCDActivity) getContext()).wrongCount();
        }
    }


    private void addView(char value, int index) {
        // Inflated without attaching so the tile is appended once by addView(viewGroup); index
        // only numbers the SelectionItem and does not set the child position.
        ViewGroup viewGroup = (ViewGroup) mLayoutInflater.inflate(R.layout.alphabet, this, false);
        TextView alphabetText = viewGroup.findViewById(R.id.tv_alphabet);
        TextView orderText = viewGroup.findViewById(R.id.tv_order);
        SelectionItem item = new SelectionItem(index, false, value, alphabetText, orderText);
        // The tag and listener go on the letter view, so the click handler reads the item from the
        // tapped view.
        alphabetText.setTag(item);
        alphabetText.setOnClickListener(mOnClickListener);
        addView(viewGroup);
        viewGroup.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alphabet_in));
    }
}
