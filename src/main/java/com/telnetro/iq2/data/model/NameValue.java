/*
 * Realm model for one string key and value pair.
 */
package com.telnetro.iq2.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Object which stores string key value pair. */
public class NameValue extends RealmObject {

    private String mKey;

    /**
     * The value, not the key, is the primary key, so two pairs with the same value cannot both be
     * stored.
     */
    @PrimaryKey
    private String mValue;

    public NameValue() {

    }

    public NameValue(final String pKey, final String pValue) {
        setKey(pKey);
        setValue(pValue);
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String pValue) {
        mKey = pValue;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }
}
