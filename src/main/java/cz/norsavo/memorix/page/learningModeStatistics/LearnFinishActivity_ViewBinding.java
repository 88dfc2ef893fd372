/*
 * Binds the activity's fields to views in its layout and wires the Continue button, following the
 * ButterKnife binding pattern. The constructor must run after setContentView, since every lookup
 * is required and fails if the view is absent. unbind releases the views and the click listener
 * and may be called only once.
 */
package cz.norsavo.memorix.page.learningModeStatistics;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.triggertrap.seekarc.SeekArc;

import cz.norsavo.memorix.R;

public class LearnFinishActivity_ViewBinding implements Unbinder {

    private LearnFinishActivity target;

    private View btnContinue;

    public LearnFinishActivity_ViewBinding(LearnFinishActivity target) {
        // Without an explicit root, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LearnFinishActivity_ViewBinding(final LearnFinishActivity target, View source) {
        this.target = target;

        target.txtResultMessage = Utils.findRequiredViewAsType(source, R.id.img_result_message, "field 'txtResultMessage'", TextView.class);
        target.imgResultImage = Utils.findRequiredViewAsType(source, R.id.img_result_image, "field 'imgResultImage'", ImageView.class);
        target.txtSuccess = Utils.findRequiredViewAsType(source, R.id.txt_success, "field 'txtSuccess'", TextView.class);
        target.progBarSuccess = Utils.findRequiredViewAsType(source, R.id.prog_bar_success, "field 'progBarSuccess'", SeekArc.class);
        target.txtCorrectAnswers = Utils.findRequiredViewAsType(source, R.id.txt_correct_answers, "field 'txtCorrectAnswers'", TextView.class);
        target.txtWrongAnswers = Utils.findRequiredViewAsType(source, R.id.txt_wrong_answers, "field 'txtWrongAnswers'", TextView.class);
        target.txtSuccessText = Utils.findRequiredViewAsType(source, R.id.txt_success_text, "field 'txtSuccessText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        btnContinue = Utils.findRequiredView(source, R.id.btn_continue, "method 'clickOnContinue'");
        // The debouncing listener drops rapid repeated taps, so a double tap does not call
        // clickOnContinue twice.
        btnContinue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnContinue();
            }
        });

        Context context = source.getContext();
        // The notes array is loaded from resources here, and unbind does not clear it.
        target.finalNotesArray = context.getResources().getStringArray(R.array.final_notes);
    }

    @Override
    public void unbind() {
        LearnFinishActivity target = this.target;
        // A second unbind fails fast because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtResultMessage = null;
        target.imgResultImage = null;
        target.txtSuccess = null;
        target.progBarSuccess = null;
        target.txtCorrectAnswers = null;
        target.txtWrongAnswers = null;
        target.txtSuccessText = null;
        target.toolbar = null;

        btnContinue.setOnClickListener(null);
        btnContinue = null;
    }
}
