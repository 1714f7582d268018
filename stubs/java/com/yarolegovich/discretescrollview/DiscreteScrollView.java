// Small stand-in for the DiscreteScrollView library (com.yarolegovich:discrete-scrollview), which
// no registry serves. Only the members this app uses: setOffscreenItems, setOverScrollEnabled,
// setItemTransformer, getCurrentItem (setAdapter and smoothScrollToPosition are RecyclerView's).
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * A horizontal RecyclerView whose items snap to the centre. The centred item is the current item;
 * an optional transformer restyles items by their distance from the centre.
 */
public class DiscreteScrollView extends RecyclerView {

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private Manager manager;
    private DiscreteScrollItemTransformer transformer;
    private int offscreenItems;
    private int pendingCentrePosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        super(context);
        init(context);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        manager = new Manager(context);
        setLayoutManager(manager);
        snapHelper.attachToRecyclerView(this);
    }

    /** How many items beyond each visible edge are laid out in advance. */
    public void setOffscreenItems(int items) {
        offscreenItems = items;
        requestLayout();
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    /** The adapter position of the item nearest the centre, or NO_POSITION if nothing is shown. */
    public int getCurrentItem() {
        View centre = snapHelper.findSnapView(manager);
        if (centre == null) {
            return pendingCentrePosition;
        }
        return getChildAdapterPosition(centre);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // RecyclerView's scrollToPosition only brings the item into view. Alongside that call,
        // this stub keeps the position and centres that item after the next layout that has
        // children. Until then, getCurrentItem reports the kept position, since the snap helper
        // may find no view.
        pendingCentrePosition = position;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingCentrePosition != NO_POSITION && getChildCount() > 0) {
            final int position = pendingCentrePosition;
            pendingCentrePosition = NO_POSITION;
            post(() -> centre(position));
        }
        applyTransformer();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransformer();
    }

    private void centre(int position) {
        View view = manager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        int[] distance = snapHelper.calculateDistanceToFinalSnap(manager, view);
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            scrollBy(distance[0], distance[1]);
        }
    }

    private void applyTransformer() {
        if (transformer == null) {
            return;
        }
        float listCentre = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            transformer.transformItem(child, (childCentre - listCentre) / child.getWidth());
        }
    }

    /** Horizontal layout that keeps off-screen items and smooth-scrolls targets to the centre. */
    private final class Manager extends LinearLayoutManager {

        Manager(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        protected int getExtraLayoutSpace(State state) {
            if (offscreenItems == 0 || getChildCount() == 0) {
                return super.getExtraLayoutSpace(state);
            }
            return offscreenItems * getChildAt(0).getWidth();
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    // This override makes smooth scrolling end with the target centred, so the
                    // item reached becomes the current item.
                    return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
                }
            };
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }
}
