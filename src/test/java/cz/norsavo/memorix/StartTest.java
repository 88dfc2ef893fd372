/*
 * Starts the app through Host.launch in two stored states and checks that it lands on MainActivity
 * with the chapter rows of GROUPS on screen. The first test starts from nothing and checks that
 * the start wrote the first-launch flag. The second imports, clears the flag and stars a question
 * before starting, then checks that the star is still there afterwards.
 */
package cz.norsavo.memorix;

import android.app.Activity;

import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.domain.dto.Question;
import cz.norsavo.memorix.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.plugins.RxJavaHooks;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The sample's chapters as the home screen shows them: question count, then numbered name. */
    private static final List<String> GROUPS = Arrays.asList("21", "1 Kosti", "6", "2 Spoje", "3", "3 Svaly", "3", "4 Orgány");

    @Test
    public void firstStartImportsTheDataAndShowsTheCategoryTree() {
        startsToTheCategoryTree();
        // The default passed here is true, so false can only come from a value that the start
        // stored.
        assertFalse(App.appModule.provideDataPreferences().getBoolean("first_launch_schema_vs_8", true));
        // A release build turns on no assembly tracing, which would wrap each new stream.
        Observable.OnSubscribe<Object> source = subscriber -> { };
        assertSame(source, RxJavaHooks.onCreate(source));
    }

    @Test
    public void secondStartSkipsTheImport() {
        // Imports ahead of the start so that category 4 and its questions exist to be marked.
        categoryDao().initDatabase();
        // With the flag already false, the start should treat the import as done.
        App.appModule.provideDataPreferences().saveBoolean("first_launch_schema_vs_8", false);
        Question marked = categoryDao().getCategoryById(4L).getQuestions().get(0);
        // Stars the first question of category 4, the one read back after the start.
        App.appModule.provideQuestionDao(App.appModule.provideRealm()).setQuestionStar(marked);

        startsToTheCategoryTree();
        // A new import would have replaced the stored questions, and the mark with them.
        assertTrue(categoryDao().getCategoryById(4L).getQuestions().get(0).isStar());
    }

    /**
     * Shared by both tests: the launch must end on MainActivity, and after 200 ms of idling the
     * window's visible texts must contain GROUPS.
     */
    private static void startsToTheCategoryTree() {
        Activity activity = Host.launch();
        assertEquals(MainActivity.class, activity.getClass());
        Host.idle(200);
        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        // indexOfSubList needs all eight strings next to each other and in order, so a count shown
        // beside the wrong chapter fails the test; the message prints every text found.
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, GROUPS) >= 0);
    }

    /**
     * Builds a dao on the Realm that App.appModule provides, so it reads the same store the app
     * uses.
     */
    private static CategoryDao categoryDao() {
        return App.appModule.provideCategoryDao(App.appModule.provideRealm());
    }
}
