package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model;

import velrato.android.common.structure.data.measure.Moment;

/**
 * One row of the connection overview: the connection's image and name, its switch, its last
 * sync, and up to two buttons. The left button runs the item's action, the right one opens its
 * details.
 */
public interface ConnectionListItem {

    int getImageResId();

    int getNameResId();

    Moment getLastSyncDate();

    boolean isEnabled();

    boolean hasLeftButton();

    int getLeftButtonText();

    boolean hasRightButton();

    int getRightButtonText();

    boolean isRightButtonEnabled();
}
