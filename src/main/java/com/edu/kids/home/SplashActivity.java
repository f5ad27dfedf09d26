/*
 * Home activity that builds letter items from three string-array resources and shows them in a
 * ViewPager through HomeAdapter. It owns the TextToSpeech engine that HomeItemView pages speak
 * through, and its start_quiz button opens ABCDActivity. Two flags guard speech: nothing is spoken
 * before the engine reports a successful init, and nothing after onDestroy has shut it down.
 */
package com.edu.kids.home;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.edu.kids.R;
import com.edu.kids.abcd.ABCDActivity;

import java.util.ArrayList;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

   private ViewPager mViewPager;
   private TextToSpeech tts;
   private boolean isTTSInitialized;
   private boolean isTTSFinished;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_splash);
      mViewPager = findViewById(R.id.view_pager);
      findViewById(R.id.start_quiz).setOnClickListener(this);
      setAdapter();
   }

   private void setAdapter() {
      ArrayList<HomeABCDItem> items = new ArrayList<>();
      String[] caps = getResources().getStringArray(R.array.capital_abcd_array);
      String[] small = getResources().getStringArray(R.array.small_abcd_array);
      String[] spelling = getResources().getStringArray(R.array.abcd_spelling_array);

      // Items are paired by index, and caps sets the count, so the other two arrays need at least
      // as many entries.
      for (int i = 0; i < caps.length; i++) {
         items.add(new HomeABCDItem(caps[i], small[i], spelling[i]));
      }
      HomeAdapter adapter = new HomeAdapter(this, items);
      initTTS();
      mViewPager.setAdapter(adapter);
   }

   @Override
   public void onClick(View v) {
      startActivity(new Intent(this, ABCDActivity.class));
   }

   private void initTTS() {
      final TextToSpeech.OnInitListener listener = new TextToSpeech.OnInitListener() {
         @Override
         public void onInit(int status) {
            if (status == TextToSpeech.ERROR) {
               return;
            }

            // An init result that arrives after onDestroy leaves the engine marked as
            // uninitialised.
            if (isTTSFinished) {
               return;
            }

            isTTSInitialized = true;
            tts.setLanguage(Locale.ENGLISH);
            Log.d("TTS", "Initialized");
         }

      };
      tts = new TextToSpeech(this, listener);
      tts.setLanguage(Locale.US);
   }

   public void speakText(String text) {
      if (isTTSFinished) {
         return;
      }
      if (isTTSInitialized) {
         // QUEUE_ADD plays utterances one after another, so quick taps are spoken in order rather
         // than cutting each other off.
         tts.speak(text, TextToSpeech.QUEUE_ADD, null);
      }
   }

   @Override
   protected void onDestroy() {
      tts.stop();
      tts.shutdown();
      // This is set after shutdown so that later speakText calls and a late onInit do nothing.
      isTTSFinished = true;
      super.onDestroy();
   }
}
