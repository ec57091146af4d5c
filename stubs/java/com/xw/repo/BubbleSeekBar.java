// Stand-in for the bubble seek bar library (com.xw.repo): a plain SeekBar (range from android:min/max/progress) reporting through OnProgressChangedListener.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class BubbleSeekBar extends AppCompatSeekBar {
    // a: the value changed; b: the finger lifted; c: then the value the drag ended on.
    public interface OnProgressChangedListener {
        void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch);

        void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) { listener.a(BubbleSeekBar.this, progress, progress, fromUser); }

            @Override
            public void onStartTrackingTouch(SeekBar s) {}

            @Override
            public void onStopTrackingTouch(SeekBar s) {
                listener.b(BubbleSeekBar.this, getProgress(), getProgress());
                listener.c(BubbleSeekBar.this, getProgress(), getProgress(), true);
            }
        });
    }
}
