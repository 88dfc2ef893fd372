/*
 * Connects the fragment's view fields to the views of the inflated layout by id and sends button
 * clicks to the fragment's click methods. The constructor does every lookup at once, and each
 * required lookup throws if its id is absent or the view has the wrong type. It keeps the
 * clickable views so that unbind can remove their listeners and clear the fragment's fields.
 * unbind may run only once.
 */
package cz.norsavo.memorix.page.historyStatistics;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.triggertrap.seekarc.SeekArc;

import cz.norsavo.memorix.R;

public class HistoryStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private HistoryStatisticsFragment target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View repeatWrongAnswersButton;
    private View repeatWholePackageButton;
    private View renamePackageButton;
    private View pinButton;
    private View deletePackageButton;

    public HistoryStatisticsFragment_ViewBinding(final HistoryStatisticsFragment target, View source) {
        this.target = target;

        // Finds the view by id and casts it; the quoted text appears in the exception if the
        // lookup fails.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
        target.txtCardHeader = Utils.findRequiredViewAsType(source, R.id.txt_card_header, "field 'txtCardHeader'", TextView.class);
        target.txtCardsLeft = Utils.findRequiredViewAsType(source, R.id.txt_cards_left, "field 'txtCardsLeft'", TextView.class);
        target.txtCorrectAnswers = Utils.findRequiredViewAsType(source, R.id.txt_correct_answers, "field 'txtCorrectAnswers'", TextView.class);
        target.txtWrongAnswers = Utils.findRequiredViewAsType(source, R.id.txt_wrong_answers, "field 'txtWrongAnswers'", TextView.class);
        target.txtSuccessText = Utils.findRequiredViewAsType(source, R.id.txt_success_text, "field 'txtSuccessText'", TextView.class);
        // Looks the button up once and uses it both for the field and for its click listener.
        View view = Utils.findRequiredView(source, R.id.btn_repeat_wrong_answers, "field 'btnRepeatWrongAnswers' and method 'clickOnRepeatWrongAnswers'");
        target.btnRepeatWrongAnswers = Utils.castView(view, R.id.btn_repeat_wrong_answers, "field 'btnRepeatWrongAnswers'", TextView.class);
        repeatWrongAnswersButton = view;
        // The debouncing listener filters out rapid repeat clicks, so one quick double tap runs
        // the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnRepeatWrongAnswers();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_repeat_whole_package, "field 'btnRepeatWholePackage' and method 'clickOnRepeatWholePackage'");
        target.btnRepeatWholePackage = Utils.castView(view, R.id.btn_repeat_whole_package, "field 'btnRepeatWholePackage'", TextView.class);
        repeatWholePackageButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnRepeatWholePackage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rename_package, "field 'btnRenamePackage' and method 'clickOnRenamePackage'");
        target.btnRenamePackage = Utils.castView(view, R.id.btn_rename_package, "field 'btnRenamePackage'", TextView.class);
        renamePackageButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnRenamePackage();
            }
        });
        target.progBarSuccess = Utils.findRequiredViewAsType(source, R.id.prog_bar_success, "field 'progBarSuccess'", SeekArc.class);
        target.txtSuccess = Utils.findRequiredViewAsType(source, R.id.txt_success, "field 'txtSuccess'", TextView.class);
        // The pin button's id is btn_pin, but its field is txtPin, which the fragment relabels
        // after each toggle.
        view = Utils.findRequiredView(source, R.id.btn_pin, "field 'txtPin' and method 'clickOnPinPackage'");
        target.txtPin = Utils.castView(view, R.id.btn_pin, "field 'txtPin'", TextView.class);
        pinButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnPinPackage();
            }
        });
        // The divider needs no cast because it is stored as a plain View.
        target.valueDivider = Utils.findRequiredView(source, R.id.value_divider, "field 'valueDivider'");
        // The delete button gets a click listener but no field.
        view = Utils.findRequiredView(source, R.id.btn_delete_package, "method 'clickOnDeletePackage'");
        deletePackageButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnDeletePackage();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local variable so it can be cleared first, making a second
        // unbind fail at the check below.
        HistoryStatisticsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the fragment's references to the views.
        target.mainLayout = null;
        target.txtCardHeader = null;
        target.txtCardsLeft = null;
        target.txtCorrectAnswers = null;
        target.txtWrongAnswers = null;
        target.txtSuccessText = null;
        target.btnRepeatWrongAnswers = null;
        target.btnRepeatWholePackage = null;
        target.btnRenamePackage = null;
        target.progBarSuccess = null;
        target.txtSuccess = null;
        target.txtPin = null;
        target.valueDivider = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // click callbacks.
        repeatWrongAnswersButton.setOnClickListener(null);
        repeatWrongAnswersButton = null;
        repeatWholePackageButton.setOnClickListener(null);
        repeatWholePackageButton = null;
        renamePackageButton.setOnClickListener(null);
        renamePackageButton = null;
        pinButton.setOnClickListener(null);
        pinButton = null;
        deletePackageButton.setOnClickListener(null);
        deletePackageButton = null;
    }
}
