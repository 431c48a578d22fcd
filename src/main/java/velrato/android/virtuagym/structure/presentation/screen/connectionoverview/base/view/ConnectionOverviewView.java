/*
 * Lists the calls a connection overview presenter makes to drive its screen: title, scanner and
 * choice dialogs, list contents, opening a link and reaching the activity context.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view;

import android.content.Context;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.common.ui.dialog.base.OkDialog;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionListItem;
import velrato.android.virtuagym.structure.presentation.widget.dialog.bleScanner.BLEDeviceScannerDialog;

import java.util.List;

public interface ConnectionOverviewView {

    void setTitle(String title);

    void showScannerDialog(BLEDeviceScannerDialog bleDeviceScannerDialog);

    /**
     * The two showChoiceDialog overloads differ only in listener type; the fragment uses that type
     * to pick between an OK-only dialog and an OK/cancel one.
     */
    void showChoiceDialog(int title, int message, AccentColor accentColor, OkDialog.OkListener okListener);

    void showChoiceDialog(int title, int message, AccentColor accentColor, OkCancelDialog.OkCancelListener okCancelListener);

    /**
     * The fragment passes this list straight to its adapter and refreshes the whole list.
     */
    void setItems(List<ConnectionListItem> connectionList);

    void openWebsite(String url);

    Context getActivityContext();
}
