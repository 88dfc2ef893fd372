// Stand-in for Realm (in-memory store for this JVM): the change description passed to listeners.
package io.realm;

public interface OrderedCollectionChangeSet {
}
