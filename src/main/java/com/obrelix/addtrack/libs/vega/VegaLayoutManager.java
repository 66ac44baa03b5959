package com.obrelix.addtrack.libs.vega;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list in which the item leaving at the top stays in place, shrinking and fading,
 * while the next one slides over it. Items may differ in height.
 */
public class VegaLayoutManager extends RecyclerView.LayoutManager {

    private static final float MIN_SCALE = 0.8f;

    private int scroll;
    private int[] tops = new int[0];
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        detachAndScrapAttachedViews(recycler);
        tops = new int[count + 1];
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            measureChildWithMargins(view, 0, 0);
            tops[i + 1] = tops[i] + getDecoratedMeasuredHeight(view);
            recycler.recycleView(view);
        }
        totalHeight = tops[count];
        scroll = Math.max(0, Math.min(scroll, totalHeight - getSpace()));
        fill(recycler, state);
    }

    private int getSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(state.getItemCount(), tops.length - 1);
        for (int i = 0; i < count; i++) {
            int height = tops[i + 1] - tops[i];
            int top = tops[i] - scroll;
            if (top + height <= 0) {
                continue;
            }
            if (top >= getSpace()) {
                break;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            float hidden = top < 0 ? -top / (float) height : 0;
            int placedTop = getPaddingTop() + Math.max(top, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), placedTop,
                    getPaddingLeft() + getDecoratedMeasuredWidth(view), placedTop + height);
            view.setPivotY(0);
            view.setScaleX(1 - (1 - MIN_SCALE) * hidden);
            view.setScaleY(1 - (1 - MIN_SCALE) * hidden);
            view.setAlpha(1 - hidden);
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scroll + dy, totalHeight - getSpace()));
        int consumed = target - scroll;
        scroll = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scroll;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getSpace();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return totalHeight;
    }

    /** The attached item whose list position is nearest the top edge. */
    public View findSnapView() {
        View snap = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(tops[getPosition(child)] - scroll);
            if (distance < best) {
                best = distance;
                snap = child;
            }
        }
        return snap;
    }

    /** The scroll that brings the snap view's top to the top edge. */
    public int getSnapHeight() {
        View snap = findSnapView();
        return snap == null ? 0 : tops[getPosition(snap)] - scroll;
    }
}
