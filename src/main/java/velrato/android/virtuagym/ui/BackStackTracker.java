/*
 * Turns a back press into a bus event. pushToBackStack commits an empty transaction tagged with
 * the class's simple name and registers this object as a back-stack listener. When the entry count
 * then falls, onBackStackChanged unregisters, clears listening and posts a BackStackChangedEvent
 * through BusProvider. popBackStack removes the entry itself without posting anything.
 */
package velrato.android.virtuagym.ui;

import android.support.v4.app.FragmentManager;
import velrato.android.virtuagym.BusProvider;

/**
 * Class to recognize back-button behavior.
 */
public class BackStackTracker implements FragmentManager.OnBackStackChangedListener{

    /**
     * Count seen at the previous callback, starting at 0; only a count below it is treated as a
     * pop.
     */
    private int lastBackStackCount;
    private final int initialBackStackCount;
    private FragmentManager fragmentManager;

    private boolean listening;

    public BackStackTracker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        initialBackStackCount = fragmentManager.getBackStackEntryCount();
    }

    @Override
    public void onBackStackChanged() {
        int backStackCount = fragmentManager.getBackStackEntryCount();

        // Example: the dummy push raises the count from 0 to 1 and stores 1; a back press drops it
        // to 0, and 0 < 1 posts the event.
        if(backStackCount < lastBackStackCount) {
            listening = false;
            removeListener();
            BusProvider.getBus().post(new BackStackChangedEvent());
        }

        lastBackStackCount = backStackCount;
    }

    public boolean pushToBackStack() {
        boolean pushedToBacktSTACK;

        // Only one dummy entry exists at a time; while listening, a second call commits nothing
        // and returns false.
        if(!listening) {
            // Add a dummy transaction
            fragmentManager.beginTransaction().addToBackStack(getClass().getSimpleName()).commit();
            listening = true;
            addListener();
            pushedToBacktSTACK = true;
        } else {
            pushedToBacktSTACK = false;
        }

        return pushedToBacktSTACK;
    }

    public void popBackStack() {
        // The listener is removed before popping so that this pop does not post the event.
        removeListener();
        listening = false;
        fragmentManager.popBackStackImmediate();
    }

    private void addListener() {
        // Add our listener
        fragmentManager.addOnBackStackChangedListener(this);
    }

    private void removeListener() {
        // Remove our listener
        fragmentManager.removeOnBackStackChangedListener(this);
    }

    public boolean isListening(){
        return listening;
    }

    public class BackStackChangedEvent {

    }
}
