/*
 * Starts Glide image requests from one Context, by URL or resource id, and hands each back as a
 * GlideRequestBuilder on which callers chain options and then call into.
 */
package velrato.android.common.structure.presentation.image;

import android.content.Context;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideImageLoader {
    private RequestManager requestManager;
    private GlideRequestBuilder requestBuilder;

    public GlideImageLoader(Context context) {
        // The request manager is obtained once here and shared by every load call on this loader.
        requestManager = Glide.with(context);
    }

    public GlideRequestBuilder load(String url) {
        return createRequestBuilder(requestManager.load(url));
    }

    public GlideRequestBuilder load(Integer resourceId) {
        return createRequestBuilder(requestManager.load(resourceId));
    }

    private GlideRequestBuilder createRequestBuilder(DrawableTypeRequest glideRequestBuilder) {
        // The field keeps only the latest builder; each load call replaces it.
        requestBuilder = new GlideRequestBuilder(glideRequestBuilder);
        return requestBuilder;
    }
}
