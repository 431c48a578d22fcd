/*
 * Request for a single video under the static host: for id "intro.mp4" the URL is made of the
 * static hostname, a "/", and "videos/intro.mp4".
 */
package velrato.android.common.structure.domain.video.request;

import velrato.android.common.structure.data.network.BaseRequest;

import java.util.Locale;

public class VideoRequest extends BaseRequest {

    private String videoId;

    public VideoRequest(String videoId) {
        this.videoId = videoId;
    }

    @Override
    protected String getUrlSuffix() {
        return String.format(Locale.ENGLISH, "videos/%s", videoId);
    }

    @Override
    protected void initialize() {
        get();
    }

    @Override
    protected String getUrlPrefix() {
        return velrato.android.common.BaseApplication.app.getStaticHostname() + "/";
    }

    @Override
    protected void validate() {
    }
}
