/*
 * Loads the category list, first from the local DAO and otherwise from the API, and feeds it into
 * an adapter that the fragment displays. The API request is registered once in onCreate under a
 * fixed id and runs only when loadCategoriesFromApi starts it. Its result is saved through the DAO
 * and pushed to the adapter, and both result callbacks switch the view's refresh indicator off.
 * The practice type is plain state that the fragment sets and reads.
 */
package cz.norsavo.memorix.page.categoryList;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.interactor.IApiInteractor;
import cz.norsavo.memorix.util.enums.Enums;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryListPresenter extends BasePresenter<ICategoryListView> {

    public static final String TAG = CategoryListPresenter.class.getName();

    private static final int LOAD_CATEGORIES_REQUEST_ID = 10;

    @Inject
    IApiInteractor iApiInteractor;

    @Inject
    CategoryDao categoryDao;

    @Inject
    Application app;

    private CategoryAdapter categoryAdapter;
    private Enums.PracticeTestTypeEnum practiceType;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection must run before the adapter is built, since the adapter takes the injected
        // Application.
        App.getAppComponent().inject(this);

        categoryAdapter = new CategoryAdapter(app, true, new ArrayList<>());

        // The request runs on a new thread, and its result or error is handled on the main thread
        // with the view passed to the callback.
        restartableFirst(LOAD_CATEGORIES_REQUEST_ID,
                () -> iApiInteractor.getCategoryList()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                ,
                (activity, data) -> {
                    // Fresh data is persisted before it is displayed, so a later onTakeView can
                    // show it from the cache.
                    categoryDao.updateCategory(data);
                    categoryAdapter.setCategories(data);
                    categoryAdapter.notifyDataSetChanged();
                    activity.setRefreshing(false);
                },
                (activity, throwable) -> {
                    throwable.printStackTrace();
                    // TODO chybova hlaska
                    activity.onInternetError();
                    activity.setRefreshing(false);
                }
        );
    }

    @Override
    protected void onTakeView(ICategoryListView iCategoryListView) {
        super.onTakeView(iCategoryListView);

        List<Category> parentCategories = categoryDao.getParentCategoryList();

        // An empty or missing cache starts the API request with the spinner on; otherwise the
        // cached parent categories are shown and the spinner is turned off.
        if (parentCategories == null || parentCategories.size() <= 0) {
            iCategoryListView.setRefreshing(true);
            loadCategoriesFromApi();
        } else {
            categoryAdapter.setCategories(parentCategories);
            categoryAdapter.notifyDataSetChanged();
            iCategoryListView.setRefreshing(false);
        }
    }

    protected void loadCategoriesFromApi() {
        start(LOAD_CATEGORIES_REQUEST_ID);
    }

    public void setPracticeType(Enums.PracticeTestTypeEnum practiceType) {
        this.practiceType = practiceType;
    }

    public Enums.PracticeTestTypeEnum getPracticeType() {
        return practiceType;
    }

    public RecyclerView.Adapter getAdapter() {
        return categoryAdapter;
    }
}
