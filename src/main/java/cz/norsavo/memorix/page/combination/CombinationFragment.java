/*
 * Screen where the user picks categories and then starts a practice or a test with them. The
 * presenter, created through RequiresPresenter, owns the adapter and the set of selected category
 * ids. The fragment hands that adapter and a layout manager to RecyclerViewHelper, and it reads
 * the selection when a button is tapped. The refresh spinner is switched on when the view is
 * created and switched off by the presenter through setRefreshing once the list is loaded. Users
 * without premium get a banner ad; for others the ad view is hidden.
 */
package cz.norsavo.memorix.page.combination;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseFragment;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.page.practiceconfiguration.PracticeConfigurationFragment;
import cz.norsavo.memorix.page.testconfiguration.TestConfigurationFragment;
import cz.norsavo.memorix.util.LayoutUtils;
import cz.norsavo.memorix.util.recyclerview.RecyclerViewHelper;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CombinationPresenter.class)
public class CombinationFragment extends BaseFragment<CombinationPresenter> implements ICombinationView, RecyclerViewHelper.RecyclerViewHelperInterface{

    public static final String TAG = "cz.norsavo.memorix.page.combination.CombinationFragment";

    @BindView(R.id.layout_swipe_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    @BindView(R.id.adView)
    AdView mAdView;

    private RecyclerViewHelper recyclerViewHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_combination, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because every following step uses the bound views.
        ButterKnife.bind(this, view);

        // This reads the presenter's preferences field directly, so the presenter must already
        // exist at this point.
        if (!getPresenter().dataPreferences.isPremiumActivated()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        else {
            mAdView.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // The spinner stays on until the presenter calls setRefreshing(false).
        swipeRefreshLayout.setRefreshing(true);

        // The helper is given this fragment, which implements RecyclerViewHelperInterface through
        // getLayoutManager and getAdapter at the end of this class.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);
    }

    @Override
    public void onResume() {
        // The cast below requires this fragment to be hosted by MainActivity; any other activity
        // makes it throw ClassCastException.
        super.onResume();
        ((MainActivity) getActivity()).unselectAllMenuItems();
    }

    /**
     * Shows or hides the refresh spinner and enables or disables swipe to refresh.
     *
     * @param isRefreshing true if spinner should be activated, false if not
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
        // The enabled state follows the spinner, so while nothing is refreshing the swipe gesture
        // is off and the user cannot start a refresh by hand.
        swipeRefreshLayout.setEnabled(isRefreshing);
    }


    /**
     * Shows a short message to the user.
     *
     * @param messageId string resource id of the message
     */
    @Override
    public void showSnackbar(int messageId) {
        // The message goes through LayoutUtils.showToast with mainLayout and the resolved string.
        LayoutUtils.showToast(mainLayout, getResources().getString(messageId));
    }

    @OnClick(R.id.txt_practice)
    public void clickOnPracticeButton() {
        // A null or empty selection shows a message and stays on this screen. Otherwise the ids
        // are copied into an ArrayList, the type putIntegerArrayList needs, so later changes to
        // the selection do not reach the bundle.
        if ((getPresenter().getSelectedCategoriesIds() == null) || getPresenter().getSelectedCategoriesIds().isEmpty()) {
            showSnackbar(R.string.no_selected_category);
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("extra_practice_category_id", new ArrayList<Integer>(getPresenter().getSelectedCategoriesIds()));
            ((MainActivity) getActivity()).replaceFragment(PracticeConfigurationFragment.class.getName(), bundle, true);
        }
    }

    @OnClick(R.id.txt_start_test)
    public void clickOnStartTest() {
        if ((getPresenter().getSelectedCategoriesIds() == null) || getPresenter().getSelectedCategoriesIds().isEmpty()) {
            showSnackbar(R.string.no_selected_category);
        }
        else {
            Bundle bundle = new Bundle();
            // The test screen receives the ids under the same key as the practice screen.
            bundle.putIntegerArrayList("extra_practice_category_id", new ArrayList<Integer>(getPresenter().getSelectedCategoriesIds()));
            ((MainActivity) getActivity()).replaceFragment(TestConfigurationFragment.class.getName(), bundle, true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Builds a vertical list that is not reversed.
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getAdapter() {
        // Returns the presenter's single adapter instance, which the presenter creates in its
        // onCreate.
        return getPresenter().getAdapter();
    }
}
