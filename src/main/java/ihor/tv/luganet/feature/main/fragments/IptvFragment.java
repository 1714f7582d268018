/*
 * Main TV screen with a vertical channel list and a looping carousel of added videos, both filled
 * by IptvPresenter through the IptvView callbacks. When the view is created it sets up the list
 * adapter and asks the presenter for all channels and for added videos. The Top button and the
 * Favourite checkbox choose which channel set to request, and they share isTopListShown so the two
 * controls stay consistent. Taps send positions to the presenter, and the openPlayChanelActivity
 * and showFilmInfo callbacks start the matching player screen.
 */
package ihor.tv.luganet.feature.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BaseFragment;
import ihor.tv.luganet.data.remote.models.stalker.chanel.ResultChanel;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;
import ihor.tv.luganet.feature.chanelPlay.activities.PlayChanelActivity;
import ihor.tv.luganet.feature.login.activities.LoginActivity;
import ihor.tv.luganet.feature.main.adapters.ChanelAdapter;
import ihor.tv.luganet.feature.main.adapters.SliderAdapter;
import ihor.tv.luganet.feature.main.presenters.IptvPresenter;
import ihor.tv.luganet.feature.main.views.IptvView;
import ihor.tv.luganet.feature.videoPlay.activities.PlayVideoActivity;
import ihor.tv.luganet.utils.Constants;
import ihor.tv.luganet.utils.ItemClickSupport;

import java.util.List;

public class IptvFragment extends BaseFragment implements IptvView, ChanelAdapter.FavoriteChanelListener {


    @InjectPresenter
    IptvPresenter mIptvPresenter;

    @BindView(R.id.rvChanel)
    RecyclerView mRvChanel;

    @BindView(R.id.btTop)
    AppCompatButton btTop;

    @BindView(R.id.btFavorite)
    AppCompatCheckBox btFavorite;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.tvAllChanel)
    TextView mTvAllChanel;

    @BindView(R.id.imageSlider)
    DiscreteScrollView mSlVideo;


    private ChanelAdapter mChanelAdapter;

    private SliderAdapter sliderAdapter;


    // true while the top channel list is shown; btTop toggles back to all channels
    boolean isTopListShown = false;

    public IptvFragment() {
        super(R.layout.iptv_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The channel adapter has to exist before the first presenter request, because addChanel
        // writes straight into mChanelAdapter.
        initRecyclerViewChanel();

        initSliderVideo();
        mIptvPresenter.getAllUserChanel();

        mIptvPresenter.getVideoAdded();

        btTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isTopListShown) {
                    mIptvPresenter.getAllUserChanel();
                    isTopListShown = false;
                } else {
                    mIptvPresenter.getTopUserChanel();
                    isTopListShown = true;
                }
                // Whichever list this tap selects, it is not the favourites list, so the checkbox
                // is cleared to match.
                btFavorite.setChecked(false);
            }
        });

        ItemClickSupport.addTo(mRvChanel).setOnItemClickListener((recyclerView, position, v) -> {
            // Only the adapter position is sent, so it has to match the order of the channels the
            // presenter last passed to addChanel.
            mIptvPresenter.openPlayChanelActivity(position);
        });

        ItemClickSupport.addTo(mSlVideo).setOnItemClickListener((recyclerView, position, v) -> {
            // This listener sends the virtual carousel position; setSliderViews later registers a
            // listener on the same view that converts it to the real index.
            mIptvPresenter.showFilmInfo(position);
        });

        btFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither list is the top list now, so the next btTop tap shows the top list.
                isTopListShown = false;
                if (btFavorite.isChecked()) {
                    mIptvPresenter.getFavoriteUserChanel();
                } else {
                    mIptvPresenter.getAllUserChanel();
                }
            }
        });

    }

    @Override
    public void addChanel(List<ResultChanel> chanelList) {

        // How the new list combines with rows already on screen is decided by
        // ChanelAdapter.addChanel.
        mChanelAdapter.addChanel(chanelList);

    }

    @Override
    public void stateRefreshingView(boolean showProgress) {

        // Drives the same bar as showProgressBar; INVISIBLE keeps its layout space so the list
        // does not jump.
        mProgressBar.setVisibility(showProgress ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public void getChanelIsCategory(String id, String genre) {
        mIptvPresenter.getChanelIsCategory(id, genre);
    }

    @Override
    public void getAllUserChanel() {
        mIptvPresenter.getAllUserChanel();

    }

    @Override
    public void getFavoriteUserChanel() {
        mIptvPresenter.getFavoriteUserChanel();
    }

    @Override
    public void showProgressBar(boolean showProgress) {
        mProgressBar.setVisibility(showProgress ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public void showErrorDialog(String error) {
        showAlertError(error);
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void openLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        // NEW_TASK is needed because the start goes through mContext; finishAffinity then closes
        // this task's activities so Back does not lead here from the login screen.
        getActivity().finishAffinity();
    }

    @Override
    public void setTextCategory(String text) {
        mTvAllChanel.setText(text);
    }

    private void initRecyclerViewChanel() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        mChanelAdapter = new ChanelAdapter(getContext());
        mChanelAdapter.registerCallBack(this);

        mRvChanel.setLayoutManager(manager);
        mRvChanel.setAdapter(mChanelAdapter);


    }

    private void initSliderVideo() {


    }

    @Override
    public void addFavoriteChanel(String id) {
        mIptvPresenter.setFavoriteUserChanel(id);
    }

    @Override
    public void delFavoriteChanel(String id) {
        mIptvPresenter.deleteFavoriteUserChanel(id);
    }

    @Override
    public void setSliderViews(List<ResultVideoInfo> infoList) {

        // A new SliderAdapter is built on every call, so calling this again replaces the
        // carousel's contents instead of adding to them.
        sliderAdapter = new SliderAdapter(getContext());
        sliderAdapter.addSlider(infoList);

        // Wrapping makes the carousel loop; the positions it reports are virtual, which is why
        // taps are passed through getRealPosition.
        InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(sliderAdapter);
        mSlVideo.setAdapter(infiniteAdapter);
        // Keeps 2 extra items laid out beyond the visible ones, so neighbouring items appear
        // without a layout pause.
        mSlVideo.setOffscreenItems(2);
        mSlVideo.setOverScrollEnabled(false);

        // The centred item is drawn at 1.15 times its size, and items shrink toward 0.9 as they
        // move away from the centre.
        mSlVideo.setItemTransformer(new ScaleTransformer.Builder()
                        .setMaxScale(1.15f)
                        .setMinScale(0.9f)
                        .build());


        // This request is made only after the adapter is set, because the scrollSlider callback
        // moves this carousel.
        mIptvPresenter.scrollSlider();

        // Sends the real index of the tapped video, in 0..size-1, instead of the virtual click
        // position.
        ItemClickSupport.addTo(mSlVideo).setOnItemClickListener((recyclerView, position, v) ->
                mIptvPresenter.showFilmInfo(infiniteAdapter.getRealPosition(position)));

    }

    @Override
    public void showFilmInfo(Bundle arguments) {
        Intent intent = new Intent(mContext, PlayVideoActivity.class);
        // The whole Bundle is sent as one extra under VIDEO_INFO, not as separate keys.
        intent.putExtra(Constants.Remote.VIDEO_INFO, arguments);
        startActivity(intent);
    }

    @Override
    public void scrollSlider() {

        // Moves forward one item, for example from 5 to 6; the infinite wrapper keeps the next
        // index valid, so the carousel wraps round after the last video.
        mSlVideo.smoothScrollToPosition(mSlVideo.getCurrentItem() + 1);

    }

    @Override
    public void openPlayChanelActivity(String id) {

        Intent intent = new Intent(getContext(), PlayChanelActivity.class);
        intent.putExtra(Constants.ActivityIntentKeys.ID_CHANEL, id);
        // Goes through mNavigator.
        mNavigator.startActivity(getActivity(), intent);

    }
}
