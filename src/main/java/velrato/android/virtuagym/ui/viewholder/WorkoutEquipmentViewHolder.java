/*
 * Shows one checkbox row for a piece of workout equipment; unchecking it stores the name as
 * disabled in Virtuagym.prefs. Butter Knife injects the checkbox in the constructor, and
 * bindEquipment sets the name and checked state. A tap anywhere on the row toggles the box, which
 * fires the same preference update.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

import java.util.Set;

public class WorkoutEquipmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @InjectView(R.id.equipment)
    CheckBox equipmentNameCheckbox;

    public WorkoutEquipmentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void bindEquipment(final String name, boolean checked, final Context context) {
        equipmentNameCheckbox.setText(name);
        // The old listener is removed before setChecked, so restoring state on a recycled row does
        // not write the previous item's name into the preferences.
        equipmentNameCheckbox.setOnCheckedChangeListener(null);
        equipmentNameCheckbox.setChecked(checked);
        equipmentNameCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Set<String> excludedEquipment = Virtuagym.prefs.getDisabledEquipment();

                // Unchecking adds the name, and checking removes it only when present; checking a
                // name that is not in the set changes nothing, but the set is saved either way.
                if (excludedEquipment.contains(name) && isChecked) {
                    excludedEquipment.remove(name);
                } else if (!isChecked) {
                    excludedEquipment.add(name);
                }

                Virtuagym.prefs.setDisabledEquipment(excludedEquipment);
            }
        });
    }

    @Override
    public void onClick(View view) {
        equipmentNameCheckbox.setChecked(!equipmentNameCheckbox.isChecked());
    }
}
