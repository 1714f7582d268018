/*
 * Lists one day's EPG entries. addEpg replaces the list and redraws it. Each bound row shows the
 * name, the start and end as "start-end" formatted by HelperUtils.dateEvent, an archive icon when
 * inArchive equals 1, and a reminder icon while the start is still ahead. Tapping the reminder
 * icon passes the name and the start in seconds to the listener, so registerCallBack must be
 * called before rows can be tapped.
 */
package ihor.tv.luganet.feature.chanelPlay.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import ihor.tv.luganet.R;
import ihor.tv.luganet.data.remote.models.stalker.epg.ResultEpg;
import ihor.tv.luganet.utils.HelperUtils;

import java.util.ArrayList;
import java.util.List;

public class EpgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receiver of reminder taps; it is set only through registerCallBack and stays null until
     * then.
     */
    AddRemindListener addRemindListener;
    private Context mContext;
    private List<ResultEpg> mResultEpg = new ArrayList<>();

    int selectedPosition=0;

    public EpgAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpgViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_epg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EpgViewHolder epgViewHolder = (EpgViewHolder) holder;
        final ResultEpg resultEpg = mResultEpg.get(position);
        epgViewHolder.mTvNameEpg.setText(resultEpg.getName());
        // Start and end are narrowed to int seconds with intValue before formatting.
        String timeBegin=HelperUtils.dateEvent(resultEpg.getStart().intValue());
        String timeEnd=HelperUtils.dateEvent(resultEpg.getEnd().intValue());
        epgViewHolder.mTvTimeEpg.setText(timeBegin + "-" + timeEnd);
        // INVISIBLE keeps the icon's space, so the row layout is the same whether or not the entry
        // is archived.
        if (resultEpg.getInArchive().intValue()==1) epgViewHolder.mIvIconArchive.setVisibility(View.VISIBLE);
        else epgViewHolder.mIvIconArchive.setVisibility(View.INVISIBLE);

        // After a reminder is added, the icon is dimmed to half opacity and disabled, so that row
        // cannot add the same reminder twice while it is shown; a recycled row starts full and
        // enabled. The icon is shown only while the start is still in the future.
        epgViewHolder.ivRemind.setAlpha(1f);
        epgViewHolder.ivRemind.setEnabled(true);
        // A new listener is set on every bind and captures this row's entry and holder, so a
        // recycled row never acts on the entry it showed before.
        epgViewHolder.ivRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultEpg.getStart()!=null) {
                    // The start goes out as int seconds widened to long, not milliseconds; for
                    // example, a start of 1700000000 reaches the listener as 1700000000.
                    addRemindListener.addRemind(resultEpg.getName(), resultEpg.getStart().intValue());
                    //Если уже добавлено напоминание, то значок изменяет визуально
                    epgViewHolder.ivRemind.setAlpha(0.5f);
                    epgViewHolder.ivRemind.setEnabled(false);
                }
            }
        });

        //Если время начала передачи еще не настало, то значок отображается, в противном случае не отображается
        if (resultEpg.getStart().intValue()*1000L>System.currentTimeMillis())epgViewHolder.ivRemind.setVisibility(View.VISIBLE);
        else epgViewHolder.ivRemind.setVisibility(View.INVISIBLE);
    }
    @Override
    public int getItemCount() {
        return mResultEpg.size();
    }

    public void addEpg(List<ResultEpg> epgList) {
        // Each call fully replaces the list, and notifyDataSetChanged rebinds every row, which
        // also checks each reminder icon's visibility against the current time again.
        mResultEpg.clear();
        mResultEpg.addAll(epgList);
        notifyDataSetChanged();
    }

    static class EpgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNameEpg)
        AppCompatTextView mTvNameEpg;
        @BindView(R.id.tvTimeEpg)
        AppCompatTextView mTvTimeEpg;
        @BindView(R.id.ivIconArchive)
        AppCompatImageView mIvIconArchive;
        @BindView(R.id.ivRemind)
        AppCompatImageView ivRemind;

        EpgViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void registerCallBack(AddRemindListener addRemindListener){
        this.addRemindListener=addRemindListener;
    }

    /**
     * Callback for reminder taps: name is the entry's name and time is its start in seconds since
     * the epoch.
     */
    public interface AddRemindListener {
        void addRemind(String name, long time);
    }
}
