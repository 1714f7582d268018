/*
 * Connects a CategoryViewHolder to its item view: the constructor looks up the required ivMiniLogo
 * view by id and casts it to AppCompatImageView, and unbind clears that field and drops the holder
 * reference.
 */
package ihor.tv.luganet.feature.videoPlay.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class SliderAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private SliderAdapter.CategoryViewHolder target;

  @UiThread
  public SliderAdapter$CategoryViewHolder_ViewBinding(SliderAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.ivMiniLogo = Utils.findRequiredViewAsType(source, R.id.ivMiniLogo, "field 'ivMiniLogo'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SliderAdapter.CategoryViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMiniLogo = null;
  }
}
