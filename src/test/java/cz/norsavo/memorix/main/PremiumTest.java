/*
 * Exercises the premium purchase flow of the main screen through BillingServiceStandIn, whose
 * static owned flag, set before launch, makes the app start as premium. Each test launches the
 * main activity and then does one of two things: it buys through the top menu's Premium item and
 * the confirm dialog that follows, or it feeds a purchase result straight to the activity. It then
 * reads the latest toast and calls assertPremium. That helper checks both Premium menu entries,
 * the question count of Kosti, and whether a chapter-3 child can be ticked.
 */
package cz.norsavo.memorix.main;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.billing.BillingServiceStandIn;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cz.norsavo.memorix.Host.choose;
import static cz.norsavo.memorix.Host.tap;
import static cz.norsavo.memorix.main.HomeTest.checkbox;
import static cz.norsavo.memorix.main.HomeTest.count;
import static cz.norsavo.memorix.main.HomeTest.expand;
import static cz.norsavo.memorix.main.HomeTest.launch;
import static cz.norsavo.memorix.main.HomeTest.nav;
import static cz.norsavo.memorix.main.HomeTest.row;
import static cz.norsavo.memorix.main.HomeTest.topMenu;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Premium through the billing stand-in that Host binds where the app binds Play's billing service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PremiumTest {

    /**
     * setOwned is a static call, so the flag outlives a single test; resetting it after each one
     * keeps the owned purchase of one test from unlocking the next.
     */
    @After
    public void unpay() {
        BillingServiceStandIn.setOwned(false);
    }

    @Test
    public void buyingBringsNoPurchaseShowsProductAlreadyPurchasedAndStaysLocked() {
        // The debug switch passes no premium check.
        App.appModule.provideDataPreferences().saveBoolean(Constants.PREMIUM_DEBUG_SETTING, true);
        Activity main = launch();
        buy(main);
        // The buy ends in the already-purchased message even though the debug setting is saved,
        // and the locked state checked next shows the message unlocked nothing.
        assertEquals(main.getString(R.string.product_already_purchased), ShadowToast.getTextOfLatestToast());
        assertPremium(main, false);
        // One message for each tap.
        buy(main);
        // shownToastCount counts every toast of this test, so two buy taps giving a total of 2
        // means no extra message piles up.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void buyingWithoutTheBillingServiceShowsServiceNotAvailable() {
        // Robolectric makes any bind to this action fail, so the app never gets a billing
        // connection and each buy reports the service as unavailable.
        shadowOf(Host.app()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        Activity main = launch();
        buy(main);
        assertEquals(main.getString(R.string.error_service_not_available), ShadowToast.getTextOfLatestToast());
        buy(main);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void anOwnedPurchaseHidesThePremiumEntriesAndOpensTheLockedChapters() {
        // Set before launch so the premium state is already in place when the first screen is
        // checked, with no buy step.
        BillingServiceStandIn.setOwned(true);
        Activity main = launch();
        assertPremium(main, true);
    }

    @Test
    public void aPurchaseResultHidesThePremiumEntriesAndOpensTheLockedChapters() {
        Activity main = launch();
        // The purchase data is JSON whose productId is premium_account; the result is delivered
        // with RESULT_OK, as a finished purchase would be.
        Intent purchase = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"premium_account\"}");
        shadowOf(main).callOnActivityResult(1001, Activity.RESULT_OK, purchase);
        Host.idle(100);
        assertEquals(main.getString(R.string.premium_account_purchased), ShadowToast.getTextOfLatestToast());
        assertPremium(main, true);
    }

    private static void buy(Activity main) {
        choose(topMenu(main), R.id.nav_premium);
        // Assumes choosing the Premium item opens a MaterialDialog; the positive button confirms
        // the buy.
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** The Premium entries, the count of Kosti with or without its premium questions, a child of chapter 3. */
    private static void assertPremium(Activity main, boolean premium) {
        assertEquals(!premium, nav(main).getMenu().findItem(R.id.nav_premium).isVisible());
        assertEquals(!premium, topMenu(main).findItem(R.id.nav_premium).isVisible());
        // Premium adds four questions to Kosti: 25 against 21 without it.
        assertEquals(premium ? "25" : "21", count(row(main, "1 Kosti")));
        // The chapter is expanded first so its child row exists to be queried.
        expand(main, "3 Svaly");
        assertEquals(premium, checkbox(main, "3.1 Svaly hlavy").isEnabled());
    }
}
