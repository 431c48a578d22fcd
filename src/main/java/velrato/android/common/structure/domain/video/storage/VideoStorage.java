/*
 * Downloads the video of an activity definition and writes it into the app's internal files
 * directory. storeVideo builds a VideoRequest from the definition's video URL, and each
 * DownloadResponse the downloader emits is mapped by StoreVideoFunc, which copies the body into a
 * file named by that same URL. The mapped value is true only when the copy and every close
 * succeeded; IO failures are logged and become false rather than an error.
 */
package velrato.android.common.structure.domain.video.storage;

import android.content.Context;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.video.VideoDownloader;
import velrato.android.common.structure.domain.video.request.VideoRequest;
import velrato.android.common.structure.domain.video.response.DownloadResponse;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

public class VideoStorage {

    /**
     * Both fields are set by the members injector and must be present before storeVideo is called.
     */
    VideoDownloader downloader;

    Context context;

    public Observable<Boolean> storeVideo(ActivityDefinition activityDefinition) {
        String videoUrl = activityDefinition.getVideoUrl();
        // The video URL serves as the request id and later as the file name relative to the files
        // directory.
        VideoRequest request = new VideoRequest(videoUrl);

        Observable<Boolean> observable = downloader
                .download(request)
                .map(new StoreVideoFunc(activityDefinition));

        return observable;
    }

    private class StoreVideoFunc implements Func1<DownloadResponse, Boolean> {

        private ActivityDefinition definition;

        public StoreVideoFunc(ActivityDefinition activityDefinition) {
            this.definition = activityDefinition;
        }

        @Override
        public Boolean call(DownloadResponse downloadResponse) {
            AppLogger.logDebug("Store Next : " + definition.getName());
            return writeToFile(downloadResponse);
        }

        private boolean writeToFile(DownloadResponse downloadResponse) {
            boolean written = false;

            try {
                File filesDir = context.getFilesDir();
                File file = new File(filesDir, definition.getVideoUrl());
                // Rejects names that resolve outside the files directory, such as ones containing
                // "../"; the IOException lands in the catch below and the result is false.
                if (!isInsideDirectory(filesDir, file)) {
                    throw new IOException("Video file is outside the files directory: " + definition.getVideoUrl());
                }

                BufferedInputStream in = null;
                FileOutputStream out = null;
                try {
                    in = new BufferedInputStream(downloadResponse.byteStream(), 16384);
                    out = new FileOutputStream(file);

                    int read;
                    byte[] buffer = new byte[16384];
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    out.flush();
                    out.close();

                    in.close();
                    downloadResponse.close();
                    // Set only after every stream closed without error, so the finally block knows
                    // whether cleanup is still needed.
                    written = true;
                } finally {
                    // After a failed copy, out and in are closed with errors only logged, and the
                    // response body is closed as well.
                    if (!written) {
                        closeQuietly(out);
                        closeQuietly(in);
                        downloadResponse.close();
                    }
                }
            } catch (IOException e) {
                AppLogger.logException(e);
            }

            return written;
        }

        private void closeQuietly(Closeable closeable) {
            if (closeable == null) {
                return;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                AppLogger.logException(e);
            }
        }

        private boolean isInsideDirectory(File directory, File file) throws IOException {
            String directoryPath = directory.getCanonicalPath();
            // The trailing separator stops a sibling such as /data/files2/a.mp4 from matching the
            // directory /data/files.
            if (!directoryPath.endsWith(File.separator)) {
                directoryPath = directoryPath + File.separator;
            }
            // Canonical paths resolve "..", "." and symbolic links, so the comparison is made on
            // the real locations.
            return file.getCanonicalPath().startsWith(directoryPath);
        }
    }
}
