/*
 * Binds mainLayout and the four difficulty menu items of DifficultyFragment. Each item gets a
 * debounced click listener that calls clickOnPractice with the clicked view, so the fragment can
 * tell the items apart by id. Each item view is kept in a field so that unbind can detach every
 * listener once.
 */
package cz.norsavo.memorix.page.difficulty;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class DifficultyFragment_ViewBinding implements Unbinder {
  private DifficultyFragment target;

  private View view2131296480;

  private View view2131296482;

  private View view2131296481;

  private View view2131296479;

  /**
   * source is the fragment's inflated view, which is searched for each required id.
   */
  public DifficultyFragment_ViewBinding(final DifficultyFragment target, View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    // A missing item id fails at bind time instead of at click time.
    view = Utils.findRequiredView(source, R.id.menu_item_easy, "method 'clickOnPractice'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, because clickOnPractice chooses the difficulty
        // from its id.
        target.clickOnPractice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_medium, "method 'clickOnPractice'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPractice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_hard, "method 'clickOnPractice'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPractice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_combination, "method 'clickOnPractice'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPractice(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DifficultyFragment target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;

    // Each listener is detached and its field cleared, so the views no longer reference the
    // fragment.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
