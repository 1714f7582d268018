/*
 * Connects LoginActivity's four view fields to the views found by id in a layout, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, so the layout
 * must already be set. findRequiredViewAsType throws if a view is missing or has the wrong type,
 * and the quoted field name is used in that error message. unbind nulls the fields and can run
 * only once.
 */
package ihor.tv.luganet.feature.login.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.CheckBox;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views in the whole window, so it only finds them after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mEtLogin = Utils.findRequiredViewAsType(source, R.id.etLogin, "field 'mEtLogin'", AppCompatEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", AppCompatEditText.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'mBtnNext'", CircularProgressButton.class);
    target.cbSave = Utils.findRequiredViewAsType(source, R.id.cbSave, "field 'cbSave'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.mEtLogin = null;
    target.mEtPassword = null;
    target.mBtnNext = null;
    target.cbSave = null;
  }
}
