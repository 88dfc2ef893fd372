// Stand-in for Realm (in-memory store for this JVM): the store keeps no schema to change.
package io.realm;

public class RealmSchema {

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }
}
