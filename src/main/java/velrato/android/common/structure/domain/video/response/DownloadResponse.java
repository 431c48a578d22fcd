/*
 * Holds a response body so its reader can take the byte stream and close the body once finished.
 */
package velrato.android.common.structure.domain.video.response;

import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownloadResponse {

    private ResponseBody body;

    public DownloadResponse(ResponseBody body) {
        this.body = body;
    }

    public InputStream byteStream() {
        return body.byteStream();
    }

    public void close() {
        body.close();
    }
}
