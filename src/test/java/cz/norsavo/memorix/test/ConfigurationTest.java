/*
 * Exercises the test and practice configuration panels of the home screen. Each test ticks a
 * category with Screens.home, then taps difficulty, amount, time and type choices. It checks
 * either the per-type available counts or the toast shown when a launch is refused. It then
 * follows LoadingActivity into the TestActivity it builds and checks its questions. Premium
 * ownership is switched through BillingServiceStandIn, and the After hook pauses the test screens
 * reached and clears ownership, so neither timers nor premium state carry into the next test.
 */
package cz.norsavo.memorix.test;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.SeekBar;

import com.android.vending.billing.BillingServiceStandIn;

import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.page.test.TestActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cz.norsavo.memorix.Host.tap;
import static cz.norsavo.memorix.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {

    @After
    public void pause() {
        // pauseAll only pauses activities that Screens.follow recorded, so a test screen reached
        // with Host.follow directly would keep its timer running.
        Screens.pauseAll();
        BillingServiceStandIn.setOwned(false);
    }

    private static String counts(Activity home) {
        // Joins the four amount labels, for multiple choice, pictures, written and shots in that
        // order, into one string such as [2 / 2, 2 / 2, 1 / 1, 1 / 1], so one assert covers all
        // four.
        return Arrays.asList(text(home, R.id.txt_multiple_amount), text(home, R.id.txt_pictures_amount),
                text(home, R.id.txt_written_amount), text(home, R.id.txt_shots_amount)).toString();
    }

    @Test
    public void testConfigurationCountsFollowEachChoiceAndLaunchBuildsTheTest() {
        Activity home = Screens.home("Kosti");
        tap(home.findViewById(R.id.txt_start_test));
        // Launching before a difficulty, an amount and a time are chosen must be refused with the
        // no_everything_selected toast.
        tap(home.findViewById(R.id.txt_launch_test_button));
        assertEquals(home.getString(R.string.no_everything_selected), ShadowToast.getTextOfLatestToast());

        tap(home.findViewById(R.id.txt_difficulty_easy));
        tap(home.findViewById(R.id.txt_question_amount_10));
        // Each label reads chosen / available; with easy and an amount of 10, every chosen count
        // equals its available count, and together they make 6, fewer than the 10 asked.
        assertEquals("[2 / 2, 2 / 2, 1 / 1, 1 / 1]", counts(home));
        tap(home.findViewById(R.id.txt_difficulty_medium));
        // Adding medium raises the available counts, and the chosen ones, 3+3+2+2, now total
        // exactly 10, leaving multiple choice at 3 of its 4.
        assertEquals("[3 / 4, 3 / 3, 2 / 3, 2 / 2]", counts(home));
        ((SeekBar) home.findViewById(R.id.seek_shots)).setProgress(0);
        // With the shots seek bar at 0, its two places go to multiple choice and written, so
        // 4+3+3+0 still adds up to 10.
        assertEquals("[4 / 4, 3 / 3, 3 / 3, 0 / 2]", counts(home));

        tap(home.findViewById(R.id.txt_question_time_stop_time));
        tap(home.findViewById(R.id.txt_launch_test_button));
        // Launching finishes the home screen, so the next steps follow on from it.
        assertTrue(home.isFinishing());
        // The first follow reaches the loading screen and the second the TestActivity, which
        // Screens.follow records so that pauseAll can stop its timer.
        Activity test = Screens.follow(Screens.follow(home, 3000), 3000);
        // The array is indexed by question type number, so it needs room up to 8, the shots type.
        int[] types = new int[9];
        for (RealmTestQuestion q : ((TestActivity) test).getPresenter().getRealmTest().getRealmTestQuestions()) {
            types[q.getQuestion().getType()]++;
        }
        // multiple choice (5), multiple picture (3), written (6), shots (8)
        assertEquals("[4, 3, 3, 0]", Arrays.toString(new int[]{types[5], types[3], types[6], types[8]}));
        assertEquals("10", text(test, R.id.txt_question_amount));
        // Stop time counts the seconds up.
        String before = text(test, R.id.txt_timer);
        // The stop-time timer counts up, so after just over a second its text must compare
        // greater, as a string, than the text read before.
        Host.idle(1100);
        assertTrue(before + " then " + text(test, R.id.txt_timer), text(test, R.id.txt_timer).compareTo(before) > 0);
    }

    @Test
    public void launchIsRefusedOnlyWhenNoQuestionOfAnyTypeIsAvailable() {
        // Svaly at hard has no question of any type, so the launch shows no_questions_selected
        // instead of leaving the screen.
        Activity home = Screens.home("Svaly");
        tap(home.findViewById(R.id.txt_start_test));
        tap(home.findViewById(R.id.txt_difficulty_hard));
        tap(home.findViewById(R.id.txt_question_amount_10));
        tap(home.findViewById(R.id.txt_question_time_10));
        tap(home.findViewById(R.id.txt_launch_test_button));
        assertEquals(home.getString(R.string.no_questions_selected), ShadowToast.getTextOfLatestToast());
        // The home screen staying open shows that the launch was really refused, beyond the toast.
        assertFalse(home.isFinishing());

        // A shots question alone is enough, for a test and for a (premium) practice.
        home = Screens.home("Orgány");
        tap(home.findViewById(R.id.txt_start_test));
        tap(home.findViewById(R.id.txt_difficulty_hard));
        tap(home.findViewById(R.id.txt_question_amount_10));
        tap(home.findViewById(R.id.txt_question_time_20));
        // Orgány at hard offers one shots question and nothing of the other three types.
        assertEquals("[0 / 0, 0 / 0, 0 / 0, 1 / 1]", counts(home));
        tap(home.findViewById(R.id.txt_launch_test_button));
        // The built test holds just that question, so one available type is enough to launch.
        assertEquals(1, Screens.states(Screens.follow(Screens.follow(home, 3000), 3000)).size());

        // With premium owned, the shots practice type can be selected; the practice test below
        // shows that without premium it brings only the message and the banner.
        BillingServiceStandIn.setOwned(true);
        home = Screens.home("Orgány");
        tap(home.findViewById(R.id.txt_practice));
        tap(home.findViewById(R.id.txt_difficulty_hard));
        // The shots label shows the available count, 1, passed as a long into its placeholder.
        assertEquals(home.getString(R.string.practice_type_shots_placeholder, 1L), text(home, R.id.txt_type_shots));
        tap(home.findViewById(R.id.txt_type_shots));
        tap(home.findViewById(R.id.txt_launch_practice_button));
        assertEquals(1, Screens.states(Screens.follow(Screens.follow(home, 3000), 3000)).size());
    }

    @Test
    public void practiceConfigurationCountsTypesRefusesPremiumOnlyOptionsAndLaunches() {
        Activity home = Screens.home("Kosti");
        tap(home.findViewById(R.id.txt_practice));
        // Before a difficulty is picked, the cards option is disabled; after easy, it shows 1
        // card.
        assertFalse(home.findViewById(R.id.txt_type_cards).isEnabled());
        tap(home.findViewById(R.id.txt_difficulty_easy));
        assertEquals(home.getString(R.string.practice_type_cards_placeholder, 1L), text(home, R.id.txt_type_cards));
        assertEquals(home.getString(R.string.practice_type_multiple_placeholder, 4L), text(home, R.id.txt_type_multiple));
        assertEquals(home.getString(R.string.practice_type_pictures_placeholder, 1L), text(home, R.id.txt_type_pictures));
        assertEquals(home.getString(R.string.practice_type_shots_placeholder, 2L), text(home, R.id.txt_type_shots));
        tap(home.findViewById(R.id.txt_difficulty_medium));
        // Adding medium raises the free cards from 1 to 2.
        assertEquals(home.getString(R.string.practice_type_cards_placeholder, 2L), text(home, R.id.txt_type_cards));
        tap(home.findViewById(R.id.txt_launch_practice_button));
        // No type has been selected yet, so the practice launch is refused with the same
        // no_everything_selected toast as the test panel uses.
        assertEquals(home.getString(R.string.no_everything_selected), ShadowToast.getTextOfLatestToast());

        // Shots and the switches are premium only: a tap shows the message and the banner.
        tap(home.findViewById(R.id.txt_type_shots));
        assertEquals(home.getString(R.string.only_in_premium), ShadowToast.getTextOfLatestToast());
        // The banner is the dialog opened by the shots tap; dismissing it and resetting the toasts
        // lets the switch tap be checked on its own.
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(banner.isShowing());
        banner.dismiss();
        ShadowToast.reset();
        tap(home.findViewById(R.id.layout_switch));
        assertEquals(home.getString(R.string.only_in_premium), ShadowToast.getTextOfLatestToast());
        // The switch tap must open a new dialog rather than bring back the earlier banner, and the
        // learning switch stays off.
        assertNotSame(banner, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(((SwitchCompat) home.findViewById(R.id.switch_learning_mode)).isChecked());

        tap(home.findViewById(R.id.txt_type_cards));
        tap(home.findViewById(R.id.txt_launch_practice_button));
        Activity practice = Screens.follow(Screens.follow(home, 3000), 3000);
        // Kosti's two free cards, easy and medium; a practice has no timer
        assertEquals(2, Screens.states(practice).size());
        assertFalse(practice.findViewById(R.id.txt_timer).isShown());
    }
}
