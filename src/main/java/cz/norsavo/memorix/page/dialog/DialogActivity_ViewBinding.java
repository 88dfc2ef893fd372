/*
 * Looks up the close and content image views in the activity's layout and assigns them to its
 * fields. It also attaches a debounced click on the content view that calls clickOnContent. unbind
 * clears the fields and detaches the listener, and it can be called only once.
 */
package cz.norsavo.memorix.page.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  private View view2131296409;

  public DialogActivity_ViewBinding(DialogActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DialogActivity_ViewBinding(final DialogActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception when the id is missing from the layout, rather than
    // leaving the field null.
    target.imgCloseDialog = Utils.findRequiredViewAsType(source, R.id.img_close_dialog, "field 'imgCloseDialog'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_content, "field 'imgContent' and method 'clickOnContent'");
    target.imgContent = Utils.castView(view, R.id.img_content, "field 'imgContent'", ImageView.class);
    // Keeps the clicked view so that unbind can remove its listener later.
    view2131296409 = view;
    // The debouncing listener ignores clicks that arrive too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnContent();
      }
    });
  }

  @Override
  public void unbind() {
    DialogActivity target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCloseDialog = null;
    target.imgContent = null;

    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
