// Stand-in for the maker's base library (com.viterbi.common.base): the Application base class. It keeps
// the open activities so exitApp() can finish them all, and after init() tells the open activities that
// implement NetworkStateCallback when the network comes or goes.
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

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Work that may run only once the user has accepted the agreement; runs once. */
    public void init() {
        if (initialised) return;
        initialised = true;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyNetwork(true);
            }

            @Override
            public void onLost(Network network) {
                notifyNetwork(false);
            }
        });
    }

    private void notifyNetwork(boolean available) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Activity a : new ArrayList<>(activities)) {
                if (a instanceof NetworkStateCallback) ((NetworkStateCallback) a).networkstateChange(available);
            }
        });
    }

    /** Finishes every open activity; the process itself is left to the system. */
    public void exitApp() {
        for (Activity a : new ArrayList<>(activities)) {
            if (!a.isFinishing()) a.finish();
        }
    }
}
