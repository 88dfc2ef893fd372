/*
 * Shows a grid of categories for practice or test mode and sends a tap to the next screen. The
 * practice type arrives in the fragment arguments and is stored on the presenter, which owns the
 * adapter and loads the data. This fragment only reacts to the presenter through setRefreshing and
 * onInternetError. A tap is matched by position against the presenter's adapter and leads to the
 * combination screen, to test configuration or difficulty selection with the chosen category id,
 * or to a toast.
 */
package cz.norsavo.memorix.page.categoryList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseFragment;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.page.combination.CombinationFragment;
import cz.norsavo.memorix.page.difficulty.DifficultyFragment;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.page.testconfiguration.TestConfigurationFragment;
import cz.norsavo.memorix.util.enums.Enums;
import cz.norsavo.memorix.util.recyclerview.RecyclerViewHelper;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CategoryListPresenter.class)
public class CategoryListFragment extends BaseFragment<CategoryListPresenter> implements ICategoryListView, RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String TAG = CategoryListFragment.class.getName();

    @BindView(R.id.layout_swipe_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    RecyclerViewHelper recyclerViewHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must carry the practice type under this key, and getArguments must not be
        // null; the stored value is later forwarded by showNextFragment and decides the next
        // screen.
        getPresenter().setPracticeType((Enums.PracticeTestTypeEnum) getArguments().getSerializable("extra_practice_test_type"));

        ButterKnife.bind(this, view);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary, R.color.colorPrimaryDark);

        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);
        // Clicks go through the helper, which hands the tapped position to showNextFragment.
        recyclerViewHelper.setOnItemClickListener((parent, position, itemView) -> showNextFragment(position));
    }

    private void showNextFragment(int position) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_practice_test_type", getPresenter().getPracticeType());

        // The position indexes the presenter's adapter, so it must match the list that adapter
        // currently shows.
        Category category = ((CategoryAdapter) getAdapter()).getItem(position);

        // The combination entry is checked first, and only then a category with children; for
        // example a category with id 7 and two children passes the list [7] on, while a category
        // with no children only gets the toast.
        if (category.getChapter() == Constants.COMBINATION_OF_CHAPTERS_ID && category.getParentCategory() == null) {
            ((MainActivity) getActivity()).replaceFragment(CombinationFragment.class.getName(), bundle, true);
        } else if (category.getChildCategories() != null && category.getChildCategories().size() > 0) {

            ArrayList<Integer> selectedCategoriesIds = new ArrayList<>();
            selectedCategoriesIds.add(category.getIdCategory().intValue());

            bundle.putIntegerArrayList("extra_practice_category_id", selectedCategoriesIds);

            // TEST goes to test configuration; every other practice type, including null, goes to
            // difficulty selection.
            if (getPresenter().getPracticeType() == Enums.PracticeTestTypeEnum.TEST)
                ((MainActivity) getActivity()).replaceFragment(TestConfigurationFragment.class.getName(), bundle, true);
            else
                ((MainActivity) getActivity()).replaceFragment(DifficultyFragment.class.getName(), bundle, true);
        } else {
            Toast.makeText(getActivity(), "Package is not bought.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new grid manager is built on each call, with the column count taken from Constants.
        return new GridLayoutManager(getActivity(), Constants.CHAPTER_GRID_AMOUNT_OF_COLUMNS);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getPresenter().getAdapter();
    }

    @Override
    public void setRefreshing(boolean show) {
        // The swipe gesture is enabled only while loading, so the user cannot pull on an idle
        // list; the animation is stopped before the gesture is disabled.
        if (show) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onInternetError() {
        showToast(R.string.connectivity_error);
        // After the message the back action returns the user to the previous screen.
        getActivity().onBackPressed();
    }

    public void showToast(int idString) {
        Toast.makeText(getActivity(), getResources().getString(idString), Toast.LENGTH_LONG).show();
    }
}
