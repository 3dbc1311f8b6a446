// Stand-in for io.realm:realm-android-library (not served here): the marker of storable models.
package io.realm;

public interface RealmModel {
}
