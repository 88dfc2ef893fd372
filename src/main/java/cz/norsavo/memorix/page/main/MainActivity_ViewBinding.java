/*
 * Looks up the drawer, toolbar and navigation view under source by id and stores them in
 * MainActivity's fields. Each lookup fails at construction if the view is missing or of another
 * type. unbind clears all three fields and forgets the activity, so it may run only once; a second
 * call throws IllegalStateException.
 */
package cz.norsavo.memorix.page.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainNavigationView = Utils.findRequiredViewAsType(source, R.id.main_navigation_view, "field 'mainNavigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.toolbar = null;
    target.mainNavigationView = null;
  }
}
