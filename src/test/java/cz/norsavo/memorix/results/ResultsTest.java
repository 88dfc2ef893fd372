/*
 * Covers the screens reached after a test ends: the finish screen in normal and learning mode, the
 * answers review, and DialogActivity's banner. The static helpers are shared with HistoryTest.
 * store builds and answers a test through the app's TestDao, dao and prefs reach the app's
 * storage, resId reads which resource a drawable came from, and started takes the next activity
 * the app asked for. Each test stores its data first, then starts TestFinishActivity from the
 * launched main activity and follows into it before asserting.
 */
package cz.norsavo.memorix.results;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.domain.dto.Question;
import cz.norsavo.memorix.domain.dto.RealmIntegerWrapper;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.page.answers.AnswersActivity;
import cz.norsavo.memorix.page.dialog.DialogActivity;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.page.test.TestActivity;
import cz.norsavo.memorix.page.testFinish.TestFinishActivity;
import cz.norsavo.memorix.util.SystemUtils;
import cz.norsavo.memorix.util.enums.Enums;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static cz.norsavo.memorix.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * The enum's id, stored as a long, is what getQuestionState returns for a question not yet
     * answered.
     */
    static final long NOT_ANSWERED = Enums.PracticeTestStateEnum.NOT_ANSWERED.getEnumId();

    /**
     * Stores a test of the given questions through the app's TestDao, as LoadingPresenter does, and
     * answers it as TestPresenter does: answers[i] is question i's stored answer (null: unanswered).
     */
    static RealmTest store(String language, String changedName, String colorHex, boolean learningMode,
                           long[] questionIds, String[] answers, boolean[] right) {
        Realm realm = Realm.getDefaultInstance();
        RealmList<RealmTestQuestion> questions = new RealmList<>();
        for (long id : questionIds) {
            // Questions come from the app's stored data by idQuestion; each starts unanswered.
            questions.add(new RealmTestQuestion(NOT_ANSWERED, realm.where(Question.class).equalTo("idQuestion", id).findFirst(), null));
        }
        RealmList<RealmIntegerWrapper> categories = new RealmList<>();
        categories.add(new RealmIntegerWrapper(2));
        categories.add(new RealmIntegerWrapper(9));
        // Created and changed times are both set to now, in seconds.
        long now = SystemUtils.getCurrentTimestampInSeconds();
        RealmTest test = dao().createRealmTest(new RealmTest(0L, "Kosti", changedName, colorHex, null, false, questions, now, now,
                "[\"TEST\"]", "[\"EASY\"]", categories, true, 125, 0, false, false, learningMode, false, language));
        // Only non-null answers are stored, and answers may be shorter than questionIds to leave
        // trailing questions unanswered; right is read only at indices with an answer, so it must
        // be at least that long.
        for (int i = 0; i < answers.length; i++) {
            if (answers[i] != null) {
                dao().setAnswer(test, i, right[i], answers[i], learningMode);
            }
        }
        return test;
    }

    static TestDao dao() {
        // A new TestDao over the default Realm on each call, so reads see what store and the app
        // wrote.
        return App.appModule.provideTestDao(Realm.getDefaultInstance());
    }

    static DataPreferences prefs() {
        return App.appModule.provideDataPreferences();
    }

    static int resId(Drawable drawable) {
        // The shadow records the resource a drawable was loaded from, which lets tests compare
        // images by resource id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The next activity the app asked for, checked to be of the given class. */
    static Intent started(Class<?> cls) {
        // Each call takes the next queued intent, so calls must follow the order the app started
        // activities; with nothing queued the getComponent call throws.
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** 2 of 4 answered right (50 %) in 2:05; back shows the project banner; repeat wrong keeps the wrong ones. */
    @Test
    public void finishScreenShowsTheScoreLeavesThroughTheBannerAndRepeatsWrongAnswers() {
        Activity main = Host.launch();
        // Right flags true, false, true, false give 2 of 4, the 50 % checked below; the wrong
        // questions are 101 and 107.
        RealmTest test = store("cs", null, "E53935", false, new long[]{100, 101, 102, 107},
                new String[]{"[true,false,true,false]", "[false,true,false,false]", "[true,true,true,true]", "maxilla"},
                new boolean[]{true, false, true, false});

        TestFinishActivity.start(main, test.getIdRealmTest());
        Activity finish = Host.follow(main, 1000);
        // The score animates, so the test waits up to 5000 ms for the text to reach 50.
        assertTrue(Host.until(() -> text(finish, R.id.txt_success).equals(finish.getString(R.string.progress, 50)), 5000));
        assertEquals(50, (int) ReflectionHelpers.getField(finish.findViewById(R.id.prog_bar_success), "progress"));
        assertEquals(finish.getString(R.string.correct_answers_amount, 2), text(finish, R.id.txt_correct_answers));
        assertEquals(finish.getString(R.string.wrong_answers_amount, 2), text(finish, R.id.txt_wrong_answers));
        assertEquals(finish.getString(R.string.success_rate_amount, 50), text(finish, R.id.txt_success_text));
        // The note is picked from final_notes by the percentage, index 50 here.
        assertEquals(finish.getResources().getStringArray(R.array.final_notes)[50], text(finish, R.id.img_result_message));
        assertEquals(R.drawable.svalovec_2, resId(((ImageView) finish.findViewById(R.id.img_result_image)).getDrawable()));
        // The 125 that store passes shows as 2 minutes and "05".
        assertEquals(finish.getString(R.string.time_placeholder_with_text, 2, "05"), text(finish, R.id.txt_final_time));
        assertEquals(finish.getString(R.string.repeat_whole_test), text(finish, R.id.btn_repeat_whole_package));
        assertEquals(View.VISIBLE, finish.findViewById(R.id.btn_show_answers).getVisibility());

        // Not premium: back shows a project banner; closing it goes home.
        finish.onBackPressed();
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(Arrays.asList(R.drawable.bannerprojekt1, R.drawable.bannerprojekt2, R.drawable.bannerprojekt3, R.drawable.palpacni)
                .contains(resId(((ImageView) banner.findViewById(R.id.img_content)).getDrawable())));
        Host.tap(banner.findViewById(R.id.img_close_dialog));
        // Closing the banner returns home with extra_buy_premium false; the default true makes an
        // absent extra fail.
        assertFalse(started(MainActivity.class).getBooleanExtra("extra_buy_premium", true));
        assertTrue(finish.isFinishing());

        // Premium with today's advert already shown: back goes home with no banner.
        prefs().saveBoolean(Constants.PRODUCT_PREMIUM_ACCOUNT, true);
        TestFinishActivity.start(main, test.getIdRealmTest());
        Activity premium = Host.follow(main, 1000);
        premium.onBackPressed();
        // The latest dialog is still the earlier banner, so this back press opened none.
        assertEquals(banner, ShadowDialog.getLatestDialog());
        started(MainActivity.class);

        TestFinishActivity.start(main, test.getIdRealmTest());
        Activity repeat = Host.follow(main, 1000);
        Host.tap(repeat.findViewById(R.id.btn_repeat_wrong_answers));
        assertEquals(test.getIdRealmTest(), started(TestActivity.class).getLongExtra("realm_test_id", -1));
        assertTrue(repeat.isFinishing());
        RealmTest repeated = dao().getRealmTestById(test.getIdRealmTest());
        // Only the two wrong questions remain, 101 first, each reset to NOT_ANSWERED.
        assertEquals(2, repeated.getRealmTestQuestions().size());
        assertEquals(101L, (long) repeated.getRealmTestQuestions().get(0).getQuestion().getIdQuestion());
        assertEquals(NOT_ANSWERED, repeated.getRealmTestQuestions().get(1).getQuestionState());
    }

    /** Learning mode counts every question right and sums the stored wrong tries; repeat all resets the test. */
    @Test
    public void learningModeFinishCountsTriesAndRepeatsTheWholePackage() {
        Activity main = Host.launch();
        RealmTest test = store("cs", null, "E53935", true, new long[]{100, 101, 102},
                new String[]{"[true,false,true,false]", "[false,true,false,false]", "[true,true,true,true]"},
                new boolean[]{true, false, true});
        // Question 1 gets a second wrong try and then a right one; with its first wrong answer
        // that makes two wrong tries.
        dao().setAnswer(test, 1, false, "[false,false,true,false]", true);
        dao().setAnswer(test, 1, true, "[true,false,false,false]", true);

        TestFinishActivity.start(main, test.getIdRealmTest());
        Activity finish = Host.follow(main, 1000);
        // In learning mode all three questions end right, and the 2 wrong tries are counted next
        // to them: 3 of 5 is 60 %.
        assertEquals(finish.getString(R.string.correct_answers_amount, 3), text(finish, R.id.txt_correct_answers));
        assertEquals(finish.getString(R.string.wrong_answers_amount, 2), text(finish, R.id.txt_wrong_answers));
        assertEquals(finish.getString(R.string.success_rate_amount, 60), text(finish, R.id.txt_success_text));
        // Repeating only wrong answers is not offered in learning mode, and its divider is hidden
        // with it.
        assertEquals(View.GONE, finish.findViewById(R.id.btn_repeat_wrong_answers).getVisibility());
        assertEquals(View.GONE, finish.findViewById(R.id.value_divider).getVisibility());

        Host.tap(finish.findViewById(R.id.btn_repeat_whole_package));
        assertEquals(test.getIdRealmTest(), started(TestActivity.class).getLongExtra("realm_test_id", -1));
        RealmTest repeated = dao().getRealmTestById(test.getIdRealmTest());
        assertEquals(3, repeated.getRealmTestQuestions().size());
        for (RealmTestQuestion question : repeated.getRealmTestQuestions()) {
            assertEquals(NOT_ANSWERED, question.getQuestionState());
        }
        // Repeating the whole test resets all three questions and clears the stored wrong tries.
        assertTrue(repeated.getLearningModeWrongAnswers().isEmpty());
    }

    /** Pages show the category header, checks on right options, a cross on a wrong choice, the right written answer. */
    @Test
    public void answersReviewMarksTheAnswersAndSwitchesToNightMode() {
        Activity main = Host.launch();
        RealmTest test = store("cs", null, "E53935", false, new long[]{100, 101, 107},
                new String[]{"[true,false,true,false]", "[false,true,false,false]", "maxilla"},
                new boolean[]{true, false, false});
        // Question 100 answered right, 101 wrong, and 107 with the written answer "maxilla",
        // stored as wrong.
        TestFinishActivity.start(main, test.getIdRealmTest());
        Activity finish = Host.follow(main, 1000);
        Host.tap(finish.findViewById(R.id.btn_show_answers));
        Activity answers = Host.follow(finish, 1000);
        assertEquals(AnswersActivity.class, answers.getClass());

        TextView header = answers.findViewById(R.id.txt_card_header);
        assertEquals("Kosti", header.getText().toString());
        assertEquals(Color.parseColor("#E53935"), ((ColorDrawable) header.getBackground()).getColor());
        assertEquals("1", text(answers, R.id.txt_question_current));
        assertEquals("3", text(answers, R.id.txt_question_amount));
        TextView[] options = {answers.findViewById(R.id.txt_multiple_1), answers.findViewById(R.id.txt_multiple_2),
                answers.findViewById(R.id.txt_multiple_3), answers.findViewById(R.id.txt_multiple_4)};
        assertEquals(answers.getString(R.string.multiple_choice_a, "kost čelní"), options[0].getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable; options 1 and 3 carry the
        // check, and option 2 has none.
        assertEquals(R.drawable.ic_check_background, resId(options[0].getCompoundDrawables()[2]));
        assertNull(options[1].getCompoundDrawables()[2]);
        assertEquals(R.drawable.ic_check_background, resId(options[2].getCompoundDrawables()[2]));
        // Option 1, true in the stored answer, is dark grey; option 2, false in it, stays light
        // grey.
        assertEquals(answers.getColor(R.color.dark_grey_color), ((ColorDrawable) options[0].getBackground()).getColor());
        assertEquals(answers.getColor(R.color.light_grey_color), ((ColorDrawable) options[1].getBackground()).getColor());

        ViewPager pager = answers.findViewById(R.id.layout_question_pager);
        pager.setCurrentItem(1);
        // Idling lets the page change reach the views before they are read.
        Host.idle(0);
        assertEquals("2", text(answers, R.id.txt_question_current));
        assertEquals(R.drawable.ic_check_background, resId(options[0].getCompoundDrawables()[2]));
        // On question 101 option 1 keeps its check as a right option, and option 2, true in the
        // wrong answer, gets a cross.
        assertEquals(R.drawable.ic_clear_background, resId(options[1].getCompoundDrawables()[2]));

        pager.setCurrentItem(2);
        Host.idle(0);
        // A written question hides the choice list and shows the given answer with a cross beside
        // the correct one.
        assertEquals("maxilla", text(answers, R.id.edit_written_answer));
        assertEquals(answers.getString(R.string.correct_answer, "mandibula, dolní čelist"), text(answers, R.id.edit_written_answer_correct));
        assertEquals(R.drawable.ic_clear_background, resId(((TextView) answers.findViewById(R.id.edit_written_answer)).getCompoundDrawables()[2]));
        assertEquals(View.GONE, answers.findViewById(R.id.layout_multiple_choice).getVisibility());

        shadowOf(answers).clickMenuItem(R.id.nav_night_regime);
        // The night-mode item stores 1 under the day-regime key, and the screen turns to a black
        // background with white text.
        assertEquals(1, prefs().getInt(Constants.SHARED_PREFERENCES_DAY_REGIME));
        assertEquals(Color.BLACK, ((ColorDrawable) answers.findViewById(R.id.main_layout).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) answers.findViewById(R.id.edit_written_answer_correct)).getCurrentTextColor());
    }

    /** Nothing starts DialogActivity: opened with its extras it shows the banner, and back closes it. */
    @Test
    public void dialogActivityShowsItsBannerAndCloses() {
        // The banner is passed as the Gson JSON of the enum value, together with the bigAd flag.
        Intent intent = new Intent(Host.app(), DialogActivity.class)
                .putExtra("bannerEnum", new Gson().toJson(Enums.BanerEnum.END))
                .putExtra("bigAd", true);
        Activity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        // The END banner shows the bannerend image.
        assertEquals(R.drawable.bannerend, resId(((ImageView) dialog.findViewById(R.id.img_content)).getDrawable()));
        dialog.onBackPressed();
        assertTrue(dialog.isFinishing());
    }
}
