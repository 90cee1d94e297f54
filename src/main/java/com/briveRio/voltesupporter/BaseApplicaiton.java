/*
 * Sets up process-wide services once when the application process starts: it gives the legacy
 * Firebase client its context, subscribes this install to the "available_user" messaging topic,
 * initializes the ads SDK with the app id from string resources, and keeps a static handle to
 * itself.
 */
package com.briveRio.voltesupporter;

import android.app.Application;

import com.firebase.client.Firebase;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;

public class BaseApplicaiton extends Application {

    private static BaseApplicaiton mInstance;
    public static final String TAG = BaseApplicaiton.class
            .getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        Firebase.setAndroidContext(this);
        FirebaseMessaging.getInstance().subscribeToTopic("available_user");
        mInstance = this;
        MobileAds.initialize(this,getResources().getString(R.string.AdmobAppId));
    }

    /**
     * Returns the instance stored in onCreate, so it yields null if called before the application
     * has been created.
     */
    public static synchronized BaseApplicaiton getInstance() {
        return mInstance;
    }

}
