/*
 * Connects TestFinishActivity to its layout. Each view field is looked up by id under a root view,
 * checked against its expected type and assigned. The three buttons get click listeners that call
 * the activity's matching click methods, and the result-notes string array is loaded from the same
 * context's resources. unbind undoes this once, nulling the view fields and detaching the
 * listeners so the views no longer hold the activity.
 */
package cz.norsavo.memorix.page.testFinish;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.triggertrap.seekarc.SeekArc;

import cz.norsavo.memorix.R;

public class TestFinishActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private TestFinishActivity target;

  /**
   * The button views are kept so that unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View btnRepeatWrongAnswersView;
  private View btnRepeatWholePackageView;
  private View showAnswersButtonView;

  /**
   * Uses the window's decor view as the root, so the activity must have called setContentView
   * before binding.
   */
  public TestFinishActivity_ViewBinding(TestFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestFinishActivity_ViewBinding(final TestFinishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception whose message names the field when the id is missing or the
    // view has another type.
    target.txtResultMessage = Utils.findRequiredViewAsType(source, R.id.img_result_message, "field 'txtResultMessage'", TextView.class);
    target.imgResultImage = Utils.findRequiredViewAsType(source, R.id.img_result_image, "field 'imgResultImage'", ImageView.class);
    target.txtSuccess = Utils.findRequiredViewAsType(source, R.id.txt_success, "field 'txtSuccess'", TextView.class);
    target.progBarSuccess = Utils.findRequiredViewAsType(source, R.id.prog_bar_success, "field 'progBarSuccess'", SeekArc.class);
    target.txtCorrectAnswers = Utils.findRequiredViewAsType(source, R.id.txt_correct_answers, "field 'txtCorrectAnswers'", TextView.class);
    target.txtWrongAnswers = Utils.findRequiredViewAsType(source, R.id.txt_wrong_answers, "field 'txtWrongAnswers'", TextView.class);
    target.txtSuccessText = Utils.findRequiredViewAsType(source, R.id.txt_success_text, "field 'txtSuccessText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_repeat_wrong_answers, "field 'btnRepeatWrongAnswers' and method 'clickOnRepeatWrongAnswers'");
    target.btnRepeatWrongAnswers = Utils.castView(view, R.id.btn_repeat_wrong_answers, "field 'btnRepeatWrongAnswers'", TextView.class);
    btnRepeatWrongAnswersView = view;
    // The debounced listener ignores further clicks arriving before the first is handled, so rapid
    // taps cannot start two retakes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnRepeatWrongAnswers();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repeat_whole_package, "field 'btnRepeatWholePackage' and method 'clickOnRepeatWholePackage'");
    target.btnRepeatWholePackage = Utils.castView(view, R.id.btn_repeat_whole_package, "field 'btnRepeatWholePackage'", TextView.class);
    btnRepeatWholePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnRepeatWholePackage();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_show_answers, "field 'showAnswersButton' and method 'clickOnShowAnswers'");
    target.showAnswersButton = Utils.castView(view, R.id.btn_show_answers, "field 'showAnswersButton'", TextView.class);
    showAnswersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnShowAnswers();
      }
    });
    // The divider is only shown or hidden, so it is kept as a plain View.
    target.valueDivider = Utils.findRequiredView(source, R.id.value_divider, "field 'valueDivider'");
    target.finalTimeLayout = Utils.findRequiredViewAsType(source, R.id.layout_final_time, "field 'finalTimeLayout'", LinearLayout.class);
    target.finalTimeTextView = Utils.findRequiredViewAsType(source, R.id.txt_final_time, "field 'finalTimeTextView'", TextView.class);
    // Loaded from resources rather than looked up as a view, so unbind leaves it in place.
    target.finalNotesArray = source.getContext().getResources().getStringArray(R.array.final_notes);
  }

  @Override
  public void unbind() {
    TestFinishActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtResultMessage = null;
    target.imgResultImage = null;
    target.txtSuccess = null;
    target.progBarSuccess = null;
    target.txtCorrectAnswers = null;
    target.txtWrongAnswers = null;
    target.txtSuccessText = null;
    target.btnRepeatWrongAnswers = null;
    target.btnRepeatWholePackage = null;
    target.mainLayout = null;
    target.toolbar = null;
    target.showAnswersButton = null;
    target.valueDivider = null;
    target.finalTimeLayout = null;
    target.finalTimeTextView = null;

    // Listeners are removed through the kept views because the activity's button fields were
    // already nulled above.
    btnRepeatWrongAnswersView.setOnClickListener(null);
    btnRepeatWrongAnswersView = null;
    btnRepeatWholePackageView.setOnClickListener(null);
    btnRepeatWholePackageView = null;
    showAnswersButtonView.setOnClickListener(null);
    showAnswersButtonView = null;
  }
}
