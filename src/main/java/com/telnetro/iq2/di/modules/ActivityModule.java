/*
 * Supplies the activity-scoped bindings: the activity itself as the @ActivityContext context, a
 * navigator wrapping it, the default Realm, and a RealmModelHelper built over that Realm and the
 * Profile. Because each is @PerActivity, it is created at most once per component that holds this
 * module.
 */
package com.telnetro.iq2.di.modules;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.data.RealmModelHelper;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.di.scope.PerActivity;
import com.telnetro.iq2.ui.base.navigator.ActivityNavigator;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class ActivityModule {
    /**
     * Set once in the constructor and read by both activity-based providers, so one module
     * instance serves exactly one activity.
     */
    private final AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
    }

    @ActivityContext
    @PerActivity
    @Provides
    Context provideActivityContext(){
        return mActivity;
    }

    @PerActivity
    @Provides
    Navigator provideNavigator(){
        return new ActivityNavigator(mActivity);
    }

    @PerActivity
    @Provides
    Realm provideRealm(){
        // Opens the default Realm on the calling thread; this scoped instance is the one passed
        // into RealmModelHelper below.
        return Realm.getDefaultInstance();
    }

    @PerActivity
    @Provides
    RealmModelHelper providerRealmModelHelper(Realm realm, Profile profile){
        return new RealmModelHelper(realm, profile);
    }

}
