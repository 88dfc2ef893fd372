package cz.norsavo.memorix.page.combination.utils.model;

import java.util.List;

/**
 * An object that represents a Parent List Item in an ExpandableRecyclerAdapter.
 * <p>The list returned by {@link #getChildList()} holds the data of the Parent's children.</p>
 */
public interface Parent<C> {
    /**
     * The data of this parent's children.
     */
    public List<C> getChildList();
    /**
     * Whether the parent starts out expanded.
     */
    public boolean isInitiallyExpanded();
}
