package cz.norsavo.memorix.server;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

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
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuestionImageTest {

    @Test
    public void unbundledImageComesAsSvgFromTheImageServerOnThePageAndFullScreen() throws InterruptedException {
        // Upper limb pictures: the only one is Radius_Ulna, which has no bundled drawable.
        Activity main = Host.launch();
        // Glide keeps images of earlier tests in this JVM (in its engine and in a disk cache that all its
        // instances share): a new Glide and an empty disk cache, so the image comes from the server now.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        Thread clearDisk = new Thread(() -> Glide.get(main).clearDiskCache());
        clearDisk.start();
        clearDisk.join();
        QuizServer.reset();
        LoadingActivity.start(main, "[\"PICTURES\"]", new ArrayList<>(Collections.singletonList(7)), "[\"HARD\"]",
                0, 0, null, false, false, false);
        Activity test = Host.follow(Host.follow(main, 5000), 5000);
        assertEquals(TestActivity.class, test.getClass());

        // Only the SVG pipeline makes a PictureDrawable.
        ImageView image = (ImageView) test.findViewById(R.id.img_question);
        assertTrue(Host.until(() -> image.getDrawable() instanceof PictureDrawable, 10000));
        assertTrue(QuizServer.requests.contains("GET /memorix_icons/questions/Radius_Ulna.svg"));

        image.performClick();
        ImageView fullScreen = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.photo_image_fullscreen);
        assertTrue(Host.until(() -> fullScreen.getDrawable() instanceof PictureDrawable, 10000));
    }
}
