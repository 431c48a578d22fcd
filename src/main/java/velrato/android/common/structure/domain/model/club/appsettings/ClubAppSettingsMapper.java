/*
 * Turns API JSON models of club app settings into ClubAppSettings objects by handing the two
 * nested parts to injected mappers, one for the home screen settings and one for the navigation
 * items. ClubAppSettingsMapperMembersInjector sets both mappers, and they must be in place before
 * fromJson is called.
 */
package velrato.android.common.structure.domain.model.club.appsettings;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel;
import velrato.android.common.structure.domain.model.club.customhomescreen.ClubSettings;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsMapper;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItemMapper;

import java.util.ArrayList;
import java.util.List;

public class ClubAppSettingsMapper extends BaseTable implements BaseTable.JsonMapper2<ClubAppSettingsJsonModel, ClubAppSettings> {

    CustomHomeScreenSettingsMapper settingsMapper;

    NavigationItemMapper navigationItemMapper;

    @Override
    public List<ClubAppSettings> fromJsonList(List<ClubAppSettingsJsonModel> jsonModels) {
        List<ClubAppSettings> models = new ArrayList<>();
        // Gives one result per input in input order; an empty list gives an empty list and a null
        // list throws.
        for (ClubAppSettingsJsonModel jsonModel : jsonModels) {
            models.add(fromJson(jsonModel));
        }
        return models;
    }

    public ClubAppSettings fromJson(ClubAppSettingsJsonModel jsonModel) {

        // The club id from the top-level model goes to both nested mappers alongside their part of
        // the JSON, and also into the resulting ClubAppSettings.
        long clubId = jsonModel.clubId;

        ClubSettings settings = settingsMapper.fromJsonModel(jsonModel.settings, clubId);
        List<NavigationItem> navigationItems = navigationItemMapper.fromJsonModels(jsonModel.navigationItems, clubId);

        return new ClubAppSettings(clubId, settings, navigationItems);
    }
}
