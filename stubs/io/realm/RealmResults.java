// Stand-in for Realm (in-memory store for this JVM): the objects a query found, in result order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * A query over these results only.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(items);
    }

    /**
     * The results are taken when the query runs and the in-memory store sends no change
     * notifications, so the listener is never called.
     */
    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
    }
}
