/*
 * Binds the view holder's five annotated view fields by looking up their ids in the source view,
 * and sets them back to null on reset. findRequiredView fails when an id is absent and uses the
 * field description string in its message; castView converts the view to the field's declared
 * type.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class WorkoutListAdapterViewHolder$$ViewInjector<T extends WorkoutListAdapterViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mThumb = finder.castView((View) finder.findRequiredView(source, R.id.workoutplan_img, "field 'mThumb'"), R.id.workoutplan_img, "field 'mThumb'");
        target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.workoutplan_title, "field 'mTitle'"), R.id.workoutplan_title, "field 'mTitle'");
        target.mDuration = finder.castView((View) finder.findRequiredView(source, R.id.workoutplan_duration, "field 'mDuration'"), R.id.workoutplan_duration, "field 'mDuration'");
        target.mEquipment = finder.castView((View) finder.findRequiredView(source, R.id.workoutplan_equipment, "field 'mEquipment'"), R.id.workoutplan_equipment, "field 'mEquipment'");
        // mProIcon is declared as a plain View, so no cast step is needed.
        target.mProIcon = (View) finder.findRequiredView(source, R.id.workoutplan_pro, "field 'mProIcon'");
    }

    /**
     * Clears every field that inject set.
     */
    public void reset(T target) {
        target.mThumb = null;
        target.mTitle = null;
        target.mDuration = null;
        target.mEquipment = null;
        target.mProIcon = null;
    }
}
