package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model;

/**
 * A {@link ConnectionListItem} of a NEO-Health device.
 */
public interface ConnectionOverviewItem extends ConnectionListItem {
}
