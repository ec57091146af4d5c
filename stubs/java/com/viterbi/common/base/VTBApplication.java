// Stand-in for the maker's base library (com.viterbi.common.base): the Application base. Keeps the open activities so exitApp() finishes them all; after init() tells those implementing NetworkStateCallback when the network comes or goes.
package com.viterbi.common.base;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class VTBApplication extends Application {
    private static VTBApplication instance;
    private final List<Activity> activities = new ArrayList<>();
    private boolean initialised;

    public static VTBApplication getInstance() { return instance; }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
            public void onActivityDestroyed(Activity a) { activities.remove(a); }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        });
    }

    // Runs once, after the user accepted the agreement.
    public void init() {
        if (initialised) return;
        initialised = true;
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            public void onAvailable(Network n) { notifyNetwork(true); }
            public void onLost(Network n) { notifyNetwork(false); }
        });
    }

    private void notifyNetwork(boolean available) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Activity a : new ArrayList<>(activities)) if (a instanceof NetworkStateCallback) ((NetworkStateCallback) a).networkstateChange(available);
        });
    }

    // Finishes every open activity; the process is left to the system.
    public void exitApp() {
        for (Activity a : new ArrayList<>(activities)) a.finish();
    }
}
