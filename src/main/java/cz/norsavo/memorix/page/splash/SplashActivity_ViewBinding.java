/*
 * Fills SplashActivity's logo and background image fields from views under source, throwing if
 * either id is missing or not an ImageView. unbind sets both fields to null and drops the
 * reference to the activity, so calling it twice throws IllegalStateException.
 */
package cz.norsavo.memorix.page.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.img_splash_logo, "field 'logoImageView'", ImageView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.img_splash_background, "field 'backgroundImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.backgroundImageView = null;
  }
}
