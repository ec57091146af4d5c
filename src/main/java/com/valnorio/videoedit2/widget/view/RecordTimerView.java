/*
 * Counts from SystemClock.elapsedRealtime, which keeps running through deep sleep, and reschedules
 * its own tick on the main looper. startTimer cancels any pending tick, stores the start and draws
 * 00:00 at once; detaching the view cancels the tick.
 */
package com.valnorio.videoedit2.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The recording clock of the camera screen: startTimer shows 00:00 and then counts up once a
 * second as mm:ss; stopTimer freezes it.
 */
public class RecordTimerView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startedAt;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: 125 s shows 02:05; minutes are not capped, so 6000 s shows 100:00.
            long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
            setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            // Waits until the next whole second since the start, so ticks don't drift: at 1,230 ms
            // elapsed the next runs 770 ms later.
            handler.postDelayed(this, 1000 - (SystemClock.elapsedRealtime() - startedAt) % 1000);
        }
    };

    public RecordTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        handler.removeCallbacks(tick);
        startedAt = SystemClock.elapsedRealtime();
        tick.run();
    }

    public void stopTimer() {
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }
}
