// Stand-in for Realm (in-memory store for this JVM): listener for changes of query results.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {

    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
