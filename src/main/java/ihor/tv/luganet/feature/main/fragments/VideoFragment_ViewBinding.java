/*
 * Connects VideoFragment's seven view fields to a layout. The constructor finds each view by id in
 * source and assigns it straight into the fragment, and unbind drops them all again. A lookup
 * fails at once if a view is missing or of the wrong type, and the message names the field.
 */
package ihor.tv.luganet.feature.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    @UiThread
    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        target.gvVideoInfo = Utils.findRequiredViewAsType(source, R.id.gvVideoInfo, "field 'gvVideoInfo'", GridView.class);
        target.mPbFilmInfo = Utils.findRequiredViewAsType(source, R.id.pbFilmInfo, "field 'mPbFilmInfo'", ProgressBar.class);
        target.mTvVideoGenre = Utils.findRequiredViewAsType(source, R.id.tvVideoGenre, "field 'mTvVideoGenre'", AppCompatTextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", AppCompatEditText.class);
        target.btTop = Utils.findRequiredViewAsType(source, R.id.btTop, "field 'btTop'", AppCompatButton.class);
        target.btFavorite = Utils.findRequiredViewAsType(source, R.id.btFavorite, "field 'btFavorite'", AppCompatCheckBox.class);
        target.btNotEnded = Utils.findRequiredViewAsType(source, R.id.btNotEnded, "field 'btNotEnded'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the old views go, so the fragment must not touch them after
        // unbind until a new binding is made.
        target.gvVideoInfo = null;
        target.mPbFilmInfo = null;
        target.mTvVideoGenre = null;
        target.mEtSearch = null;
        target.btTop = null;
        target.btFavorite = null;
        target.btNotEnded = null;
    }
}
