/*
 * Wires a list row's views to the row view holder's fields. Each of the eight ids must resolve in
 * the source view or the finder fails. Five views are cast to the field's widget type, while done,
 * pro and note are kept as plain views. The holder's constructor runs this through
 * ButterKnife.inject and then hides done. reset sets all eight fields back to null, so the holder
 * no longer refers to the row's views.
 */
package velrato.android.virtuagym.ui;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ActivityList$ActivityListAdapterOld2$ViewHolder$$ViewInjector<T extends ActivityList.ActivityListAdapterOld2.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.thumbnail, "field 'thumbnailView'");
    target.thumbnailView = finder.castView(view, R.id.thumbnail, "field 'thumbnailView'");
    // The title and checkbox ids come from the design support library's R class rather than the
    // app's own.
    view = finder.findRequiredView(source, android.support.design.R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, android.support.design.R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.external_source_image, "field 'externalImage'");
    target.externalImage = finder.castView(view, R.id.external_source_image, "field 'externalImage'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, android.support.design.R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, android.support.design.R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.done, "field 'done'");
    target.done = view;
    view = finder.findRequiredView(source, R.id.pro, "field 'pro'");
    target.pro = view;
    view = finder.findRequiredView(source, R.id.note, "field 'note'");
    target.note = view;
  }

  @Override public void reset(T target) {
    target.thumbnailView = null;
    target.titleView = null;
    target.externalImage = null;
    target.subtitle = null;
    target.checkbox = null;
    target.done = null;
    target.pro = null;
    target.note = null;
  }
}
