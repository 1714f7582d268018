package ihor.tv.luganet.feature.main.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ihor.tv.luganet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the category titles in MainActivity's drawer. Rows are shown in the
 * order given, so a row position indexes the presenter list the titles were built from.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null. addCategory replaces its contents.
     */
    private List<String> mCategoryList = new ArrayList<>();
    private Context mContext;

    public CategoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.mTvChanelCategory.setText(mCategoryList.get(position));
    }

    @Override
    public int getItemCount() {
        return mCategoryList.size();
    }

    /**
     * Replaces the whole list rather than appending, since each tab loads its own categories into
     * the same drawer.
     */
    public void addCategory(List<String> categories) {
        mCategoryList.clear();
        mCategoryList.addAll(categories);
        notifyDataSetChanged();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvChanelCategory)
        TextView mTvChanelCategory;

        CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
