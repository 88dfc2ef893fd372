// Stand-in for Realm (in-memory store for this JVM): base class of the stored models.
package io.realm;

import java.util.Collections;

public abstract class RealmObject {

    /**
     * Removes this object from the store and clears the links other stored objects hold to it.
     */
    public final void deleteFromRealm() {
        Realm.remove(getClass(), Collections.singletonList(this));
    }
}
