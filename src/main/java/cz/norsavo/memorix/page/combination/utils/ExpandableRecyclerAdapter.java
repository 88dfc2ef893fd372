package cz.norsavo.memorix.page.combination.utils;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cz.norsavo.memorix.page.combination.utils.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that shows each Parent as a row, followed by its children's rows while it
 * is expanded. Positions handed to the subclass and to notifyParentChanged are indexes in the
 * parent list; the expansion state is kept by that index.
 *
 * @param <P>   The type of the Parent objects.
 * @param <C>   The type of the Child objects.
 * @param <PVH> The type of the Parent ViewHolder.
 * @param <CVH> The type of the Child ViewHolder.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private List<P> mParentList;
    private List<Boolean> mExpanded = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<P> parentList) {
        setParentList(parentList, false);
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    public List<P> getParentList() {
        return mParentList;
    }

    /**
     * Replaces the parents and redraws the list. With preserveExpansionState, a parent keeps the
     * state of the old parent at the same index; new indexes start from isInitiallyExpanded().
     */
    public void setParentList(List<P> parentList, boolean preserveExpansionState) {
        List<Boolean> expanded = new ArrayList<>();
        for (int i = 0; i < parentList.size(); i++) {
            expanded.add(preserveExpansionState && i < mExpanded.size() ? mExpanded.get(i) : parentList.get(i).isInitiallyExpanded());
        }
        mParentList = parentList;
        mExpanded = expanded;
        notifyDataSetChanged();
    }

    /**
     * Rebinds the parent row and, while it is expanded, its children's rows.
     */
    public void notifyParentChanged(int parentPosition) {
        notifyItemRangeChanged(getFlatParentPosition(parentPosition), 1 + getVisibleChildCount(parentPosition));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < mParentList.size(); i++) {
            count += 1 + getVisibleChildCount(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int flatPosition) {
        return getChildPosition(flatPosition) == RecyclerView.NO_POSITION ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH parentViewHolder = onCreateParentViewHolder(viewGroup, viewType);
            parentViewHolder.mExpandableAdapter = this;
            if (parentViewHolder.shouldItemViewClickToggleExpansion()) {
                parentViewHolder.itemView.setOnClickListener(v -> {
                    if (parentViewHolder.isExpanded()) {
                        parentViewHolder.collapseView();
                    } else {
                        parentViewHolder.expandView();
                    }
                });
            }
            return parentViewHolder;
        } else {
            CVH childViewHolder = onCreateChildViewHolder(viewGroup, viewType);
            childViewHolder.mExpandableAdapter = this;
            return childViewHolder;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        int parentPosition = getNearestParentPosition(flatPosition);
        int childPosition = getChildPosition(flatPosition);
        P parent = mParentList.get(parentPosition);
        if (childPosition == RecyclerView.NO_POSITION) {
            PVH parentViewHolder = (PVH) holder;
            parentViewHolder.mExpanded = mExpanded.get(parentPosition);
            onBindParentViewHolder(parentViewHolder, parentPosition, parent);
        } else {
            CVH childViewHolder = (CVH) holder;
            C child = parent.getChildList().get(childPosition);
            childViewHolder.mChild = child;
            onBindChildViewHolder(childViewHolder, parentPosition, childPosition, child);
        }
    }

    /**
     * Returns the parent-list index of the parent row at flatPosition, or of the parent above the
     * child row there.
     */
    int getNearestParentPosition(int flatPosition) {
        int rowStart = 0;
        for (int i = 0; i < mParentList.size(); i++) {
            rowStart += 1 + getVisibleChildCount(i);
            if (flatPosition < rowStart) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Returns the index within its parent of the child row at flatPosition, or NO_POSITION for a
     * parent row.
     */
    int getChildPosition(int flatPosition) {
        int parentPosition = getNearestParentPosition(flatPosition);
        return flatPosition - getFlatParentPosition(parentPosition) - 1;
    }

    void expandParent(int parentPosition) {
        if (!mExpanded.get(parentPosition)) {
            mExpanded.set(parentPosition, true);
            notifyItemRangeInserted(getFlatParentPosition(parentPosition) + 1, getVisibleChildCount(parentPosition));
        }
    }

    void collapseParent(int parentPosition) {
        if (mExpanded.get(parentPosition)) {
            int childCount = getVisibleChildCount(parentPosition);
            mExpanded.set(parentPosition, false);
            notifyItemRangeRemoved(getFlatParentPosition(parentPosition) + 1, childCount);
        }
    }

    private int getFlatParentPosition(int parentPosition) {
        int flatPosition = 0;
        for (int i = 0; i < parentPosition; i++) {
            flatPosition += 1 + getVisibleChildCount(i);
        }
        return flatPosition;
    }

    private int getVisibleChildCount(int parentPosition) {
        return mExpanded.get(parentPosition) ? mParentList.get(parentPosition).getChildList().size() : 0;
    }
}
