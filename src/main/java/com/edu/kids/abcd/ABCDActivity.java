/*
 * Runs a timed spelling quiz over pages of letter items. onCreate loads the wrong-answer sound,
 * starts text-to-speech, fills the pager from three parallel string arrays and starts an
 * elapsed-time clock. Page views call back into speakText, playWrongSound and wrongCount as tiles
 * are tapped. A spoken whole word reveals Next, and each Next click moves one page on until the
 * last page, where a score card shows the wrong count and the time. onDestroy releases the player,
 * the speech engine and the timer.
 */
package com.edu.kids.abcd;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.edu.kids.R;
import com.edu.kids.abcd.adapter.ABCDPagerAdapter;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ABCDActivity extends AppCompatActivity implements View.OnClickListener {

    private ABCDPagerAdapter mABCDPagerAdapter;

    private ViewPager mViewPager;
    private TextToSpeech tts;
    private TextView mNext;
    private boolean isTTSInitialized;
    private boolean isTTSFinished;
    private CountDownTimer mCountDownTimer;
    private TextView mTimer;
    private TextView mWrong;
    private View mScoreCard;
    private TextView mScore;
    private boolean isReturnedNext;
    /**
     * Running total of wrong taps across all pages, never reset; it is shown live in the wrong
     * label and again on the score card.
     */
    int counterWrong;
    private MediaPlayer mp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abcd);
        mp = MediaPlayer.create(this, R.raw.wrong);
        initTTS();
        initViews();
        setAdapter();
        startTimer();
    }

    private void initTTS() {
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The listener may fire after onDestroy; the isTTSFinished check keeps a late
                // success from marking the shut-down engine as ready, so speakText stays silent.
                if (status != TextToSpeech.ERROR && !isTTSFinished) {
                    isTTSInitialized = true;
                    tts.setLanguage(Locale.ENGLISH);
                    Log.d("TTS", "Initialized");
                }
            }
        });
        tts.setLanguage(Locale.US);
    }

    private void initViews() {
        mViewPager = findViewById(R.id.view_pager);
        mNext = findViewById(R.id.tv_next);
        mTimer = findViewById(R.id.tv_timer);
        mWrong = findViewById(R.id.tv_wrong);
        mScoreCard = findViewById(R.id.ll_score_card);
        mScore = findViewById(R.id.tv_score);
        mNext.setOnClickListener(this);

    }

    private void setAdapter() {
        ArrayList<ABCDItem> items = new ArrayList<>();
        String[] capitalItem = getResources().getStringArray(R.array.capital_abcd_array);
        String[] smallletter = getResources().getStringArray(R.array.small_abcd_array);
        String[] spellingletter = getResources().getStringArray(R.array.abcd_spelling_array);

        // The loop is bounded by the capital array, so the small and spelling arrays must have at
        // least as many entries or indexing throws; entry i of each array becomes one page.
        for (int i = 0; i < capitalItem.length; i++) {
            items.add(new ABCDItem(capitalItem[i], smallletter[i], spellingletter[i]));
        }
        mABCDPagerAdapter = new ABCDPagerAdapter(this, mViewPager, items);
        mViewPager.setAdapter(mABCDPagerAdapter);
    }

    /**
     * Pages 0 to 24 advance and return false. From page 25 the first click stops the clock and
     * shows the score card with the Done button, the next finishes; both return true.
     */
    private boolean nextPage() {
        int MAX_COUNT = 25;
        if (mViewPager.getCurrentItem() < MAX_COUNT) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            return false;
        } else {
            if (mScoreCard.getVisibility() == View.VISIBLE) {
                finish();
                return true;
            } else {
                mCountDownTimer.cancel();
                mScoreCard.setVisibility(View.VISIBLE);
                mScore.setText("WRONG: " + counterWrong + "\n TIME: " + mTimer.getText());
                mNext.setText("Done");
                mNext.setVisibility(View.VISIBLE);
                return true;
            }
        }
    }

    public void speakText(String text) {
        // Until onInit has succeeded, or after onDestroy, text is dropped rather than queued;
        // QUEUE_ADD lets the final word play after the last letter instead of cutting it off.
        if (!isTTSFinished && isTTSInitialized) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
        // Single letters are spoken as tiles match; a longer text is the whole word spoken on
        // completion, which reveals Next even when speech is not ready.
        if (text.length() > 1 && !isReturnedNext) {
            mNext.setVisibility(View.VISIBLE);
        }
        Log.d("TTS", "passed");
    }

    @Override
    protected void onDestroy() {
        mp.stop();
        mp.release();
        tts.stop();
        tts.shutdown();
        // Set after shutdown so any later speakText call skips the released engine.
        isTTSFinished = true;
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Next is hidden before moving on, so the new page must be spelled before it reappears; on
        // the final page nextPage makes it visible again as Done.
        mNext.setVisibility(View.GONE);
        // Keeping the result stops a word spoken after the score card is up from showing Next
        // again.
        isReturnedNext = nextPage();
    }

    private void startTimer() {
        // Shows the elapsed time rather than the remaining time; the count runs far beyond any quiz.
        final long span = Long.MAX_VALUE / 2;
        mCountDownTimer = new CountDownTimer(span, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows elapsed time: 60000 ms into the count displays 01:00.
                mTimer.setText(hmsTimeFormatter(span - millisUntilFinished));
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    private String hmsTimeFormatter(long milliSeconds) {

        // Keeps only the minutes and seconds below an hour: 3725000 ms is 62 minutes, less 60, and
        // 3725 seconds, less 3720, giving 02:05.
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));
    }

    public void playWrongSound()
    {
        if (mp != null)
        {
            // Rewinding a clip that is still playing makes quick repeated wrong taps restart the
            // sound from the beginning.
            if (mp.isPlaying()) {mp.seekTo(0);}
            mp.start();
        }
    }

    public void wrongCount() {
        // Pre-increment, so the first wrong tap shows 1.
        mWrong.setText("WRONG: " + ++counterWrong);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
