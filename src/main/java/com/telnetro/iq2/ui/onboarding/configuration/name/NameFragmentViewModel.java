/*
 * Holds the name being entered and its error text as bindable properties for the naming step. When
 * the view attaches, the name is filled in from the view's profile. On next, or on the keyboard
 * action, the name is checked as non-empty and written to the profile before the base class moves
 * on.
 */
package com.telnetro.iq2.ui.onboarding.configuration.name;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.telnetro.iq2.R;
import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.data.model.Profile;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingViewModel;

import javax.inject.Inject;

public class NameFragmentViewModel extends OnboardingViewModel<NameFragmentView> implements INameFragmentViewModel {

	private String mName;
	private String mNameErrorText;
	private final Context mContext;
	private final RealmModelHelper mRealmModelHelper;
	private final Navigator mNavigator;



	@Inject
	public NameFragmentViewModel(@ActivityContext Context context, RealmModelHelper realmModelHelper, Navigator navigator) {
		this.mContext = context;
		this.mRealmModelHelper = realmModelHelper;
		this.mNavigator = navigator;
	}


	@Bindable
	public String getName() {
		return this.mName;
	}

	public void setName(String name) {
		this.mName = name;
		notifyPropertyChanged(28);
	}

	@Bindable
	public String getNameErrorText() {
		return this.mNameErrorText;
	}

	public void setNameErrorText(String errorText) {
		this.mNameErrorText = errorText;
		notifyPropertyChanged(29);
	}

	/**
	 * Returns false, so the editor action is not reported as handled and the default handling
	 * still runs.
	 */
	public boolean onNameAction(TextView v, int actionId, KeyEvent event) {
		onNext();
		hideKeyboard();
		return false;
	}

	/**
	 * With no focused view, a new View created only for this call stands in so that a window token
	 * can still be read.
	 */
	public void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) mNavigator.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = mNavigator.getActivity().getCurrentFocus();
		if (view == null) {
			view = new View(mNavigator.getActivity());
		}
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public void attachView(NameFragmentView view, Bundle savedInstanceState) {
		super.attachView(view, savedInstanceState);

		// Fills in the current profile name, so returning to this step shows what was saved.
		if (getView().getProfile() != null) {
			setName(getView().getProfile().getName());
		}
	}

	@Override
	public void onNext() {
		// A failed check sets the error text and keeps the user on this step.
		if (!validate()) { return; }

		// Without a profile, nothing is saved and the flow does not advance.
		Profile profile = getView().getProfile();
		if (profile == null) { return; }
		if (!mName.isEmpty()) {
			// A Realm-managed profile is written through the helper, while a detached profile is
			// only updated in memory.
			if (profile.isManaged()) {
				mRealmModelHelper.storeName(profile, mName);
			} else {
				profile.setName(mName);
			}
		}
		// Advances only after the name has been stored.
		super.onNext();
	}

	/**
	 * Fails only for null or "" because TextUtils.isEmpty does not trim, so a name of " " passes.
	 */
	private boolean validate() {
		if (TextUtils.isEmpty(mName)) {
			setNameErrorText(mContext.getString(R.string.onboarding_name_error_text));
			return false;
		}
		return true;
	}
}
