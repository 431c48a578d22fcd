/*
 * Declares one void injection method for each of five view-level types: two achievement widget
 * view holders, ProfileInfoViewHolder, NeoHealthOnyxUnitPickerDialog and BrandAwareFab.
 */
package velrato.android.virtuagym.injection;

import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.NeoHealthOnyxUnitPickerDialog;
import velrato.android.virtuagym.structure.presentation.widget.achievement.model.AchievementWidgetItemViewHolder;
import velrato.android.virtuagym.structure.presentation.widget.achievement.view.AchievementWidgetAllViewHolder;
import velrato.android.virtuagym.structure.presentation.widget.fab.BrandAwareFab;
import velrato.android.virtuagym.ui.viewholder.ProfileInfoViewHolder;

public interface ViewHolderInjector {
    /**
     * Not every parameter is a view holder by name: the unit picker dialog and BrandAwareFab are
     * included too, each under its own named method.
     */
    void injectNeoHealthOnyxUnitPickerDialog(NeoHealthOnyxUnitPickerDialog neoHealthOnyxUnitPickerDialog);
    void injectAchievementWidgetItemViewHolder(AchievementWidgetItemViewHolder achievementWidgetItemViewHolder);
    void injectAchievementWidgetAllViewHolder(AchievementWidgetAllViewHolder achievementWidgetAllViewHolder);
    void injectBrandAwareFab(BrandAwareFab brandAwareFab);
    void injectProfileInfoViewHolder(ProfileInfoViewHolder profileInfoViewHolder);
}
