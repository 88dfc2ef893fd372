/*
 * Holds the practice type and category id list for DifficultyFragment. The fragment sets both in
 * onViewCreated from its arguments and reads them back when it starts the loading screen.
 */
package cz.norsavo.memorix.page.difficulty;

import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;
import cz.norsavo.memorix.util.enums.Enums;

import java.util.ArrayList;

public class DifficultyPresenter extends BasePresenter<IDifficultyView> {

    public static final String TAG = DifficultyPresenter.class.getName();

    private Enums.PracticeTestTypeEnum practiceType;
    private ArrayList<Integer> idCategoryList;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injects the base presenter's dependencies once the presenter is created.
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onTakeView(IDifficultyView iDifficultyView) {
        super.onTakeView(iDifficultyView);
    }

    public void setPracticeType(Enums.PracticeTestTypeEnum practiceType) {
        this.practiceType = practiceType;
    }

    public Enums.PracticeTestTypeEnum getPracticeType() {
        return practiceType;
    }

    /**
     * Keeps the given list reference as is; getIdCategoryList returns that same object.
     */
    public void setCategoryIdList(ArrayList<Integer> idCategoryList) {
        this.idCategoryList = idCategoryList;
    }

    public ArrayList<Integer> getIdCategoryList() {
        return idCategoryList;
    }
}
