// Stand-in for the GL video-effects library (com.marvhong.videoeffect): the composer that writes a
// video with a filter. This one runs Debian's ffmpeg on a background thread with a -vf filter
// chosen for the filter type, and reports progress (percent), failure and completion to its
// listener on the main thread. z fill mode (the frame size is kept), A filter type, H drops the
// sound, B flips horizontally, C flips vertically; I() starts, y() cancels (no callback after).
package com.marvhong.videoeffect.e;

import android.os.Handler;
import android.os.Looper;

import com.marvhong.videoeffect.a_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class g {

    public interface b_2 {
        void a(double progress);

        void b(Exception e);

        void c();
    }

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");

    private final String srcPath;
    private final String destPath;
    private com.marvhong.videoeffect.g.b_2 filter = com.marvhong.videoeffect.g.b_2.NONE;
    private boolean mute;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private b_2 listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private volatile Process process;

    public g(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public g z(a_2 fillMode) {
        return this;
    }

    public g A(com.marvhong.videoeffect.g.b_2 filter) {
        this.filter = filter == null ? com.marvhong.videoeffect.g.b_2.NONE : filter;
        return this;
    }

    public g H(boolean mute) {
        this.mute = mute;
        return this;
    }

    public g B(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
        return this;
    }

    public g C(boolean flipVertical) {
        this.flipVertical = flipVertical;
        return this;
    }

    public g G(b_2 listener) {
        this.listener = listener;
        return this;
    }

    public g I() {
        Thread thread = new Thread(this::run, "video-composer");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void y() {
        cancelled = true;
        Process p = process;
        if (p != null) {
            p.destroy();
        }
    }

    static String videoFilter(com.marvhong.videoeffect.g.b_2 type) {
        switch (type) {
            case INVERT: return "negate";
            case SEPIA: return "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131";
            case BLACKANDWHITE: return "format=gray";
            case TEMPERATURE: return "colortemperature=temperature=3500";
            case OVERLAY: return "split[a][b];[a][b]blend=all_mode=overlay";
            case BARRELBLUR: return "lenscorrection=k1=0.2:k2=0.05,boxblur=2";
            case POSTERIZE: return "lutrgb=r=trunc(val/64)*64:g=trunc(val/64)*64:b=trunc(val/64)*64";
            case CONTRAST: return "eq=contrast=1.6";
            case GAMMA: return "eq=gamma=1.6";
            case HUE: return "hue=h=90";
            case CROSSPROCESS: return "curves=preset=cross_process";
            case GRAYSCALE: return "hue=s=0";
            case CGACOLORSPACE:
                String level = "'if(gt(val,127),255,0)'";
                return "lutrgb=r=" + level + ":g=" + level + ":b=" + level;
            default: return "null";
        }
    }

    private void run() {
        StringBuilder vf = new StringBuilder(videoFilter(filter));
        if (flipHorizontal) vf.append(",hflip");
        if (flipVertical) vf.append(",vflip");
        List<String> cmd = new ArrayList<>();
        cmd.add("/usr/bin/ffmpeg");
        cmd.add("-y");
        cmd.add("-nostats");
        cmd.add("-progress");
        cmd.add("pipe:2");
        cmd.add("-i");
        cmd.add(srcPath);
        cmd.add("-vf");
        cmd.add(vf.toString());
        cmd.add("-c:v");
        cmd.add("libx264");
        cmd.add("-pix_fmt");
        cmd.add("yuv420p");
        if (mute) {
            cmd.add("-an");
        } else {
            cmd.add("-c:a");
            cmd.add("aac");
        }
        cmd.add(destPath);
        String lastLine = "";
        try {
            process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            if (cancelled) process.destroy();
            double durationUs = 0;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.matches("\\w+=.*")) lastLine = line;
                    Matcher m = DURATION.matcher(line);
                    if (durationUs == 0 && m.find()) {
                        durationUs = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                + Double.parseDouble(m.group(3))) * 1_000_000;
                    } else if (line.startsWith("out_time_us=") && durationUs > 0) {
                        try {
                            double percent = Math.min(100, Long.parseLong(line.substring(12)) * 100 / durationUs);
                            post(() -> listener.a(percent));
                        } catch (NumberFormatException ignored) {
                            // "N/A" before the first frame
                        }
                    }
                }
            }
            int exit = process.waitFor();
            if (cancelled) {
                new File(destPath).delete();
                return;
            }
            if (exit == 0) {
                post(() -> listener.c());
            } else {
                new File(destPath).delete();
                String reason = "ffmpeg exited with " + exit + ": " + lastLine;
                post(() -> listener.b(new IOException(reason)));
            }
        } catch (IOException | InterruptedException e) {
            post(() -> listener.b(e));
        }
    }

    private void post(Runnable r) {
        mainHandler.post(() -> {
            if (!cancelled && listener != null) r.run();
        });
    }
}
