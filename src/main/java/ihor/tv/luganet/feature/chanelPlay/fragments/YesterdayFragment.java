/*
 * Shows yesterday's programme guide for the playing channel as a list, with a progress bar while
 * it loads. The guide is requested from the presenter when the view is created and again on
 * updateFragment. Results arrive through the view methods: addEpg fills the adapter, and playEpg
 * passes a stream command to the listener a host set with registerCallBack. Reminder taps from the
 * adapter reach addRemind, which schedules a notification job only for times still in the future.
 */
package ihor.tv.luganet.feature.chanelPlay.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BaseFragment;
import ihor.tv.luganet.data.remote.models.stalker.epg.ResultEpg;
import ihor.tv.luganet.feature.chanelPlay.adapters.EpgAdapter;
import ihor.tv.luganet.feature.chanelPlay.presenters.YesterdayFragmentPresenter;
import ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView;
import ihor.tv.luganet.jobs.JobsCreator;
import ihor.tv.luganet.utils.Constants;
import ihor.tv.luganet.utils.ItemClickSupport;

import java.util.List;

public class YesterdayFragment extends BaseFragment implements YesterdayFragmentView, EpgAdapter.AddRemindListener {

    @BindView(R.id.rvEpgYesterday)
    RecyclerView mRvEpgYesterday;

    @BindView(R.id.pbYesterday)
    ProgressBar mPbYesterday;


    @InjectPresenter
    YesterdayFragmentPresenter mYesterdayFragmentPresenter;

    /**
     * Created in initRecyclerViewEpgYesterday; addEpg expects it to exist.
     */
    private EpgAdapter nEpgAdapterYesterday;
    /**
     * Set only by registerCallBack; playEpg calls it without a null check, so a host must register
     * before any play command arrives.
     */
    private PlayEpgListenerYesterdayFragment mPlayEpgListener;

    public YesterdayFragment() {
        super(R.layout.yesterday_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set up before the data request so that addEpg has a list to fill.
        initRecyclerViewEpgYesterday();
        mYesterdayFragmentPresenter.getEpgYesterday();

        // item clicks are not handled for yesterday's programme
        ItemClickSupport.addTo(mRvEpgYesterday).setOnItemClickListener((recyclerView, position, v) -> {
        });

    }

    @Override
    public void updateFragment() {
        super.updateFragment();
        // A refresh repeats the same request made when the view was created.
        mYesterdayFragmentPresenter.getEpgYesterday();
    }

    @Override
    public void showProgressBar(boolean show) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the list does not
        // shift when loading ends.
        mPbYesterday.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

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
        super.openLoginActivity();
    }

    @Override
    public void addEpg(List<ResultEpg> resultEpgList) {
        nEpgAdapterYesterday.addEpg(resultEpgList);
    }

    @Override
    public void playEpg(String cmd) {
        mPlayEpgListener.playEpgYesterday(cmd);
    }

    private void initRecyclerViewEpgYesterday() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        nEpgAdapterYesterday = new EpgAdapter(getContext());
        mRvEpgYesterday.setLayoutManager(layoutManager);
        mRvEpgYesterday.setAdapter(nEpgAdapterYesterday);
        // Reminder taps from any row come back to addRemind on this fragment.
        nEpgAdapterYesterday.registerCallBack(this::addRemind);

    }

    public void registerCallBack(PlayEpgListenerYesterdayFragment callback) {
        this.mPlayEpgListener = callback;
    }

    @Override
    public void addRemind(String name, long time) {
        creteNotification(time, name);
    }

    /**
     * Example: a time of 1700000000 s becomes 1700000000000 ms. If that is later than now, the
     * title is stored, a job is queued for the remaining delay and a confirmation toast shows.
     * Otherwise only an error toast shows and nothing is scheduled.
     */
    private void creteNotification(long time, String title) {
        // time is given in seconds
        long timeLong = time * 1000;
        if (timeLong > System.currentTimeMillis()) {
            mYesterdayFragmentPresenter.setReminder(title);
            // The delay is recomputed from the clock, so it is slightly shorter than the gap
            // checked above. The title goes to the presenter first because the job itself receives
            // only a tag and a delay.
            JobsCreator.createNotification(Constants.Remote.NOTIFICATION_TAG, (timeLong - System.currentTimeMillis()));
            Toast.makeText(getContext(), "Напоминание добавлено", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Некорректное время", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Implemented by the host that plays streams; it receives the command string from playEpg.
     */
    public interface PlayEpgListenerYesterdayFragment {
        void playEpgYesterday(String cmd);
    }
}
