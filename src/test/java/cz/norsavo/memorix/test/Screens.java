package cz.norsavo.memorix.test;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.page.loading.LoadingActivity;
import cz.norsavo.memorix.page.test.TestActivity;
import cz.norsavo.memorix.util.enums.Enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Steps through the app's screens that the tests of the test and practice screens share. */
class Screens {

    /** Starts the app and, unless name is null, ticks the home screen's category named so. */
    static Activity home(String name) {
        Activity home = Host.launch();
        Host.idle(100);
        if (name != null) {
            View row = (View) find(home.getWindow().getDecorView(), " " + name).getParent();
            Host.tap(row.findViewById(R.id.checkbox_category));
        }
        return home;
    }

    /**
     * Builds a test or practice as the configuration screens do, through LoadingActivity, and
     * opens it. Without learning mode the questions come in the book order; questionTypes makes
     * it a test.
     */
    static Activity build(Activity from, String types, String difficulties, int time, int[] questionTypes,
                          boolean learning, boolean marked, Integer... categoryIds) {
        int amount = questionTypes == null ? 0 : Arrays.stream(questionTypes).sum();
        LoadingActivity.start(from, types, new ArrayList<>(Arrays.asList(categoryIds)), difficulties, amount, time,
                questionTypes, !learning, learning, marked);
        Activity next = follow(follow(from, 3000), 3000);
        Host.idle(100);
        return next;
    }

    private static final List<Activity> opened = new ArrayList<>();

    /** Host.follow, keeping a test screen reached so that pauseAll can stop its timer. */
    static Activity follow(Activity from, long timeoutMs) {
        Activity next = Host.follow(from, timeoutMs);
        if (next instanceof TestActivity && !opened.contains(next)) {
            opened.add(next);
        }
        return next;
    }

    /** Pauses the test screens opened, as Android does when they are left, which stops their timers. */
    static void pauseAll() {
        for (Activity activity : opened) {
            new Instrumentation().callActivityOnPause(activity);
        }
        opened.clear();
    }

    /** The question text on the page the test shows. */
    static TextView page(Activity test) {
        ViewPager pager = test.findViewById(R.id.layout_question_pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(R.id.txt_question);
    }

    /** The stored answer states of the test's questions, in order. */
    static List<Enums.PracticeTestStateEnum> states(Activity test) {
        List<Enums.PracticeTestStateEnum> states = new ArrayList<>();
        for (RealmTestQuestion q : ((TestActivity) test).getPresenter().getRealmTest().getRealmTestQuestions()) {
            states.add(Enums.PracticeTestStateEnum.getByEnumId(q.getQuestionState()));
        }
        return states;
    }

    static RealmTestQuestion current(Activity test) {
        return ((TestActivity) test).getPresenter().getCurrentQuestion();
    }

    static String snackbar(Activity activity) {
        Host.idle(0);
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The first TextView under view whose text ends with text. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
