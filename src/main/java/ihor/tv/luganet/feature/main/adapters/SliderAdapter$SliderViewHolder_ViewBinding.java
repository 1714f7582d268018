/*
 * Binds the eight views of a slider row into a SliderAdapter.SliderViewHolder and clears them
 * again. The constructor looks up each view by id in the inflated row and assigns it to the
 * matching field. unbind nulls every field and the stored target, so only the first call succeeds.
 */
package ihor.tv.luganet.feature.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class SliderAdapter$SliderViewHolder_ViewBinding implements Unbinder {
  private SliderAdapter.SliderViewHolder target;

  @UiThread
  public SliderAdapter$SliderViewHolder_ViewBinding(SliderAdapter.SliderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from item_slider or the view has another
    // type, and the quoted field name appears in the error.
    target.mTvNameVideo = Utils.findRequiredViewAsType(source, R.id.tvNameVideo, "field 'mTvNameVideo'", AppCompatTextView.class);
    target.mTvGenreTimeDateVideo = Utils.findRequiredViewAsType(source, R.id.tvGenreTimeDateVideo, "field 'mTvGenreTimeDateVideo'", AppCompatTextView.class);
    target.mTvDirector = Utils.findRequiredViewAsType(source, R.id.tvDirector, "field 'mTvDirector'", AppCompatTextView.class);
    target.mTvHd = Utils.findRequiredViewAsType(source, R.id.tvHd, "field 'mTvHd'", AppCompatTextView.class);
    target.mTvKinopoisk = Utils.findRequiredViewAsType(source, R.id.tvKinopoisk, "field 'mTvKinopoisk'", AppCompatTextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mTvDescription'", AppCompatTextView.class);
    // Each field takes the view whose id matches its @BindView in SliderViewHolder.
    target.tvCensored = Utils.findRequiredViewAsType(source, R.id.tvCensored, "field 'tvCensored'", AppCompatTextView.class);
    target.ivSlider = Utils.findRequiredViewAsType(source, R.id.ivSlider, "field 'ivSlider'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SliderAdapter.SliderViewHolder target = this.target;
    // After a first unbind, target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNameVideo = null;
    target.mTvGenreTimeDateVideo = null;
    target.mTvDirector = null;
    target.mTvHd = null;
    target.mTvKinopoisk = null;
    target.mTvDescription = null;
    target.tvCensored = null;
    target.ivSlider = null;
  }
}
