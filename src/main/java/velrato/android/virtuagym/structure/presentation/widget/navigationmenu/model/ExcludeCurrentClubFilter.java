/*
 * Returns a new list holding the clubs whose id differs from the primary club id in preferences,
 * in their original order; the input list is left unchanged.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model;

import rx.functions.Func1;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.virtuagym.Virtuagym;

import java.util.ArrayList;
import java.util.List;

class ExcludeCurrentClubFilter implements Func1<List<Club>, List<Club>> {
    @Override
    public List<Club> call(List<Club> clubs) {
        List<Club> clubsInList = new ArrayList<>();
        for (Club club : clubs) {
            if(club.getId() != Virtuagym.prefs.getPrimaryClubId()) {
                clubsInList.add(club);
            }
        }

        return clubsInList;
    }
}
