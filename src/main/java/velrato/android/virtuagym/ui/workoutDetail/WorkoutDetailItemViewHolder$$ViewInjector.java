/*
 * Binds the thumbnail, pro badge, title and subtitle views of an activity row to
 * WorkoutDetailItemViewHolder's fields through ButterKnife, failing in inject if the layout lacks
 * any of these ids. The pro badge is kept as a plain View with no cast, and reset nulls all four
 * fields.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class WorkoutDetailItemViewHolder$$ViewInjector<T extends WorkoutDetailItemViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.thumbnail, "field 'thumbnailView'");
        target.thumbnailView = finder.castView(view, R.id.thumbnail, "field 'thumbnailView'");
        view = finder.findRequiredView(source, R.id.pro, "field 'proView'");
        target.proView = view;
        view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitleView'");
        target.subtitleView = finder.castView(view, R.id.subtitle, "field 'subtitleView'");
    }

    @Override public void reset(T target) {
        target.thumbnailView = null;
        target.proView = null;
        target.titleView = null;
        target.subtitleView = null;
    }
}
