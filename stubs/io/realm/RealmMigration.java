// Stand-in for Realm (in-memory store for this JVM): a schema migration step.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
