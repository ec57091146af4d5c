/*
 * Shows two popups over the hosting activity's window: a centred notice closed by its OK view, and
 * a bottom sheet of recording parameters. The sheet builds a one-row choice list each for bit rate
 * and sampling rate, presets the channel buttons and the noise switch, and on confirm reads all
 * four values back into the caller's callback. The context must be an Activity, since show casts
 * it.
 */
package com.valnorio.videoedit2.recorder.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.ui.mime.adapter.RecorderParameterAdapter;
import com.viterbi.common.entity.KeyNameEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The recorder screen's popups: the recording tips, and the recording parameters (bit rate,
 * sampling rate, channels, noise reduction) handed back on confirm.
 */
public class RecorderParameterPopup {

    /**
     * Values are bits per second in text; nameOf turns each into whole kilobits, so 128000 is
     * shown as 128kbs.
     */
    private static final String[] BIT_RATES = {"64000", "96000", "128000", "192000", "256000"};
    private static final String[] SAMPLING_RATES = {"16000", "22050", "44100", "48000"};

    public interface ParameterCallback {
        /**
         * Bit rate and sampling rate arrive as the chosen numeric text, such as 128000 and 44100,
         * not as the shown labels.
         */
        void onConfirm(String bitrate, String samplingRate, boolean isBinaural, boolean isNoiseReduction);
    }

    private final Context context;

    public RecorderParameterPopup(Context context) {
        this.context = context;
    }

    public void showWarnPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_recorder_warn, null);
        PopupWindow popup = show(view, Gravity.CENTER);
        view.findViewById(R.id.tv_warn_ok).setOnClickListener(v -> popup.dismiss());
    }

    /**
     * Shows the parameters with the given ones chosen; confirm hands the chosen ones to
     * {@code callback} (bit rate and sampling rate as their numbers in text).
     */
    public void showParameterPopup(String bitrate, String samplingRate, boolean isBinaural, boolean isNoiseReduction,
                                   ParameterCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_recorder_parameter, null);
        RecorderParameterAdapter bitrateAdapter = bindChoices(view.findViewById(R.id.rv_bitrate),
                view.findViewById(R.id.tv_bitrate_value), BIT_RATES, "kbs", bitrate);
        RecorderParameterAdapter samplingAdapter = bindChoices(view.findViewById(R.id.rv_sampling_rate),
                view.findViewById(R.id.tv_sampling_rate_value), SAMPLING_RATES, "Hz", samplingRate);
        RadioButton rbStereo = view.findViewById(R.id.rb_stereo);
        RadioButton rbMono = view.findViewById(R.id.rb_mono);
        (isBinaural ? rbStereo : rbMono).setChecked(true);
        CompoundButton swNoise = view.findViewById(R.id.sw_noise);
        swNoise.setChecked(isNoiseReduction);

        PopupWindow popup = show(view, Gravity.BOTTOM);
        view.findViewById(R.id.tv_parameter_cancel).setOnClickListener(v -> popup.dismiss());
        view.findViewById(R.id.tv_parameter_confirm).setOnClickListener(v -> {
            popup.dismiss();
            callback.onConfirm(bitrateAdapter.getKey(), samplingAdapter.getKey(), rbStereo.isChecked(), swNoise.isChecked());
        });
    }

    /**
     * Lists the values of one parameter; a tap on one makes it the adapter's key and shows it in
     * {@code valueLabel}.
     */
    private RecorderParameterAdapter bindChoices(RecyclerView recyclerView, TextView valueLabel, String[] values,
                                                 String unit, String selected) {
        List<KeyNameEntity> entries = new ArrayList<>();
        for (String value : values) {
            entries.add(new KeyNameEntity(value, nameOf(value, unit)));
        }
        RecorderParameterAdapter adapter = new RecorderParameterAdapter(context, entries, R.layout.item_recorder_parameter);
        // The preset value is not checked against the list, and its label is built from it
        // directly.
        adapter.setKey(selected);
        // With unit kbs, a value that is not an integer, null included, makes parseInt throw here,
        // so the popup is never shown.
        valueLabel.setText(nameOf(selected, unit));
        adapter.setOnItemClickLitener((v, position, data) -> {
            KeyNameEntity entry = (KeyNameEntity) data;
            // A tap replaces the key that confirm will read and updates the label with the entry's
            // prepared name.
            adapter.setKey(entry.getKey());
            valueLabel.setText(entry.getName());
        });
        // The span count equals the number of values, so all choices sit in one row: five for bit
        // rate, four for sampling rate.
        recyclerView.setLayoutManager(new GridLayoutManager(context, values.length));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /** "256000" with "kbs" reads "256kbs"; "44100" with "Hz" reads "44100Hz". */
    private static String nameOf(String value, String unit) {
        return ("kbs".equals(unit) ? String.valueOf(Integer.parseInt(value) / 1000) : value) + unit;
    }

    private PopupWindow show(View view, int gravity) {
        // The last argument makes the popup focusable, so it takes key events and Back closes it.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // Anchors to the activity's decor view with no offset, so gravity alone places the popup.
        popup.showAtLocation(((Activity) context).getWindow().getDecorView(), gravity, 0, 0);
        return popup;
    }
}
