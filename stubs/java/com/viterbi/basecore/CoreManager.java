// Stand-in for the maker's ad manager (com.viterbi.basecore.CoreManager): shows no ad and lets callers go on at once; keeps only the personal-recommendation switch.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface InitCallback { void onComplete(); }

    public interface SplashCallback { void onFinish(); }

    public interface Callback { void onContinue(); }

    public static CoreManager getInstance() { return INSTANCE; }

    public void init(Context context, String channelId, InitCallback callback) { callback.onComplete(); }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) { callback.onFinish(); }

    public boolean isShowing() { return false; }

    public void attach(Activity activity) {}

    public void register(Activity activity) {}

    public void showInContainer(Activity activity, ViewGroup container) {}

    public void onPageResume(Activity activity, PageType type) {}

    public void runWithCheck(Activity activity, Callback callback) { callback.onContinue(); }

    public boolean getSwitchState(Context context) { return prefs(context).getBoolean("personal_recommendation", true); }

    public void setSwitchState(Context context, boolean on) { prefs(context).edit().putBoolean("personal_recommendation", on).apply(); }

    private static SharedPreferences prefs(Context context) { return context.getSharedPreferences("core_manager", Context.MODE_PRIVATE); }
}
