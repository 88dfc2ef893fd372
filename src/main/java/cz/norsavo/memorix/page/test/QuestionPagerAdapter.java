package cz.norsavo.memorix.page.test;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;

import cz.norsavo.memorix.domain.dto.Question;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.util.enums.Enums;

/**
 * Union class for comfortable handling with Question pager objects
 */
public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    private RealmTest realmTest;
    private Gson gson;
    private boolean darkRegime;

    public QuestionPagerAdapter(FragmentManager fm, RealmTest realmTest, boolean darkRegime) {
        super(fm);
        this.realmTest = realmTest;
        this.darkRegime = darkRegime;
    }

    /**
     * Affects only pages created afterwards. Call notifyDataSetChanged() to restyle the visible
     * ones.
     */
    public void setDarkRegime(boolean darkRegime) {
        this.darkRegime = darkRegime;
    }

    @Override
    public Fragment getItem(int index) {
        // index must be below getCount(). The page shows the question string in the test's
        // language, the last one if several match.
        Question question = realmTest.getRealmTestQuestions().get(index).getQuestion();
        String text = null;
        for (QuestionString questionString : question.getQuestionStrings()) {
            if (questionString.getLangCode().equals(realmTest.getLanguage())) text = questionString.getText();
        }
        return QuestionPagerFragment.newInstance(text, question.getImage(), darkRegime,
                Enums.QuestionTestTypeEnum.getByEnumId((long) question.getType()));
    }

    @Override
    public int getCount() {
        // Read live from realmTest, so adding or removing questions needs notifyDataSetChanged()
        // before the pager sees it.
        return realmTest.getRealmTestQuestions().size();
    }

    /**
     * Solution for notifyDataSetChanged()
     *
     * @param object mFragments object
     * @return POSITION_NONE, ie. -2
     */
    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so notifyDataSetChanged() drops and rebuilds all live
        // pages. That is how a new darkRegime or a changed question list reaches fragments already
        // on screen.
        return POSITION_NONE;
    }
}
