/*
 * Contract the presenter uses to draw a finished test and open a retake.
 */
package cz.norsavo.memorix.page.testFinish;

import cz.norsavo.memorix.domain.dto.RealmTest;

public interface ITestFinishView {

    void showFinishTest(RealmTest realmTest);

    void redirectToRepeatTestActivity(long idRealmTest);
}
