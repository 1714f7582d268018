/*
 * Wires the four views of an EPG row (name text, time text, archive icon, reminder icon) onto its
 * view holder and clears them again on unbind. The constructor must run first, and a second unbind
 * throws IllegalStateException because target is already null.
 */
package ihor.tv.luganet.feature.chanelPlay.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class EpgAdapter$EpgViewHolder_ViewBinding implements Unbinder {
    private EpgAdapter.EpgViewHolder target;

    @UiThread
    public EpgAdapter$EpgViewHolder_ViewBinding(EpgAdapter.EpgViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks that id or holds a different view type there,
        // so a layout change shows up as soon as a holder is built.
        target.mTvNameEpg = Utils.findRequiredViewAsType(source, R.id.tvNameEpg, "field 'mTvNameEpg'", AppCompatTextView.class);
        target.mTvTimeEpg = Utils.findRequiredViewAsType(source, R.id.tvTimeEpg, "field 'mTvTimeEpg'", AppCompatTextView.class);
        target.mIvIconArchive = Utils.findRequiredViewAsType(source, R.id.ivIconArchive, "field 'mIvIconArchive'", AppCompatImageView.class);
        target.ivRemind = Utils.findRequiredViewAsType(source, R.id.ivRemind, "field 'ivRemind'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EpgAdapter.EpgViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNameEpg = null;
        target.mTvTimeEpg = null;
        target.mIvIconArchive = null;
        target.ivRemind = null;
    }
}
