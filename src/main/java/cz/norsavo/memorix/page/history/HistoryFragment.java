/*
 * Screen that lists the test history. The presenter owns the adapter; the fragment passes it to
 * RecyclerViewHelper through getAdapter, along with a vertical LinearLayoutManager. Tapping a row
 * opens the test only if some question is still unanswered. A long press toggles the pin and
 * reloads the list. The presenter calls showEmpty and redirectToOptionsRealmTest through
 * IHistoryView.
 */
package cz.norsavo.memorix.page.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseFragment;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.page.historyStatistics.HistoryStatisticsFragment;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.page.test.TestActivity;
import cz.norsavo.memorix.util.LayoutUtils;
import cz.norsavo.memorix.util.enums.Enums;
import cz.norsavo.memorix.util.recyclerview.RecyclerViewHelper;

import java.util.Iterator;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(HistoryPresenter.class)
public class HistoryFragment extends BaseFragment<HistoryPresenter> implements IHistoryView, RecyclerViewHelper.RecyclerViewHelperInterface{

    public static final String TAG = HistoryFragment.class.getName();

    /**
     * Created in onViewCreated; showEmpty depends on it already being set.
     */
    RecyclerViewHelper recyclerViewHelper;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // The helper is attached and given the view before the empty layout and item listeners are
        // set on it.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_history_empty_list);

        recyclerViewHelper.setOnItemClickListener((parent, position, itemView) -> {
            // The adapter looks up the test, so the position must index the presenter's current
            // list.
            redirectToTestActivity(getPresenter().getAdapter().getItem(position));
        });
        recyclerViewHelper.setOnItemLongClickListener((parent, position, itemView) -> {
            // The DAO's result is treated as the new pin state and picks the message. The list is
            // then reloaded so the pin icon and row order reflect the change.
            boolean isItemPined = getPresenter().pinRealmTest(getPresenter().getAdapter().getItem(position));
            getPresenter().updateAdapterItems();
            showSnackbar(isItemPined ? R.string.package_pined :R.string.package_unpined );
            return true;
        });
    }

    /**
     * Opens the test only while it has an unanswered question. The scan stops at the first
     * NOT_ANSWERED question. A test with every question answered, or with no questions, shows a
     * message instead.
     */
    private void redirectToTestActivity(RealmTest realmTest){
        boolean hasNotAnsweredTest = false;
        Iterator<RealmTestQuestion> iterator = realmTest.getRealmTestQuestions().iterator();
        while (iterator.hasNext()) {
            if (Enums.PracticeTestStateEnum.getByEnumId(iterator.next().getQuestionState()) == Enums.PracticeTestStateEnum.NOT_ANSWERED) {
                hasNotAnsweredTest = true;
                break;
            }
        }
        if(hasNotAnsweredTest) {
            TestActivity.start(getActivity(), realmTest.getIdRealmTest());
        } else {
            showSnackbar(R.string.no_not_seleted_question);
        }
    }

    /**
     * Shows the message through LayoutUtils.showToast, anchored on the main layout.
     */
    private void showSnackbar(int stringRes){
        LayoutUtils.showToast(mainLayout, getResources().getString(stringRes));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Builds a new vertical, non-reversed manager on each call.
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getPresenter().getAdapter();
    }

    @Override
    public void showEmpty() {
        recyclerViewHelper.showEmpty(true);
    }

    @Override
    public void redirectToOptionsRealmTest(long realmTestId) {
        Bundle bundle = new Bundle();
        // The test id is passed to the statistics fragment under this key in its arguments bundle.
        bundle.putLong("extra_realm_test_id", realmTestId);
        ((MainActivity)getActivity()).replaceFragment(HistoryStatisticsFragment.class.getName(), bundle, true);
    }
}
