/*
 * Binds the four views of a channel row into a ChanelAdapter.ChanelViewHolder and clears them
 * again. The constructor looks up each view by id inside the inflated row and stores it in the
 * holder's fields. unbind nulls those fields and the stored target, so the binding can be released
 * only once.
 */
package ihor.tv.luganet.feature.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class ChanelAdapter$ChanelViewHolder_ViewBinding implements Unbinder {
  private ChanelAdapter.ChanelViewHolder target;

  @UiThread
  public ChanelAdapter$ChanelViewHolder_ViewBinding(ChanelAdapter.ChanelViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view has another type,
    // and the quoted field name appears in that error.
    target.mTvChanelName = Utils.findRequiredViewAsType(source, R.id.tvChanelName, "field 'mTvChanelName'", AppCompatTextView.class);
    target.mTvChanelCategory = Utils.findRequiredViewAsType(source, R.id.tvChanelCategory, "field 'mTvChanelCategory'", AppCompatTextView.class);
    target.mIvLogoChanel = Utils.findRequiredViewAsType(source, R.id.ivLogoChanel, "field 'mIvLogoChanel'", AppCompatImageView.class);
    target.mChBFavoriteChanel = Utils.findRequiredViewAsType(source, R.id.chFavoriteChanel, "field 'mChBFavoriteChanel'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChanelAdapter.ChanelViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChanelName = null;
    target.mTvChanelCategory = null;
    target.mIvLogoChanel = null;
    target.mChBFavoriteChanel = null;
  }
}
