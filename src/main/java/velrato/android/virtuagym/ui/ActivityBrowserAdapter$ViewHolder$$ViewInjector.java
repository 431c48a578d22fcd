/*
 * Wires the six view fields of an ActivityBrowserAdapter.ViewHolder to the views in a row layout.
 * inject looks up each required view in the source by resource id, casts it where the field is
 * typed more narrowly than View, and assigns it to the holder. reset clears the same fields.
 */
package velrato.android.virtuagym.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ActivityBrowserAdapter$ViewHolder$$ViewInjector<T extends ActivityBrowserAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when the id is absent, and the quoted field name goes into that error.
   * pro and done stay plain View fields, so they skip castView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.thumbnailView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.thumbnail, "field 'thumbnailView'"), R.id.thumbnail, "field 'thumbnailView'");
    target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, android.support.design.R.id.title, "field 'titleView'"), android.support.design.R.id.title, "field 'titleView'");
    target.subtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'");
    target.pro = (View) finder.findRequiredView(source, R.id.pro, "field 'pro'");
    target.done = (View) finder.findRequiredView(source, R.id.done, "field 'done'");
    target.checkbox = (CheckBox) finder.castView((View) finder.findRequiredView(source, android.support.design.R.id.checkbox, "field 'checkbox'"), android.support.design.R.id.checkbox, "field 'checkbox'");
  }

  /**
   * Clearing every field drops the holder's references to the views it was bound to.
   */
  @Override public void reset(T target) {
    target.thumbnailView = null;
    target.titleView = null;
    target.subtitle = null;
    target.pro = null;
    target.done = null;
    target.checkbox = null;
  }
}
