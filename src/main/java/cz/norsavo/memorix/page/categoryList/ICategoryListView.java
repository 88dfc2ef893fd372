/*
 * Callbacks the presenter uses to toggle the loading indicator and report load failures.
 */
package cz.norsavo.memorix.page.categoryList;

public interface ICategoryListView {

    void setRefreshing(boolean show);

    void onInternetError();
}
