package cz.norsavo.memorix.server;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.page.categoryList.CategoryListFragment;
import cz.norsavo.memorix.page.combination.CombinationFragment;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.util.enums.Enums;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The category grid with no categories stored loads them from the quiz server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CategoryGridTest {

    private static MainActivity launchWithNoCategories() {
        MainActivity main = (MainActivity) Host.launch();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(Category.class);
        realm.commitTransaction();
        QuizServer.reset();
        return main;
    }

    private static void openGrid(MainActivity main) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_practice_test_type", Enums.PracticeTestTypeEnum.CARDS);
        main.replaceFragment(CategoryListFragment.class.getName(), bundle, true);
    }

    @Test
    public void gridFetchesTheCategoriesFromTheServerShowsAndStoresThem() {
        MainActivity main = launchWithNoCategories();
        openGrid(main);
        List<String> roots = Arrays.asList("0 Kombinace kapitol", "1 Kosti", "2 Spoje", "3 Svaly", "4 Orgány");
        assertTrue(Host.until(() -> Host.texts(main.findViewById(R.id.fragment_container)).equals(roots), 5000));
        assertTrue(QuizServer.requests.contains("GET /api/parentCategory"));
        // Each tile's icon stands out on the tile's colour.
        RecyclerView grid = main.findViewById(android.R.id.list);
        for (int i = 0; i < roots.size(); i++) {
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            Bitmap icon = ((BitmapDrawable) ((ImageView) tile.findViewById(R.id.category_tile_image)).getDrawable()).getBitmap();
            int centre = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
            assertEquals(0xFF, Color.alpha(centre));
            assertNotEquals(((ColorDrawable) tile.getBackground()).getColor(), centre);
        }

        List<Category> stored = new CategoryDao(null, Realm.getDefaultInstance()).getParentCategoryList();
        assertEquals(5, stored.size());
        assertEquals("Skull", stored.get(1).getChildCategories().get(0).getCategoryStrings().get(1).getText());
    }

    @Test
    public void withTheServerDownTheGridSaysConnectivityErrorAndLeaves() {
        MainActivity main = launchWithNoCategories();
        QuizServer.stop();
        openGrid(main);
        String error = main.getString(R.string.connectivity_error);
        assertTrue(Host.until(() -> error.equals(ShadowToast.getTextOfLatestToast()), 5000));
        Host.idle(100);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CombinationFragment);
    }
}
