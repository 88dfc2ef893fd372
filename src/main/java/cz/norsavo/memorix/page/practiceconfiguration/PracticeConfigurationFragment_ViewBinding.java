/*
 * Connects the practice configuration fragment's layout views to its fields and sends taps on the
 * practice-type, difficulty and launch views to the fragment's click handlers. The constructor
 * does every lookup and listener registration once, against the given root view. unbind undoes
 * this by nulling the fragment's view fields and detaching the eight stored click listeners. A
 * binding can be unbound only once, because a second unbind call throws IllegalStateException.
 */
package cz.norsavo.memorix.page.practiceconfiguration;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class PracticeConfigurationFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the "still bound" flag: unbind sets it to null, and a later unbind call checks
   * for that.
   */
  private PracticeConfigurationFragment target;

  /**
   * The eight view fields below keep the views that got click listeners, only so that unbind can
   * remove those listeners again.
   */
  private View view2131296702;

  private View view2131296704;

  private View view2131296703;

  private View view2131296705;

  private View view2131296651;

  private View view2131296653;

  private View view2131296652;

  private View view2131296663;

  /**
   * source is the root that every id is searched under; each required lookup throws if the id is
   * absent or the view has the wrong type, and the quoted description goes into that error
   * message.
   */
  public PracticeConfigurationFragment_ViewBinding(final PracticeConfigurationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    // All four practice-type views call the same clickOnPracticeType, which receives the tapped
    // view, so the fragment has to tell the types apart by that view.
    view = Utils.findRequiredView(source, R.id.txt_type_cards, "field 'cardsTxt' and method 'clickOnPracticeType'");
    target.cardsTxt = Utils.castView(view, R.id.txt_type_cards, "field 'cardsTxt'", TextView.class);
    view2131296702 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPracticeType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_type_pictures, "field 'picturesTxt' and method 'clickOnPracticeType'");
    target.picturesTxt = Utils.castView(view, R.id.txt_type_pictures, "field 'picturesTxt'", TextView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPracticeType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_type_multiple, "field 'multiplesTxt' and method 'clickOnPracticeType'");
    target.multiplesTxt = Utils.castView(view, R.id.txt_type_multiple, "field 'multiplesTxt'", TextView.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPracticeType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_type_shots, "field 'shotsTxt' and method 'clickOnPracticeType'");
    target.shotsTxt = Utils.castView(view, R.id.txt_type_shots, "field 'shotsTxt'", TextView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPracticeType(p0);
      }
    });
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.layout_switch, "field 'switchLayout'", LinearLayout.class);
    target.switchOrder = Utils.findRequiredViewAsType(source, R.id.switch_order, "field 'switchOrder'", SwitchCompat.class);
    target.switchLearningMode = Utils.findRequiredViewAsType(source, R.id.switch_learning_mode, "field 'switchLearningMode'", SwitchCompat.class);
    target.switchMarkedQuestions = Utils.findRequiredViewAsType(source, R.id.switch_marked_questions, "field 'switchMarkedQuestions'", SwitchCompat.class);
    // The three difficulty views get no single field of their own; apart from their listeners, the
    // fragment reaches them only through difficultyQuestionViewList.
    view = Utils.findRequiredView(source, R.id.txt_difficulty_easy, "method 'clickOnQuestionDifficulty'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionDifficulty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_difficulty_medium, "method 'clickOnQuestionDifficulty'");
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionDifficulty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_difficulty_hard, "method 'clickOnQuestionDifficulty'");
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnQuestionDifficulty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_launch_practice_button, "method 'clickOnLaunchPractice'");
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The launch handler takes no argument, so the tapped view is discarded here.
        target.clickOnLaunchPractice();
      }
    });
    // The same three views are looked up again to build the list, so list index 0, 1, 2 means
    // easy, medium, hard.
    target.difficultyQuestionViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_difficulty_easy, "field 'difficultyQuestionViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_difficulty_medium, "field 'difficultyQuestionViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_difficulty_hard, "field 'difficultyQuestionViewList'", TextView.class));
    // List index order is cards, pictures, multiple, shots, matching the four lookups below.
    target.practiceTypeViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_type_cards, "field 'practiceTypeViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_type_pictures, "field 'practiceTypeViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_type_multiple, "field 'practiceTypeViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_type_shots, "field 'practiceTypeViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    PracticeConfigurationFragment target = this.target;
    // A null target means unbind already ran, so the call fails instead of dereferencing the
    // stored views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.cardsTxt = null;
    target.picturesTxt = null;
    target.multiplesTxt = null;
    target.shotsTxt = null;
    target.switchLayout = null;
    target.switchOrder = null;
    target.switchLearningMode = null;
    target.switchMarkedQuestions = null;
    target.difficultyQuestionViewList = null;
    target.practiceTypeViewList = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment, so the views no longer keep the fragment reachable through it.
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
  }
}
