package cz.norsavo.memorix.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.page.main.MainActivity;

import java.util.List;

public class LayoutUtils {

    /**
     * Shows a short toast; the anchor view only supplies the context.
     */
    public static void showToast(View anchor, String text) {
        Toast.makeText(anchor.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackBar(View anchor, String text) {
        Snackbar.make(anchor, text, Snackbar.LENGTH_LONG).show();
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * True when one of the app's tasks has MainActivity at its root, i.e. the main page is still
     * on the back stack.
     */
    public static boolean isMainActivityInManager(Activity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && task.baseActivity.getClassName().equals(MainActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the text in textView, hiding it (and the optional label) when the text is empty.
     */
    public static void showOrHideText(View labelView, String text, TextView textView) {
        int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
        if (labelView != null) {
            labelView.setVisibility(visibility);
        }
        textView.setText(text);
        textView.setVisibility(visibility);
    }

    /**
     * Builds, unshown, the report dialog with the name and content fields of
     * R.layout.dialog_error_report; contentRes is the hint of the content field. The buttons do
     * not dismiss the dialog by themselves, so the callbacks can keep it open on empty input.
     * The question text is shown above the fields (hidden when empty); the callers send the id
     * themselves.
     */
    public static MaterialDialog showErrorReportDialog(Activity activity, int titleRes, int contentRes,
                                                       long questionId, String questionText,
                                                       MaterialDialog.SingleButtonCallback onPositive,
                                                       MaterialDialog.SingleButtonCallback onNegative) {
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(titleRes)
                .customView(R.layout.dialog_error_report, true)
                .autoDismiss(false)
                .positiveText(R.string.dialog_send)
                .negativeText(R.string.dialog_dismiss)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .build();
        ((EditText) dialog.getCustomView().findViewById(R.id.edittext_content)).setHint(contentRes);
        showOrHideText(null, questionText, dialog.getCustomView().findViewById(R.id.txt_reported_question));
        return dialog;
    }
}
