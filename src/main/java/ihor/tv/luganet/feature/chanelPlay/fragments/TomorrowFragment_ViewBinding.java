/*
 * Attaches TomorrowFragment's list and progress bar from its inflated layout and sets both to null
 * on unbind. The constructor throws if either view is missing or has another type, and unbind may
 * run only once.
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

public class TomorrowFragment_ViewBinding implements Unbinder {
    private TomorrowFragment target;

    @UiThread
    public TomorrowFragment_ViewBinding(TomorrowFragment target, View source) {
        this.target = target;

        target.mRvEpgTomorrow = Utils.findRequiredViewAsType(source, R.id.rvEpgTomorrow, "field 'mRvEpgTomorrow'", RecyclerView.class);
        target.mPbTomorrow = Utils.findRequiredViewAsType(source, R.id.pbTomorrow, "field 'mPbTomorrow'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TomorrowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind call throw "Bindings already
        // cleared."
        this.target = null;

        target.mRvEpgTomorrow = null;
        target.mPbTomorrow = null;
    }
}
