/*
 * Exercises the history list and the statistics screen of stored tests, all created through
 * ResultsTest.store so they are built the way the app stores and answers them. The history helper
 * opens the list from the menu and returns its RecyclerView. The row, color, statistics and
 * clickForDialog helpers then read or drive single rows and screens. After any change the tests
 * re-read the list view, because the screen rebuilds it. Stored data is checked through
 * ResultsTest.dao, and started reads the activity each tap asked for.
 */
package cz.norsavo.memorix.results;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.page.test.TestActivity;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import static cz.norsavo.memorix.results.ResultsTest.NOT_ANSWERED;
import static cz.norsavo.memorix.results.ResultsTest.dao;
import static cz.norsavo.memorix.results.ResultsTest.started;
import static cz.norsavo.memorix.results.ResultsTest.store;
import static cz.norsavo.memorix.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Paired by index for store: the first answer is stored as right and the second as wrong.
     */
    private static final String[] ANSWERS = {"[true,false,true,false]", "[false,true,false,false]"};
    private static final boolean[] RIGHT = {true, false};

    /** Opens the history from the top menu and lays out its rows. */
    private static RecyclerView history(Activity main) {
        shadowOf(main).clickMenuItem(R.id.nav_history);
        Host.idle(100);
        return main.findViewById(android.R.id.list);
    }

    private static View row(RecyclerView list, int position) {
        // Returns null for a row that is not laid out, so callers depend on the list having been
        // idled first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int color(View view) {
        // The row backgrounds are GradientDrawables; their default colour is the one compared with
        // the test's hex colour.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    /** Opens the statistics of the row showing the given name. */
    private static void statistics(Activity main, RecyclerView list, String name) {
        // Every row whose name matches gets its options icon clicked; the loop does not stop at
        // the first match.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((TextView) row(list, i).findViewById(R.id.txt_test_name)).getText().toString().equals(name)) {
                row(list, i).findViewById(R.id.img_options).performClick();
            }
        }
        Host.idle(100);
    }

    private static Set<Thread> timers() {
        // java.util.Timer names its threads "Timer-" plus a number, so this collects the live
        // timer threads for before-and-after comparison.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    private static MaterialDialog clickForDialog(Activity main, int id) {
        Host.tap(main.findViewById(id));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Empty state; tests of the app's language, pinned first, each row in its own colours; tap, long press, pin icon. */
    @Test
    public void historyListsTheLanguagesTestsPinnedFirstAndContinuesOrPinsThem() {
        Activity main = Host.launch();
        RecyclerView list = history(main);
        // With no stored tests the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, main.findViewById(android.R.id.empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        main.onBackPressed();

        // Three tests: an unnamed Czech one with both questions answered, a pinned Czech one with
        // one of two answered, and an English one that must not appear, since only the app's
        // language is listed.
        RealmTest answered = store("cs", null, "E53935", false, new long[]{100, 101}, ANSWERS, RIGHT);
        RealmTest open = store("cs", "Lebka", "1E88E5", false, new long[]{100, 101}, new String[]{ANSWERS[0]}, RIGHT);
        dao().pinRealmTest(open);
        store("en", "English", "43A047", false, new long[]{100}, new String[]{ANSWERS[0]}, RIGHT);

        list = history(main);
        // Two rows, because the English test is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        View pinned = row(list, 0);
        View other = row(list, 1);
        assertEquals("Lebka", text(pinned, R.id.txt_test_name));
        // The first number counts answered questions, not right ones: the other test has one right
        // and one wrong answer yet shows 2 of 2.
        assertEquals(main.getString(R.string.correct_all_questions_placeholder, 1, 2), text(pinned, R.id.txt_correct_incorrect_questions));
        assertEquals(View.VISIBLE, pinned.findViewById(R.id.img_pin).getVisibility());
        assertEquals(Color.parseColor("#1E88E5"), color(pinned.findViewById(R.id.img_category)));
        // An unnamed test shows the practice-type label instead of a name.
        assertEquals(main.getString(R.string.practice_type_test), text(other, R.id.txt_test_name));
        assertEquals(main.getString(R.string.correct_all_questions_placeholder, 2, 2), text(other, R.id.txt_correct_incorrect_questions));
        assertEquals(View.INVISIBLE, other.findViewById(R.id.img_pin).getVisibility());
        assertEquals(Color.parseColor("#E53935"), color(other.findViewById(R.id.img_category)));
        ViewGroup bubbles = other.findViewById(R.id.layout_bubbles);
        // One bubble per question; the right answer and the wrong answer get different colours.
        assertEquals(2, bubbles.getChildCount());
        assertTrue(color(bubbles.getChildAt(0)) != color(bubbles.getChildAt(1)));

        // A fully answered test cannot be continued: it shows a toast and starts no activity,
        // while the unfinished one opens TestActivity with its id.
        other.performClick();
        assertEquals(main.getString(R.string.no_not_seleted_question), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        pinned.performClick();
        assertEquals(open.getIdRealmTest(), started(TestActivity.class).getLongExtra("realm_test_id", -1));

        // A long press pins the row and reports the click as consumed.
        assertTrue(other.performLongClick());
        assertEquals(main.getString(R.string.package_pined), ShadowToast.getTextOfLatestToast());
        assertTrue(dao().getRealmTestById(answered.getIdRealmTest()).isPined());

        Host.idle(100);
        list = main.findViewById(android.R.id.list);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, row(list, i).findViewById(R.id.img_pin).getVisibility());
        }
        // Tapping the pin icon of the first row unpins it; that test then sorts after the pinned
        // one, so row 1 shows no pin and only one stored test stays pinned.
        row(list, 0).findViewById(R.id.img_pin).performClick();
        Host.idle(100);
        list = main.findViewById(android.R.id.list);
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.img_pin).getVisibility());
        assertEquals(1, dao().getRealmTestLastItemsList().stream().filter(RealmTest::isPined).count());
    }

    /** Counts, success and the unanswered arc; rename, pin, delete; repeat wrong and repeat all. */
    @Test
    public void statisticsShowTheCountsAndRenamePinDeleteAndRepeatTheTest() {
        Activity main = Host.launch();
        // kept has four questions with one right and one wrong answer and two unanswered; whole
        // has both questions answered; deleted has one question and no answers.
        RealmTest kept = store("cs", null, "E53935", false, new long[]{100, 101, 102, 107}, ANSWERS, RIGHT);
        RealmTest whole = store("cs", "Celý", "E53935", false, new long[]{100, 101}, ANSWERS, RIGHT);
        RealmTest deleted = store("cs", "Smazat", "E53935", false, new long[]{100}, new String[0], RIGHT);

        RecyclerView list = history(main);
        // Leaving the statistics before the arc is full stops the animation's timer.
        Set<Thread> before = timers();
        statistics(main, list, main.getString(R.string.practice_type_test));
        Set<Thread> animation = timers();
        animation.removeAll(before);
        // Opening the statistics starts exactly one new timer thread, the arc animation's.
        assertEquals(1, animation.size());
        main.onBackPressed();
        assertTrue(Host.until(() -> animation.stream().noneMatch(Thread::isAlive), 2000));
        list = main.findViewById(android.R.id.list);
        statistics(main, list, "Smazat");
        // The delete button asks for confirmation, and only the positive action removes the stored
        // test.
        clickForDialog(main, R.id.btn_delete_package).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(main.getString(R.string.package_was_deleted), ShadowToast.getTextOfLatestToast());
        assertNull(dao().getRealmTestById(deleted.getIdRealmTest()));
        Host.idle(100);
        list = main.findViewById(android.R.id.list);
        // Two rows remain after the deletion.
        assertEquals(2, list.getAdapter().getItemCount());

        statistics(main, list, main.getString(R.string.practice_type_test));
        View arc = main.findViewById(R.id.prog_bar_success);
        // One right and one wrong answer of the two answered give 50; the two unanswered questions
        // count as neither right nor wrong.
        assertTrue(Host.until(() -> (int) ReflectionHelpers.getField(arc, "progress") == 50, 5000));
        assertEquals(main.getString(R.string.practice_type_test), text(main, R.id.txt_card_header));
        assertEquals(main.getString(R.string.correct_answers_amount, 1), text(main, R.id.txt_correct_answers));
        assertEquals(main.getString(R.string.wrong_answers_amount, 1), text(main, R.id.txt_wrong_answers));
        assertEquals(main.getString(R.string.success_rate_amount, 50), text(main, R.id.txt_success_text));
        assertEquals("2", text(main, R.id.txt_success));
        // The screen background takes the test's own colour.
        assertEquals(Color.parseColor("#E53935"), ((ColorDrawable) main.findViewById(R.id.main_layout).getBackground()).getColor());

        MaterialDialog rename = clickForDialog(main, R.id.btn_rename_package);
        // Confirming with the name field empty is refused with a toast, so the dialog has to be
        // opened again.
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(main.getString(R.string.error_empty_name_field), ShadowToast.getTextOfLatestToast());
        rename = clickForDialog(main, R.id.btn_rename_package);
        ((EditText) rename.getCustomView().findViewById(R.id.edittext_custom)).setText(" Lebka ");
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(main.getString(R.string.package_was_renamed), ShadowToast.getTextOfLatestToast());
        assertEquals("Lebka", text(main, R.id.txt_card_header));
        assertEquals("Lebka", dao().getRealmTestById(kept.getIdRealmTest()).getChangedName());

        assertEquals(main.getString(R.string.pin_package), text(main, R.id.btn_pin));
        // Each tap flips both the button label and the stored pinned flag.
        Host.tap(main.findViewById(R.id.btn_pin));
        assertEquals(main.getString(R.string.unpin_package), text(main, R.id.btn_pin));
        assertTrue(dao().getRealmTestById(kept.getIdRealmTest()).isPined());
        Host.tap(main.findViewById(R.id.btn_pin));
        assertEquals(main.getString(R.string.pin_package), text(main, R.id.btn_pin));
        assertFalse(dao().getRealmTestById(kept.getIdRealmTest()).isPined());

        // Of kept's four questions only the right one is dropped, leaving the wrong one and the
        // two unanswered, hence 3 below; the main activity finishes as the test starts.
        Host.tap(main.findViewById(R.id.btn_repeat_wrong_answers));
        assertEquals(kept.getIdRealmTest(), started(TestActivity.class).getLongExtra("realm_test_id", -1));
        assertTrue(main.isFinishing());
        assertEquals(3, dao().getRealmTestById(kept.getIdRealmTest()).getRealmTestQuestions().size());

        // The previous main activity has finished, so a fresh one is built to reach the second
        // test's statistics.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        statistics(main, history(main), "Celý");
        // Repeating the whole test keeps both questions but resets the answered ones to
        // NOT_ANSWERED.
        Host.tap(main.findViewById(R.id.btn_repeat_whole_package));
        assertEquals(whole.getIdRealmTest(), started(TestActivity.class).getLongExtra("realm_test_id", -1));
        assertTrue(main.isFinishing());
        assertEquals(2, dao().getRealmTestById(whole.getIdRealmTest()).getRealmTestQuestions().size());
        assertEquals(NOT_ANSWERED, dao().getRealmTestById(whole.getIdRealmTest()).getRealmTestQuestions().get(1).getQuestionState());
    }
}
