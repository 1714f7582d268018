/*
 * Binds TodayFragment's list and progress bar from its layout and sets both to null on unbind,
 * which may be called once. The constructor throws if either id is missing or holds another view
 * type.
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

public class TodayFragment_ViewBinding implements Unbinder {
    private TodayFragment target;

    @UiThread
    public TodayFragment_ViewBinding(TodayFragment target, View source) {
        this.target = target;

        target.mRvEpgToday = Utils.findRequiredViewAsType(source, R.id.rvEpgToday, "field 'mRvEpgToday'", RecyclerView.class);
        target.mPbToday = Utils.findRequiredViewAsType(source, R.id.pbToday, "field 'mPbToday'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second unbind throw instead of running
        // twice.
        this.target = null;

        target.mRvEpgToday = null;
        target.mPbToday = null;
    }
}
