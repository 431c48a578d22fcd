/*
 * Binds the seven header views of the workout detail header to their fields on
 * WorkoutDetailHeaderItemViewHolder through ButterKnife. Each lookup is required, so a layout
 * missing any of these ids makes inject fail with the field's name in the message. Typed fields go
 * through castView, which checks the view's class; reset clears every field that inject set.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class WorkoutDetailHeaderItemViewHolder$$ViewInjector<T extends WorkoutDetailHeaderItemViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.workout_background, "field 'backgroundView'");
        // backgroundView and descriptionViewContainer are declared as plain View, so they are
        // assigned without a cast.
        target.backgroundView = view;
        view = finder.findRequiredView(source, R.id.workout_level_icon, "field 'levelIconView'");
        target.levelIconView = finder.castView(view, R.id.workout_level_icon, "field 'levelIconView'");
        view = finder.findRequiredView(source, R.id.workout_level, "field 'levelView'");
        target.levelView = finder.castView(view, R.id.workout_level, "field 'levelView'");
        view = finder.findRequiredView(source, R.id.workout_equipment, "field 'equipmentView'");
        target.equipmentView = finder.castView(view, R.id.workout_equipment, "field 'equipmentView'");
        view = finder.findRequiredView(source, R.id.workout_duration, "field 'durationView'");
        target.durationView = finder.castView(view, R.id.workout_duration, "field 'durationView'");
        view = finder.findRequiredView(source, R.id.workout_description_container, "field 'descriptionViewContainer'");
        target.descriptionViewContainer = view;
        view = finder.findRequiredView(source, R.id.workout_description, "field 'descriptionView'");
        target.descriptionView = finder.castView(view, R.id.workout_description, "field 'descriptionView'");
    }

    /**
     * Drops all view references so the holder no longer points at the old layout.
     */
    @Override public void reset(T target) {
        target.backgroundView = null;
        target.levelIconView = null;
        target.levelView = null;
        target.equipmentView = null;
        target.durationView = null;
        target.descriptionViewContainer = null;
        target.descriptionView = null;
    }
}
