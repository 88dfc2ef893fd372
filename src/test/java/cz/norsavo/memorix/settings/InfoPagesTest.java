/*
 * Opens the app's information pages in MainActivity and checks their texts against string
 * resources and their links against the intents they start. browse taps a view, takes the next
 * started activity from the application shadow, requires an ACTION_VIEW intent and returns its
 * data string. The first test walks through About, the tutorial list and NorsavoFragment. The
 * second loops over three HTML pages, checking the text, one inline picture sized to the screen
 * width and a working link, and then checks the Anatomyka page's store link.
 */
package cz.norsavo.memorix.settings;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.page.about.NorsavoFragment;
import cz.norsavo.memorix.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static cz.norsavo.memorix.Host.text;
import static cz.norsavo.memorix.settings.SettingsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    /** Clicks a view and returns the address of the browser page it opened. */
    private static String browse(Activity main, int id) {
        // getNextStartedActivity removes intents in the order they were started, so each browse
        // call consumes the intent its own tap started.
        Host.tap(main.findViewById(id));
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * About shows its text (its contact link is server/ErrorReportTest's), the tutorial its sections from
     * the arrays, the maker's page its text and two links to the maker's site.
     */
    @Test
    public void aboutTutorialAndMakerPagesShowTheirTextsAndLinks() {
        Activity main = Host.launch();
        open(main, R.id.nav_about);
        assertEquals(main.getString(R.string.label_about_text), text(main, R.id.txt_about));

        open(main, R.id.nav_tutorial);
        ExpandableListView tutorial = main.findViewById(R.id.exp_list_info);
        String[] titles = main.getResources().getStringArray(R.array.tutorial_titles);
        assertEquals(Arrays.asList(titles), Host.texts(tutorial));
        // Clicking group 1 expands it. Rows 0 and 1 are then the first two titles and row 2 the
        // expanded text, which must equal tutorial_texts[1].
        tutorial.performItemClick(tutorial.getChildAt(1), 1, tutorial.getItemIdAtPosition(1));
        Host.idle(100);
        assertEquals(main.getResources().getStringArray(R.array.tutorial_texts)[1], Host.texts(tutorial).get(2));

        ((MainActivity) main).replaceFragment(NorsavoFragment.class.getName(), null, true);
        // NorsavoFragment is opened directly with replaceFragment and no bundle. It shows the
        // maker text in txt_about, and both its text link and its logo must browse to the same
        // address.
        Host.idle(100);
        assertEquals(main.getString(R.string.label_maker_text), text(main, R.id.txt_about));
        assertEquals("https://www.example.com", browse(main, R.id.txt_memorix_link));
        assertEquals("https://www.example.com", browse(main, R.id.img_norsavo_logo));
    }

    /** The three HTML pages show their text, an inline picture and a link that opens; Anatomyka opens the store. */
    @Test
    public void htmlPagesShowPicturesAndLinksAndAnatomykaOpensTheStore() {
        Activity main = Host.launch();
        // Each row holds the menu item, the HTML string resource and the drawable expected as that
        // page's single picture. Two pages share html_image_1.
        int[][] pages = {{R.id.nav_anatomicalDict, R.string.anatomy_dictionary_text, R.drawable.html_image_2},
                {R.id.nav_memorix, R.string.memorix_text, R.drawable.html_image_1},
                {R.id.nav_practiceAnatomy, R.string.anatom_text, R.drawable.html_image_1}};
        for (int[] page : pages) {
            open(main, page[0]);
            TextView view = main.findViewById(R.id.txt_memorix);
            Spanned html = (Spanned) view.getText();
            // Comparing plain texts checks the words of the page while leaving its spans aside.
            assertEquals(Html.fromHtml(main.getString(page[1])).toString(), html.toString());
            ImageSpan[] pictures = html.getSpans(0, html.length(), ImageSpan.class);
            assertEquals(1, pictures.length);
            assertEquals(page[2], shadowOf(pictures[0].getDrawable()).getCreatedFromResId());
            // The picture is as wide as the display, for example 320 pixels on a 320-pixel-wide
            // screen.
            assertEquals(main.getResources().getDisplayMetrics().widthPixels, pictures[0].getDrawable().getBounds().width());
            URLSpan[] links = html.getSpans(0, html.length(), URLSpan.class);
            // Without LinkMovementMethod the link spans would not react to taps. The first URLSpan
            // is clicked directly and must start a view of the site.
            assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
            links[0].onClick(view);
            assertEquals("https://www.example.com/", shadowOf(Host.app()).getNextStartedActivity().getDataString());
        }

        open(main, R.id.nav_anatomyka);
        assertEquals(main.getString(R.string.label_anatomyka_text), text(main, R.id.txt_anatomyka));
        // Only the start of the store address is checked, so any app id after it passes.
        assertTrue(browse(main, R.id.play_store).startsWith("https://play.google.com/store/apps/details?id="));
    }
}
