/*
 * Uploads a bitmap by wrapping it in an ImageUploadRequest and running it through the inherited
 * execute, returning the raw ApiResponse as an Observable.
 */
package velrato.android.common.structure.domain.api.upload;

import android.graphics.Bitmap;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.response.ApiResponse;

import rx.Observable;

public class ImageUploader extends ApiExecutor {

    public Observable<ApiResponse> upload(Bitmap bitmap) {
        return execute(new ImageUploadRequest(bitmap));
    }
}
