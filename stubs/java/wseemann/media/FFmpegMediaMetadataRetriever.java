// Stand-in for wseemann's FFmpegMediaMetadataRetriever: the served artifact loads Android-only
// native libraries, which this host cannot. Reads a file's video size and duration with Debian's
// /usr/bin/ffprobe.
package wseemann.media;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FFmpegMediaMetadataRetriever {

    public static final String METADATA_KEY_VIDEO_WIDTH = "video_width";
    public static final String METADATA_KEY_VIDEO_HEIGHT = "video_height";
    /** In milliseconds. */
    public static final String METADATA_KEY_DURATION = "duration";

    private static final String FFPROBE = "/usr/bin/ffprobe";

    private final Map<String, String> metadata = new HashMap<>();

    /**
     * Reads the file's metadata.
     *
     * @throws IllegalArgumentException when ffprobe cannot read the file
     */
    public void setDataSource(String path) throws IllegalArgumentException {
        metadata.clear();
        ProcessBuilder builder = new ProcessBuilder(FFPROBE, "-v", "error",
                "-select_streams", "v:0",
                "-show_entries", "stream=width,height:format=duration",
                "-of", "default=noprint_wrappers=1", path).redirectError(ProcessBuilder.Redirect.DISCARD);
        int exitCode;
        try {
            Process process = builder.start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int eq = line.indexOf('=');
                    if (eq < 0) {
                        continue;
                    }
                    String key = line.substring(0, eq);
                    String value = line.substring(eq + 1).trim();
                    if (value.isEmpty() || value.equals("N/A")) {
                        continue;
                    }
                    if (key.equals("width")) {
                        metadata.put(METADATA_KEY_VIDEO_WIDTH, value);
                    } else if (key.equals("height")) {
                        metadata.put(METADATA_KEY_VIDEO_HEIGHT, value);
                    } else if (key.equals("duration")) {
                        metadata.put(METADATA_KEY_DURATION, String.valueOf(Math.round(Double.parseDouble(value) * 1000)));
                    }
                }
            }
            exitCode = process.waitFor();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalArgumentException(e);
        }
        if (exitCode != 0) {
            throw new IllegalArgumentException("Cannot read " + path);
        }
    }

    /**
     * The value for one of the METADATA_KEY_* keys, or null when the file has none.
     */
    public String extractMetadata(String key) {
        return metadata.get(key);
    }

    public void release() {
        metadata.clear();
    }
}
