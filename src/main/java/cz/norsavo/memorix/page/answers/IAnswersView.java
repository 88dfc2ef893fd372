/*
 * Callbacks the answers presenter uses to drive its screen: wiring the question pager, moving it
 * to a page and showing messages.
 */
package cz.norsavo.memorix.page.answers;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;

interface IAnswersView {
  /**
   * Receives the page index, its question, and the string for the system language, which is null
   * when none matches.
   */
  void nextQuestionSelected(int currentItemPosition, RealmTestQuestion currentQuestion,
      QuestionString currentQuestionString);

  void injectViewPager(FragmentStatePagerAdapter questionPagerAdapter, boolean darkRegime,
      ViewPager.OnPageChangeListener onPageChangeListener,
      RealmTest realmTest);

  void setCurrentPagerItem(int currentItemPosition);

  void showSnackBar(int stringID);
}
