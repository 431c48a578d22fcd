package velrato.android.virtuagym.club.ui.clubFinder.schedule;

import android.os.Bundle;

import velrato.android.virtuagym.club.ui.clubSchedule.ClubSchedule;

/**
 * Schedule fragment whose classes link is kept in the fragment arguments, which the framework
 * keeps when it recreates the fragment.
 */
public class ClubFinderClubSchedule extends ClubSchedule {

    private static String linkArgumentKey = "extra_classes_link_club_finder";

    /**
     * Use this instead of the constructor, so the link is stored under the key that
     * getDefaultUrl reads.
     */
    public static ClubFinderClubSchedule newInstance(String classesLink) {
        Bundle args = new Bundle();
        args.putString(linkArgumentKey, classesLink);

        ClubFinderClubSchedule frag = new ClubFinderClubSchedule();
        frag.setArguments(args);
        return frag;
    }

    /**
     * Returns the link given to newInstance, or null if none was stored.
     */
    @Override
    protected String getDefaultUrl() {
        return getArguments().getString(linkArgumentKey);
    }
}
