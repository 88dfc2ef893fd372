/*
 * Connects a CombinationFragment to its views. It fills the swipe layout, main layout and ad view
 * fields, and it routes taps on the practice and start-test views to the fragment's click methods.
 * The two clickable views are kept in fields so unbind can detach their listeners, and unbind may
 * run only once.
 */
package cz.norsavo.memorix.page.combination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import cz.norsavo.memorix.R;

public class CombinationFragment_ViewBinding implements Unbinder {
  private CombinationFragment target;

  private View txtPracticeView;

  private View txtStartTestView;

  @UiThread
  public CombinationFragment_ViewBinding(final CombinationFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.txt_practice, "method 'clickOnPracticeButton'");
    txtPracticeView = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled, so a
    // quick double tap triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPracticeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_start_test, "method 'clickOnStartTest'");
    txtStartTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnStartTest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinationFragment target = this.target;
    // This throws if unbind already ran, because target was nulled then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mainLayout = null;
    target.mAdView = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the fragment.
    txtPracticeView.setOnClickListener(null);
    txtPracticeView = null;
    txtStartTestView.setOnClickListener(null);
    txtStartTestView = null;
  }
}
