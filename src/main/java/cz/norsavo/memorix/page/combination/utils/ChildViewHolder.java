package cz.norsavo.memorix.page.combination.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A ViewHolder object for a Child object's view in a RecyclerView.Adapter.
 *
 * @param <C> The type of the Child object.
 */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder {

    C mChild;
    ExpandableRecyclerAdapter mExpandableAdapter;

    public ChildViewHolder(View itemView) {
        super(itemView);
    }

    public C getChild() {
        return mChild;
    }

    /**
     * Returns the position of the nearest Parent that encloses this ViewHolder's Child.
     *
     * @return The Parent position upon success, else {@link RecyclerView#NO_POSITION}
     */
    public int getParentAdapterPosition() {
        // This is NO_POSITION while the holder is not attached to an adapter position, for example
        // during a pending layout.
        int absoluteAdapterPosition = getAdapterPosition();
        // mExpandableAdapter stays null until the adapter assigns it. Until then both position
        // lookups return NO_POSITION instead of delegating.
        if (mExpandableAdapter != null && absoluteAdapterPosition != RecyclerView.NO_POSITION) {
            return mExpandableAdapter.getNearestParentPosition(absoluteAdapterPosition);
        } else {
            return RecyclerView.NO_POSITION;
        }
    }

    /**
     * Returns the position of this ViewHolder's Child within its Parent.
     *
     * @return The Child position upon success, else {@link RecyclerView#NO_POSITION}
     */
    public int getChildAdapterPosition() {
        // The same guard applies here. The adapter turns the flat position into an index within
        // the parent.
        int absoluteAdapterPosition = getAdapterPosition();
        if (mExpandableAdapter != null && absoluteAdapterPosition != RecyclerView.NO_POSITION) {
            return mExpandableAdapter.getChildPosition(absoluteAdapterPosition);
        } else {
            return RecyclerView.NO_POSITION;
        }
    }
}
