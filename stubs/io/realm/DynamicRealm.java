// Stand-in for Realm (in-memory store for this JVM): the Realm handed to a migration.
package io.realm;

public class DynamicRealm {

    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
