// Stand-in for the maker's base library (com.viterbi.common.utils): whether the user accepted the first-run agreement.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AgreementUtils {
    public static boolean isAgreed(Context context) { return prefs(context).getBoolean("agreed", false); }

    public static void setAgreed(Context context, boolean agreed) { prefs(context).edit().putBoolean("agreed", agreed).apply(); }

    private static SharedPreferences prefs(Context context) { return context.getSharedPreferences("agreement", Context.MODE_PRIVATE); }
}
