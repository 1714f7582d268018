/*
 * Connects PlayChanelActivity's view fields to the views in its layout and later clears them. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id in the given source view and requires the view to exist with the stated type. unbind
 * nulls every field set here and works once per binding: it clears the stored target first, so a
 * second call throws IllegalStateException.
 */
package ihor.tv.luganet.feature.chanelPlay.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class PlayChanelActivity_ViewBinding implements Unbinder {
    private PlayChanelActivity target;

    @UiThread
    public PlayChanelActivity_ViewBinding(PlayChanelActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayChanelActivity_ViewBinding(PlayChanelActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.mVideoPlayerTV = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoPlayerTV'", VideoPlayerTVTimeShift.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.mRvChanelIcon = Utils.findRequiredViewAsType(source, R.id.rvChanelIcon, "field 'mRvChanelIcon'", RecyclerView.class);
        target.mPbChanelIcon = Utils.findRequiredViewAsType(source, R.id.pbChanelIcon, "field 'mPbChanelIcon'", ProgressBar.class);
        // The field btComplaint is bound to the view with id tvСomplaint.
        target.btComplaint = Utils.findRequiredViewAsType(source, R.id.tvСomplaint, "field 'btComplaint'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayChanelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayerTV = null;
        target.mTabs = null;
        target.mViewPager = null;
        target.mRvChanelIcon = null;
        target.mPbChanelIcon = null;
        target.btComplaint = null;
    }
}
