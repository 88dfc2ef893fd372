// Stand-in for Realm (in-memory store for this JVM): the list type of stored to-many links.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
