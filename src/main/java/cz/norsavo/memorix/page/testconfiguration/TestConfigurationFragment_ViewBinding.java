/*
 * Connects TestConfigurationFragment to its inflated layout. The constructor looks up every
 * required view in source, stores it in the target's fields, and attaches click listeners that
 * forward to the fragment's handlers. The amount and time views are looked up a second time by the
 * same ids to build the two lists that the fragment resets as a group. Each view given a listener
 * is also kept in a field of this binder so that unbind can detach its listener. The binder is
 * built once with the inflated view and unbound once, after which the fragment's view fields are
 * null.
 */
package cz.norsavo.memorix.page.testconfiguration;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

/**
 * target is held only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class TestConfigurationFragment_ViewBinding implements Unbinder {
  private TestConfigurationFragment target;

  /**
   * These thirteen View fields each hold one view that received a click listener: three difficulty
   * views, five amount views, four time views and the launch button.
   */
  private View view2131296651;

  private View view2131296653;

  private View view2131296652;

  private View view2131296683;

  private View view2131296684;

  private View view2131296685;

  private View view2131296686;

  private View view2131296687;

  private View view2131296690;

  private View view2131296691;

  private View view2131296692;

  private View view2131296693;

  private View view2131296664;

  public TestConfigurationFragment_ViewBinding(final TestConfigurationFragment target,
      View source) {
    // Every lookup is required: Utils raises an error carrying the description string when an id
    // is missing or has the wrong type, so the layout must contain all of these ids.
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    // Difficulty views get both a field and a listener; the clicked view is passed on so that
    // clickOnQuestionDifficulty can switch on its id.
    view = Utils.findRequiredView(source, R.id.txt_difficulty_easy, "field 'easyDifficulty' and method 'clickOnQuestionDifficulty'");
    target.easyDifficulty = Utils.castView(view, R.id.txt_difficulty_easy, "field 'easyDifficulty'", TextView.class);
    // Kept so that unbind can remove this listener later.
    view2131296651 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionDifficulty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_difficulty_medium, "field 'mediumDifficulty' and method 'clickOnQuestionDifficulty'");
    target.mediumDifficulty = Utils.castView(view, R.id.txt_difficulty_medium, "field 'mediumDifficulty'", TextView.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionDifficulty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_difficulty_hard, "field 'hardDifficulty' and method 'clickOnQuestionDifficulty'");
    target.hardDifficulty = Utils.castView(view, R.id.txt_difficulty_hard, "field 'hardDifficulty'", TextView.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionDifficulty(p0);
      }
    });
    // The seek bars and count labels are fields only; the fragment attaches the seek bar listeners
    // itself in initSeekBars.
    target.multipleQuestionsSeekbar = Utils.findRequiredViewAsType(source, R.id.seek_multiple_choice_questions, "field 'multipleQuestionsSeekbar'", SeekBar.class);
    target.multiplePicturesSeekbar = Utils.findRequiredViewAsType(source, R.id.seek_multiple_choice_pictures, "field 'multiplePicturesSeekbar'", SeekBar.class);
    target.multipleWrittenSeekbar = Utils.findRequiredViewAsType(source, R.id.seek_written_answers, "field 'multipleWrittenSeekbar'", SeekBar.class);
    target.multipleShotsSeekbar = Utils.findRequiredViewAsType(source, R.id.seek_shots, "field 'multipleShotsSeekbar'", SeekBar.class);
    target.multipleTxt = Utils.findRequiredViewAsType(source, R.id.txt_multiple_amount, "field 'multipleTxt'", TextView.class);
    target.picturesTxt = Utils.findRequiredViewAsType(source, R.id.txt_pictures_amount, "field 'picturesTxt'", TextView.class);
    target.writtenTxt = Utils.findRequiredViewAsType(source, R.id.txt_written_amount, "field 'writtenTxt'", TextView.class);
    target.shotsTxt = Utils.findRequiredViewAsType(source, R.id.txt_shots_amount, "field 'shotsTxt'", TextView.class);
    // Amount views get no field of their own, only a listener that forwards the tapped view to
    // clickOnQuestionAmount.
    view = Utils.findRequiredView(source, R.id.txt_question_amount_10, "method 'clickOnQuestionAmount'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionAmount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_question_amount_20, "method 'clickOnQuestionAmount'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionAmount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_question_amount_30, "method 'clickOnQuestionAmount'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionAmount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_question_amount_40, "method 'clickOnQuestionAmount'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionAmount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_question_amount_50, "method 'clickOnQuestionAmount'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionAmount(p0);
      }
    });
    // All four time views, including stop time, forward to clickOnQuestionTime, which tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.txt_question_time_10, "method 'clickOnQuestionTime'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_question_time_20, "method 'clickOnQuestionTime'");
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_question_time_30, "method 'clickOnQuestionTime'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_question_time_stop_time, "method 'clickOnQuestionTime'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionTime(p0);
      }
    });
    // The launch button forwards without the view, because clickOnLaunchTest takes no argument.
    view = Utils.findRequiredView(source, R.id.txt_launch_test_button, "method 'clickOnLaunchTest'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnLaunchTest();
      }
    });
    // These use the same ids as the amount listeners above, collected in order from 10 to 50 for
    // the group reset with DISABLE_BACKGROUND_COLOR in clickOnQuestionAmount.
    target.amountQuestionViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_question_amount_10, "field 'amountQuestionViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_question_amount_20, "field 'amountQuestionViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_question_amount_30, "field 'amountQuestionViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_question_amount_40, "field 'amountQuestionViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_question_amount_50, "field 'amountQuestionViewList'", TextView.class));
    // Time views in the order 10, 20, 30 and stop time, used for the same group reset in
    // clickOnQuestionTime.
    target.timeQuestionViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_question_time_10, "field 'timeQuestionViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_question_time_20, "field 'timeQuestionViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_question_time_30, "field 'timeQuestionViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_question_time_stop_time, "field 'timeQuestionViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    TestConfigurationFragment target = this.target;
    // A second call throws, because target is nulled below before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the fragment, so the fragment no longer holds these
    // views after unbinding.
    target.mainLayout = null;
    target.easyDifficulty = null;
    target.mediumDifficulty = null;
    target.hardDifficulty = null;
    target.multipleQuestionsSeekbar = null;
    target.multiplePicturesSeekbar = null;
    target.multipleWrittenSeekbar = null;
    target.multipleShotsSeekbar = null;
    target.multipleTxt = null;
    target.picturesTxt = null;
    target.writtenTxt = null;
    target.shotsTxt = null;
    target.amountQuestionViewList = null;
    target.timeQuestionViewList = null;

    // Each listener is removed before its stored view reference is dropped, so these views no
    // longer call into the fragment.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
  }
}
