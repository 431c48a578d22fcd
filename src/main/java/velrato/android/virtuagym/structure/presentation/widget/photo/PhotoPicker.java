/*
 * Gets a photo for the caller either from a content picker or from a camera app, then decodes the
 * result into a Bitmap and hands it to a listener. Both paths create a temporary JPEG in the
 * activity cache and expose it through a FileProvider URI, which is kept in photoUri between
 * starting the activity and handling its result. The caller must route its onActivityResult to
 * this class with the matching request code, and that call also sets the listener used for success
 * and failure. The camera path first goes through the camera permission requester.
 */
package velrato.android.virtuagym.structure.presentation.widget.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.presentation.permissions.CameraPermissionRequester;
import velrato.android.common.structure.presentation.permissions.PermissionRequester;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PhotoPicker {
    CameraPermissionRequester permissionRequester;
    FragmentActivity activity;
    Context context;

    /**
     * Shared between the start and result calls; a gallery result replaces it with the returned
     * content URI.
     */
    private Uri photoUri;

    private PhotoListener listener;

    public PhotoPicker() {
    }

    public void pickPhoto(PhotoPicker.ActivityStarter starter) {
        try {
            createImageFile();
            Intent pickIntent = new Intent();
            pickIntent.setType("image/*");
            pickIntent.setAction(Intent.ACTION_GET_CONTENT);
            pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // 998 is the request code that onActivityResult treats as a gallery pick.
            starter.startActivityForResult(pickIntent, 998);
        } catch (Exception e) {
            // Before any onActivityResult call the listener is unset, so a failure here is only
            // logged.
            handleError(e);
        }
    }

    public void capturePhoto(final PhotoPicker.ActivityStarter starter) {
        permissionRequester.requestPermission(new PermissionRequester.PermissionRequesterCallback() {
            @Override
            public void onGranted() {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If no app handles the capture intent, nothing is started and no callback fires.
                if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                    try {
                        createImageFile();
                        // Each app that can handle the capture gets read and write access to the
                        // output URI, so the camera can write the image into the cache file.
                        grantUriPermissions(takePictureIntent);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        starter.startActivityForResult(takePictureIntent, 999);
                    } catch (IOException e) {
                        // A failure to create the file is only logged; unlike handleError, no
                        // listener is notified.
                        AppLogger.logException(e);
                    }
                }
            }

            @Override
            public void onDenied() {
            }

            private void grantUriPermissions(Intent captureIntent) {
                List<ResolveInfo> resInfoList = context.getPackageManager()
                                                       .queryIntentActivities(captureIntent, 
                                                                              PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) { 
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, photoUri,
                                               Intent.FLAG_GRANT_WRITE_URI_PERMISSION 
                                               | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, PhotoListener listener) {
        this.listener = listener;

        // 999: camera capture, 998: picked from the gallery
        if (resultCode == Activity.RESULT_OK) {
            // The two codes are checked separately, and any other code or a non-OK result leaves
            // the listener uncalled.
            if (requestCode == 999) {
                loadBitmap(photoUri);
            }
            if (requestCode == 998) {
                photoUri = data.getData();
                loadBitmap(photoUri);
            }
        }

    }

    /**
     * Any failure while decoding is logged, and the listener gets onPhotoLoadFailed instead of
     * receiving a bitmap.
     */
    private void loadBitmap(Uri uri) {
        try {
            Bitmap bitmapOriginal = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            listener.onPhotoLoaded(bitmapOriginal);
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * The name joins a timestamp with seconds precision to a random suffix from createTempFile, so
     * two files made in the same second still differ.
     */
    private void createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = File.createTempFile(imageFileName,  ".jpg", activity.getCacheDir());

        photoUri = FileProvider.getUriForFile(activity, "velrato.android.virtuagym.pro.informa.fileprovider", image);
    }

    private void handleError(Exception e) {
        AppLogger.logException(e);
        if (listener != null) {
            listener.onPhotoLoadFailed();
        }
    }

    public interface PhotoListener {
        void onPhotoLoaded(Bitmap bitmap);

        void onPhotoLoadFailed();
    }

    public interface ActivityStarter {
        void startActivityForResult(Intent intent, int requestCode);
    }
}
