/*
 * Binds the fragment's equipment list: inject finds the view with id equipment_list in the source,
 * casts it and stores it in the target's field; reset clears it.
 */
package velrato.android.virtuagym.ui;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class FilterEquipment$$ViewInjector<T extends velrato.android.virtuagym.ui.FilterEquipment>
		implements ButterKnife.Injector<T> {

	@SuppressWarnings("ResourceType")
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		// The description string names the field in the error ButterKnife raises when the layout
		// lacks this view.
		target.equipmentList = finder.castView((View) finder.findRequiredView(source, R.id.equipment_list, "field 'equipmentList'"),
				R.id.equipment_list, "field 'equipmentList'");
	}

	@Override
	public void reset(T target) {
		target.equipmentList = null;
	}
}
