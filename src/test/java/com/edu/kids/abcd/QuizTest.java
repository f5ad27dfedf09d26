/*
 * Robolectric tests that drive the spelling quiz the way a user reaches it. The home screen is
 * built, its start_quiz click is captured as an intent, and the quiz is built from that intent.
 * Helpers find the tiles of the page in front and pick free tiles by letter, so clicking tiles in
 * word order spells the current word taken from abcd_spelling_array. The tests check the display,
 * tile numbers, spoken text, the wrong counter and sound, the clock, paging and the score card.
 * Speech starts with no answer, so each test that needs it fires the captured init listener
 * itself.
 */
package com.edu.kids.abcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.edu.kids.R;
import com.edu.kids.home.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private ABCDActivity quiz;
    private ViewPager pager;
    private TextToSpeech tts;
    private MediaPlayer wrongSound;

    /** Opens the quiz from the home screen's start_quiz, with the host's sound loaded; speech has not answered yet. */
    @Before
    public void openQuiz() {
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Media info is registered for the wrong-sound resource URI before the quiz is built, so
        // the player made from it has a 200 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + home.getPackageName() + "/" + R.raw.wrong), new ShadowMediaPlayer.MediaInfo(200, 0));
        // The listener keeps the player created while the quiz is built, so tests can read and
        // configure the quiz's wrong sound directly.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> wrongSound = player);
        home.findViewById(R.id.start_quiz).performClick();
        // The intent is only recorded, not launched; building the quiz from it passes along
        // whatever the home screen put in it.
        Intent started = shadowOf(home).getNextStartedActivity();
        quiz = Robolectric.buildActivity(ABCDActivity.class, started).setup().get();
        // The quiz is built after the home screen, so the last speech instance is the quiz's own.
        tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        pager = quiz.findViewById(R.id.view_pager);
    }

    private TextView text(int id) {
        return quiz.findViewById(id);
    }

    /** The letter tiles of the page in front, in their shuffled order. */
    private List<View> tiles() {
        // Pages are found by their "PAGER_ITEM" plus index tag rather than by child position,
        // which need not match the item order.
        ViewGroup puzzle = pager.findViewWithTag("PAGER_ITEM" + pager.getCurrentItem()).findViewById(R.id.ll_puzzle);
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < puzzle.getChildCount(); i++) {
            tiles.add(puzzle.getChildAt(i));
        }
        return tiles;
    }

    /** The first tile, in layout order, that shows the letter and is not yet numbered. */
    private View tile(char letter) {
        for (View tile : tiles()) {
            TextView alphabet = tile.findViewById(R.id.tv_alphabet);
            // A visible tv_order marks a tile already matched, so repeated letters such as the two
            // p's in "Apple" resolve to the next unused tile.
            if (alphabet.getText().charAt(0) == letter && tile.findViewById(R.id.tv_order).getVisibility() != View.VISIBLE) {
                return alphabet;
            }
        }
        throw new AssertionError("no free tile " + letter);
    }

    /** The number shown on a tile once it is matched. */
    private String order(View alphabet) {
        // Climbs from the clicked tv_alphabet view to its tile to read the sibling tv_order.
        return ((TextView) ((View) alphabet.getParent()).findViewById(R.id.tv_order)).getText().toString();
    }

    private String word() {
        // The word is indexed by the current page, so this relies on the array order matching the
        // page order.
        return quiz.getResources().getStringArray(R.array.abcd_spelling_array)[pager.getCurrentItem()];
    }

    private void spell() {
        for (char letter : word().toCharArray()) {
            tile(letter).performClick();
        }
    }

    @Test
    public void spellingFillsTheDisplayNumbersTilesAndShowsNext() {
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        TextView display = text(R.id.tv_display);
        // After the i-th correct tile, the display holds the first i + 1 letters and that tile
        // shows i + 1; for example, the third tile gives "App" and "3".
        String[] prefixes = {"A", "Ap", "App", "Appl", "Apple"};
        for (int i = 0; i < prefixes.length; i++) {
            View tile = tile("Apple".charAt(i));
            tile.performClick();
            assertEquals(prefixes[i], display.getText().toString());
            assertEquals(String.valueOf(i + 1), order(tile));
        }
        // Each letter is spoken as it is matched, then the whole word, which makes six entries.
        assertEquals(Arrays.asList("A", "p", "p", "l", "e", "Apple"), shadowOf(tts).getSpokenTextList());
        assertEquals(View.VISIBLE, text(R.id.tv_next).getVisibility());

        // Once the word is complete, another tile click changes nothing: the display, speech count
        // and wrong count all stay the same.
        tiles().get(0).findViewById(R.id.tv_alphabet).performClick();
        assertEquals("Apple", display.getText().toString());
        assertEquals(6, shadowOf(tts).getSpokenTextList().size());
        assertEquals("WRONG: 0", text(R.id.tv_wrong).getText().toString());
    }

    @Test
    public void eitherTileOfARepeatedLetterIsAccepted() {
        tile('A').performClick();
        View laterP = null;
        for (View tile : tiles()) {
            TextView alphabet = tile.findViewById(R.id.tv_alphabet);
            if (alphabet.getText().charAt(0) == 'p') laterP = alphabet;
        }
        // The last 'p' in layout order is taken before the earlier one. It still gets number 2,
        // and tile('p') then finds the other 'p' as the free one.
        laterP.performClick();
        tile('p').performClick();
        assertEquals("App", text(R.id.tv_display).getText().toString());
        assertEquals("2", order(laterP));
    }

    @Test
    public void aWrongTileShakesCountsAndPlaysTheWrongSound() {
        // Like a device, the player goes to its error state on a call its state does not allow.
        shadowOf(wrongSound).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // 'l' is not the first letter of "Apple", so clicking it is a wrong answer.
        View wrong = tile('l');
        wrong.performClick();
        // A wrong tile leaves the display empty, raises the counter and gives the tile a translate
        // (shake) animation.
        assertEquals("", text(R.id.tv_display).getText().toString());
        assertEquals("WRONG: 1", text(R.id.tv_wrong).getText().toString());
        assertTrue(wrong.getAnimation() instanceof TranslateAnimation);
        assertTrue(wrongSound.isPlaying());

        // The second wrong click arrives while the sound is still playing. Under EMULATE,
        // isPlaying being true shows the replay did not put the player into its error state.
        wrong.performClick();
        assertEquals("WRONG: 2", text(R.id.tv_wrong).getText().toString());
        assertTrue(wrongSound.isPlaying());
    }

    @Test
    public void nextGoesOnWithoutSpeechAndTheClockShowsTimeSinceOpening() {
        // Speech reports an error here, and the rest of the test shows the quiz still pages on.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.ERROR);
        // 75.5 s shows as "01:15", so part seconds are dropped; after 4 more minutes, 315.5 s
        // shows "05:15".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(75_500));
        assertEquals("01:15", text(R.id.tv_timer).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals("05:15", text(R.id.tv_timer).getText().toString());

        spell();
        assertEquals(View.VISIBLE, text(R.id.tv_next).getVisibility());
        text(R.id.tv_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Moving to page 1 hides Next again until that word is spelled.
        assertEquals(View.GONE, text(R.id.tv_next).getVisibility());
    }

    @Test
    public void lastNextShowsTheScoreCardAndDoneCloses() {
        // Spells and advances through pages 0 to 24, stopping on page 25, the last quiz page.
        while (pager.getCurrentItem() < 25) {
            spell();
            text(R.id.tv_next).performClick();
        }
        // One 'e' click before spelling page 25's word is the only wrong answer in the run, which
        // the score later shows as "WRONG: 1".
        tile('e').performClick();
        // Clicks take no simulated time, so the 62 s idled here is the whole elapsed time and
        // shows as 01:02 on the card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        spell();
        text(R.id.tv_next).performClick();

        assertEquals(View.VISIBLE, quiz.findViewById(R.id.ll_score_card).getVisibility());
        assertEquals("WRONG: 1\n TIME: 01:02", text(R.id.tv_score).getText().toString());
        // Five more seconds leave the clock at 01:02, so the clock stops once the score card is
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("01:02", text(R.id.tv_timer).getText().toString());

        // The same tv_next view becomes the "Done" button, and clicking it finishes the quiz
        // activity.
        TextView done = text(R.id.tv_next);
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals("Done", done.getText().toString());
        done.performClick();
        assertTrue(quiz.isFinishing());
    }
}
