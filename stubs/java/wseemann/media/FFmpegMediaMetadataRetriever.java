// Stand-in for wseemann's FFmpegMediaMetadataRetriever (its artifact loads Android-only native libraries): reads "video_width", "video_height" and "duration" (ms) with Debian's ffprobe.
package wseemann.media;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class FFmpegMediaMetadataRetriever {
    private final Map<String, String> metadata = new HashMap<>();

    // Throws IllegalArgumentException when ffprobe cannot read the file.
    public void setDataSource(String path) {
        metadata.clear();
        try {
            Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height:format=duration",
                    "-of", "default=noprint_wrappers=1", path).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            for (String line; (line = in.readLine()) != null; ) {
                String[] kv = line.split("=", 2);
                if (kv.length < 2 || kv[1].equals("N/A")) continue;
                if (kv[0].equals("duration")) metadata.put("duration", String.valueOf(Math.round(Double.parseDouble(kv[1]) * 1000)));
                else metadata.put("video_" + kv[0], kv[1]);
            }
            if (p.waitFor() != 0) throw new IllegalArgumentException("Cannot read " + path);
        } catch (IOException | InterruptedException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String extractMetadata(String key) { return metadata.get(key); }

    public void release() { metadata.clear(); }
}
