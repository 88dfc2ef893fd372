/*
 * Connects a TestActivity to the views of its layout. The constructor looks up each view by id and
 * stores it in the activity's fields, attaches click listeners that forward to the activity's
 * handler methods, and resolves colours and drawables from resources. Lookups are required, so a
 * missing id or a view of the wrong type fails at bind time rather than later. unbind reverses the
 * work: it nulls the view fields, detaches every listener and forgets the activity, and may run
 * only once per binding. Binding must happen after the activity has set its content view, since
 * all lookups search the view tree.
 */
package cz.norsavo.memorix.page.test;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TestActivity target;

  /**
   * This and the following View fields keep each view that got a click listener, so unbind can
   * remove the listener even where the activity holds no field for that view.
   */
  private View showAnswerClickView;

  private View dontKnowClickView;

  private View iKnowClickView;

  private View multipleChoice1ClickView;

  private View multipleChoice2ClickView;

  private View multipleChoice3ClickView;

  private View multipleChoice4ClickView;

  private View continueClickView;

  private View nextQuestionClickView;

  private View closeTutorialClickView;

  /**
   * Like the close-tutorial view, this view is held only here, since the activity has no field for
   * it.
   */
  private View neverShowAgainClickView;

  /**
   * Uses the window's decor view as the root, so every view placed with setContentView is
   * searched.
   */
  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches source. The description strings name the field or method and appear in
   * the exception when a view is missing or has another type.
   */
  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // Views that only fill a field are found and cast in one step and get no listener.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.cardHeaderTextView = Utils.findRequiredViewAsType(source, R.id.txt_card_header, "field 'cardHeaderTextView'", TextView.class);
    target.questionCurrentTextView = Utils.findRequiredViewAsType(source, R.id.txt_question_current, "field 'questionCurrentTextView'", TextView.class);
    target.questionAmountTextView = Utils.findRequiredViewAsType(source, R.id.txt_question_amount, "field 'questionAmountTextView'", TextView.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'footerLayout'", RelativeLayout.class);
    target.answerTextView = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'answerTextView'", TextView.class);
    target.pageNumberTextView = Utils.findRequiredViewAsType(source, R.id.txt_page_number, "field 'pageNumberTextView'", TextView.class);
    target.answerScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_answer, "field 'answerScrollView'", ScrollView.class);
    // Fetched as a plain View first so it can be kept for unbind and cast separately for the
    // field.
    view = Utils.findRequiredView(source, R.id.txt_show_answer, "field 'txtShowAnswer' and method 'clickOnShowAnswer'");
    target.txtShowAnswer = Utils.castView(view, R.id.txt_show_answer, "field 'txtShowAnswer'", TextView.class);
    showAnswerClickView = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click too closely,
    // which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnShowAnswer();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dont_know_button, "field 'dontKnowButtonTextView' and method 'clickOnAnswer'");
    target.dontKnowButtonTextView = Utils.castView(view, R.id.txt_dont_know_button, "field 'dontKnowButtonTextView'", TextView.class);
    dontKnowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnAnswer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_i_know_button, "field 'iKnowButtonTextView' and method 'clickOnAnswer'");
    target.iKnowButtonTextView = Utils.castView(view, R.id.txt_i_know_button, "field 'iKnowButtonTextView'", TextView.class);
    iKnowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnAnswer(p0);
      }
    });
    // The pager is cast to NonSwipeableViewPager, so the layout must declare that class for this
    // id or binding fails.
    target.questionPagerLayout = Utils.findRequiredViewAsType(source, R.id.layout_question_pager, "field 'questionPagerLayout'", NonSwipeableViewPager.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'buttonLayout'", LinearLayout.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
    target.editWrittenAnswer = Utils.findRequiredViewAsType(source, R.id.edit_written_answer, "field 'editWrittenAnswer'", EditText.class);
    target.editWrittenAnswerHeader = Utils.findRequiredViewAsType(source, R.id.txt_edit_written_answer_header, "field 'editWrittenAnswerHeader'", TextView.class);
    // All four choice buttons share clickOnMultipleChoice; the clicked view is passed so the
    // handler can tell which option was picked.
    view = Utils.findRequiredView(source, R.id.txt_multiple_1, "field 'btnMultiple1' and method 'clickOnMultipleChoice'");
    target.btnMultiple1 = Utils.castView(view, R.id.txt_multiple_1, "field 'btnMultiple1'", TextView.class);
    multipleChoice1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnMultipleChoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_multiple_2, "field 'btnMultiple2' and method 'clickOnMultipleChoice'");
    target.btnMultiple2 = Utils.castView(view, R.id.txt_multiple_2, "field 'btnMultiple2'", TextView.class);
    multipleChoice2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnMultipleChoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_multiple_3, "field 'btnMultiple3' and method 'clickOnMultipleChoice'");
    target.btnMultiple3 = Utils.castView(view, R.id.txt_multiple_3, "field 'btnMultiple3'", TextView.class);
    multipleChoice3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnMultipleChoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_multiple_4, "field 'btnMultiple4' and method 'clickOnMultipleChoice'");
    target.btnMultiple4 = Utils.castView(view, R.id.txt_multiple_4, "field 'btnMultiple4'", TextView.class);
    multipleChoice4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnMultipleChoice(p0);
      }
    });
    target.layoutMultipleChoice = Utils.findRequiredViewAsType(source, R.id.layout_multiple_choice, "field 'layoutMultipleChoice'", LinearLayout.class);
    target.layoutAnswers = Utils.findRequiredViewAsType(source, R.id.layout_answers, "field 'layoutAnswers'", LinearLayout.class);
    // Continue calls clickOnShowMultipleAnswer, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.txt_continue, "field 'txtContinue' and method 'clickOnShowMultipleAnswer'");
    target.txtContinue = Utils.castView(view, R.id.txt_continue, "field 'txtContinue'", TextView.class);
    continueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnShowMultipleAnswer();
      }
    });
    // The next-question button calls clickOnRedirectToNextQuestion without passing the view.
    view = Utils.findRequiredView(source, R.id.txt_next_question, "field 'txtNextQuestion' and method 'clickOnRedirectToNextQuestion'");
    target.txtNextQuestion = Utils.castView(view, R.id.txt_next_question, "field 'txtNextQuestion'", TextView.class);
    nextQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnRedirectToNextQuestion();
      }
    });
    target.timerTxt = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'timerTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.layoutSwipeRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutSwipeRight'", FrameLayout.class);
    target.layoutSwipeLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutSwipeLeft'", FrameLayout.class);
    target.swipeTutorialLayout = Utils.findRequiredViewAsType(source, R.id.layout_swipe_tutorial, "field 'swipeTutorialLayout'", LinearLayout.class);
    target.progressBarLearningMode = Utils.findRequiredViewAsType(source, R.id.progress_bar_learning_mode, "field 'progressBarLearningMode'", MaterialProgressBar.class);
    // The close and never-show-again views are bound only to handler methods; the activity keeps
    // no field for them.
    view = Utils.findRequiredView(source, R.id.img_close_tutorial, "method 'clickOnCloseTutorial'");
    closeTutorialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnCloseTutorial();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_never_show_again, "method 'clickOnNeverShowTutorialAgain'");
    neverShowAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnNeverShowTutorialAgain();
      }
    });

    // Colours and drawables are resolved once, at bind time, with the source view's context and
    // stored on the activity.
    Context context = source.getContext();
    target.successGreenColor = ContextCompat.getColor(context, R.color.success_green);
    target.errorRedColor = ContextCompat.getColor(context, R.color.error_red);
    target.greyColor = ContextCompat.getColor(context, R.color.light_grey_color);
    target.darkGreyColor = ContextCompat.getColor(context, R.color.dark_grey_color);
    // Check and clear backgrounds are loaded here; unbind leaves them and the colours in place.
    target.checkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_background);
    target.clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_clear_background);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its activity reference before clearing the fields, so it cannot act on the
    // activity again.
    this.target = null;

    // Nulling the view fields stops the activity object from keeping the view hierarchy reachable.
    target.mainLayout = null;
    target.cardHeaderTextView = null;
    target.questionCurrentTextView = null;
    target.questionAmountTextView = null;
    target.footerLayout = null;
    target.answerTextView = null;
    target.pageNumberTextView = null;
    target.answerScrollView = null;
    target.txtShowAnswer = null;
    target.dontKnowButtonTextView = null;
    target.iKnowButtonTextView = null;
    target.questionPagerLayout = null;
    target.buttonLayout = null;
    target.imgStar = null;
    target.editWrittenAnswer = null;
    target.editWrittenAnswerHeader = null;
    target.btnMultiple1 = null;
    target.btnMultiple2 = null;
    target.btnMultiple3 = null;
    target.btnMultiple4 = null;
    target.layoutMultipleChoice = null;
    target.layoutAnswers = null;
    target.txtContinue = null;
    target.txtNextQuestion = null;
    target.timerTxt = null;
    target.toolbar = null;
    target.swipeLayout = null;
    target.layoutSwipeRight = null;
    target.layoutSwipeLeft = null;
    target.swipeTutorialLayout = null;
    target.progressBarLearningMode = null;

    // Each listener is an anonymous class that captures the activity, so removing it cuts the
    // views' reference to the activity before the held view is nulled.
    showAnswerClickView.setOnClickListener(null);
    showAnswerClickView = null;
    dontKnowClickView.setOnClickListener(null);
    dontKnowClickView = null;
    iKnowClickView.setOnClickListener(null);
    iKnowClickView = null;
    multipleChoice1ClickView.setOnClickListener(null);
    multipleChoice1ClickView = null;
    multipleChoice2ClickView.setOnClickListener(null);
    multipleChoice2ClickView = null;
    multipleChoice3ClickView.setOnClickListener(null);
    multipleChoice3ClickView = null;
    multipleChoice4ClickView.setOnClickListener(null);
    multipleChoice4ClickView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;
    nextQuestionClickView.setOnClickListener(null);
    nextQuestionClickView = null;
    closeTutorialClickView.setOnClickListener(null);
    closeTutorialClickView = null;
    neverShowAgainClickView.setOnClickListener(null);
    neverShowAgainClickView = null;
  }
}
