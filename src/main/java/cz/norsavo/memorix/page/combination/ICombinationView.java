/*
 * Callbacks a combination view exposes: toggle refreshing, and show a snackbar by resource id.
 */
package cz.norsavo.memorix.page.combination;

public interface ICombinationView {
    void setRefreshing(boolean refresh);

    void showSnackbar(int res);
}
