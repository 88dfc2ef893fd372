/*
 * Hosts one fragment container with a navigation drawer and toolbar, and serves as the view for a
 * Nucleus presenter that owns premium, trial and rating logic. Most drawer items, the header logo
 * and the history action go through replaceFragment, which swaps fragments in
 * R.id.fragment_container and names back stack entries by fragment class name. Premium state lives
 * in the presenter. updatePremiumInfo reads it and pushes it to the drawer menu, to the
 * hidePremium flag that onCreateOptionsMenu reads, and to any CombinationFragment adapter.
 * Purchase results come back through onActivityResult, which records the purchase and then
 * refreshes that premium state.
 */
package cz.norsavo.memorix.page.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.MobileAds;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.TimerService;
import cz.norsavo.memorix.base.BaseActivity;
import cz.norsavo.memorix.page.about.AboutFragment;
import cz.norsavo.memorix.page.about.TutorialFragment;
import cz.norsavo.memorix.page.anatomicalDict.AnatomicalDictFragment;
import cz.norsavo.memorix.page.anatomyka.AnatomykaFragment;
import cz.norsavo.memorix.page.combination.CategoryExpandableAdapter;
import cz.norsavo.memorix.page.combination.CombinationFragment;
import cz.norsavo.memorix.page.history.HistoryFragment;
import cz.norsavo.memorix.page.memorix.MemorixFragment;
import cz.norsavo.memorix.page.practiceAnatomy.PracticeAnatomyFragment;
import cz.norsavo.memorix.page.settings.SettingsFragment;
import cz.norsavo.memorix.util.DialogUtils;
import cz.norsavo.memorix.util.IntentUtils;
import cz.norsavo.memorix.util.LayoutUtils;
import cz.norsavo.memorix.util.enums.Enums;

import nucleus.factory.RequiresPresenter;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresPresenter(MainPresenter.class)
public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {

    private static final int REQUEST_READ_PHONE_STATE = 10;
    private static final String TAG = MainActivity.class.getCanonicalName();

    private ActionBarDrawerToggle mDrawerToggle;

    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.main_navigation_view)
    NavigationView mainNavigationView;

    /**
     * Mirrors the presenter's premium-purchased state for onCreateOptionsMenu; updatePremiumInfo
     * sets it and then invalidates the menu so the toolbar premium item is rebuilt hidden or
     * shown.
     */
    private boolean hidePremium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        initToolbar();
        hidePremium = false;

        // These steps run only on first creation; after recreation the fragment manager restores
        // its own fragments, so showing the first fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            showFirstFragment();
            getPresenter().checkTrial();
            getPresenter().checkForcePremium();
            startService(new Intent(this, TimerService.class));
        }

        // Runs on every creation, including recreation after a configuration change.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Each drawer choice first closes the drawer and clears all checks; returning false keeps
        // the tapped item from being drawn as selected.
        mainNavigationView.setNavigationItemSelectedListener(menuItem -> {
            unselectAllMenuItems();

            switch (menuItem.getItemId()) {
                case R.id.img_logo: {
                    replaceFragment(CombinationFragment.class.getName(), null, false);
                    break;
                }
                case R.id.nav_premium: {
                    showPremiumDialog();
                    break;
                }
                case R.id.nav_rate_app: {
                    showGooglePlayVoteDialog();
                    break;
                }
                case R.id.nav_anatomicalDict: {
                    replaceFragment(AnatomicalDictFragment.class.getName(), null, false);
                    break;
                }
                case R.id.nav_memorix: {
                    replaceFragment(MemorixFragment.class.getName(), null, false);
                    break;
                }
                case R.id.nav_practiceAnatomy: {
                    replaceFragment(PracticeAnatomyFragment.class.getName(), null, false);
                    break;
                }
                case R.id.nav_anatomyka: {
                    replaceFragment(AnatomykaFragment.class.getName(), null, false);
                    break;
                }
                case R.id.nav_settings: {
                    replaceFragment(SettingsFragment.class.getName(), null, false);
                    break;
                }
                case R.id.nav_about: {
                    replaceFragment(AboutFragment.class.getName(), null, false);
                    break;
                }
                case R.id.nav_tutorial: {
                    replaceFragment(TutorialFragment.class.getName(), null, false);
                    break;
                }
            }
            return false;
        });

        View headerView = mainNavigationView.getHeaderView(0);
        View imgLogo = headerView.findViewById(R.id.img_logo);
        // The logo sits in the drawer header, not in the menu, so it needs its own click listener
        // to reach the combination screen.
        imgLogo.setOnClickListener(view -> {
            unselectAllMenuItems();

            replaceFragment(CombinationFragment.class.getName(), null, false);
        });
    }

    /**
     * Public so other code can reset the drawer; closing the drawer here means each navigation
     * path that calls it also hides the drawer.
     */
    public void unselectAllMenuItems() {
        drawer.closeDrawers();

        for (int i = 0; i < mainNavigationView.getMenu().size(); i++) {
            mainNavigationView.getMenu().getItem(i).setChecked(false);
        }
    }

    /**
     * Refreshes premium visibility before the first fragment appears. That fragment lands on the
     * back stack as the sole entry, which onBackPressed relies on to finish the activity.
     */
    public void showFirstFragment() {
        updatePremiumInfo();
        replaceFragment(CombinationFragment.class.getName(), null, true);
    }

    @Override
    public void showGetTrialPremiumDialog() {
        // Skips the dialog once the activity is finishing, so no dialog is attached to a window
        // that is going away.
        if (!isFinishing()) {
            DialogUtils.showMemorixAdDialog(this, (result, requestCode, dialog) -> {
                if (result) {
                    dialog.dismiss();
                    // A positive result closes the dialog and hands control to the presenter's
                    // start method with its fixed argument.
                    getPresenter().start(27);
                }
            }, Enums.BanerEnum.BEFORE_PREMIUM, true).show();
        }
    }

    @Override
    public void showAfterTrialPremiumDialog() {
        if (!isFinishing()) {
            // Same guard as the trial dialog; a positive result here closes the dialog and starts
            // the purchase flow instead.
            DialogUtils.showMemorixAdDialog(this, (result, requestCode1, dialog) -> {
                if (result) {
                    dialog.dismiss();
                    buyPremium();
                }
            }, Enums.BanerEnum.AFTER_PREMIUM, true).show();
        }
    }

    public void highlightMenuItem(int viewId) {
        mainNavigationView.setCheckedItem(viewId);
    }

    private void showPremiumDialog() {
        // autoDismiss(false) keeps the dialog open on any button, so each handler dismisses it
        // explicitly before moving on.
        new MaterialDialog.Builder(this)
                .title(R.string.buy_premium_dialog_title)
                .content(Html.fromHtml(getString(R.string.buy_premium_dialog_content)))
                .autoDismiss(false)
                .positiveText(R.string.buy_premium)
                .neutralText(R.string.insert_token)
                .negativeText(R.string.dialog_dismiss)
                .onPositive((dialog, action) -> {
                    dialog.dismiss();
                    buyPremium();
                })
                .onNeutral((dialog, action) -> {
                    dialog.dismiss();
                    // The neutral button swaps this dialog for token entry; cancelling token entry
                    // reopens this dialog, so the user can move between the two.
                    showInsertTokenDialog();
                })
                .onNegative((dialog, action) -> dialog.dismiss())
                .build()
                .show();
    }

    private void showInsertTokenDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.insert_token_dialog_title)
                .customView(R.layout.dialog_insert_token_name, false)
                .autoDismiss(false)
                .positiveText(R.string.dialog_send)
                .negativeText(R.string.dialog_dismiss)
                .onPositive((dialog, action) -> {
                    EditText etField = (EditText) dialog.getCustomView().findViewById(R.id.edittext_token);
                    // An empty field keeps the dialog open and marks the field with an error; only
                    // non-empty input is trimmed and sent to the presenter.
                    if (TextUtils.isEmpty(etField.getText())) {
                        etField.setError(getString(R.string.error_mandatory_field));
                    } else {
                        dialog.dismiss();
                        getPresenter().sendPremiumTokenRequest(etField.getText().toString().trim());
                    }
                })
                .onNegative((dialog, action) -> {
                    dialog.dismiss();
                    showPremiumDialog();
                })
                .build()
                .show();
    }

    /**
     * Same navigation as tapping the header logo, but it neither closes the drawer nor clears menu
     * checks.
     */
    public void clickOnLogo() {
        replaceFragment(CombinationFragment.class.getName(), null, false);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_menu, menu);
        // Rebuilt on each invalidate, so the premium item follows hidePremium, which
        // updatePremiumInfo keeps in step with the presenter.
        menu.findItem(R.id.nav_premium).setVisible(!hidePremium);
        return super.onCreateOptionsMenu(menu);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            // Opening or closing the drawer invalidates the options menu, so onCreateOptionsMenu
            // runs again and picks up the current premium visibility.
            mDrawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
                @Override
                public void onDrawerClosed(View view) {
                    supportInvalidateOptionsMenu();
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    supportInvalidateOptionsMenu();
                }
            };
            mDrawerToggle.setDrawerIndicatorEnabled(true);

            drawer.addDrawerListener(mDrawerToggle);
            // Aligns the hamburger icon with the drawer's current open or closed state;
            // onPostCreate repeats this after any restored drawer state is applied.
            mDrawerToggle.syncState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the toolbar title on each resume.
        setTitle(null);

        ImageView imgLogo = (ImageView) mainNavigationView.getHeaderView(0)
                .findViewById(R.id.img_logo);
        // Resets the header logo image on each resume.
        imgLogo.setImageResource(R.drawable.logo_new_menu);
    }

    @Override
    public void onBackPressed() {
        // An open drawer on either side takes the back press first and is only closed.
        if (drawer.isDrawerOpen(GravityCompat.START) || drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawers();
        } else {
            try {
                // With one back stack entry left, popping would leave an empty container, so the
                // activity finishes instead. For example, with only the combination screen on the
                // stack, back closes the app.
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    finish();
                } else {
                    super.onBackPressed();
                }
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.nav_history:
                // History is opened through the same replaceFragment path as drawer items, so it
                // joins the back stack under its class name.
                replaceFragment(HistoryFragment.class.getName(), null, true);
                return true;

            case R.id.nav_premium:
                showPremiumDialog();
                return true;

            case android.R.id.home:
                // The toolbar home button toggles the drawer: it opens the start drawer when both
                // drawers are closed, and otherwise closes whichever is open.
                if (!drawer.isDrawerOpen(GravityCompat.START) && !drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.openDrawer(GravityCompat.START);
                } else {
                    drawer.closeDrawers();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fragments are keyed by class name, which serves as both the back stack entry name and the
     * fragment tag. A newly created fragment always gets a back stack entry whatever
     * addToBackStack says, while a fragment already found by tag is swapped in with no new entry.
     */
    public void replaceFragment(String fragmentName, Bundle bundle, boolean addToBackStack) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();

            // Reuse an existing back stack entry if there is one
            if (fragmentManager.popBackStackImmediate(fragmentName, 0)) {
                return;
            }

            Fragment fragment = fragmentManager.findFragmentByTag(fragmentName);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (fragment == null) {

                fragment = Fragment.instantiate(this, fragmentName);

                // Arguments are attached only to a newly created fragment, and only when the
                // bundle holds at least one entry; a fragment reused by tag keeps its earlier
                // arguments.
                if (bundle != null && bundle.size() > 0) {
                    fragment.setArguments(bundle);
                }

                fragmentTransaction.addToBackStack(fragmentName);
            }

            fragmentTransaction.replace(R.id.fragment_container, fragment, fragmentName);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commit();

        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores a fixed key and value before the superclass saves its own state, so the saved
        // bundle always holds at least one entry.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the change so the drawer toggle can refresh its icon for the new configuration.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void showSnackBar(int text) {
        // Resolves the string resource and shows the text through LayoutUtils.showToast, anchored
        // to the drawer view.
        showSnackBar(getResources().getString(text));
    }


    @Override
    public void showGooglePlayVoteDialog() {
        new MaterialDialog.Builder(this)
                .autoDismiss(false)
                .title(R.string.vote_on_google_play)
                .positiveText(R.string.vote_on_google_play_yes)
                .neutralText(R.string.vote_on_google_play_later)
                .onPositive((dialog, action) -> {
                    // Only the positive button tells the presenter not to show the vote dialog
                    // again; "later" just dismisses it. The store page opens in a browser after
                    // the dialog closes.
                    getPresenter().setNotShowGooglePlayVoteDialog();
                    dialog.dismiss();
                    IntentUtils.intentSendUrlToBrowser(this, "https://play.google.com/store/apps/details?id=cz.norsavo.memorix");
                })
                .onNeutral((dialog, action) -> dialog.dismiss())
                .show();
    }

    private void showSnackBar(String text) {
        // Uses the drawer layout as the anchor view because it wraps the whole screen.
        LayoutUtils.showToast(drawer, text);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 is parsed as a purchase result; any other code skips parsing but
        // still reaches updatePremiumInfo below.
        if (requestCode == 1001) {
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

            if (resultCode == RESULT_OK) {
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");

                    // Only the premium_account product marks premium as purchased; any other
                    // product id is just logged.
                    if (sku.equals("premium_account")) {
                        getPresenter().setPremiumPurchased(true);

                        showSnackBar(R.string.premium_account_purchased);
                    }


                    Log.i(TAG, "You have bought the " + sku + ".");
                } catch (JSONException e) {
                    Log.e(TAG, "Failed to parse purchase data.");
                    e.printStackTrace();
                }
            }
        }

        // Runs for every activity result and every result code, so premium-dependent UI always
        // reflects the presenter after returning.
        updatePremiumInfo();
    }


    @Override
    public void updatePremiumInfo() {
        boolean isPremiumPurchased = getPresenter().isPremiumPurchased();

        mainNavigationView.getMenu().findItem(R.id.nav_premium).setVisible(!isPremiumPurchased);
        hidePremium = isPremiumPurchased;
        // Rebuilds the toolbar menu so onCreateOptionsMenu reapplies the new hidePremium value.
        invalidateOptionsMenu();


        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CombinationFragment) {
                CombinationFragment combinationFragment = (CombinationFragment) fragment;
                CategoryExpandableAdapter adapter = (CategoryExpandableAdapter) combinationFragment.getAdapter();
                // Updates a CombinationFragment adapter only when its flag differs from the
                // presenter's, so unchanged lists are not redrawn.
                if (isPremiumPurchased != adapter.isPremiumPurchased()) {
                    adapter.setPremiumPurchased(isPremiumPurchased);
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void googleServiceLoaded() {
        // A launch intent carrying extra_buy_premium=true starts the purchase once the Google
        // service is ready.
        if (getIntent() != null)
            if (getIntent().getBooleanExtra("extra_buy_premium", false)) {
                buyPremium();
                // Clears the intent so later calls to this callback do not start the purchase
                // again.
                setIntent(null);
            }
    }

    @Override
    public void buyPremium() {
        // Passes this activity to the presenter, which needs it to launch the purchase flow whose
        // result returns through onActivityResult.
        getPresenter().buyPremium(this);
    }

    @Override
    public void showMemorixAd() {
        // Premium users and a finishing activity both skip the ad. Unlike the trial dialogs, a
        // positive result here starts the purchase without dismissing the dialog first.
        if (!getPresenter().isPremiumPurchased() && !isFinishing()) {
            DialogUtils.showMemorixAdDialog(this, (result, requestCode, dialog) -> {
                if (result) {
                    buyPremium();
                }
            }, Enums.BanerEnum.VECTOR, true).show();
        }
    }
}
