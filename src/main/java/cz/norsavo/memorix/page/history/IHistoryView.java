/*
 * Callbacks the history presenter invokes on its view: show the empty state, or open options for a
 * test id.
 */
package cz.norsavo.memorix.page.history;

public interface IHistoryView {
    void showEmpty();
    void redirectToOptionsRealmTest(long realmTestId);
}
