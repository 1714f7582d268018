/*
 * Fills every @BindView field of PlayVideoActivity by looking up its id in a root view and
 * checking the view's type, and unbind clears them all again. The one-argument constructor uses
 * the window's decor view as that root, so the content view must already be set when binding runs.
 */
package ihor.tv.luganet.feature.videoPlay.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has a different class.
    target.mIvLogoVideo = Utils.findRequiredViewAsType(source, R.id.ivLogoVideo, "field 'mIvLogoVideo'", AppCompatImageView.class);
    target.mTvNameVideo = Utils.findRequiredViewAsType(source, R.id.tvNameVideo, "field 'mTvNameVideo'", AppCompatTextView.class);
    target.mTvGenreTimeDateVideo = Utils.findRequiredViewAsType(source, R.id.tvGenreTimeDateVideo, "field 'mTvGenreTimeDateVideo'", AppCompatTextView.class);
    target.mTvDirector = Utils.findRequiredViewAsType(source, R.id.tvDirector, "field 'mTvDirector'", AppCompatTextView.class);
    target.mTvHd = Utils.findRequiredViewAsType(source, R.id.tvHd, "field 'mTvHd'", AppCompatTextView.class);
    target.mTvKinopoisk = Utils.findRequiredViewAsType(source, R.id.tvKinopoisk, "field 'mTvKinopoisk'", AppCompatTextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mTvDescription'", AppCompatTextView.class);
    // The player is looked up as VideoPlayerFilm, so the layout element with this id must be of
    // that class.
    target.mVideoPlayerFilm = Utils.findRequiredViewAsType(source, R.id.videoplayerVideo, "field 'mVideoPlayerFilm'", VideoPlayerFilm.class);
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tvСomplaint, "field 'tvComplaint'", AppCompatButton.class);
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tvSeason, "field 'tvSeason'", AppCompatButton.class);
    target.tvMPAA = Utils.findRequiredViewAsType(source, R.id.tvMPAA, "field 'tvMPAA'", AppCompatTextView.class);
    target.tvCensored = Utils.findRequiredViewAsType(source, R.id.tvCensored, "field 'tvCensored'", AppCompatTextView.class);
    target.tvActor = Utils.findRequiredViewAsType(source, R.id.tvActor, "field 'tvActor'", AppCompatTextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.rvSlider = Utils.findRequiredViewAsType(source, R.id.rvSlider, "field 'rvSlider'", RecyclerView.class);
    target.disqus = Utils.findRequiredViewAsType(source, R.id.disqus, "field 'disqus'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mIvLogoVideo = null;
    target.mTvNameVideo = null;
    target.mTvGenreTimeDateVideo = null;
    target.mTvDirector = null;
    target.mTvHd = null;
    target.mTvKinopoisk = null;
    target.mTvDescription = null;
    target.mVideoPlayerFilm = null;
    target.tvComplaint = null;
    target.tvSeason = null;
    target.tvMPAA = null;
    target.tvCensored = null;
    target.tvActor = null;
    target.ivShare = null;
    target.ivBack = null;
    target.rvSlider = null;
    target.disqus = null;
  }
}
