/*
 * Shows tomorrow's EPG list and schedules reminders from it. On view creation it builds an
 * EpgAdapter with itself as the reminder listener, then asks the presenter for tomorrow's entries,
 * which come back through addEpg. Progress, errors, messages and login redirection go to
 * BaseFragment helpers. Row taps are not handled here; only the reminder icon acts.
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
import ihor.tv.luganet.feature.chanelPlay.presenters.TomorrowFragmentPresenter;
import ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView;
import ihor.tv.luganet.jobs.JobsCreator;
import ihor.tv.luganet.utils.Constants;

import java.util.List;

public class TomorrowFragment extends BaseFragment implements TomorrowFragmentView,EpgAdapter.AddRemindListener{

    private EpgAdapter nEpgAdapterTomorrow;

    @InjectPresenter
    TomorrowFragmentPresenter mTomorrowFragmentPresenter;

    @BindView(R.id.rvEpgTomorrow)
    RecyclerView mRvEpgTomorrow;
    @BindView(R.id.pbTomorrow)
    ProgressBar mPbTomorrow;

    public TomorrowFragment() {
        super(R.layout.tomorrow_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // The adapter is created before the fetch because the presenter's result goes to addEpg,
        // which uses it.
        initRecyclerViewEpgTomorro();
        mTomorrowFragmentPresenter.getEpgTomorrow();
    }

    @Override
    public void updateFragment() {
        super.updateFragment();
        // Fetching again replaces the list, so reminder icons reappear only for entries whose
        // start is still ahead.
        mTomorrowFragmentPresenter.getEpgTomorrow();
    }

    @Override
    public void showProgressBar(boolean show) {
        int visible=(show)? View.VISIBLE :View.INVISIBLE;
        mPbTomorrow.setVisibility(visible);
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
        nEpgAdapterTomorrow.addEpg(resultEpg);
    }

    private void initRecyclerViewEpgTomorro (){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        nEpgAdapterTomorrow=new EpgAdapter(getContext());
        mRvEpgTomorrow.setLayoutManager(linearLayoutManager);
        mRvEpgTomorrow.setAdapter(nEpgAdapterTomorrow);
        // Registering here is what routes reminder taps to addRemind; without it the adapter's
        // click handler has no listener.
        nEpgAdapterTomorrow.registerCallBack(this);

    }

    @Override
    public void addRemind(String name, long time) {
        creteNotification(time,name);
    }

    //    Создает напоминание о начале программы
    private void creteNotification(long time, String name) {
        // Seconds to milliseconds in long arithmetic, for example 1700086400 becomes
        // 1700086400000.
        long milliseconds = time * 1000;
        // An entry whose start passed after binding gets a toast instead of a job with a negative
        // delay.
        if (milliseconds > System.currentTimeMillis()) {
            mTomorrowFragmentPresenter.setReminder(name);
            // The delay is measured from a fresh clock read, so a start 3600 s away gives about
            // 3600000 ms.
            long delayMs = milliseconds - System.currentTimeMillis();
            JobsCreator.createNotification(Constants.Remote.NOTIFICATION_TAG, delayMs);
            Toast.makeText(getContext(), "Напоминание добавлено", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Некорректное время", Toast.LENGTH_SHORT).show();
        }
    }
}
