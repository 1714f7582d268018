/*
 * Shows a grid of videos and turns each user action into a call on VideoPresenter, which answers
 * through the VideoView methods below. On view creation the grid adapter is set up and the full
 * list is requested. Listeners are then attached to the search box, the grid, the top button and
 * the two filter checkboxes. Results come back through showVideoInfo into the adapter, while
 * showProgressBar, showTextGenre and the dialog and message methods report state. Favorite toggles
 * from the adapter return through the FavoriteVideoListener methods and are forwarded to the
 * presenter.
 */
package ihor.tv.luganet.feature.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BaseFragment;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;
import ihor.tv.luganet.feature.login.activities.LoginActivity;
import ihor.tv.luganet.feature.main.adapters.GvVideoAdapter;
import ihor.tv.luganet.feature.main.presenters.VideoPresenter;
import ihor.tv.luganet.feature.main.views.VideoView;
import ihor.tv.luganet.feature.videoPlay.activities.PlayVideoActivity;
import ihor.tv.luganet.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment implements VideoView, GvVideoAdapter.FavoriteVideoListener {

    /**
     * The view fields below are filled by VideoFragment_ViewBinding, which assigns them directly,
     * so they must stay non-private.
     */
    @BindView(R.id.gvVideoInfo)
    GridView gvVideoInfo;

    @BindView(R.id.pbFilmInfo)
    ProgressBar mPbFilmInfo;

    @BindView(R.id.tvVideoGenre)
    AppCompatTextView mTvVideoGenre;

    @BindView(R.id.etSearch)
    AppCompatEditText mEtSearch;

    @BindView(R.id.btTop)
    AppCompatButton btTop;

    @BindView(R.id.btFavorite)
    AppCompatCheckBox btFavorite;

    @BindView(R.id.btNotEnded)
    AppCompatCheckBox btNotEnded;

    /**
     * Set by VideoFragment$$PresentersBinder's bind, which writes this field directly.
     */
    @InjectPresenter
    VideoPresenter mVideoPresenter;

    /**
     * Created in initGridView; showVideoInfo writes into it, so it must exist before any result
     * arrives.
     */
    private GvVideoAdapter mGvVideoAdapter;

    public VideoFragment() {
        super(R.layout.video_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before the first load is requested, so even a quick result from
        // getVideoAll finds mGvVideoAdapter set.
        initGridView();
        mVideoPresenter.getVideoAll();

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A search starts only at three characters. Typing "ab" does nothing, "abc" sends
                // a request, and every later edit sends another. Shortening the text back to two
                // or fewer characters does not restore the full list.
                if (s.toString().length() > 2) {
                    mVideoPresenter.searchVideo(s.toString());
                }
            }
        });

        gvVideoInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVideoPresenter.showFilmInfo(position);
            }
        });

        btTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> categoryNameList = new ArrayList<>();
                categoryNameList.add("Топ просмотров");
                categoryNameList.add("Топ просмотров день");
                categoryNameList.add("Топ просмотров месяц");

                ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, categoryNameList);
                DialogPlus dialog = DialogPlus.newDialog(getActivity())
                        .setAdapter(categoryAdapter)
                        .setHeader(R.layout.dialog_header)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                // Dialog rows map by index to the three top lists: 0 overall, 1
                                // today, 2 month. The switch has no default, so only these indexes
                                // load anything, and every pick closes the dialog.
                                switch (position) {
                                    case 0:
                                        mVideoPresenter.getVideoTop();
                                        break;
                                    case 1:
                                        mVideoPresenter.getVideoWatchToday();
                                        break;
                                    case 2:
                                        mVideoPresenter.getVideoTopMonth();
                                        break;
                                }
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(true)  // This will enable the expand feature
                        .create();
                dialog.show();
                // The title is looked up inside the dialog_header layout after the dialog is
                // shown, and it gets the same text as the first row.
                AppCompatTextView tvHeader = dialog.getHeaderView().findViewById(R.id.tvTitle);
                tvHeader.setText("Топ просмотров");
            }
        });

        btFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked loads favorites and unchecked reloads the full list. The two checkboxes
                // are not linked, so unchecking either one shows all videos even if the other is
                // still checked.
                if (btFavorite.isChecked()) {
                    mVideoPresenter.getVideoFavorite();
                } else {
                    mVideoPresenter.getVideoAll();
                }
            }
        });

        btNotEnded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btNotEnded.isChecked()) {
                    mVideoPresenter.getVideoNotEnded();
                } else {
                    mVideoPresenter.getVideoAll();
                }
            }
        });
    }

    @Override
    public void showProgressBar(boolean show) {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the grid does not shift when
        // loading ends.
        mPbFilmInfo.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showVideoInfo(List<ResultVideoInfo> videoInfos) {
        mGvVideoAdapter.updateList(videoInfos);
    }

    /**
     * These show methods turn a view command back into a new presenter request.
     */
    @Override
    public void showVideoAll() {
        mVideoPresenter.getVideoAll();
    }

    @Override
    public void showVideoFavorite() {
        mVideoPresenter.getVideoFavorite();
    }

    @Override
    public void showTextGenre(String text) {
        mTvVideoGenre.setText(text);
    }

    @Override
    public void clearEtSearch() {
        // Emptying the text fires afterTextChanged with length 0, which is under the
        // three-character threshold, so no search is sent.
        mEtSearch.getText().clear();
        mEtSearch.clearFocus();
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
        // NEW_TASK is set because the intent is started from mContext rather than necessarily from
        // an activity. finishAffinity then closes this activity and those beneath it that share
        // its affinity.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        getActivity().finishAffinity();
    }

    @Override
    public void getVideoFromGenre(String id, String genreName) {
        mVideoPresenter.getVideoIsGenre(id, genreName);
    }

    private void initGridView() {
        mGvVideoAdapter = new GvVideoAdapter(getContext(), R.layout.item_film_info);
        gvVideoInfo.setAdapter(mGvVideoAdapter);
        // Registering this fragment routes the adapter's favorite toggles to addFavoriteVideo and
        // delFavoriteVideo.
        mGvVideoAdapter.registerCallBack(this);
    }

    @Override
    public void addFavoriteVideo(String video_id) {
        mVideoPresenter.setVideoFavorites(video_id);
    }

    @Override
    public void delFavoriteVideo(String video_id) {
        mVideoPresenter.dellVideoFavorites(video_id);
    }

    @Override
    public void showFilmInfo(Bundle bundle) {
        Intent startIntent = new Intent(mContext, PlayVideoActivity.class);
        // The details travel as one nested Bundle under VIDEO_INFO, so PlayVideoActivity must read
        // them as a Bundle extra.
        startIntent.putExtra(Constants.Remote.VIDEO_INFO, bundle);
        startActivity(startIntent);
    }

    @Override
    public void showVideoSortBy(String genres) {
        mVideoPresenter.getVideoSortBy(genres);
    }

    @Override
    public void showVideoTop() {
        mVideoPresenter.getVideoTop();
    }

    @Override
    public void showVideoTopToday() {
        mVideoPresenter.getVideoWatchToday();
    }

    @Override
    public void showVideoTopMonth() {
        mVideoPresenter.getVideoTopMonth();
    }


    @Override
    public void setMenuCategory(int currentItem) {
    }
}
