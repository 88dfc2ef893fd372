/*
 * Drives the category grid page of MainActivity under Robolectric against QuizServer, with Realm
 * as the local store. launchWithNoCategories empties the Category table and resets QuizServer, so
 * the grid has to fetch its roots over the network. openGrid then puts CategoryListFragment in the
 * fragment container with a practice type in its bundle. The tests check the fetched tiles, their
 * icons and what Realm holds afterwards, the toast and fallback page when QuizServer is stopped,
 * and where a tile leads.
 */
package cz.norsavo.memorix.server;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.page.categoryList.CategoryListFragment;
import cz.norsavo.memorix.page.combination.CombinationFragment;
import cz.norsavo.memorix.page.loading.LoadingActivity;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.page.test.TestActivity;
import cz.norsavo.memorix.page.testconfiguration.TestConfigurationFragment;
import cz.norsavo.memorix.util.enums.Enums;

import io.realm.Realm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category grid: with no categories stored it loads them from the quiz server stand-in; a tile opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryGridTest {

    /**
     * The app is launched before the delete, so categories stored during launch are removed too.
     * The delete runs inside a Realm transaction because Realm refuses writes outside one.
     * QuizServer is reset last, after the app has started.
     */
    private static MainActivity launchWithNoCategories() {
        MainActivity main = (MainActivity) Host.launch();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(Category.class);
        realm.commitTransaction();
        QuizServer.reset();
        return main;
    }

    /** Opens the category grid in MainActivity the way the app opens its pages. */
    private static void openGrid(MainActivity main, Enums.PracticeTestTypeEnum type) {
        // The practice type travels as a Serializable under the extra_practice_test_type key. The
        // third test shows that the type changes where a tile leads: CARDS goes to the combination
        // menu, TEST to the test configuration.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_practice_test_type", type);
        main.replaceFragment(CategoryListFragment.class.getName(), bundle, true);
    }

    @Test
    public void gridFetchesTheCategoriesFromTheServerShowsAndStoresThem() {
        MainActivity main = launchWithNoCategories();
        openGrid(main, Enums.PracticeTestTypeEnum.CARDS);
        // Host.texts of the container must equal these five labels exactly, and in this order,
        // within the 5000 limit. A partial or reordered grid keeps the condition false.
        List<String> roots = Arrays.asList("0 Kombinace kapitol", "1 Kosti", "2 Spoje", "3 Svaly", "4 Orgány");
        assertTrue(Host.until(() -> Host.texts(main.findViewById(R.id.fragment_container)).equals(roots), 5000));
        // The grid's data must have come from the parentCategory endpoint, because
        // launchWithNoCategories emptied Realm.
        assertTrue(QuizServer.requests.contains("GET /api/parentCategory"));
        // Each tile's icon stands out on the tile's colour.
        RecyclerView grid = main.findViewById(android.R.id.list);
        // Only the bitmap's centre pixel is checked, for example pixel 50,50 of a 100 by 100 icon.
        // It must be fully opaque (alpha 0xFF) and differ from the tile's background colour, so a
        // transparent or same-coloured icon fails.
        for (int i = 0; i < roots.size(); i++) {
            // findViewHolderForAdapterPosition returns null for a tile that is not laid out, so
            // all five tiles must be on screen for this loop to pass.
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            Bitmap icon = ((BitmapDrawable) ((ImageView) tile.findViewById(R.id.category_tile_image)).getDrawable()).getBitmap();
            int centre = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
            assertEquals(0xFF, Color.alpha(centre));
            assertNotEquals(((ColorDrawable) tile.getBackground()).getColor(), centre);
        }

        // A new CategoryDao reads back what the fetch stored, with null as its first argument.
        // stored.get(1) is the second parent category, whose first child's second string must read
        // Skull.
        List<Category> stored = new CategoryDao(null, Realm.getDefaultInstance()).getParentCategoryList();
        assertEquals(5, stored.size());
        assertEquals("Skull", stored.get(1).getChildCategories().get(0).getCategoryStrings().get(1).getText());
    }

    @Test
    public void withTheServerDownTheGridSaysConnectivityErrorAndLeaves() {
        MainActivity main = launchWithNoCategories();
        // QuizServer is stopped before the grid opens, so the grid's first fetch fails.
        QuizServer.stop();
        openGrid(main, Enums.PracticeTestTypeEnum.CARDS);
        String error = main.getString(R.string.connectivity_error);
        assertTrue(Host.until(() -> error.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the connectivity_error toast, a further 100 ms idle lets the grid leave.
        // CombinationFragment must then be in the container.
        Host.idle(100);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CombinationFragment);
    }

    /** The grid of root categories in four columns: a tile opens the difficulty screen (or, for TEST, the test configuration). */
    @Test
    public void categoryGridOpensTheNextScreenAndADifficultyStartsLoading() {
        // Unlike the tests above, this one neither empties Realm nor resets QuizServer. A fixed
        // 100 ms idle gives the grid time to fill before a span count of 4 is required.
        MainActivity main = (MainActivity) Host.launch();
        openGrid(main, Enums.PracticeTestTypeEnum.CARDS);
        Host.idle(100);
        RecyclerView grid = main.findViewById(android.R.id.list);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Kosti, then Kombinace: the three difficulties together.
        Host.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        // Tile 1 is tapped first, then the combination menu item. The intent for LoadingActivity
        // carries the practice type and the difficulties as JSON-array strings, the category as a
        // one-element list and no question_types, and MainActivity finishes.
        Host.tap(main.findViewById(R.id.menu_item_combination));
        Intent loading = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals("[\"CARDS\"]", loading.getStringExtra("practice_type"));
        // Tile position 1 yields category id 2 in the list extra.
        assertEquals(Collections.singletonList(2), loading.getIntegerArrayListExtra("category_list_id"));
        assertEquals("[\"EASY\",\"MEDIUM\",\"HARD\"]", loading.getStringExtra("difficulty_type"));
        assertNull(loading.getIntArrayExtra("question_types"));
        assertTrue(main.isFinishing());
        // Building LoadingActivity from the captured intent and following it to TestActivity shows
        // that these extras are enough to load a test.
        Activity test = Host.follow(Robolectric.buildActivity(LoadingActivity.class, loading).setup().get(), 5000);
        assertEquals(TestActivity.class, test.getClass());

        // A second MainActivity is built because the first one is finishing.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        openGrid(next, Enums.PracticeTestTypeEnum.TEST);
        Host.idle(100);
        Host.tap(((RecyclerView) next.findViewById(android.R.id.list)).findViewHolderForAdapterPosition(1).itemView);
        // With TEST, the tile adds TestConfigurationFragment, which is found by its class name
        // used as the tag.
        assertNotNull(next.getSupportFragmentManager().findFragmentByTag(TestConfigurationFragment.class.getName()));
    }
}
