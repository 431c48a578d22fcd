package at.huber.youtubeExtractor;

/**
 * Stand-in for the YouTube extractor's YtFile: one stream of a video, by its URL.
 */
public class YtFile {

    private final String mUrl;

    public YtFile(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
