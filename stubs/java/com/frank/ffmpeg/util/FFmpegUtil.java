// Stand-in for the ffmpeg command library (com.frank.ffmpeg), which no registry serves: builds
// the ffmpeg command that puts two videos into one frame.
package com.frank.ffmpeg.util;

public class FFmpegUtil {

    /**
     * Two videos in one frame: mode 1 side by side, mode 2 stacked (any other mode: side by
     * side). The second is scaled to the first one's height (side by side) or width (stacked);
     * the first one's sound is kept, and the output ends with the shorter video.
     */
    public static String[] multiVideo(String input1, String input2, String targetFile, int mode) {
        String filter;
        if (mode == 2) {
            filter = "[1:v][0:v]scale2ref=w=iw:h=ow/mdar[v1][v0];[v0][v1]vstack=inputs=2:shortest=1,scale=trunc(iw/2)*2:trunc(ih/2)*2[v]";
        } else {
            filter = "[1:v][0:v]scale2ref=w=oh*mdar:h=ih[v1][v0];[v0][v1]hstack=inputs=2:shortest=1,scale=trunc(iw/2)*2:trunc(ih/2)*2[v]";
        }
        return new String[]{"ffmpeg", "-y", "-i", input1, "-i", input2,
                "-filter_complex", filter,
                "-map", "[v]", "-map", "0:a?",
                "-c:v", "libx264", "-preset", "superfast", "-c:a", "aac", "-shortest",
                targetFile};
    }
}
