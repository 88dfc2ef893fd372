/*
 * Butter Knife binding for RecyclerViewHelper. The constructor finds the list, progress and empty
 * views under Android's built-in ids in the source view and assigns them to the target's fields.
 * unbind clears those fields and drops the target.
 */
package cz.norsavo.memorix.util.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecyclerViewHelper_ViewBinding implements Unbinder {
  private RecyclerViewHelper target;

  public RecyclerViewHelper_ViewBinding(RecyclerViewHelper target, View source) {
    this.target = target;

    // Each required lookup throws if the view is absent; the quoted field name is used in that
    // error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredView(source, android.R.id.progress, "field 'mProgressView'");
    target.mEmpty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewHelper target = this.target;
    // Because the target is nulled below, a second unbind call throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressView = null;
    target.mEmpty = null;
  }
}
