/*
 * Binds CamPlayActivity's views with ButterKnife. The constructors look up R.id.videoplayer under
 * the given root and assign it to mVideoPlayer. unbind nulls that field and drops the activity
 * reference.
 */
package ihor.tv.luganet.feature.camPlay.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import ihor.tv.luganet.R;

public class CamPlayActivity_ViewBinding implements Unbinder {
  private CamPlayActivity target;

  @UiThread
  public CamPlayActivity_ViewBinding(CamPlayActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CamPlayActivity_ViewBinding(CamPlayActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a JZVideoPlayerStandard, so a
    // wrong layout fails while binding.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoPlayer'", JZVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CamPlayActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
  }
}
