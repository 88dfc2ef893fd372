/*
 * Drives the main screen: it binds the Play in-app billing service, copies premium ownership,
 * trial state and a server force-premium flag into DataPreferences, and reports results to
 * IMainView. onCreate registers the fixed Nucleus restartables by id, and later start(id) calls
 * run them. The error-report, token and one-off snackbar restartables are registered inside the
 * public methods that use them. When the billing connection is made, it triggers a purchase sync,
 * the service-loaded callback and the force-premium fetch, in that order. Trial checks ask the
 * server first and fall back to the cached trial_object on failure. handleTrial turns a token's
 * age into the trial_active flag, an ad or a vote dialog.
 */
package cz.norsavo.memorix.page.main;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.android.vending.billing.IInAppBillingService;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.domain.dto.CategoryAndCategoryStringDto;
import cz.norsavo.memorix.domain.dto.CategoryString;
import cz.norsavo.memorix.domain.dto.DatabaseModification;
import cz.norsavo.memorix.domain.dto.ErrorReport;
import cz.norsavo.memorix.domain.dto.Question;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.TrialToken;
import cz.norsavo.memorix.interactor.IApiInteractor;
import cz.norsavo.memorix.interactor.ICZApiInteractor;
import cz.norsavo.memorix.util.ConnectivityUtils;
import cz.norsavo.memorix.util.LayoutUtils;
import cz.norsavo.memorix.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nucleus.presenter.RxPresenter;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends RxPresenter<IMainView> {

    /**
     * Ids passed to restartableFirst and start. Each must stay distinct, and buyPremium uses 1 for
     * its one-off snackbar, so no constant may take that value.
     */
    private static final int CHECK_TRIAL_ON_SERVER = 24;
    private static final int SEND_ERROR_MESSAGE = 18;
    private static final int SHOW_VOTE_DIALOG = 25;
    private static final int GOOGLE_SERVICE_LOADED = 23;
    private static final int SEND_TOKEN_REQUEST = 20;
    /**
     * Unlike the other ids, these are protected, so subclasses and classes in this package can
     * start the trial-token request and the premium refresh.
     */
    protected static final int GET_TRIAL_TOKEN = 27;
    protected static final int UPDATE_PREMIUM_INFO = 16;
    private static final int SHOW_MEMORIX_AD = 29;
    private static final int BUY_PREMIUM = 28;
    private static final int GET_FORCE_PREMIUM = 30;

    /**
     * Read once in onCreate, so a later change of system language is not seen until the presenter
     * is created again.
     */
    private String languageCode;
    /**
     * Null until the billing service connects and again after it disconnects. buyPremium,
     * isPremiumPurchased(String) and consumePremium call through it directly.
     */
    private IInAppBillingService mService;

    public static final String TAG = MainPresenter.class.getName();

    @Inject
    DataPreferences dataPreferences;

    @Inject

    Application app;
    @Inject
    IApiInteractor iApiInteractor;
    @Inject
    ICZApiInteractor iCZApiInteractor;
    @Inject
    CategoryDao categoryDao;
    @Inject
    TestDao testDao;



    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection must come before any use of dataPreferences or app below, since those fields
        // are null until then.
        App.getAppComponent().inject(this);

        languageCode = SystemUtils.getSystemLanguageCode(app);

        // Records the install time only once, with zero taken as never set. The value is in
        // milliseconds, which the three-day trial-offer checks depend on.
        if(dataPreferences.getLong("first_launch_timestamp") == 0){
            dataPreferences.saveLong("first_launch_timestamp", DateTime.now().getMillis());
        }

        // Binding is asynchronous and mServiceConn receives the service later, so nothing else in
        // onCreate may use mService.
        Intent serviceIntent =
                new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        app.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);

        // Observable.just(1) makes these restartables pure triggers: start emits one value, and
        // restartableFirst hands it to the view callback once a view is attached.
        restartableFirst(GOOGLE_SERVICE_LOADED,
                () -> Observable.just(1),
                (mainView, aVoid) -> mainView.googleServiceLoaded());

        restartableFirst(UPDATE_PREMIUM_INFO,
                ()->Observable.just(1),
                (mainView, aVoid) -> mainView.updatePremiumInfo(),
                (mainView, throwable) -> throwable.printStackTrace());

        restartableFirst(SHOW_VOTE_DIALOG, ()
                -> Observable.just(1),
                (mainView, o) -> mainView.showGooglePlayVoteDialog());

        // Asks the server for the trial token tied to this device id. The call runs on a new
        // thread and its result comes back on the main thread.
        restartableFirst(CHECK_TRIAL_ON_SERVER, ()
                        -> iApiInteractor.checkPremiumOnServer(SystemUtils.getUniqueDeviceId(app))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()),
                (mainView, trialToken) ->{
                    // A token without an id counts as no trial. A real one is cached so the error
                    // branch below can still judge the trial offline.
                    if (trialToken != null && trialToken.getIdTrialToken() != null) {
                        dataPreferences.saveObjectToJson("trial_object", trialToken);
                        handleTrial(trialToken);
                    }else{
                        DateTime firstLaunch = new DateTime(dataPreferences.getLong("first_launch_timestamp"));
                        // Offers a trial only to non-premium users more than three days after
                        // first launch, e.g. a first launch at 10:00 on day 0 shows the dialog
                        // from 10:00 on day 3 onward.
                        if (!isPremiumPurchased() && firstLaunch.plusDays(3).isBeforeNow()) {
                            mainView.showGetTrialPremiumDialog();
                        }
                    }
                },
                (mainView, throwable) -> {
                    throwable.printStackTrace();
                    // On any failure, falls back to the token cached by an earlier successful
                    // check.
                    TrialToken trialToken = dataPreferences.getObjectFromJson("trial_object", TrialToken.class);
                    if (trialToken != null && trialToken.getIdTrialToken() != null){
                        handleTrial(trialToken);
                    }else{
                        DateTime firstLaunch = new DateTime(dataPreferences.getLong("first_launch_timestamp"));
                        // Unlike the success branch, without a cached token this offer also
                        // requires a live internet connection.
                        if (ConnectivityUtils.isConnectedToInternet(app) && !isPremiumPurchased() && firstLaunch.plusDays(3).isBeforeNow()) {
                            mainView.showGetTrialPremiumDialog();
                        }
                    }
                });

        restartableFirst(SHOW_MEMORIX_AD, ()
                        -> Observable.just(1),
                (mainView, o) -> mainView.showAfterTrialPremiumDialog());

        restartableFirst(BUY_PREMIUM, ()
                        -> Observable.just(1),
                (mainView, o) -> mainView.buyPremium());

        // Registers this device for a trial on the server. A token without an id is ignored, and
        // no error callback is given.
        restartableFirst(GET_TRIAL_TOKEN, ()
                        -> iApiInteractor.writePremiumToServer(SystemUtils.getUniqueDeviceId(app))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()),
                (mainView, trialToken) -> {
                    if (trialToken != null && trialToken.getIdTrialToken() != null) {
                    dataPreferences.saveObjectToJson("trial_object", trialToken);
                    handleTrial(trialToken);
                }

                });

        restartableFirst(GET_FORCE_PREMIUM, ()
                        -> iCZApiInteractor.getForcePremium()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()),
                (mainView, forcePremium) ->{
                    // Stores the server flag first, then restarts the premium refresh so the view
                    // reads the new value.
                    dataPreferences.saveBoolean("force_premium_account", forcePremium.getForcePremium());
                    start(UPDATE_PREMIUM_INFO);
                },
                (mainView, throwable) -> {
                    // Failures are only logged, leaving any earlier force_premium_account value in
                    // place.
                    Log.d("D:", throwable.toString());
                });
    }

    // Trial lasts 7 days from the server timestamp (in seconds)
    private void handleTrial(TrialToken trialToken){
        // Multiplying by 1000L turns seconds into milliseconds in long arithmetic, e.g. 1,000 s
        // becomes 1,000,000 ms.
        DateTime trialTimestamp = new DateTime(trialToken.getTimestamp() * 1000L);
        // A token stamped eight days ago counts as expired; one stamped six days ago keeps
        // trial_active true.
        if (trialTimestamp.isBefore(DateTime.now().minusDays(7))){
            // The flag defaults to true and is cleared here, so the first check after expiry shows
            // the ad once and later checks go to the vote-dialog branch.
            if (dataPreferences.getBoolean("first_launch_after_premium_end", true)){
                dataPreferences.saveBoolean("first_launch_after_premium_end", false);
                start(SHOW_MEMORIX_AD);
            }else{
                // A stored -1 from setNotShowGooglePlayVoteDialog makes this fail, so the vote
                // dialog stops appearing.
                if (dataPreferences.getLong("google_play_voting_last_timestamp") >= 0){
                    start(SHOW_VOTE_DIALOG);
                }
            }
            dataPreferences.saveBoolean("trial_active", false);
        }else {
            dataPreferences.saveBoolean("trial_active", true);
        }
        // Runs in both branches so the view redraws after trial_active changes.
        start(MainPresenter.UPDATE_PREMIUM_INFO);
    }

    @Override
    protected void onTakeView(IMainView mainView) {
        super.onTakeView(mainView);
        // Stored in seconds, unlike first_launch_timestamp, which is in milliseconds, so readers
        // must not mix the two.
        dataPreferences.saveLong("last_action_timestamp", DateTime.now().getMillis() / 1000L);
    }

    /**
     * Only starts a restartable registered in onCreate, so it must not be called before onCreate.
     */
    public void checkTrial(){
        start(CHECK_TRIAL_ON_SERVER);
    }

    public void checkForcePremium(){
        start(GET_FORCE_PREMIUM);
    }

    private ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            // mService must be set before the purchase sync on the next line, which calls through
            // it.
            mService = IInAppBillingService.Stub.asInterface(service);
            // Syncs premium_account with Play purchases before the view is told the service is
            // ready.
            isPremiumPurchased(app.getPackageName());
            start(GOOGLE_SERVICE_LOADED);
            checkForcePremium();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only while a service is held.
        if (mService != null) {
            app.unbindService(mServiceConn);
        }
    }

    /**
     * Starts the Play purchase flow for premium_account, and the result returns to the activity
     * with request code 1001. Any exception, including a call made while mService is still null,
     * ends in the service-unavailable snackbar.
     */
    public void buyPremium(Activity activity) {
        try {
            Bundle buyIntentBundle = mService.getBuyIntent(3,
                    activity.getPackageName(), "premium_account", "inapp", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
            // A null BUY_INTENT is taken to mean the product is already owned.
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");

            if (pendingIntent != null) {
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0,
                        0, 0);
            } else {
                // Stopping and registering id 1 again replaces any earlier one-off message, so
                // start delivers this snackbar and not an older one.
                stop(1);
                restartableFirst(1,
                        () -> Observable.just(1),
                        (mainView, aVoid) -> mainView.showSnackBar(R.string.product_already_purchased));
                start(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stop(1);
            restartableFirst(1,
                    () -> Observable.just(1),
                    (mainView, aVoid) -> mainView.showSnackBar(R.string.error_service_not_available));
            start(1);
        }
    }

    public void isPremiumPurchased(String packageName) {
        try {
            // Uses API version 3 with in-app items, and the null continuation token asks for the
            // first page only.
            Bundle ownedItems = mService.getPurchases(3, packageName, "inapp", null);
            int response = ownedItems.getInt("RESPONSE_CODE");
            // Zero is the billing OK response. Any other code leaves the stored premium flag
            // unchanged.
            if (response == 0) {
                ArrayList<String> ownedSkus =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String>  purchaseDataList =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String>  signatureList =
                        ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                String continuationToken =
                        ownedItems.getString("INAPP_CONTINUATION_TOKEN");

                if (purchaseDataList != null && ownedSkus != null){
                    // Purchase data holds purchase tokens, so only its size is logged
                    Log.i("purchaseDataList", String.valueOf(purchaseDataList.size()));
                    Log.i("ownedSkus", ownedSkus.toString());
                }

                boolean premiumPurchased = false;

                // Premium becomes true if any owned SKU equals premium_account. An empty list
                // stores false, while a null list leaves the flag untouched.
                if (ownedSkus != null) {
                    for (int i = 0; i < ownedSkus.size(); ++i) {
                        String purchaseData = ownedSkus.get(i);
                        Log.i("purchaseData", purchaseData);

                        if(purchaseData.equals("premium_account"))
                            premiumPurchased = true;
                    }
                    setPremiumPurchased(premiumPurchased);
                }
            }
        } catch (Exception e) {
            // Failures, including a null mService, are only logged and leave the stored flag as it
            // was.
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored flag and does not query Play, so it reflects the last sync or token
     * activation.
     */
    public boolean isPremiumPurchased(){
        return dataPreferences.isPremiumActivated();
    }

    /**
     * Saves the flag and restarts the premium refresh so the view redraws.
     */
    public void setPremiumPurchased(boolean active){
        if (!active){
            dataPreferences.isPremiumActivated();
        }
        dataPreferences.saveBoolean("premium_account", active);
        start(UPDATE_PREMIUM_INFO);
    }

    /**
     * Bundles the lists and the modification record into one DTO exactly as they are passed.
     */
    private CategoryAndCategoryStringDto mergeCategoryWithStrings(List<Category> categories, List<CategoryString> categoryStrings,
                                                                  List<Question> questions, List<QuestionString> questionStrings, DatabaseModification databaseModification){
        return  new CategoryAndCategoryStringDto(categories, categoryStrings, questions, questionStrings, databaseModification);
    }

    private CategoryAndCategoryStringDto mergeCategoryWithStringsWithPremium(List<Category> categories, List<CategoryString> categoryStrings,
                                                                             List<Question> questions, List<QuestionString> questionStrings,
                                                                             List<Question> premiumQuestions, List<QuestionString> premiumQuestionStrings, DatabaseModification databaseModification){
        // New lists leave the callers' lists unmodified. Regular items come before premium ones,
        // e.g. 10 regular plus 5 premium questions give indices 0-9 regular and 10-14 premium.
        List<Question> allQuestions = new ArrayList<>();
        List<QuestionString> allQuestionStrings = new ArrayList<>();
        allQuestions.addAll(questions);
        allQuestions.addAll(premiumQuestions);
        allQuestionStrings.addAll(questionStrings);
        allQuestionStrings.addAll(premiumQuestionStrings);

        return  new CategoryAndCategoryStringDto(categories, categoryStrings, allQuestions, allQuestionStrings, databaseModification);
    }

    /**
     * Consumes each in-app purchase returned by Play and clears the premium flag. Remote and JSON
     * parse errors propagate to the caller.
     */
    public void consumePremium(String packageName) throws RemoteException, JSONException {
        Bundle ownedItems = mService.getPurchases(3, packageName, "inapp", null);
        ArrayList<String> purchaseDataList =
                ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

        if (purchaseDataList != null) {
            for (String purchaseData : purchaseDataList) {
                JSONObject jsonPurchaseData = new JSONObject(purchaseData);

                // Uses token when present, otherwise purchaseToken, otherwise the empty string
                // that optString returns.
                String token = jsonPurchaseData.optString("token", jsonPurchaseData.optString("purchaseToken"));
                mService.consumePurchase(3, packageName, token);
                setPremiumPurchased(false);
            }
        }else{
            setPremiumPurchased(false);
        }
    }

    public void sendErrorMessage(long testId, String userName, String errorMessage){
        // Registering again under the same id on each call lets the factory capture the new
        // arguments before start runs it.
        restartableFirst(SEND_ERROR_MESSAGE, ()
                        -> iApiInteractor.insertErrorReport(new ErrorReport(userName, errorMessage, String.valueOf(testId)))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()),
                (mainView, errorReport) -> mainView.showSnackBar(R.string.error_report_success),
                (mainView, throwable) -> {
                    throwable.printStackTrace();
                    mainView.showSnackBar(R.string.error_report_fail);
                });
        start(SEND_ERROR_MESSAGE);
    }

    public void sendPremiumTokenRequest(String token){
        // Activates premium through the check-token call; if that fails, consumeToken is tried.
        // Success of either sets is_token_activated and premium_account.
        restartableFirst(SEND_TOKEN_REQUEST, ()
                        -> iApiInteractor.checkToken(token, SystemUtils.getUniqueDeviceId(app))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()),
                (mainView, token1) ->{
                    dataPreferences.saveBoolean("is_token_activated", true);
                    setPremiumPurchased(true);
                    mainView.showSnackBar(R.string.premium_account_purchased);
                },
                (mainView, throwable) -> {
                    throwable.printStackTrace();
                    // This fallback is subscribed directly rather than as a restartable. It keeps
                    // the view passed to the error callback and is not delivered again after a
                    // restart.
                    iApiInteractor.consumeToken(token, SystemUtils.getUniqueDeviceId(app))
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aVoid ->{
                                dataPreferences.saveBoolean("is_token_activated", true);
                                setPremiumPurchased(true);
                                mainView.showSnackBar(R.string.premium_account_purchased);
                                },
                                    throwable1 ->{
                                        throwable.printStackTrace();
                                        mainView.showSnackBar(R.string.error_token_fail);
                            });
                });
        start(SEND_TOKEN_REQUEST);
    }

    /**
     * The positive button sends a report with test id 0 only when the comment is non-empty, and
     * the user name may be empty. Otherwise it marks the field with an error and leaves the dialog
     * open.
     */
    public void showErrorReportDialog(MainActivity mainActivity){
        LayoutUtils.showErrorReportDialog(mainActivity,
                R.string.contact_us, R.string.insert_comment, 0, "",
                (dialog, which) -> {
                    View dialogView = dialog.getCustomView();
                    if (dialogView != null) {
                        EditText editUserName = (EditText) dialogView.findViewById(R.id.edittext_username);
                        EditText editContent = (EditText) dialogView.findViewById(R.id.edittext_content);
                        if (!editContent.getText().toString().isEmpty()) {
                            sendErrorMessage(0, editUserName.getText().toString().trim(), editContent.getText().toString().trim());
                            dialog.dismiss();
                        }else {
                            editContent.setError(app.getString(R.string.error_empty_comment_field));
                        }
                    }
                }, (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    public void setNotShowGooglePlayVoteDialog(){
        // -1 makes the >= 0 check in handleTrial fail, so the vote dialog is not shown again.
        dataPreferences.saveLong("google_play_voting_last_timestamp", -1L);
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
