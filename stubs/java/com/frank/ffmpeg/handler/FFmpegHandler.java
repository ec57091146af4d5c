// Stand-in for the ffmpeg command library (com.frank.ffmpeg), which no registry serves: runs a
// command with Debian's /usr/bin/ffmpeg in a process on the calling thread and reports its
// begin, progress (from the "Duration:" and "time=" lines), messages and end to the listener.
// When given a Handler, it also sends it MSG_BEGIN, MSG_PROGRESS (arg1 time, arg2 max) and
// MSG_FINISH (arg1 exit code, obj last line).
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {

    public static final int MSG_BEGIN = 9012;
    public static final int MSG_PROGRESS = 1002;
    public static final int MSG_FINISH = 1112;

    static final String FFMPEG = "/usr/bin/ffmpeg";

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final Handler handler;

    public FFmpegHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Runs one command and returns when ffmpeg has ended. The arguments may start with "ffmpeg".
     */
    public void executeSync(String[] commandLine, OnHandleListener listener) {
        List<String> cmd = new ArrayList<>();
        cmd.add(FFMPEG);
        cmd.add("-nostdin");
        List<String> args = Arrays.asList(commandLine);
        if (!args.isEmpty() && args.get(0).equals("ffmpeg")) {
            args = args.subList(1, args.size());
        }
        cmd.addAll(args);

        begin(listener);
        int max = 0;
        String lastLine = "";
        int exitCode;
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder line = new StringBuilder();
            int c;
            // ffmpeg ends its progress lines with '\r', the others with '\n'.
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                lastLine = text;
                if (listener != null) {
                    listener.onMsg(text);
                }
                Matcher d = DURATION.matcher(text);
                if (max == 0 && d.find()) {
                    max = seconds(d);
                }
                Matcher t = TIME.matcher(text);
                if (t.find()) {
                    progress(listener, seconds(t), max);
                }
            }
            if (line.length() > 0) {
                lastLine = line.toString();
                if (listener != null) {
                    listener.onMsg(lastLine);
                }
            }
            exitCode = process.waitFor();
        } catch (IOException e) {
            exitCode = -1;
            lastLine = String.valueOf(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            exitCode = -1;
            lastLine = String.valueOf(e.getMessage());
        }
        end(listener, exitCode, lastLine);
    }

    private static int seconds(Matcher m) {
        return (int) (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3)));
    }

    private void begin(OnHandleListener listener) {
        if (listener != null) {
            listener.onBegin();
        }
        if (handler != null) {
            handler.obtainMessage(MSG_BEGIN).sendToTarget();
        }
    }

    private void progress(OnHandleListener listener, int time, int max) {
        if (listener != null) {
            listener.onProgress(time, max);
        }
        if (handler != null) {
            handler.obtainMessage(MSG_PROGRESS, time, max).sendToTarget();
        }
    }

    private void end(OnHandleListener listener, int exitCode, String lastLine) {
        if (listener != null) {
            listener.onEnd(exitCode, lastLine);
        }
        if (handler != null) {
            handler.obtainMessage(MSG_FINISH, exitCode, 0, lastLine).sendToTarget();
        }
    }
}
