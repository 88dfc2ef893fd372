/*
 * Wraps a single int in a Realm object so integer values can be kept as elements of a RealmList,
 * as RealmTest does.
 */
package cz.norsavo.memorix.domain.dto;

import io.realm.RealmObject;

/**
 * Wrapper over simple int
 */
public class RealmIntegerWrapper extends RealmObject {

    private int value;

    public RealmIntegerWrapper(){}

    public RealmIntegerWrapper(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
