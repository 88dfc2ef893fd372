/*
 * Callbacks that the presenter calls on the statistics screen.
 */
package cz.norsavo.memorix.page.historyStatistics;

import cz.norsavo.memorix.domain.dto.RealmTest;

public interface IHistoryStatisticsView {

    void showHistoryStatistics(RealmTest realmTest);

    void redirectToRepeatTestActivity(long testId);

    void showPackageRename(String newTestName);

    void redirectToMainActivity();
}
