/*
 * Plays through test and practice screens that Screens.build makes from the home screen. The tests
 * cover cards answered by buttons and swipes, multiple choice marking, written answers, timers
 * counting up and down, starring and a marked practice, night regime, the back banner and
 * learning-mode blocks. Results are read from the stored question states in the presenter's test,
 * and each test follows the next screen to TestFinishActivity, LearnFinishActivity or
 * MainActivity. swipe and assertRoomFor act on the current page from Screens.page, and the After
 * hook pauses each TestActivity that Screens.follow recorded, which stops its timers.
 */
package cz.norsavo.memorix.test;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.page.learningModeStatistics.LearnFinishActivity;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.page.test.TestActivity;
import cz.norsavo.memorix.page.testFinish.TestFinishActivity;
import cz.norsavo.memorix.util.enums.Enums;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static cz.norsavo.memorix.Host.tap;
import static cz.norsavo.memorix.Host.text;
import static cz.norsavo.memorix.test.Screens.current;
import static cz.norsavo.memorix.test.Screens.page;
import static cz.norsavo.memorix.test.Screens.snackbar;
import static cz.norsavo.memorix.test.Screens.states;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {

    /**
     * All three difficulties, as the JSON string that Screens.build passes on, for practices that
     * should not be narrowed by difficulty.
     */
    private static final String ALL = "[\"EASY\",\"MEDIUM\",\"HARD\"]";

    @After
    public void pause() {
        // Pausing the recorded test screens stops their timers, so they do not keep counting
        // during later tests.
        Screens.pauseAll();
    }

    /** Drags the card sideways by dx from a point on the question text, as a finger would. */
    private static void swipe(Activity test, float dx) {
        View swipeLayout = test.findViewById(R.id.swipe_layout);
        // The gesture starts at the middle of the swipe layout's width and 5 pixels below the top
        // of the question pager, so that it lands on the card.
        float x = swipeLayout.getWidth() / 2f;
        float y = test.findViewById(R.id.layout_question_pager).getTop() + 5;
        long t = SystemClock.uptimeMillis();
        // Down, two moves and up make one complete drag; the first move covers half the distance,
        // so the layout sees the card moving before the finger lifts at x plus dx.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {x, x + dx / 2, x + dx, x + dx};
        for (int i = 0; i < 4; i++) {
            // Event times step 10 ms apart from one uptime base; a negative dx drags left and a
            // positive one right, so dx -300 from a middle of 540 passes 390 and ends at 240.
            swipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], y, 0));
        }
        // Idling runs whatever the gesture posted, so the next assert sees the question the swipe
        // answered.
        Host.idle(0);
    }

    /** On the default screen the question's text, its picture and the answers each get room. */
    private static void assertRoomFor(Activity test) {
        View question = page(test);
        assertTrue(question.getHeight() > 0);
        // The picture takes what the text leaves, so the text is whole.
        assertTrue(((View) question.getParent()).findViewById(R.id.frame_image_layout).getHeight() > 0);
        assertTrue(test.findViewById(R.id.layout_answers).getHeight() > 0);
    }

    @Test
    public void cardsAreAnsweredByButtonsAndSwipesUnderTheirHeader() {
        // Kosti's free cards and pictures, easy and medium, in book order: 113, 121, 112, 120.
        Activity test = Screens.build(Screens.home(null), "[\"CARDS\",\"PICTURES\"]", "[\"EASY\",\"MEDIUM\"]", 0, null, false, false, 2);
        assertEquals("1", text(test, R.id.txt_question_current));
        assertEquals("4", text(test, R.id.txt_question_amount));
        TextView header = test.findViewById(R.id.txt_card_header);
        assertEquals("Kosti", header.getText().toString());
        assertEquals(0xFFE53935, ((ColorDrawable) header.getBackground()).getColor());
        // The swipe tutorial covers the first card and is closed before any answer is given.
        assertTrue(test.findViewById(R.id.layout_swipe_tutorial).isShown());
        tap(test.findViewById(R.id.img_close_tutorial));

        // The bundled picture opens full screen; a tap closes it.
        tap(((View) page(test).getParent()).findViewById(R.id.img_question));
        Dialog image = ShadowDialog.getLatestDialog();
        ImageView photo = image.findViewById(R.id.photo_image_fullscreen);
        // The full-screen dialog must show the question's bundled picture, which is checked by the
        // resource id the drawable was created from.
        assertEquals(R.drawable.mem_sphenoid, shadowOf(photo.getDrawable()).getCreatedFromResId());
        tap(photo);
        assertFalse(image.isShowing());

        // The answer stays hidden until show answer is tapped; a know or don't-know button then
        // records the result and moves to the next card.
        assertFalse(test.findViewById(R.id.scroll_answer).isShown());
        tap(test.findViewById(R.id.txt_show_answer));
        assertEquals("Kost klínová (os sphenoidale)", text(test, R.id.txt_answer));
        assertTrue(test.findViewById(R.id.scroll_answer).isShown());
        tap(test.findViewById(R.id.txt_i_know_button));
        assertEquals("2", text(test, R.id.txt_question_current));
        tap(test.findViewById(R.id.txt_show_answer));
        tap(test.findViewById(R.id.txt_dont_know_button));

        // The third card shows book page 10; a left swipe answers it as known and a right swipe on
        // the fourth answers that as not known, which gives CORRECT, WRONG, CORRECT, WRONG.
        assertEquals(test.getString(R.string.book_page_number, 10), text(test, R.id.txt_page_number));
        swipe(test, -300);
        assertEquals("4", text(test, R.id.txt_question_current));
        swipe(test, 300);
        assertEquals("[CORRECT, WRONG, CORRECT, WRONG]", states(test).toString());
        // Answering the last card leads on to TestFinishActivity.
        assertEquals(TestFinishActivity.class, Screens.follow(test, 3000).getClass());
    }

    @Test
    public void closingATutorialShownAfterTheFirstQuestionStartsTheTimerAgain() {
        // Lebka's easy multiple choice and cards in book order: 115, then the card 112.
        Activity test = Screens.build(Screens.home(null), "[\"MULTIPLE_CHOICE\",\"CARDS\"]", "[\"EASY\"]", 0, null, false, false, 3);
        // The multiple choice question is answered, confirmed with continue and left with next
        // question, so the card tutorial first appears on the second question.
        tap(test.findViewById(R.id.txt_multiple_1));
        tap(test.findViewById(R.id.txt_continue));
        tap(test.findViewById(R.id.txt_next_question));
        assertTrue(test.findViewById(R.id.layout_swipe_tutorial).isShown());
        tap(test.findViewById(R.id.img_close_tutorial));
        // show_advert holds a seconds count that grows while the timer runs, so a larger value a
        // second after the tutorial closes shows the timer running again.
        int seconds = App.appModule.provideDataPreferences().getInt("show_advert");
        Host.idle(1100);
        assertTrue(App.appModule.provideDataPreferences().getInt("show_advert") > seconds);
    }

    @Test
    public void choiceQuestionsMarkTheAnswerAndShowTheCurrentLanguage() {
        Activity home = Screens.home(null);
        // Language index 1 is stored before the build, and the texts asserted below are English.
        DataPreferences.setPreferenceLanguageCode(home, 1);
        // Obličejová část lebky, medium and hard: multiple choice 102, multiple picture 104, shots 111.
        Activity test = Screens.build(home, "[\"MULTIPLE_CHOICE\",\"SHOTS\"]", "[\"MEDIUM\",\"HARD\"]", 0, null, false, false, 5);
        assertEquals("Which bones contain paranasal sinuses?", page(test).getText().toString());
        // Continue with no answer chosen is refused with a snackbar, and the question stays on
        // screen.
        tap(test.findViewById(R.id.txt_continue));
        assertEquals(test.getString(R.string.no_answer_is_selected), snackbar(test));
        // All four options are ticked on the first question, which the states later record as
        // CORRECT.
        for (int id : new int[]{R.id.txt_multiple_1, R.id.txt_multiple_2, R.id.txt_multiple_3, R.id.txt_multiple_4}) {
            tap(test.findViewById(id));
        }
        tap(test.findViewById(R.id.txt_continue));
        tap(test.findViewById(R.id.txt_next_question));

        assertEquals("Which parts of the mandible are marked?", page(test).getText().toString());
        // The picture question must give its text, its picture and its answers a nonzero height
        // each.
        assertRoomFor(test);
        tap(test.findViewById(R.id.txt_multiple_1));
        tap(test.findViewById(R.id.txt_continue));
        assertTrue(test.findViewById(R.id.txt_next_question).isShown());
        TextView chosen = test.findViewById(R.id.txt_multiple_1);
        TextView right = test.findViewById(R.id.txt_multiple_2);
        // After continue, the wrong chosen option gets the clear icon and the right one gets the
        // check icon as its right-hand compound drawable; an option that is neither chosen nor
        // right gets none.
        assertEquals(R.drawable.ic_clear_background, shadowOf(chosen.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(R.drawable.ic_check_background, shadowOf(right.getCompoundDrawables()[2]).getCreatedFromResId());
        assertNull(((TextView) test.findViewById(R.id.txt_multiple_3)).getCompoundDrawables()[2]);
        tap(test.findViewById(R.id.txt_next_question));

        // The third question shows book page 24 and is answered with options 1 and 3, which comes
        // out CORRECT.
        assertEquals(test.getString(R.string.book_page_number, 24), text(test, R.id.txt_page_number));
        assertRoomFor(test);
        tap(test.findViewById(R.id.txt_multiple_1));
        tap(test.findViewById(R.id.txt_multiple_3));
        tap(test.findViewById(R.id.txt_continue));
        tap(test.findViewById(R.id.txt_next_question));
        assertEquals("[CORRECT, WRONG, CORRECT]", states(test).toString());
        assertEquals(TestFinishActivity.class, Screens.follow(test, 3000).getClass());
    }

    @Test
    public void writtenAnswersInATestIgnoreCaseAndTakeAlternatives() {
        // Kosti's free written questions, easy and medium: 106, 107 and 116, in a 30 s test.
        Activity test = Screens.build(Screens.home(null), "[\"TEST\"]", "[\"EASY\",\"MEDIUM\"]", 30, new int[]{0, 0, 3, 0}, false, false, 2);
        // The time counts down.
        String before = text(test, R.id.txt_timer);
        Host.idle(1100);
        // Counting down, the timer text after one second must compare lower, as a string, than the
        // text read before.
        assertTrue(before + " then " + text(test, R.id.txt_timer), text(test, R.id.txt_timer).compareTo(before) < 0);
        tap(test.findViewById(R.id.txt_continue));
        assertEquals(test.getString(R.string.no_answer_is_written), snackbar(test));
        // The answers are keyed by question id, so the loop does not depend on the order the test
        // shows them in; the first has a leading space and different capitals, the second is
        // another name for the answer, and kost must be judged wrong.
        Map<Long, String> answers = new HashMap<>();
        answers.put(106L, " OS Frontale");
        answers.put(107L, "dolní čelist");
        answers.put(116L, "kost");
        // A TreeMap orders the states by id, so the compared string has a fixed order.
        Map<Long, Enums.PracticeTestStateEnum> states = new TreeMap<>();
        for (int i = 0; i < 3; i++) {
            ((TextView) test.findViewById(R.id.edit_written_answer)).setText(answers.get(current(test).getQuestion().getIdQuestion()));
            // Each continue checks the written answer and moves on, so three passes answer all
            // three questions.
            tap(test.findViewById(R.id.txt_continue));
        }
        for (RealmTestQuestion q : ((TestActivity) test).getPresenter().getRealmTest().getRealmTestQuestions()) {
            states.put(q.getQuestion().getIdQuestion(), Enums.PracticeTestStateEnum.getByEnumId(q.getQuestionState()));
        }
        assertEquals("{106=CORRECT, 107=CORRECT, 116=WRONG}", states.toString());
        assertEquals(TestFinishActivity.class, Screens.follow(test, 3000).getClass());
    }

    @Test
    public void theCountDownMovesOnFromAShotsQuestion() {
        // Mozková část lebky, medium: the one free shots question 110, 10 s.
        Activity test = Screens.build(Screens.home(null), "[\"TEST\"]", "[\"MEDIUM\"]", 10, new int[]{0, 0, 0, 1}, false, false, 4);
        assertEquals(test.getString(R.string.book_page_number, 33), text(test, R.id.txt_page_number));
        // Nothing is answered, so waiting up to 12 seconds lets the 10 s countdown run out; that
        // moves past the only question to the finish screen and records it as WRONG.
        assertEquals(TestFinishActivity.class, Screens.follow(test, 12000).getClass());
        assertEquals("[WRONG]", states(test).toString());
        // A screen that is left stops its advert count.
        Screens.pauseAll();
        // timeAdAmount is read by reflection before and after a one-second wait, and after
        // pauseAll it must not change.
        long adSeconds = ReflectionHelpers.getField(test, "timeAdAmount");
        Host.idle(1100);
        assertEquals(adSeconds, (long) ReflectionHelpers.getField(test, "timeAdAmount"));
    }

    @Test
    public void aStarredQuestionIsFoundByAMarkedPractice() {
        // Nothing is starred yet: the loading screen finds no question and goes home.
        Activity home = Screens.build(Screens.home(null), "[\"CARDS\"]", ALL, 0, null, false, true, 2);
        // The empty marked practice shows empty_test_error and ends on MainActivity, which the
        // next build then starts from.
        assertEquals(home.getString(R.string.empty_test_error), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, home.getClass());

        Activity test = Screens.build(home, "[\"CARDS\"]", "[\"EASY\",\"MEDIUM\"]", 0, null, false, false, 2);
        long starred = current(test).getQuestion().getIdQuestion();
        // Starring marks the current card and switches its icon to ic_star; the marked practice at
        // the end must find this card.
        tap(test.findViewById(R.id.img_star));
        assertEquals(R.drawable.ic_star, shadowOf(((ImageView) test.findViewById(R.id.img_star)).getDrawable()).getCreatedFromResId());

        // Night regime and back to day
        Toolbar toolbar = test.findViewById(R.id.toolbar);
        // The same menu item switches back and forth: first to night, with a black background,
        // white text and the title day_regime, then back to black text and night_regime.
        Host.choose(toolbar.getMenu(), R.id.nav_night_regime);
        assertEquals(Color.BLACK, ((ColorDrawable) test.findViewById(R.id.main_layout).getBackground()).getColor());
        assertEquals(Color.WHITE, page(test).getCurrentTextColor());
        assertEquals(test.getString(R.string.day_regime), toolbar.getMenu().findItem(R.id.nav_night_regime).getTitle());
        Host.choose(toolbar.getMenu(), R.id.nav_night_regime);
        assertEquals(Color.BLACK, page(test).getCurrentTextColor());
        assertEquals(test.getString(R.string.night_regime), toolbar.getMenu().findItem(R.id.nav_night_regime).getTitle());

        // Back shows the banner; closing it goes home.
        test.onBackPressed();
        // Back saves, which the data_are_saved snackbar shows, and opens a banner whose close
        // button leads home and finishes the test.
        assertEquals(test.getString(R.string.data_are_saved), snackbar(test));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.img_close_dialog));
        Activity back = Screens.follow(test, 3000);
        assertEquals(MainActivity.class, back.getClass());
        assertTrue(test.isFinishing());

        // A marked practice over all difficulties now finds only the starred card.
        Activity marked = Screens.build(back, "[\"CARDS\"]", ALL, 0, null, false, true, 2);
        assertEquals(1, states(marked).size());
        assertEquals(starred, (long) current(marked).getQuestion().getIdQuestion());
    }

    @Test
    public void learningModeRepeatsWrongAnswersInBlocksOfTen() {
        // The 11 free cards and pictures of all categories, shuffled
        Activity test = Screens.build(Screens.home(null), "[\"CARDS\",\"PICTURES\"]", ALL, 0, null, true, false, 2, 9, 13, 17);
        // Passing learning as true makes a shuffled learning-mode practice over categories 2, 9,
        // 13 and 17, and it shows the learning progress bar.
        View progress = test.findViewById(R.id.progress_bar_learning_mode);
        assertTrue(progress.isShown());
        // The first of the ten answers is wrong and the other nine are right, which completes one
        // block of ten.
        for (int i = 0; i < 10; i++) {
            tap(test.findViewById(R.id.txt_show_answer));
            tap(test.findViewById(i == 0 ? R.id.txt_dont_know_button : R.id.txt_i_know_button));
        }
        // The block ends: the wrong first question comes again.
        assertEquals("1", text(test, R.id.txt_question_current));
        // Nine right out of ten gives progress 90.
        assertEquals(90, ((ProgressBar) progress).getProgress());
        // Knowing the repeated question now ends the round and opens LearnFinishActivity.
        tap(test.findViewById(R.id.txt_i_know_button));

        Activity result = Screens.follow(test, 3000);
        assertEquals(LearnFinishActivity.class, result.getClass());
        Host.idle(300);
        // The result shows 10 right and 1 wrong, counting the retry, and a success rate of 90.
        assertEquals(result.getString(R.string.correct_answers_amount, 10), text(result, R.id.txt_correct_answers));
        assertEquals(result.getString(R.string.wrong_answers_amount, 1), text(result, R.id.txt_wrong_answers));
        assertEquals(result.getString(R.string.success_rate_amount, 90), text(result, R.id.txt_success_text));
        // Continue closes the result screen and returns to the test, which goes on at question 11,
        // the last of the 11 cards.
        tap(result.findViewById(R.id.btn_continue));
        assertTrue(result.isFinishing());

        assertEquals("11", text(test, R.id.txt_question_current));
        tap(test.findViewById(R.id.txt_show_answer));
        tap(test.findViewById(R.id.txt_i_know_button));
        // Answering the 11th card leads to TestFinishActivity.
        assertEquals(TestFinishActivity.class, Screens.follow(test, 3000).getClass());
    }
}
