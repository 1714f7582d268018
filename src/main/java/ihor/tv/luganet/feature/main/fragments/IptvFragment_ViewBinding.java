/*
 * Links IptvFragment's six view fields (the list, progress bar, category label, carousel, Top
 * button and Favourite checkbox) to its layout and clears them again. Each lookup finds the view
 * by id in source and checks its type, failing with the quoted field name when the layout lacks
 * it. unbind sets the same six fields to null and throws if it is called a second time.
 */
package ihor.tv.luganet.feature.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import ihor.tv.luganet.R;

public class IptvFragment_ViewBinding implements Unbinder {
    private IptvFragment target;


    @UiThread
    public IptvFragment_ViewBinding(IptvFragment target, View source) {
        this.target = target;

        target.mRvChanel = Utils.findRequiredViewAsType(source, R.id.rvChanel, "field 'mRvChanel'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvAllChanel = Utils.findRequiredViewAsType(source, R.id.tvAllChanel, "field 'mTvAllChanel'", TextView.class);
        // The field is typed DiscreteScrollView, so the imageSlider id must name that widget in
        // the layout for the type check to pass.
        target.mSlVideo = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'mSlVideo'", DiscreteScrollView.class);
        target.btTop = Utils.findRequiredViewAsType(source, R.id.btTop, "field 'btTop'", AppCompatButton.class);
        target.btFavorite = Utils.findRequiredViewAsType(source, R.id.btFavorite, "field 'btFavorite'", AppCompatCheckBox.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        IptvFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;


        target.mRvChanel = null;
        target.mProgressBar = null;
        target.mTvAllChanel = null;
        target.mSlVideo = null;
        target.btTop = null;
        target.btFavorite = null;


    }
}
