/*
 * Realm model for a named profile holding a list of devices plus a shared crank length and zero
 * offset; each new instance gets a random UUID id and an empty device list.
 */
package com.telnetro.iq2.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Profile extends RealmObject {

  @PrimaryKey
  private String mId;
  private String mName;
  /**
   * Devices listed here point back to this profile through the backlink in Device.
   */
  private RealmList<Device> mDevices;
  private float mCrankLength;
  private int mZeroOffset;

  public Profile() {
    setId(UUID.randomUUID().toString());
    setDevices(new RealmList<Device>());
  }

  /** @return unique id (UUID v4) generated on first creation */
  public String getId() {
    return mId;
  }

  public void setId(String id) {
    mId = id;
  }

  public String getName() {
    return mName;
  }

  public void setName(String pName) {
    mName = pName;
  }

  /** @return common (local) crank length */
  public float getCrankLength() {
    return mCrankLength;
  }

  public void setCrankLength(float pCrankLength) {
    mCrankLength = pCrankLength;
  }

  public void setZeroOffset(int pZeroOffset) {
    mZeroOffset = pZeroOffset;
}

public int getZeroOffset() {
    return mZeroOffset;
}

  public RealmList<Device> getDevices() {
    return mDevices;
  }

  /**
   * Replaces the list reference itself rather than its contents.
   */
  public void setDevices(RealmList<Device> mDevices) {
    this.mDevices = mDevices;
  }
}
