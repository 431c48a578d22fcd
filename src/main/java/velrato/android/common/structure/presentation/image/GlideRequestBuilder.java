package velrato.android.common.structure.presentation.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Wraps a Glide request. Every option reassigns request to the returned builder, so later options
 * and into() act on that result.
 */
public class GlideRequestBuilder {
    private DrawableRequestBuilder request;

    public GlideRequestBuilder(DrawableTypeRequest request) {
        this.request = request;
        // Disk caching with ALL is applied to every request before any option the caller sets.
        diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public GlideRequestBuilder centerCrop() {
        request = request.centerCrop();
        return this;
    }

    public GlideRequestBuilder fitCenter() {
        request = request.fitCenter();
        return this;
    }

    public GlideRequestBuilder placeholder(int resourceId) {
        request = request.placeholder(resourceId);
        return this;
    }

    public GlideRequestBuilder error(int resourceId) {
        request = request.error(resourceId);
        return this;
    }

    public GlideRequestBuilder placeholder(Drawable drawable) {
        request = request.placeholder(drawable);
        return this;
    }

    public GlideRequestBuilder error(Drawable drawable) {
        request = request.error(drawable);
        return this;
    }

    public GlideRequestBuilder crossFade(int duration) {
        request = request.crossFade(duration);
        return this;
    }

    public Target<GlideDrawable> into(ImageView target) {
        // Ends the chain. Options set after this call do not reach this load.
        return request.into(target);
    }

    private GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        request = request.diskCacheStrategy(diskCacheStrategy);
        return this;
    }

    public GlideRequestBuilder dontAnimate() {
        request = request.dontAnimate();
        return this;
    }

    public GlideRequestBuilder setModelCache(RequestListener<String, GlideDrawable> listener) {
        // This only attaches the listener to the request. Nothing else is set by this call.
        request = request.listener(listener);
        return this;
    }

    public GlideRequestBuilder dontTransform() {
        request = request.dontTransform();
        return this;
    }
}
