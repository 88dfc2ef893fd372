/*
 * Connects AnatomicalDictFragment's txtMemorix field to the txt_memorix view when constructed, and
 * sets it back to null on unbind. Each instance can be unbound only once.
 */
package cz.norsavo.memorix.page.anatomicalDict;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class AnatomicalDictFragment_ViewBinding implements Unbinder {
  private AnatomicalDictFragment target;

  @UiThread
  public AnatomicalDictFragment_ViewBinding(AnatomicalDictFragment target, View source) {
    this.target = target;

    // Throws if the layout has no TextView with this id, so a missing view fails at bind time
    // rather than at first use.
    target.txtMemorix = Utils.findRequiredViewAsType(source, R.id.txt_memorix, "field 'txtMemorix'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnatomicalDictFragment target = this.target;
    // The first unbind sets target to null below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMemorix = null;
  }
}
