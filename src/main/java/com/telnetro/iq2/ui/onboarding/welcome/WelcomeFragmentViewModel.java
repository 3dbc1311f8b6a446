/*
 * Supplies the welcome screen's click listeners. One sends the next action back to the attached
 * view; the other opens the setup instructions address in an external viewer through the
 * navigator. Both listeners are created once per view model and returned by getters.
 */
package com.telnetro.iq2.ui.onboarding.welcome;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telnetro.iq2.R;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.base.viewmodel.BaseViewModel;
import com.google.android.youtube.player.YouTubePlayer;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class WelcomeFragmentViewModel extends BaseViewModel<WelcomeFragmentView> implements IWelcomeFragmentViewModel {

    private static final String TAG = "WelcomeFragmentViewModel";

    private static final int YOUTUBE_RECOVERY_DIALOG_REQUEST = 1;

    private Context mContext;
    private Navigator mNavigator;

    /**
     * getView() is looked up at click time, not at construction, so the listener acts on whichever
     * view is attached when the click arrives.
     */
    private final View.OnClickListener mOnClickListener = view -> {
        getView().onNext();
    };

    private final View.OnClickListener mInstructionsClickedListener = view -> {
        // The address is read from a string resource on each click. ACTION_VIEW with the parsed
        // URI lets the system pick the app that shows it.
        String url = mContext.getString(R.string.SetupInstructions_Location);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        mNavigator.startActivity(i);
    };

    private YouTubePlayer mYouTubePlayer;
    private boolean mPlayerVisible;

    @Inject
    public WelcomeFragmentViewModel(@ActivityContext @Nonnull Context context, Navigator navigator) {
        mContext = context;
        mPlayerVisible = false;
        mNavigator = navigator;
    }

    public View.OnClickListener getOnInstructionsClickedListener(){
        return mInstructionsClickedListener;
    }

    public View.OnClickListener getOnNextClickedListener() {
        return mOnClickListener;
    }
}
