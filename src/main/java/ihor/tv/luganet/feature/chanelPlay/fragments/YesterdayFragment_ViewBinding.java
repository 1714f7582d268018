/*
 * Assigns the fragment's list and progress-bar fields from views found by id in the inflated
 * layout, and clears them again on unbind. findRequiredViewAsType fails with a message naming the
 * field if a view is missing or has the wrong type. Unbind can run only once per binding.
 */
package ihor.tv.luganet.feature.chanelPlay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class YesterdayFragment_ViewBinding implements Unbinder {
  private YesterdayFragment target;

  @UiThread
  public YesterdayFragment_ViewBinding(YesterdayFragment target, View source) {
    this.target = target;

    target.mRvEpgYesterday = Utils.findRequiredViewAsType(source, R.id.rvEpgYesterday, "field 'mRvEpgYesterday'", RecyclerView.class);
    target.mPbYesterday = Utils.findRequiredViewAsType(source, R.id.pbYesterday, "field 'mPbYesterday'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YesterdayFragment target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvEpgYesterday = null;
    target.mPbYesterday = null;
  }
}
