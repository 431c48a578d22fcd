/*
 * Binds a list row's label: inject finds the view with id text in the row, casts it and stores it
 * in the holder's text field, and reset sets that field back to null.
 */
package velrato.android.virtuagym.ui;

import android.support.design.R;
import android.view.View;

import butterknife.ButterKnife;

public class FilterEquipment$EquipmentItemViewHolder$$ViewInjector<T extends velrato.android.virtuagym.ui.FilterEquipment.EquipmentItemViewHolder>
		implements ButterKnife.Injector<T> {

	@SuppressWarnings("ResourceType")
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		target.text = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"),
				R.id.text, "field 'text'");
	}

	@Override
	public void reset(T target) {
		target.text = null;
	}
}
