/*
 * Saves a list of ClubSettings into custom_home_screen_settings with a replace, so settings for a
 * club already stored overwrite that row through its UNIQUE club_id. Unlike CoachClientUpsert and
 * FoodBarcodeInserter, this task injects its own mapper in its constructor instead of waiting for
 * an outside injector.
 */
package velrato.android.common.structure.domain.homescreen.store;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.club.customhomescreen.ClubSettings;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsMapper;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ApiProvider;

import java.util.List;

import javax.inject.Inject;

public class CustomHomeScreenInserter extends SummingTask<ClubSettings> {

    @Inject
    CustomHomeScreenSettingsMapper settingsMapper;

    public CustomHomeScreenInserter(List<ClubSettings> clubSettings) {
        super(clubSettings);

        // Injects itself through a newly built component, so settingsMapper is set before any
        // save runs.
        ApiProvider.builder()
                .appComponent(AppComponentProvider.get())
                .build()
                .inject(this);
    }

    @Override
    protected int countItem(ClubSettings item) {
        // An item counts 1 only when its replace returns a positive row id.
        return replaceRow(item) > 0 ? 1 : 0;
    }

    private long replaceRow(ClubSettings settings) {
        // The table name here must stay equal to CustomHomeScreenTable.TABLE_NAME, since this
        // literal does not reference that constant.
        return getDatabase().replace("custom_home_screen_settings", null, settingsMapper.toContentValues(settings));
    }
}
