/*
 * Wraps a Glide drawable request in a fluent builder: each option method replaces the held request
 * with the one Glide returns and returns this, so calls chain and later options add to earlier
 * ones. The constructor sets DiskCacheStrategy.ALL at once, and the wrapper offers no public way
 * to change it. circleCrop adds a private bitmap transformation that cuts a centred circle. into
 * starts the load on an ImageView, while build hands the Glide request out for options this
 * wrapper lacks.
 */
package velrato.android.common.structure.presentation.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideRequestBuilder {
    /**
     * Reassigned by every option method, because each Glide call returns the builder to keep
     * using.
     */
    private DrawableRequestBuilder request;

    public GlideRequestBuilder(DrawableTypeRequest request) {
        this.request = request;
        // Runs in the constructor so the cache setting is in place before any caller chains
        // options.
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

    public GlideRequestBuilder crossFade() {
        request = request.crossFade();
        return this;
    }

    public GlideRequestBuilder fallback(int resourceId) {
        request = request.fallback(resourceId);
        return this;
    }

    /**
     * The Glide request with the options set so far, for callers that go on with Glide's own
     * builder.
     */
    public DrawableRequestBuilder build() {
        return request;
    }

    public Target<GlideDrawable> into(ImageView target) {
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

    public GlideRequestBuilder listener(RequestListener<String, GlideDrawable> listener) {
        request = request.listener(listener);
        return this;
    }

    public GlideRequestBuilder dontTransform() {
        request = request.dontTransform();
        return this;
    }

    /**
     * Shows the picture as a circle cut from its centre square.
     */
    public GlideRequestBuilder circleCrop() {
        request = request.bitmapTransform(new CircleCrop(new BitmapPoolAdapter()));
        return this;
    }

    private static class CircleCrop extends BitmapTransformation {

        CircleCrop(BitmapPool bitmapPool) {
            super(bitmapPool);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The circle's diameter is the shorter side: a 300x200 picture gives size 200 and a
            // 200x200 result, whatever outWidth and outHeight ask for.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            // ARGB_8888 has an alpha channel, so the corners outside the drawn circle stay
            // transparent.
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

            // The shader is shifted so the centre square of the picture lands in the circle.
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // For a 300x200 picture the shift is -(300-200)/2 = -50 in x and 0 in y, so columns 50
            // to 249 fill the circle; the 2f keeps the half pixel when the difference is odd.
            matrix.setTranslate(-(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            // Centre and radius are all size/2, so the circle touches all four edges of the square
            // result.
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id as part of the cache key for transformed images, so it has to
            // differ from the ids of other transformations.
            return "circleCrop";
        }
    }
}
