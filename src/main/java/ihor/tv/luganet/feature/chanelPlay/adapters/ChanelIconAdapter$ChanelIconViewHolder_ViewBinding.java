/*
 * Wires the channel icon row's single image view onto its view holder and later releases it; the
 * constructor must run before unbind, and unbind may run only once.
 */
package ihor.tv.luganet.feature.chanelPlay.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class ChanelIconAdapter$ChanelIconViewHolder_ViewBinding implements Unbinder {
    private ChanelIconAdapter.ChanelIconViewHolder target;

    @UiThread
    public ChanelIconAdapter$ChanelIconViewHolder_ViewBinding(ChanelIconAdapter.ChanelIconViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws at once if the inflated row lacks ivChanelIcon or holds
        // another view type there, rather than leaving the field null.
        target.mIvChanelIcon = Utils.findRequiredViewAsType(source, R.id.ivChanelIcon, "field 'mIvChanelIcon'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChanelIconAdapter.ChanelIconViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvChanelIcon = null;
    }
}
