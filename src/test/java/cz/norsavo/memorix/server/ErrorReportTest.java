/*
 * Sends error reports through the report dialog from three places and checks what QuizServer
 * receives and what the user sees. send fills the name and content fields of the latest
 * MaterialDialog and presses its positive button. It returns the dialog, so the test can check
 * whether it stayed open, and contentError, question and snackbarShows read the outcome. The About
 * page answers with a toast and hides the question line. The test and answers screens name the
 * current question, reply in a snackbar and put the question id in the report.
 */
package cz.norsavo.memorix.server;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.page.answers.AnswersActivity;
import cz.norsavo.memorix.page.loading.LoadingActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Error reports from the About page, the test screen and the answers screen, sent to the quiz server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {

    @Before
    @After
    public void forget() {
        QuizServer.reset();
    }

    /** Fills the latest report dialog and presses send. */
    private static MaterialDialog send(String name, String content) {
        // Always takes the latest dialog, so send must be called only after a menu item or link
        // has opened one.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.edittext_username)).setText(name);
        ((EditText) dialog.getCustomView().findViewById(R.id.edittext_content)).setText(content);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        return dialog;
    }

    private static String contentError(MaterialDialog dialog) {
        // String.valueOf turns a null error into the text null, so with no error the comparison
        // fails instead of throwing.
        return String.valueOf(((EditText) dialog.getCustomView().findViewById(R.id.edittext_content)).getError());
    }

    private static TextView question(MaterialDialog dialog) {
        return dialog.getCustomView().findViewById(R.id.txt_reported_question);
    }

    private static boolean snackbarShows(Activity activity, int text) {
        // findViewById returns null when no snackbar text view is present. That counts as not
        // shown, so the caller's wait goes on.
        TextView snackbar = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        return snackbar != null && snackbar.getText().toString().equals(activity.getString(text));
    }

    /** A test of the one upper limb picture question (id 123). */
    private static Activity openTest() {
        Activity main = Host.launch();
        // Category 7 with PICTURES and HARD selects question id 123, the id asserted in the
        // reports below. The two follow calls step from MainActivity to LoadingActivity and then
        // on to the test screen, each within 5000.
        LoadingActivity.start(main, "[\"PICTURES\"]", new ArrayList<>(Collections.singletonList(7)), "[\"HARD\"]",
                0, 0, null, false, false, false);
        return Host.follow(Host.follow(main, 5000), 5000);
    }

    @Test
    public void contactUsFromAboutSendsTheReportOrSaysItFailed() {
        Activity main = Host.launch();
        Host.choose(((NavigationView) main.findViewById(R.id.main_navigation_view)).getMenu(), R.id.nav_about);
        Host.tap(main.findViewById(R.id.txt_contact_link));
        // An empty message keeps the dialog open with error_empty_comment_field on the content
        // field. The About dialog hides the question line.
        MaterialDialog dialog = send("Eva", "");
        assertTrue(dialog.isShowing());
        assertFalse(question(dialog).isShown());
        assertEquals(main.getString(R.string.error_empty_comment_field), contentError(dialog));

        // The server receives the message without its leading and trailing spaces.
        send("Eva", " Please add the skull. ");
        String success = main.getString(R.string.error_report_success);
        assertTrue(Host.until(() -> success.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(dialog.isShowing());
        assertEquals(1, QuizServer.errorReports.size());
        assertEquals("Eva", QuizServer.errorReports.get(0).get("name").getAsString());
        assertEquals("Please add the skull.", QuizServer.errorReports.get(0).get("message").getAsString());

        // With QuizServer stopped, a report with an empty name is still sent and fails, ending in
        // the error_report_fail toast.
        QuizServer.stop();
        Host.tap(main.findViewById(R.id.txt_contact_link));
        send("", "Is anyone there?");
        String fail = main.getString(R.string.error_report_fail);
        assertTrue(Host.until(() -> fail.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void reportFromTheTestScreenMenuNamesTheQuestion() {
        Activity test = openTest();
        shadowOf(test).clickMenuItem(R.id.nav_report_error);
        // An empty message on the test screen gives error_empty_error_field, a different string
        // from the About page's. The dialog shows the question text.
        MaterialDialog dialog = send("", "");
        assertTrue(dialog.isShowing());
        assertTrue(question(dialog).isShown());
        assertEquals("Které kosti jsou na obrázku?", question(dialog).getText().toString());
        assertEquals(test.getString(R.string.error_empty_error_field), contentError(dialog));

        send("", "The ulna is cut off");
        // Success shows in a snackbar rather than a toast, and the report's id is the question id
        // 123.
        assertTrue(Host.until(() -> snackbarShows(test, R.string.error_report_success), 5000));
        assertFalse(dialog.isShowing());
        assertEquals("123", QuizServer.errorReports.get(0).get("id").getAsString());
        assertEquals("The ulna is cut off", QuizServer.errorReports.get(0).get("message").getAsString());
    }

    @Test
    public void reportFromTheAnswersScreenMenuSendsOrSaysItFailed() {
        Activity test = openTest();
        // The answers screen is opened for the same test by passing on its realm_test_id extra.
        AnswersActivity.start(test, test.getIntent().getLongExtra("realm_test_id", 0));
        Activity answers = Host.follow(test, 5000);
        shadowOf(answers).clickMenuItem(R.id.nav_report_error);
        MaterialDialog dialog = send("", "");
        assertTrue(dialog.isShowing());
        assertEquals("Které kosti jsou na obrázku?", question(dialog).getText().toString());
        assertEquals(answers.getString(R.string.error_empty_error_field), contentError(dialog));

        send("Jan", "Wrong answer text");
        assertTrue(Host.until(() -> snackbarShows(answers, R.string.error_report_success), 5000));
        assertFalse(dialog.isShowing());
        assertEquals("123", QuizServer.errorReports.get(0).get("id").getAsString());

        // After QuizServer is stopped, the failure also closes the dialog, and errorReports keeps
        // only the one earlier report.
        QuizServer.stop();
        shadowOf(answers).clickMenuItem(R.id.nav_report_error);
        MaterialDialog second = send("Jan", "Again");
        assertTrue(Host.until(() -> snackbarShows(answers, R.string.error_report_fail), 5000));
        assertFalse(second.isShowing());
        assertEquals(1, QuizServer.errorReports.size());
    }
}
