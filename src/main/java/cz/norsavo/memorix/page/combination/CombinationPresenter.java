/*
 * Keeps the category list and the set of selected category ids behind the combination screen, and
 * reacts to checkbox changes reported by the adapter. onCreate injects dependencies and builds the
 * adapter around an empty list and the selection set. Each time a view is taken, the parent
 * categories are reloaded from the DAO and given to the adapter. onCheckBoxClick adds or removes
 * the clicked id, carries the change over to related categories, and then asks the adapter to
 * redraw the affected parent row.
 */
package cz.norsavo.memorix.page.combination;

import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.util.DownloadUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public class CombinationPresenter extends BasePresenter<ICombinationView> implements CategoryExpandableAdapter.OnCategoryCheckBoxClickListener, CategoryExpandableAdapter.OnDownloadCategoryPackageClickListener {

    public static final String TAG = "cz.norsavo.memorix.page.combination.CombinationPresenter";
    /**
     * Id of the restartable that turns the refresh spinner off.
     */
    private static final int STOP_REFRESHING = 5;

    @Inject
    CategoryDao categoryDao;

    @Inject
    Application app;

    @Inject
    DataPreferences dataPreferences;

    private CategoryExpandableAdapter categoryExpandableAdapter;

    private List<CategoryGroupItem> categoryGroupItems;
    private Set<Integer> selectedCategoriesIds;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection must run before the adapter is built, because isPremiumPurchased reads the
        // injected dataPreferences.
        App.getAppComponent().inject(this);
        selectedCategoriesIds = new HashSet<>();

        categoryGroupItems = new ArrayList<>();
        // The presenter is passed twice, as the checkbox listener and as the download listener.
        // The selection set is the same instance that getSelectedCategoriesIds returns.
        categoryExpandableAdapter = new CategoryExpandableAdapter(app, categoryGroupItems, this, this, selectedCategoriesIds, isPremiumPurchased());

        // Registers a restartable that emits one value and, whenever it is started, hands that
        // value to the attached view to hide the spinner.
        restartableFirst(STOP_REFRESHING,
                () -> Observable.just(1),
                (view, integer) -> view.setRefreshing(false));
    }

    private boolean isPremiumPurchased() {
        return dataPreferences.isPremiumActivated();
    }

    @Override
    protected void onTakeView(ICombinationView iCombinationView) {
        super.onTakeView(iCombinationView);

        // This replaces the list field, so onCheckBoxClick works on the categories loaded most
        // recently.
        categoryGroupItems = DownloadUtils.transformDomainObjectToAdapterDto(categoryDao.getParentCategoryList());

        categoryExpandableAdapter.setParentList(categoryGroupItems, true);

        iCombinationView.setRefreshing(false);
    }

    public CategoryExpandableAdapter getAdapter() {
        return categoryExpandableAdapter;
    }

    public Set<Integer> getSelectedCategoriesIds() {
        return selectedCategoriesIds;
    }

    @Override
    public void onCheckBoxClick(Long categoryId, boolean isChecked, boolean isParentItem, int itemParentItemPosition) {
        // The set holds int ids, so the Long id is narrowed with intValue.
        int idCategory = categoryId.intValue();
        if (isChecked) {
            selectedCategoriesIds.add(idCategory);
        } else {
            // The id is removed through the iterator, which stops at the first match; a set holds
            // each id at most once.
            if (selectedCategoriesIds.contains(idCategory))
                for (Iterator<Integer> iterator = selectedCategoriesIds.iterator(); iterator.hasNext(); ) {
                    int temp = iterator.next();
                    if (temp == idCategory) {
                        iterator.remove();
                        break;
                    }
                }
        }

        // A parent click also selects or deselects every child listed under the matching group
        // item, then redraws that row and returns.
        if (isParentItem) {
            for (CategoryGroupItem parent : categoryGroupItems) {
                if (parent.getCategory().getIdCategory().equals(categoryId)) {
                    for (CategoryChildItem child : parent.getChildList()) {
                        if (isChecked) {
                            selectedCategoriesIds.add(child.getCategory().getIdCategory().intValue());
                        } else {
                            selectedCategoriesIds.remove(child.getCategory().getIdCategory().intValue());
                        }
                    }
                    break;
                }
            }

            categoryExpandableAdapter.notifyParentChanged(itemParentItemPosition);
            return;
        }

        // For a child click, any child whose parent has the clicked id takes the same state.
        // Unchecking a child whose parent itself has a parent also drops that parent's id.
        for (CategoryGroupItem parent : categoryGroupItems) {
            for (CategoryChildItem child: parent.getChildList()) {
                if (child.getCategory().getParentCategory().getIdCategory().equals(categoryId))
                    if (isChecked) selectedCategoriesIds.add(child.getCategory().getIdCategory().intValue());
                    else selectedCategoriesIds.remove(child.getCategory().getIdCategory().intValue());
                if (child.getCategory().getIdCategory().equals(categoryId))
                    if (!isChecked) {
                        if ((child.getCategory().getParentCategory() != null) && (child.getCategory().getParentCategory().getParentCategory() != null))
                            selectedCategoriesIds.remove(child.getCategory().getParentCategory().getIdCategory().intValue());
                    }
            }
        }
        categoryExpandableAdapter.notifyParentChanged(itemParentItemPosition);

        // Unchecking also removes the id of the group item that lists the category as a child.
        // When no group does, getCategoryParentId returns 0 and 0 is removed. Set has no index
        // overload, so the int is boxed and removed as a value.
        if (!isChecked) {
            selectedCategoriesIds.remove(getCategoryParentId(categoryId));
            categoryExpandableAdapter.notifyParentChanged(itemParentItemPosition);
        }
    }

    /**
     * Searches every group item and its children in order, and returns the id of the first group
     * that lists categoryId, or 0 if none does.
     */
    private int getCategoryParentId(Long categoryId) {
        for (CategoryGroupItem item : categoryGroupItems) {
            if (item.getChildList() != null) {
                for (CategoryChildItem child : item.getChildList()) {
                    if (child.getCategory().getIdCategory().equals(categoryId)) {
                        return item.getCategory().getIdCategory().intValue();
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public void onDownloadCategoryClick(Long categoryId) {
        // This only shows a short toast with the id.
        Toast.makeText(app, "Download item: " + categoryId, Toast.LENGTH_SHORT).show();
    }
}
