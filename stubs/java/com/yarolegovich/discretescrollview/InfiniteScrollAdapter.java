// Small stand-in for the DiscreteScrollView library (com.yarolegovich:discrete-scrollview), which
// no registry serves. Only the members this app uses: wrap(adapter) and getRealCurrentPosition().
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps an adapter so the list appears endless: it reports a very large item count and maps each
 * position to the wrapped adapter's position modulo its item count. When attached, the list
 * starts in the middle so it can be scrolled both ways.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final int VIRTUAL_COUNT = Integer.MAX_VALUE;

    private final RecyclerView.Adapter<T> wrapped;
    private final RecyclerView.AdapterDataObserver forwarder = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            boolean wasEmpty = lastRealCount == 0;
            lastRealCount = wrapped.getItemCount();
            notifyDataSetChanged();
            if (wasEmpty && lastRealCount > 0 && recyclerView != null) {
                recyclerView.scrollToPosition(startPosition());
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    private RecyclerView recyclerView;
    private int lastRealCount;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /** The wrapped adapter's position of the item at the centre of the list. */
    public int getRealCurrentPosition() {
        if (!(recyclerView instanceof DiscreteScrollView) || wrapped.getItemCount() == 0) {
            return 0;
        }
        return getRealPosition(((DiscreteScrollView) recyclerView).getCurrentItem());
    }

    /** The wrapped adapter's position for a position of this adapter. */
    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        return count == 0 ? 0 : ((position % count) + count) % count;
    }

    private int startPosition() {
        int middle = VIRTUAL_COUNT / 2;
        return middle - middle % wrapped.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        wrapped.registerAdapterDataObserver(forwarder);
        wrapped.onAttachedToRecyclerView(recyclerView);
        lastRealCount = wrapped.getItemCount();
        if (lastRealCount > 0) {
            recyclerView.scrollToPosition(startPosition());
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrapped.unregisterAdapterDataObserver(forwarder);
        wrapped.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() == 0 ? 0 : VIRTUAL_COUNT;
    }
}
