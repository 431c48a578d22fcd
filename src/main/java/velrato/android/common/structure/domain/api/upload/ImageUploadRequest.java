/*
 * Request that uploads one bitmap to the image upload endpoint. It supplies only the relative URL
 * and the bitmap, and the BitmapRequest base class uses them.
 */
package velrato.android.common.structure.domain.api.upload;

import android.graphics.Bitmap;

import velrato.android.common.structure.data.api.request.BitmapRequest;

public class ImageUploadRequest extends BitmapRequest {

    /**
     * Stored as given and returned as is by getBitmap; the constructor does not check it for null.
     */
    private Bitmap bitmap;

    public ImageUploadRequest(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected String getUrl() {
        return "upload/image";
    }

    @Override
    protected Bitmap getBitmap() {
        return bitmap;
    }
}
