/*
 * Drives MainActivity's home screen through Host: each test launches, then taps views or chooses
 * menu items, and each of those lets the main thread run. The category tree is read only from the
 * rows attached to android.R.id.list, matched by their name text, so this works only while the
 * rows are laid out on screen. The tests check what rows show and how they expand, how ticks
 * spread up and down the tree, locks without premium or in English, and the ids the configuration
 * pages receive in their arguments. They also cover drawer pages and their highlight, the logo,
 * and the rate and premium dialogs.
 */
package cz.norsavo.memorix.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.page.about.AboutFragment;
import cz.norsavo.memorix.page.about.TutorialFragment;
import cz.norsavo.memorix.page.anatomicalDict.AnatomicalDictFragment;
import cz.norsavo.memorix.page.anatomyka.AnatomykaFragment;
import cz.norsavo.memorix.page.combination.CombinationFragment;
import cz.norsavo.memorix.page.history.HistoryFragment;
import cz.norsavo.memorix.page.memorix.MemorixFragment;
import cz.norsavo.memorix.page.practiceAnatomy.PracticeAnatomyFragment;
import cz.norsavo.memorix.page.practiceconfiguration.PracticeConfigurationFragment;
import cz.norsavo.memorix.page.settings.SettingsFragment;
import cz.norsavo.memorix.page.testconfiguration.TestConfigurationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import static cz.norsavo.memorix.Host.choose;
import static cz.norsavo.memorix.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's category tree and buttons, the drawer and the top menu. A tall screen shows the whole tree. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeTest {

    @Test
    public void theTreeShowsEachGroupAndItsArrowExpandsAndCollapsesIt() {
        Activity home = launch();
        // The bones row shows count 21, colour 0xFFE53935 in its indicator and the cat_bones
        // picture.
        View bones = row(home, "1 Kosti");
        assertEquals("21", count(bones));
        assertEquals(0xFFE53935, ((ColorDrawable) bones.findViewById(R.id.view_category_color_indicator).getBackground()).getColor());
        assertEquals(R.drawable.cat_bones, shadowOf(((ImageView) bones.findViewById(R.id.img_category_photo)).getDrawable()).getCreatedFromResId());

        expand(home, "2 Spoje");
        // Expanding chapter 2 lays out its grandchild row, whose box is enabled.
        assertTrue(checkbox(home, "2.2.1 Kolenní kloub").isEnabled());
        // Category 20 is open in Czech.
        assertTrue(checkbox(home, "2.3 Anatomické názvosloví").isEnabled());
        // A second tap on the same arrow collapses the group, so the grandchild row is detached
        // and row() returns null.
        expand(home, "2 Spoje");
        assertNull(row(home, "2.2.1 Kolenní kloub"));
    }

    @Test
    public void aGroupSelectsItsChildrenAnUnselectedChildUnselectsItsParentsAndPracticeGetsTheIds() {
        Activity home = launch();
        expand(home, "1 Kosti");
        // Ticking a chapter ticks all its descendants, grandchildren included.
        tap(checkbox(home, "1 Kosti"));
        assertTrue(checkbox(home, "1.1.1 Mozková část lebky").isChecked());
        assertTrue(checkbox(home, "1.3 Dolní končetina").isChecked());

        // A tap on the row, not the box, unticks the leaf. Its parent and the chapter are unticked
        // too, while its sibling stays ticked.
        tap(row(home, "1.1.1 Mozková část lebky"));
        assertFalse(checkbox(home, "1.1 Lebka").isChecked());
        assertFalse(checkbox(home, "1 Kosti").isChecked());
        assertTrue(checkbox(home, "1.1.2 Obličejová část lebky").isChecked());

        tap(home.findViewById(R.id.txt_practice));
        assertEquals(PracticeConfigurationFragment.class, page(home).getClass());
        // The practice page receives only ids 5 to 8 in its arguments.
        assertEquals(new HashSet<>(Arrays.asList(5, 6, 7, 8)), selectedIds(page(home)));
    }

    @Test
    public void practiceAndStartTestNeedASelectionAndStartTestGetsTheIds() {
        Activity home = launch();
        tap(home.findViewById(R.id.txt_practice));
        // With nothing ticked, each button only shows the no_selected_category toast; two toasts
        // in total and the page stays CombinationFragment.
        assertEquals(home.getString(R.string.no_selected_category), ShadowToast.getTextOfLatestToast());
        tap(home.findViewById(R.id.txt_start_test));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(home.getString(R.string.no_selected_category), ShadowToast.getTextOfLatestToast());
        assertEquals(CombinationFragment.class, page(home).getClass());

        tap(checkbox(home, "2 Spoje"));
        tap(home.findViewById(R.id.txt_start_test));
        assertEquals(TestConfigurationFragment.class, page(home).getClass());
        // Ticking chapter 2 sends five ids, category 20 among them.
        assertEquals(new HashSet<>(Arrays.asList(9, 10, 11, 12, 20)), selectedIds(page(home)));
    }

    @Test
    public void childrenOfChaptersAboveTwoAreLockedWithoutPremium() {
        Activity home = launch();
        expand(home, "3 Svaly");
        // Without premium the child of chapter 3 is disabled; a tap on its row shows the
        // only_in_premium toast and leaves it unticked.
        assertFalse(checkbox(home, "3.1 Svaly hlavy").isEnabled());
        tap(row(home, "3.1 Svaly hlavy"));
        assertEquals(home.getString(R.string.only_in_premium), ShadowToast.getTextOfLatestToast());
        assertFalse(checkbox(home, "3.1 Svaly hlavy").isChecked());
    }

    @Test
    public void category20IsLockedInEnglishAndItsRecycledRowUnselectsNothing() {
        // Stores language index 1 before the launch, so the tree shows the English names matched
        // below.
        DataPreferences.setPreferenceLanguageCode(Host.app(), 1);
        Activity home = launch();
        expand(home, "2 Joints");
        tap(checkbox(home, "2 Joints"));
        CheckBox terminology = checkbox(home, "2.3 Anatomical terminology");
        // In English category 20 stays disabled and unticked even though its chapter was just
        // ticked.
        assertFalse(terminology.isEnabled());
        assertFalse(terminology.isChecked());

        // As RecyclerView does with a recycled row: the selected row of 2.2 is bound to category 20.
        RecyclerView list = home.findViewById(android.R.id.list);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        View recycled = row(home, "2.2 Joints of the lower limb");
        // Rebinds the holder of the ticked 2.2 row to category 20's position, as reuse would.
        adapter.bindViewHolder(list.getChildViewHolder(recycled),
                list.getChildAdapterPosition(row(home, "2.3 Anatomical terminology")));
        // A tap on the locked row ticks nothing.
        tap(recycled);
        // After the tap the rebound row's box stays unticked.
        assertFalse(((CheckBox) recycled.findViewById(R.id.checkbox_category)).isChecked());
        tap(home.findViewById(R.id.txt_practice));
        // Id 11 is still selected, so the tap on the rebound row unticked nothing.
        assertTrue(selectedIds(page(home)).contains(11));
    }

    @Test
    public void eachDrawerItemOpensItsHighlightedPageAndTheLogoReturnsHome() {
        Activity main = launch();
        int[] items = {R.id.nav_anatomicalDict, R.id.nav_memorix, R.id.nav_practiceAnatomy, R.id.nav_anatomyka,
                R.id.nav_settings, R.id.nav_about, R.id.nav_tutorial};
        Class<?>[] pages = {AnatomicalDictFragment.class, MemorixFragment.class, PracticeAnatomyFragment.class,
                AnatomykaFragment.class, SettingsFragment.class, AboutFragment.class, TutorialFragment.class};
        // The two arrays are paired by index: choosing each item must show its page and leave that
        // item checked.
        for (int i = 0; i < items.length; i++) {
            choose(nav(main).getMenu(), items[i]);
            assertEquals(pages[i], page(main).getClass());
            assertEquals(items[i], nav(main).getCheckedItem().getItemId());
        }

        // The header logo returns to CombinationFragment and leaves no drawer item checked.
        tap(nav(main).getHeaderView(0).findViewById(R.id.img_logo));
        assertEquals(CombinationFragment.class, page(main).getClass());
        for (int i = 0; i < nav(main).getMenu().size(); i++) {
            assertFalse(nav(main).getMenu().getItem(i).isChecked());
        }
    }

    @Test
    public void rateAppYesOpensTheStorePageAndStoresMinusOne() {
        Activity main = launch();
        choose(nav(main).getMenu(), R.id.nav_rate_app);
        MaterialDialog vote = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.vote_on_google_play), vote.getTitleView().getText().toString());
        // Yes starts an ACTION_VIEW on the store address and stores -1 as the voting timestamp.
        tap(vote.getActionButton(DialogAction.POSITIVE));
        // getNextStartedActivity takes the intent off the queue, so only the store intent is
        // checked here.
        Intent browser = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=cz.norsavo.memorix", browser.getDataString());
        assertEquals(-1L, App.appModule.provideDataPreferences().getLong("google_play_voting_last_timestamp"));
    }

    @Test
    public void theTopMenuOpensHistoryAndBothPremiumEntriesOpenThePremiumDialog() {
        Activity main = launch();
        choose(topMenu(main), R.id.nav_history);
        assertEquals(HistoryFragment.class, page(main).getClass());

        // The top menu's premium entry opens the buy dialog; it is dismissed before the drawer
        // entry is chosen.
        choose(topMenu(main), R.id.nav_premium);
        MaterialDialog fromTopMenu = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.buy_premium_dialog_title), fromTopMenu.getTitleView().getText().toString());
        fromTopMenu.dismiss();
        choose(nav(main).getMenu(), R.id.nav_premium);
        MaterialDialog fromDrawer = (MaterialDialog) ShadowDialog.getLatestDialog();
        // A different instance shows that the drawer entry builds its own dialog rather than
        // showing the dismissed one again.
        assertNotSame(fromTopMenu, fromDrawer);
        assertEquals(main.getString(R.string.buy_premium_dialog_title), fromDrawer.getTitleView().getText().toString());
    }

    /** Starts the app as Android does and lets its home screen settle. */
    static Activity launch() {
        Activity main = Host.launch();
        // Another 100 ms after Host.launch so that the tree's rows are laid out before a test
        // reads them.
        Host.idle(100);
        return main;
    }

    /** Expands or collapses a group by its arrow. */
    static void expand(Activity activity, String group) {
        // The arrow toggles, so the same call both expands and collapses.
        tap(row(activity, group).findViewById(R.id.img_expand_arrow));
    }

    /** The row of the category tree showing name, or null. */
    static View row(Activity activity, String name) {
        // Scans only the attached children and returns the first row whose name matches, so
        // collapsed rows and rows off screen read as null.
        RecyclerView list = activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.txt_category_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The question count a row shows. */
    static String count(View row) {
        return ((TextView) row.findViewById(R.id.txt_question_amount)).getText().toString();
    }

    static CheckBox checkbox(Activity activity, String name) {
        // Throws NullPointerException when no row shows the name.
        return row(activity, name).findViewById(R.id.checkbox_category);
    }

    static Fragment page(Activity activity) {
        // The page is whatever fragment sits in fragment_container at that moment.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static NavigationView nav(Activity activity) {
        return activity.findViewById(R.id.main_navigation_view);
    }

    static Menu topMenu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private static HashSet<Integer> selectedIds(Fragment configuration) {
        // The ids under "extra_practice_category_id" as a set, so their order is not checked.
        return new HashSet<>(configuration.getArguments().getIntegerArrayList("extra_practice_category_id"));
    }
}
