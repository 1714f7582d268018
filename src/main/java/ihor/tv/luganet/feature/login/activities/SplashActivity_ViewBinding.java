/*
 * Connects SplashActivity's logo field to the view with that id and clears it on unbind. The
 * one-argument constructor searches the decor view, so the layout must be set first. unbind can
 * run only once; a second call throws.
 */
package ihor.tv.luganet.feature.login.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not an AppCompatImageView.
    target.mIvLogoSplash = Utils.findRequiredViewAsType(source, R.id.ivLogoSplash, "field 'mIvLogoSplash'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogoSplash = null;
  }
}
