// Stand-in for the maker's base library (com.viterbi.common.utils): whether the user has accepted the
// first-run agreement, kept in SharedPreferences.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AgreementUtils {
    private static final String KEY = "agreed";

    public static boolean isAgreed(Context context) {
        return prefs(context).getBoolean(KEY, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean(KEY, agreed).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
    }
}
