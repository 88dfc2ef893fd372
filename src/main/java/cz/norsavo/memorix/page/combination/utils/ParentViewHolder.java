package cz.norsavo.memorix.page.combination.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A ViewHolder object for a Parent object's view in a RecyclerView.Adapter. The adapter sets the
 * expansion state before each bind.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder {

    boolean mExpanded;
    ExpandableRecyclerAdapter mExpandableAdapter;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Whether a tap on the whole row expands or collapses it.
     */
    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    /**
     * Returns the position of this ViewHolder's Parent in the parent list.
     *
     * @return The Parent position upon success, else {@link RecyclerView#NO_POSITION}
     */
    public int getParentAdapterPosition() {
        int absoluteAdapterPosition = getAdapterPosition();
        if (mExpandableAdapter != null && absoluteAdapterPosition != RecyclerView.NO_POSITION) {
            return mExpandableAdapter.getNearestParentPosition(absoluteAdapterPosition);
        } else {
            return RecyclerView.NO_POSITION;
        }
    }

    /**
     * Shows this parent's children below the row.
     */
    protected void expandView() {
        mExpanded = true;
        mExpandableAdapter.expandParent(getParentAdapterPosition());
    }

    /**
     * Removes this parent's children from the list.
     */
    protected void collapseView() {
        mExpanded = false;
        mExpandableAdapter.collapseParent(getParentAdapterPosition());
    }
}
