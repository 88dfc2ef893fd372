/*
 * Looks up each view of the answers screen in a root view and stores it in the activity's fields,
 * then resolves four colors and two drawables from that view's context. Every lookup is required,
 * so the layout must already be inflated when a constructor runs. unbind later clears the view
 * fields once, and a second call throws.
 */
package cz.norsavo.memorix.page.answers;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class AnswersActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private AnswersActivity target;

  /**
   * Uses the window's decor view as the root, so every view in the activity's content can be found
   * from it.
   */
  public AnswersActivity_ViewBinding(AnswersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswersActivity_ViewBinding(AnswersActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException that names the quoted field when the id
    // is absent or the view is not of the given class, so a layout lacking any of these ids fails
    // here rather than later.
    target.imgToolbarLogo = Utils.findRequiredViewAsType(source, R.id.img_toolbar_logo, "field 'imgToolbarLogo'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardHeaderTextView = Utils.findRequiredViewAsType(source, R.id.txt_card_header, "field 'cardHeaderTextView'", TextView.class);
    target.questionPagerLayout = Utils.findRequiredViewAsType(source, R.id.layout_question_pager, "field 'questionPagerLayout'", ViewPager.class);
    target.questionCurrentTextView = Utils.findRequiredViewAsType(source, R.id.txt_question_current, "field 'questionCurrentTextView'", TextView.class);
    target.pageNumberTextView = Utils.findRequiredViewAsType(source, R.id.txt_page_number, "field 'pageNumberTextView'", TextView.class);
    target.questionAmountTextView = Utils.findRequiredViewAsType(source, R.id.txt_question_amount, "field 'questionAmountTextView'", TextView.class);
    target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layoutFooter'", RelativeLayout.class);
    target.editWrittenAnswer = Utils.findRequiredViewAsType(source, R.id.edit_written_answer, "field 'editWrittenAnswer'", TextView.class);
    target.editWrittenAnswerCorrect = Utils.findRequiredViewAsType(source, R.id.edit_written_answer_correct, "field 'editWrittenAnswerCorrect'", TextView.class);
    target.btnMultiple1 = Utils.findRequiredViewAsType(source, R.id.txt_multiple_1, "field 'btnMultiple1'", TextView.class);
    target.btnMultiple2 = Utils.findRequiredViewAsType(source, R.id.txt_multiple_2, "field 'btnMultiple2'", TextView.class);
    target.btnMultiple3 = Utils.findRequiredViewAsType(source, R.id.txt_multiple_3, "field 'btnMultiple3'", TextView.class);
    target.btnMultiple4 = Utils.findRequiredViewAsType(source, R.id.txt_multiple_4, "field 'btnMultiple4'", TextView.class);
    target.layoutMultipleChoice = Utils.findRequiredViewAsType(source, R.id.layout_multiple_choice, "field 'layoutMultipleChoice'", LinearLayout.class);
    target.layoutAnswers = Utils.findRequiredViewAsType(source, R.id.layout_answers, "field 'layoutAnswers'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);

    // Colors and drawables are read from the source view's context once, at bind time, and are not
    // refreshed afterwards.
    Context context = source.getContext();
    target.successGreenColor = ContextCompat.getColor(context, R.color.success_green);
    target.errorRedColor = ContextCompat.getColor(context, R.color.error_red);
    target.greyColor = ContextCompat.getColor(context, R.color.light_grey_color);
    target.darkGreyColor = ContextCompat.getColor(context, R.color.dark_grey_color);
    target.checkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_background);
    target.clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_clear_background);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the method both refuse a second call and
    // still clear the activity's fields.
    AnswersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color ints and the two drawables stay on the activity.
    target.imgToolbarLogo = null;
    target.toolbar = null;
    target.cardHeaderTextView = null;
    target.questionPagerLayout = null;
    target.questionCurrentTextView = null;
    target.pageNumberTextView = null;
    target.questionAmountTextView = null;
    target.layoutFooter = null;
    target.editWrittenAnswer = null;
    target.editWrittenAnswerCorrect = null;
    target.btnMultiple1 = null;
    target.btnMultiple2 = null;
    target.btnMultiple3 = null;
    target.btnMultiple4 = null;
    target.layoutMultipleChoice = null;
    target.layoutAnswers = null;
    target.mainLayout = null;
  }
}
