/*
 * Realm model for one device: identity, hardware details, last battery level, calibration values
 * and an error code. A new instance gets a random UUID id and a default pair serial, and is marked
 * not found. Power gain is stored as a multiplier and also exposed as a rounded percentage, and
 * the side is derived from the serial number.
 */
package com.telnetro.iq2.data.model;

import com.telnetro.iq2.utils.Utils;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class Device extends RealmObject {

   /**
    * Bounds for the power gain percentage; the setters in this class do not check them.
    */
   public static final int POWER_GAIN_RANGE_MIN = 40;
   public static final int POWER_GAIN_RANGE_MAX = 240;

   // Unique identifier
   @PrimaryKey
   private String mId;

   // Bike specification
   private String mMacAddress;
   private String mHardwareRevision;
   private String mSerialNumber;
   private String mPairSerial;
   private String mManufacturer;
   private String mDeviceName;
   private String mMasterSlaveConfig;
   private String mFirmwareVersion;

   /**
    * Set false by the constructor; nothing in this class sets it true.
    */
   private boolean mDeviceFound;

   // Bike settings
   private int mBatteryLevel;
   /**
    * Null until a connection time is set.
    */
   private Date mLastConnected;
   private float mCrankLength;
   private int mZeroOffset;
   private float mPowerGain; // local power gain as a multiplier

   /**
    * Nullable, so the absence of an error code can be kept as null rather than zero.
    */
   private Integer mErrorCodes;

   // profiles that reference this device through their mDevices list
   @LinkingObjects("mDevices")
   private RealmResults<Profile> profile;

   public Device() {
      // A fresh random id per instance means storing it creates a new row unless the id is first
      // set to an existing one.
      setId(UUID.randomUUID().toString());
      // Nine zeros until a real pair serial is set.
      setPairSerial("000000000");
      // Realm fills this backlink only for managed objects.
      profile = null;
      setDeviceFound(false);
   }

   public boolean isDeviceFound() {
      return mDeviceFound;
   }

   public void setDeviceFound(boolean deviceFound) {
      mDeviceFound = deviceFound;
   }

   public Side getSide() {
      // Computed from the serial number on each call, not stored.
      return Utils.getSideBySerialNumber(getSerialNumber());
   }

   public String getMacAddress() {
      return mMacAddress;
   }

   public void setMacAddress(String pDeviceMacAddress) {
      mMacAddress = pDeviceMacAddress;
   }

   /** @return unique id (UUID v4) generated on first creation */
   public String getId() {
      return mId;
   }

   public void setId(String id) {
      mId = id;
   }

   public String getFirmwareVersion() {
      return mFirmwareVersion;
   }

   public void setFirmwareVersion(String pFirmwareVersion) {
      mFirmwareVersion = pFirmwareVersion;
   }

   public int getBatteryLevel() {
      return mBatteryLevel;
   }

   public void setBatteryLevel(int pBatteryLevel) {
      mBatteryLevel = pBatteryLevel;
   }

   public Date getLastConnected() {
      return mLastConnected;
   }

   public void setLastConnected(Date lastConnected) {
      mLastConnected = lastConnected;
   }

   public float getCrankLength() {
      return mCrankLength;
   }

   public void setCrankLength(float pCrankLength) {
      mCrankLength = pCrankLength;
   }

   /** @return zero offset value */
   public int getZeroOffset() {
      return mZeroOffset;
   }

   public void setZeroOffset(int pZeroOffset) {
      mZeroOffset = pZeroOffset;
   }

   /** @return power gain as multiplier */
   public float getPowerGain() {
      return mPowerGain;
   }

   public void setPowerGain(float pPowerGain) {
      mPowerGain = pPowerGain;
   }

   /** @return power gain in % (40-240) */
   public int getPowerGainPercent() {
      // A multiplier of 1.5 gives 150; other values round to the nearest whole percent.
      return Math.round(getPowerGain() * 100);
   }

   public void setPowerGainPercent(int pPowerGain) {
      // Float division, so 125 becomes 1.25 rather than 1.
      setPowerGain(pPowerGain/ 100.0f);
   }

   public String getHardwareRevision() {
      return mHardwareRevision;
   }

   public void setHardwareRevision(String pHardwareVersion) {
      mHardwareRevision = pHardwareVersion;
   }

   /** @return device serial */
   public String getSerialNumber() {
      return mSerialNumber;
   }

   public void setSerialNumber(String pSerialNumber) {
      mSerialNumber = pSerialNumber;
   }
   
   public String getManufacturer() {
      return mManufacturer;
   }

   public void setManufacturer(String pManufacturer) {
      mManufacturer = pManufacturer;
   }
   
   public String getDeviceName() {
      return mDeviceName;
   }

   public void setDeviceName(String pDeviceName) {
      mDeviceName = pDeviceName;
   }
   
   public String getMasterSlaveConfig() {
      return mMasterSlaveConfig;
   }

   public void setMasterSlaveConfig(String pMasterSlaveConfig) {
      mMasterSlaveConfig = pMasterSlaveConfig;
   }
   
   public String getPairSerial() {
      return mPairSerial;
   }

   public void setPairSerial(String pPairSerial) {
      mPairSerial = pPairSerial;
   }

   /**
    * Profiles whose device list contains this device; null while the object is unmanaged.
    */
   public RealmResults<Profile> getProfile() {
      return profile;
   }

	/**
	 * Null until an error code is set.
	 */
	public Integer getErrorCodes() {
		return mErrorCodes;
	}

	public void setErrorCodes(Integer pErrorCode) {
		mErrorCodes = pErrorCode;
	}
}
