package velrato.android.common.structure.data.api.request;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A request that uploads an image, given by the subclass, to the web API as a JPEG file part.
 */
public abstract class BitmapRequest extends ApiRequest {

    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    @Override
    protected void initialize() {
        super.initialize();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", "image.jpg", RequestBody.create(JPEG, jpeg.toByteArray()))
                .build());
    }

    /**
     * The image to upload.
     */
    protected abstract Bitmap getBitmap();
}
