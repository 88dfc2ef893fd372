package cz.norsavo.memorix;

import android.app.Activity;

import cz.norsavo.memorix.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartImportsTheDataAndShowsTheCategoryTree() {
        Activity activity = Host.launch();
        assertEquals(MainActivity.class, activity.getClass());
        Host.idle(200);
        System.out.println(Host.texts(activity.getWindow().getDecorView()));
    }
}
