/*
 * Turns clubs into ClubViewModels, one per club in the same order, parsing each club's opening
 * periods JSON to get today's opening hours text.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model;

import android.support.annotation.NonNull;

import com.bluelinelabs.logansquare.LoganSquare;

import rx.functions.Func1;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.club.ClubOpeningHours;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.ClubViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ClubViewModelMapper implements Func1<List<Club>, List<ClubViewModel>> {
    @Override
    public List<ClubViewModel> call(List<Club> clubs) {
        List<ClubViewModel> clubViewModel = new ArrayList<>();
        for (Club club : clubs) {
            clubViewModel.add(toViewModel(club));
        }

        return clubViewModel;
    }

    @NonNull
    private ClubViewModel toViewModel(Club club) {
        // Arguments follow ClubViewModel's constructor order: id, icon URL, color, name, then the
        // opening hours text, which may be null.
        return new ClubViewModel(club.getId(),
                club.getIconUrl(),
                club.getColor(),
                club.getName(), parseOpeningHours(club));
    }

    public String parseOpeningHours(Club club) {
        try {
            // The JSON is parsed again for each club every time the mapper runs; the parsed
            // periods feed ClubOpeningHours, which picks today's hours.
            List<ClubOpeningPeriodJsonModel> openingPeriods = LoganSquare.parseList(club.getOpeningPeriodsJson(), ClubOpeningPeriodJsonModel.class);

            ClubOpeningHours openingHours = new ClubOpeningHours(openingPeriods);
            return openingHours.getTodayOpeningHours();
        } catch (IOException exception) {
            AppLogger.logException(exception);
        }

        return null;
    }
}
