/*
 * Realm model for a device error code, keyed by its numeric code, with title, description and link
 * each held as a list of name-value pairs filled from JSON fields.
 */
package com.telnetro.iq2.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Object which keeps data in relation with Device Error Codes. */
public class ErrorCode extends RealmObject {

	@SerializedName("description")
	private RealmList<NameValue> mDescription;

	@SerializedName("error_code")
	@PrimaryKey
	private Integer mErrorCode;

	@SerializedName("link")
	private RealmList<NameValue> mLink;

	@SerializedName("title")
	private RealmList<NameValue> mTitle;

	/**
	 * Lists start empty so the default-value getters can call size without a null check.
	 */
	public ErrorCode() {
		mLink = new RealmList<>();
		mDescription = new RealmList<>();
		mTitle = new RealmList<>();
	}

	public Integer getErrorCode() {
		return mErrorCode;
	}

	public void setErrorCode(Integer pValue) {
		mErrorCode = pValue;
	}

	public RealmList<NameValue> getLink() {
		return mLink;
	}

	public void setLink(RealmList<NameValue> pValue) {
		mLink = pValue;
	}

	public String getDefaultValueLink() {
		// Returns the single entry's value only when the list has exactly one element; with zero
		// or several entries it returns null.
		return mLink.size() == 1 ? mLink.get(0).getValue() : null;
	}

	public RealmList<NameValue> getTitle() {
		return mTitle;
	}

	public void setTitle(RealmList<NameValue> pValue) {
		mTitle = pValue;
	}

	public String getDefaultValueTitle() {
		// Same one-entry rule as the link getter.
		return mTitle.size() == 1 ? mTitle.get(0).getValue() : null;
	}

	public RealmList<NameValue> getDescription() {
		return mDescription;
	}

	public void setDescription(RealmList<NameValue> pValue) {
		mDescription = pValue;
	}

	public String getDefaultValueDescription() {
		return mDescription.size() == 1 ? mDescription.get(0).getValue() : null;
	}
}
