// Stand-in for the ffmpeg command library (com.frank.ffmpeg): runs a command with Debian's ffmpeg on the calling thread, reporting progress from its "Duration:" and "time=" lines.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)"), TIME = Pattern.compile("time=(\\d+):(\\d+):([\\d.]+)");

    /**
     * This stub drops the Handler, whereas the library's FFmpegHandler keeps it to send its begin,
     * progress and finish messages; here nothing is posted to that Handler, and only the listener
     * passed to executeSync hears about a run.
     */
    public FFmpegHandler(Handler handler) {}

    // The arguments may start with "ffmpeg".
    public void executeSync(String[] commandLine, OnHandleListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-nostdin"));
        cmd.addAll(Arrays.asList(commandLine).subList(commandLine.length > 0 && commandLine[0].equals("ffmpeg") ? 1 : 0, commandLine.length));
        if (listener != null) listener.onBegin();
        int max = 0, exit;
        String last = "";
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            Reader in = new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            // Progress lines end with '\r', the others with '\n'.
            for (int c = 0; c != -1; ) {
                c = in.read();
                if (c != '\r' && c != '\n' && c != -1) { line.append((char) c); continue; }
                if (line.length() == 0) continue;
                last = line.toString();
                line.setLength(0);
                if (listener == null) continue;
                listener.onMsg(last);
                Matcher d = DURATION.matcher(last), t = TIME.matcher(last);
                if (max == 0 && d.find()) max = seconds(d);
                if (t.find()) listener.onProgress(seconds(t), max);
            }
            exit = p.waitFor();
        } catch (IOException | InterruptedException e) {
            exit = -1;
            last = String.valueOf(e.getMessage());
        }
        if (listener != null) listener.onEnd(exit, last);
    }

    private static int seconds(Matcher m) {
        return (int) (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3)));
    }
}
