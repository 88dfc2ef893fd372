package cz.norsavo.memorix.server;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.page.loading.LoadingActivity;
import cz.norsavo.memorix.page.test.TestActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuestionImageTest {

    @Test
    public void unbundledImageComesAsSvgFromTheImageServerOnThePageAndFullScreen() {
        // Upper limb pictures: the only one is Radius_Ulna, which has no bundled drawable.
        Activity main = Host.launch();
        LoadingActivity.start(main, "[\"PICTURES\"]", new ArrayList<>(Collections.singletonList(7)), "[\"HARD\"]",
                0, 0, null, false, false, false);
        Activity test = Host.follow(Host.follow(main, 5000), 5000);
        assertEquals(TestActivity.class, test.getClass());

        // Only the SVG pipeline makes a PictureDrawable, and only the stand-in at the image address serves it
        // (Glide may keep it from an earlier test in this JVM).
        ImageView image = (ImageView) test.findViewById(R.id.img_question);
        assertTrue(Host.until(() -> image.getDrawable() instanceof PictureDrawable, 10000));

        image.performClick();
        ImageView fullScreen = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.photo_image_fullscreen);
        assertTrue(Host.until(() -> fullScreen.getDrawable() instanceof PictureDrawable, 10000));
    }
}
