/*
 * ButterKnife view binder for CreatePostActivity. inject looks up each required view in the source
 * by id, casts it, stores it in the activity's public field, and wires the gallery, camera and
 * close-image views to the activity's click handlers. reset clears only the stored view fields.
 */
package velrato.android.virtuagym.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

public class CreatePostActivity$$ViewInjector<T extends CreatePostActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes the finder throw. The
   * quoted description string names the field or method in that error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.to_spinner, "field 'mToSpinner'");
    target.mToSpinner = (Spinner) finder.castView(view, R.id.to_spinner, "field 'mToSpinner'");
    view = finder.findRequiredView(source, R.id.post, "field 'mMessageEditText'");
    target.mMessageEditText = (EditText) finder.castView(view, R.id.post, "field 'mMessageEditText'");
    view = finder.findRequiredView(source, R.id.username, "field 'mUserName'");
    target.mUserName = (TextView) finder.castView(view, R.id.username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_profileimg, "field 'mUserAvatar'");
    target.mUserAvatar = (ImageView) finder.castView(view, R.id.user_profileimg, "field 'mUserAvatar'");
    view = finder.findRequiredView(source, R.id.post_image, "field 'mPostImage'");
    target.mPostImage = (ImageView) finder.castView(view, R.id.post_image, "field 'mPostImage'");
    view = finder.findRequiredView(source, R.id.image_holder, "field 'mImageHolder'");
    target.mImageHolder = (RelativeLayout) finder.castView(view, R.id.image_holder, "field 'mImageHolder'");
    // The gallery button is both stored as a field and wired to a click handler, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.gallery_button, "field 'mGalleryButton' and method 'onGalleryButtonClicked'");
    target.mGalleryButton = (Button) finder.castView(view, R.id.gallery_button, "field 'mGalleryButton'");
    // DebouncingOnClickListener lets only one click through in a short window, so a double tap
    // does not open the picker twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onGalleryButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.image_pick_holder, "field 'mImagePickHolderView'");
    target.mImagePickHolderView = (LinearLayout) finder.castView(view, R.id.image_pick_holder, "field 'mImagePickHolderView'");
    // The camera button and the close-image view are only wired to click methods. No field keeps
    // them, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.camera_button, "method 'onCameraButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCameraButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.close_image, "method 'onCloseImageClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCloseImageClicked();
        }
      });
  }

  /**
   * Only the eight fields are nulled. The click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mToSpinner = null;
    target.mMessageEditText = null;
    target.mUserName = null;
    target.mUserAvatar = null;
    target.mPostImage = null;
    target.mImageHolder = null;
    target.mGalleryButton = null;
    target.mImagePickHolderView = null;
  }
}
