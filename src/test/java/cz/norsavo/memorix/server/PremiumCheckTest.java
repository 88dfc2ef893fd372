/*
 * Checks the premium flows against QuizServer under the device id robolectric-device. On launch
 * the app requests the trial-token check and the premium.php page. launchFirstStartedDaysAgo
 * backdates the first-launch time in the preference file so the trial banner appears.
 * insertTokenDialog goes from the premium menu item through the neutral button to the token
 * dialog. Each test ends with the premium menu item still visible.
 */
package cz.norsavo.memorix.server;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trial, force-premium and token checks against the quiz server stand-in, which refuses every trial and token. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCheckTest {

    /**
     * Every trial and token URL asserted below ends with this device id.
     */
    private static final String DEVICE = "robolectric-device";

    @Before
    @After
    public void forget() {
        QuizServer.reset();
    }

    /**
     * The tests take a visible premium item in the navigation menu as the sign of an unpaid
     * account.
     */
    private static boolean premiumOffered(Activity main) {
        return ((NavigationView) main.findViewById(R.id.main_navigation_view)).getMenu().findItem(R.id.nav_premium).isVisible();
    }

    private static Activity launchFirstStartedDaysAgo(int days) {
        // The 86400000L keeps the product long, since days above 24 would overflow int: 4 days
        // gives 345600000 ms before now. commit writes synchronously, so the value is in place
        // before the launch reads it.
        Host.app().getSharedPreferences("preference", Context.MODE_PRIVATE).edit()
                .putLong("first_launch_timestamp", System.currentTimeMillis() - days * 86400000L).commit();
        return Host.launch();
    }

    @Test
    public void startChecksTrialAndForcePremiumAndLeavesTheUserUnpaid() {
        Activity main = Host.launch();
        assertTrue(Host.until(() -> QuizServer.requests.contains("GET /api/checkTrialToken/" + DEVICE)
                && QuizServer.requests.contains("GET /premium/premium.php"), 5000));
        // A 300 ms idle lets the responses be handled before the menu and the preference are
        // checked. The default true in getBoolean means only a stored false passes.
        Host.idle(300);
        assertTrue(premiumOffered(main));
        assertFalse(main.getSharedPreferences("preference", Context.MODE_PRIVATE).getBoolean("force_premium_account", true));
        // A fresh launch shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void trialBannerAfterThreeDaysAsksForATrialAndIsRefused() {
        // Four days is past the three-day mark, so a dialog appears on launch. Tapping its image
        // requests a trial token, and after the refusal the banner is gone and premium is still
        // offered.
        Activity main = launchFirstStartedDaysAgo(4);
        assertTrue(Host.until(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog banner = ShadowDialog.getLatestDialog();
        banner.findViewById(R.id.img_content).performClick();
        assertTrue(Host.until(() -> QuizServer.requests.contains("GET /api/trialToken/" + DEVICE), 5000));
        Host.idle(300);
        assertFalse(banner.isShowing());
        assertTrue(premiumOffered(main));
    }

    private static MaterialDialog insertTokenDialog(Activity main) {
        shadowOf(main).clickMenuItem(R.id.nav_premium);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEUTRAL).performClick();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void tokenIsMandatoryAndARefusedTokenShowsTokenFail() {
        Activity main = Host.launch();
        MaterialDialog dialog = insertTokenDialog(main);
        EditText token = (EditText) dialog.getCustomView().findViewById(R.id.edittext_token);
        // Pressing positive with the field empty sets error_mandatory_field on it and leaves the
        // dialog open.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.error_mandatory_field), String.valueOf(token.getError()));

        token.setText("NOPE-1");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        String failed = main.getString(R.string.error_token_fail);
        assertTrue(Host.until(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A refused token produces both a GET and a POST for the same token and device, and ends
        // in the error_token_fail toast.
        assertTrue(QuizServer.requests.contains("GET /api/token/NOPE-1/" + DEVICE));
        assertTrue(QuizServer.requests.contains("POST /api/token/NOPE-1/" + DEVICE));
        assertTrue(premiumOffered(main));
    }
}
