// Stand-in for wseemann's FFmpegMediaMetadataRetriever (its artifact loads Android-only native libraries): reads "video_width", "video_height", "audio_codec" and "duration" (ms) with Debian's ffprobe.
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
            Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", "stream=codec_name,codec_type,width,height:format=duration",
                    "-of", "default=noprint_wrappers=1", path).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String codec = null;
            for (String line; (line = in.readLine()) != null; ) {
                String[] kv = line.split("=", 2);
                if (kv.length < 2 || kv[1].equals("N/A")) continue;
                if (kv[0].equals("duration")) metadata.put("duration", String.valueOf(Math.round(Double.parseDouble(kv[1]) * 1000)));
                else if (kv[0].equals("codec_name")) codec = kv[1];
                else if (kv[1].equals("audio")) metadata.putIfAbsent("audio_codec", codec);
                else if (!kv[0].equals("codec_type")) metadata.putIfAbsent("video_" + kv[0], kv[1]);
            }
            if (p.waitFor() != 0) throw new IllegalArgumentException("Cannot read " + path);
        } catch (IOException | InterruptedException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Any key other than the four gathered by setDataSource gives null in this stub, whereas the
     * library's retriever also reports tags such as title or artist.
     */
    public String extractMetadata(String key) { return metadata.get(key); }

    public void release() { metadata.clear(); }
}
