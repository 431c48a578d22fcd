/*
 * Binds the CheckBox with id equipment into WorkoutEquipmentViewHolder.equipmentNameCheckbox on
 * inject and sets the field to null on reset. findRequiredView makes the view mandatory, and the
 * field description is used in the error when the view is missing or has the wrong type.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class WorkoutEquipmentViewHolder$$ViewInjector<T extends velrato.android.virtuagym.ui.viewholder.WorkoutEquipmentViewHolder> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.equipment, "field 'equipmentNameCheckbox'");
    target.equipmentNameCheckbox = (CheckBox) finder.castView(view, R.id.equipment, "field 'equipmentNameCheckbox'");
  }

  public void reset(T target) {
    target.equipmentNameCheckbox = null;
  }
}
