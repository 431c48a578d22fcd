package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the YouTube extractor's YouTubeUriExtractor. No YouTube server can be reached
 * here, so it finds no stream: onUrisAvailable gets the video id read from the URL, no title and
 * no files (null).
 */
public abstract class YouTubeUriExtractor extends AsyncTask<String, Void, SparseArray<YtFile>> {

    private static final Pattern VIDEO_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/|/v/)([\\w-]+)");

    private String mVideoId;

    public YouTubeUriExtractor(Context context) {
    }

    @Override
    protected SparseArray<YtFile> doInBackground(String... params) {
        String url = params[0];
        if (url != null) {
            Matcher matcher = VIDEO_ID.matcher(url);
            if (matcher.find()) {
                mVideoId = matcher.group(1);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(SparseArray<YtFile> ytFiles) {
        onUrisAvailable(mVideoId, null, ytFiles);
    }

    /**
     * Called on the main thread with the streams by itag, or null when none was found.
     */
    protected abstract void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles);
}
