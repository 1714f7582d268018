/*
 * Shows today's EPG list and schedules reminders for upcoming entries. On view creation it builds
 * an EpgAdapter, registers itself as the adapter's reminder listener, asks the presenter for
 * today's entries, and passes row taps to the presenter as positions. The presenter replies
 * through the view methods: addEpg fills the adapter, and playEpg hands a link to the listener set
 * with registerCallBack. A reminder tap turns the start in seconds into a delay and schedules a
 * notification job.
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
import ihor.tv.luganet.feature.chanelPlay.presenters.TodayFragmentPresenter;
import ihor.tv.luganet.feature.chanelPlay.views.TodayFragmentView;
import ihor.tv.luganet.jobs.JobsCreator;
import ihor.tv.luganet.utils.Constants;
import ihor.tv.luganet.utils.ItemClickSupport;

import java.util.List;

public class TodayFragment extends BaseFragment implements TodayFragmentView, EpgAdapter.AddRemindListener{
    private EpgAdapter nEpgAdapterToday;
    /**
     * Set only via registerCallBack; it must be set before the presenter answers a row tap with a
     * link.
     */
    private PlayEpgListenerTodayFragment mPlayEpgListener;

    @InjectPresenter
    TodayFragmentPresenter mTodayFragmentPresenter;

    @BindView(R.id.rvEpgToday)
    RecyclerView mRvEpgToday;
    @BindView(R.id.pbToday)
    ProgressBar mPbToday;

    public TodayFragment() {
        super(R.layout.today_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before getEpgToday, since the presenter's reply calls addEpg on
        // it.
        initRecyclerViewEpgToday();
        mTodayFragmentPresenter.getEpgToday();
        ItemClickSupport.addTo(mRvEpgToday)
                .setOnItemClickListener((recyclerView, position, v) ->
                        mTodayFragmentPresenter.playEpg(position));
    }

    @Override
    public void updateFragment() {
        super.updateFragment();
        // Fetches today's list again; addEpg then replaces the adapter's rows rather than
        // appending to them.
        mTodayFragmentPresenter.getEpgToday();
    }

    @Override
    public void showProgressBar(boolean show) {
        int visible = (show) ? View.VISIBLE : View.INVISIBLE;
        mPbToday.setVisibility(visible);
    }

    @Override
    public void showErrorDialog(String message) {
        showAlertError(message);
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
    public void addEpg(List<ResultEpg> resultEpg) {
        nEpgAdapterToday.addEpg(resultEpg);
    }

    @Override
    public void playEpg(String link) {
        mPlayEpgListener.playEpg(link);
    }

    private void initRecyclerViewEpgToday() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        nEpgAdapterToday = new EpgAdapter(getContext());
        mRvEpgToday.setLayoutManager(linearLayoutManager);
        mRvEpgToday.setAdapter(nEpgAdapterToday);
        nEpgAdapterToday.registerCallBack(this);
    }

    //При клике на значок устанвливает напоминание
    @Override
    public void addRemind(String name, long time) {
        creteNotification(time, name);
    }

    public void registerCallBack(PlayEpgListenerTodayFragment callBack) {
        this.mPlayEpgListener = callBack;
    }

    public interface PlayEpgListenerTodayFragment {
        void playEpg(String url);
    }

    //    Создает напоминание о начале программы
    private void creteNotification(long time, String name) {
        // Converts start seconds to milliseconds, for example 1700000000 becomes 1700000000000;
        // the long parameter keeps the product from overflowing int.
        long milliseconds = time * 1000;
        // Checks again that the start is in the future, because the row icon's visibility was
        // decided at bind time and that start may have passed since.
        if (milliseconds > System.currentTimeMillis()) {
            mTodayFragmentPresenter.setReminder(name);
            // The delay uses a second clock read taken after setReminder, so it counts from the
            // moment the job is created; for example, a start 90 s ahead gives about 90000 ms.
            long delayMs = milliseconds - System.currentTimeMillis();
            JobsCreator.createNotification(Constants.Remote.NOTIFICATION_TAG, delayMs);
            Toast.makeText(getContext(), "Напоминание добавлено", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Некорректное время", Toast.LENGTH_SHORT).show();
        }
    }
}
