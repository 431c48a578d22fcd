/*
 * Binds the nine view fields of a ConnectionListItemViewHolder to the views in its item layout,
 * and unbinds them again. inject looks up each view by id in the source, then casts it to the
 * field's type before assigning it. reset sets the same nine fields back to null.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ConnectionListItemViewHolder$$ViewInjector<T extends ConnectionListItemViewHolder> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails, using the quoted field description in its message, if a required id
     * is missing from the layout; castView then converts the found view to the declared field
     * type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.connection_card, "field 'mCard'");
        target.mCard = finder.castView(view, R.id.connection_card, "field 'mCard'");
        view = finder.findRequiredView(source, R.id.connection_info_container, "field 'mDeviceInfoContainer'");
        target.mDeviceInfoContainer = finder.castView(view, R.id.connection_info_container, "field 'mDeviceInfoContainer'");
        view = finder.findRequiredView(source, R.id.connection_image, "field 'mImage'");
        target.mImage = finder.castView(view, R.id.connection_image, "field 'mImage'");
        view = finder.findRequiredView(source, R.id.connection_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.connection_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.connection_switch, "field 'mEnableSwitch'");
        target.mEnableSwitch = finder.castView(view, R.id.connection_switch, "field 'mEnableSwitch'");
        view = finder.findRequiredView(source, R.id.connection_updated_at, "field 'mUpdateAt'");
        target.mUpdateAt = finder.castView(view, R.id.connection_updated_at, "field 'mUpdateAt'");
        view = finder.findRequiredView(source, R.id.connection_button_container, "field 'mButtonContainer'");
        target.mButtonContainer = finder.castView(view, R.id.connection_button_container, "field 'mButtonContainer'");
        view = finder.findRequiredView(source, R.id.connection_right_button, "field 'mRightButton'");
        target.mRightButton = finder.castView(view, R.id.connection_right_button, "field 'mRightButton'");
        view = finder.findRequiredView(source, R.id.connection_left_button, "field 'mLeftButton'");
        target.mLeftButton = finder.castView(view, R.id.connection_left_button, "field 'mLeftButton'");
    }

    /**
     * Clears every field that inject assigned, in the same order, dropping the holder's references
     * to the views.
     */
    @Override public void reset(T target) {
        target.mCard = null;
        target.mDeviceInfoContainer = null;
        target.mImage = null;
        target.mName = null;
        target.mEnableSwitch = null;
        target.mUpdateAt = null;
        target.mButtonContainer = null;
        target.mRightButton = null;
        target.mLeftButton = null;
    }
}
