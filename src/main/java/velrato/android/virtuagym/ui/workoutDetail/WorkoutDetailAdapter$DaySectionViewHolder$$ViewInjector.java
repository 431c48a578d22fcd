/*
 * Finds the required section_text view in a day-section row and assigns it, cast to TextView, to
 * DaySectionViewHolder's sectionTextView. inject fails with that field's name if the id is absent,
 * and reset sets the field back to null.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class WorkoutDetailAdapter$DaySectionViewHolder$$ViewInjector<T extends WorkoutDetailAdapter.DaySectionViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.section_text, "field 'sectionTextView'");
        target.sectionTextView = finder.castView(view, R.id.section_text, "field 'sectionTextView'");
    }

    @Override public void reset(T target) {
        target.sectionTextView = null;
    }
}
