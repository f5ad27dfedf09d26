/*
 * Checks taps against a word one letter at a time and reports progress through a Callback.
 */
package com.edu.kids.abcd;

import android.view.View;

public class SpellingValidator {
    private String textValue;
    private Callback mCallback;
    private int counterCorrect;

    public interface Callback {
        void speak(String text);
        void showText(String text);
        void wrong(View v);
    }

    public SpellingValidator(String text, Callback c) {
        textValue = text;
        mCallback = c;
    }

    /**
     * For CAT, a tap on C shows C, speaks C and returns 1; after T the count reaches 3, isDone
     * speaks CAT, and 3 is returned. A wrong letter calls wrong and returns -1, as does any tap
     * after completion.
     */
    public int validate(View v, char value) {
        if (isDone()) return -1;
        if (value == textValue.charAt(counterCorrect)) {
            showResult();
            counterCorrect++;
            isDone();
            return counterCorrect;
        } else {
            mCallback.wrong(v);
        }
        return -1;
    }

    public void showResult() {
        mCallback.showText(textValue.substring(0, counterCorrect + 1));
        mCallback.speak(textValue.substring(counterCorrect, counterCorrect + 1));
    }

    private boolean isDone() {
        if (counterCorrect == textValue.length()) {
            mCallback.speak(textValue);
            return true;
        }
        return false;
    }

}
