/*
 * Sorts a club list by name in place and returns the same list, for use as a map step in an Rx
 * chain.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model;

import rx.functions.Func1;
import velrato.android.common.structure.domain.model.club.Club;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClubSorter implements Func1<List<Club>, List<Club>> {
    @Override
    public List<Club> call(List<Club> clubs) {
        Collections.sort(clubs, new ClubNameComparator());
        return clubs;
    }

    class ClubNameComparator implements Comparator {
        @Override
        public int compare(Object club1, Object club2) {
            return compareClubs((Club) club1, (Club) club2);
        }

        public int compareClubs(Club club1, Club club2) {
            // String.compareTo orders by character codes, so the sort is case-sensitive: "Zeta"
            // sorts before "alpha".
            return club1.getName().compareTo(club2.getName());
        }
    }
}
