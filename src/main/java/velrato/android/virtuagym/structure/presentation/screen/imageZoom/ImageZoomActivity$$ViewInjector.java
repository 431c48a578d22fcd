/*
 * Looks up the zoom image, toolbar and progress bar in `source` by id and casts each into the
 * matching public field of `ImageZoomActivity`. `reset` clears all three back to null.
 */
package velrato.android.virtuagym.structure.presentation.screen.imageZoom;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ImageZoomActivity$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.screen.imageZoom.ImageZoomActivity> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mZoomImage = finder.castView(finder.<View>findRequiredView(source, R.id.zoom_image, "field 'mZoomImage'"), R.id.zoom_image, "field 'mZoomImage'");
    target.mToolbar = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    // The id keeps its capital B, so it must match the resource name in the layout exactly.
    target.mProgressBar = finder.castView(finder.<View>findRequiredView(source, R.id.progress_Bar, "field 'mProgressBar'"), R.id.progress_Bar, "field 'mProgressBar'");
  }

  @Override public void reset(T target) {
    target.mZoomImage = null;
    target.mToolbar = null;
    target.mProgressBar = null;
  }
}
