// Stand-in for Realm (in-memory store for this JVM): sort direction of findAllSorted.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
