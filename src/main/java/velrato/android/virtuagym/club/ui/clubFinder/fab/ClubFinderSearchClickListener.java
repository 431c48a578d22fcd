/*
 * On each click, opens a ClubFinderSearch dialog built from the club names passed in, through the
 * support fragment manager of the clicked view's activity.
 */
package velrato.android.virtuagym.club.ui.clubFinder.fab;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import velrato.android.virtuagym.club.ui.clubFinder.searchDialog.ClubFinderSearch;

import java.util.ArrayList;

public class ClubFinderSearchClickListener implements View.OnClickListener {
    private ArrayList<String> clubNames;

    public ClubFinderSearchClickListener(ArrayList<String> clubNames) {
        this.clubNames = clubNames;
    }

    @Override
    public void onClick(View view) {
        // The view's context must be a FragmentActivity, or this cast throws.
        FragmentManager fragmentManager = ((FragmentActivity) view.getContext()).getSupportFragmentManager();
        ClubFinderSearch search = ClubFinderSearch.newInstance(clubNames);
        // The dialog's simple class name serves as its fragment tag.
        search.show(fragmentManager, search.getClass().getSimpleName());
    }
}
