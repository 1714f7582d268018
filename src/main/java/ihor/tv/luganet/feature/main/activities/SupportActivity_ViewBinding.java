/*
 * Binds SupportActivity's five views into its fields and clears them on unbind. The one-argument
 * constructor uses the window's decor view as the lookup root. Each lookup throws if its id is
 * absent or the view has the wrong class, and unbind throws if called a second time.
 */
package ihor.tv.luganet.feature.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    // Requires the content view to be set already, since the lookups run against the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitleToolbar, "field 'tvTitleToolbar'", AppCompatTextView.class);
    target.etPhoneSupport = Utils.findRequiredViewAsType(source, R.id.etPhoneSupport, "field 'etPhoneSupport'", MaskedEditText.class);
    target.etTextSupport = Utils.findRequiredViewAsType(source, R.id.etTextSupport, "field 'etTextSupport'", AppCompatEditText.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.btSend, "field 'btSend'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    // Any activity code that reads these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitleToolbar = null;
    target.etPhoneSupport = null;
    target.etTextSupport = null;
    target.btSend = null;
  }
}
