/*
 * Shows a grid of videos from one category and connects it to CameraPresenter. When the view is
 * created it builds the grid adapter and asks the presenter for the category's videos, and the
 * results come back through the CameraView methods here: progress, the video list, genre text,
 * errors and a playback url. Grid taps, genre picks and favourite toggles from the adapter are
 * passed back to the presenter. Apart from the adapter's list, the fragment keeps no video data of
 * its own.
 */
package ihor.tv.luganet.feature.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BaseFragment;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;
import ihor.tv.luganet.feature.camPlay.activities.CamPlayActivity;
import ihor.tv.luganet.feature.login.activities.LoginActivity;
import ihor.tv.luganet.feature.main.adapters.GvVideoAdapter;
import ihor.tv.luganet.feature.main.presenters.CameraPresenter;
import ihor.tv.luganet.feature.main.views.CameraView;
import ihor.tv.luganet.utils.Constants;

import java.util.List;

public class CameraFragment extends BaseFragment implements CameraView, GvVideoAdapter.FavoriteVideoListener {

    @InjectPresenter
    CameraPresenter mCameraPresenter;

    @BindView(R.id.gvCameraInfo)
    GridView gvCameraInfo;

    @BindView(R.id.pbFilmInfoCamera)
    ProgressBar mPbFilmInfoCamera;

    @BindView(R.id.tvCameraGenre)
    AppCompatTextView mTvCameraGenre;

    private GvVideoAdapter mGvCameraAdapter;

    public CameraFragment() {
        super(R.layout.camera_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter has to exist before the presenter is asked for data, because showVideoInfo
        // writes straight into mGvCameraAdapter.
        initGridView();

        mCameraPresenter.getVideoFromCategory();

        gvCameraInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only the grid position is sent, and it indexes the list most recently handed to
                // the adapter through showVideoInfo.
                mCameraPresenter.getVideoLink(position);

            }
        });

    }

    @Override
    public void showProgressBar(boolean showProgress) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the grid does not
        // shift when loading starts or ends.
        mPbFilmInfoCamera.setVisibility(showProgress ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showVideoInfo(List<ResultVideoInfo> infoList) {
        mGvCameraAdapter.updateList(infoList);
    }

    @Override
    public void showVideoAll() {
        mCameraPresenter.getVideoFromCategory();
    }

    @Override
    public void showVideoFavorite() {
        mCameraPresenter.getVideoFavorite();
    }

    @Override
    public void showTextGenre(String text) {
        mTvCameraGenre.setText(text);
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
        // NEW_TASK is added because the start goes through mContext rather than an Activity;
        // finishAffinity then closes this task's activities so Back does not lead here from the
        // login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        getActivity().finishAffinity();
    }


    @Override
    public void getVideoFromGenre(String id, String name) {

        mCameraPresenter.getVideoIsGenre(id, name);


    }

    private void initGridView() {
        mGvCameraAdapter = new GvVideoAdapter(getContext(), R.layout.item_film_info);
        gvCameraInfo.setAdapter(mGvCameraAdapter);
        // Registering this fragment lets the adapter report favourite toggles to addFavoriteVideo
        // and delFavoriteVideo.
        mGvCameraAdapter.registerCallBack(this);
    }

    @Override
    public void addFavoriteVideo(String id) {
        mCameraPresenter.setVideoFavorites(id);
    }

    @Override
    public void delFavoriteVideo(String id) {
        mCameraPresenter.dellVideoFavorites(id);
    }

    @Override
    public void showPlayCamera(String url) {
        Intent intent = new Intent(mContext, CamPlayActivity.class);
        // The url is sent under the VIDEO_LINK key, so the playback screen has to read that same
        // key.
        intent.putExtra(Constants.Remote.VIDEO_LINK, url);
        startActivity(intent);

    }
}
