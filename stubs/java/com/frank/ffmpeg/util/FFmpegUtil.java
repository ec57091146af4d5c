// Stand-in for the ffmpeg command library (com.frank.ffmpeg): the command that puts two videos in one frame.
package com.frank.ffmpeg.util;

public class FFmpegUtil {
    // Mode 2 stacks, any other mode is side by side; the second video is scaled to match, the first one's sound kept, the shorter one ends it.
    public static String[] multiVideo(String input1, String input2, String targetFile, int mode) {
        String filter = mode == 2 ? "[1:v][0:v]scale2ref=w=iw:h=ow/mdar[v1][v0];[v0][v1]vstack" : "[1:v][0:v]scale2ref=w=oh*mdar:h=ih[v1][v0];[v0][v1]hstack";
        return new String[]{"ffmpeg", "-y", "-i", input1, "-i", input2, "-filter_complex", filter + "=inputs=2:shortest=1,scale=trunc(iw/2)*2:trunc(ih/2)*2[v]",
                "-map", "[v]", "-map", "0:a?", "-c:v", "libx264", "-preset", "superfast", "-c:a", "aac", "-shortest", targetFile};
    }
}
