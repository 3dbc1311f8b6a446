package com.telnetro.iq2.ui.onboarding;

import com.telnetro.iq2.data.model.Profile;

/**
 * Navigation contract between the onboarding steps and the host; fragments call it to move between
 * steps.
 */
public interface OnBoardingController {

    /**
     * Indicates it is the user choose to go the the previous page
     */
    boolean onPrevious();

    /**
     * Indicates if the user is going to the next page
     */
    boolean onNext();

    /**
     * Call this if the user has finished the onboarding and want to goto next step
     */
    void onFinish();

    Profile getProfile();

}
