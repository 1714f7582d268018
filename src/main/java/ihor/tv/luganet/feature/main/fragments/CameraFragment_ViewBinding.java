/*
 * Links CameraFragment's three view fields to the views in its layout and clears them again later.
 * The constructor finds each view by id in source and checks its type, and the quoted field name
 * appears in the error if a view is missing or of another type. unbind sets the same fields to
 * null and may run only once.
 */
package ihor.tv.luganet.feature.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class CameraFragment_ViewBinding implements Unbinder {
    private CameraFragment target;

    @UiThread
    public CameraFragment_ViewBinding(CameraFragment target, View source) {
        this.target = target;

        target.gvCameraInfo = Utils.findRequiredViewAsType(source, R.id.gvCameraInfo, "field 'gvCameraInfo'", GridView.class);
        target.mPbFilmInfoCamera = Utils.findRequiredViewAsType(source, R.id.pbFilmInfoCamera, "field 'mPbFilmInfoCamera'", ProgressBar.class);
        target.mTvCameraGenre = Utils.findRequiredViewAsType(source, R.id.tvCameraGenre, "field 'mTvCameraGenre'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraFragment target = this.target;
        // A second unbind call fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvCameraInfo = null;
        target.mPbFilmInfoCamera = null;
        target.mTvCameraGenre = null;
    }
}
