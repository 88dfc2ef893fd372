/*
 * Sets LoadingActivity.mainLayout from the activity_loading_main_layout view under source,
 * throwing if it is absent or not a FrameLayout. unbind nulls the field, and calling it again
 * throws IllegalStateException.
 */
package cz.norsavo.memorix.page.loading;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.activity_loading_main_layout, "field 'mainLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
  }
}
