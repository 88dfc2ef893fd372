/*
 * Binds AnatomykaFragment's two view fields in the constructor and routes clicks on the play_store
 * image to clickOnHeurekaLink. On unbind it clears both fields and the click listener. Each
 * instance can be unbound only once, because a second call finds target already null and throws.
 */
package cz.norsavo.memorix.page.anatomyka;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class AnatomykaFragment_ViewBinding implements Unbinder {
  private AnatomykaFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View playStoreView;

  @UiThread
  public AnatomykaFragment_ViewBinding(final AnatomykaFragment target, View source) {
    this.target = target;

    target.txtAnatomyka = Utils.findRequiredViewAsType(source, R.id.txt_anatomyka, "field 'txtAnatomyka'", TextView.class);
    View view;
    // A single lookup serves both the field and the click handler, so the error description names
    // both if the view is missing.
    view = Utils.findRequiredView(source, R.id.play_store, "field 'playStore' and method 'clickOnHeurekaLink'");
    target.playStore = Utils.castView(view, R.id.play_store, "field 'playStore'", ImageView.class);
    playStoreView = view;
    // A debouncing listener suppresses rapid repeated clicks, so a quick double tap does not open
    // the browser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnHeurekaLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnatomykaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAnatomyka = null;
    target.playStore = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds on to it.
    playStoreView.setOnClickListener(null);
    playStoreView = null;
  }
}
