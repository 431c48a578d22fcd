/*
 * Commands a workout editor presenter can give its screen: show the menu, apply a theme color,
 * open and dismiss the save dialog, and show an error or toast by string resource. It also returns
 * the tooltips to display.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.view;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;

import java.util.ArrayList;

public interface WorkoutEditorView {
    void showOptionsMenu();
    void showError(int stringID);
    void applyColor(PrimaryColor themeColor);
    ArrayList<Tooltip> getTooltips();
    void showToast(int stringID);
    void showSaveDialog();
    void dismissSaveDialog();
}
