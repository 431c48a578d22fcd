/*
 * Keeps the current Club Finder state number and a list of every earlier state, and posts a
 * ClubFinderStateEvent on the shared bus for each change.
 */
package velrato.android.virtuagym.club.ui.clubFinder;

import velrato.android.virtuagym.BusProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Maintains the Club Finder view state.
 * Moving between states will push events onto an event bus.
 */
public class ClubFinderStateHolder {

    /**
     * Starts at 0, which is also what getPreviousState returns before any push.
     */
    private int state = 0;
    private List<Integer> stateHistory = new ArrayList<>();

    private static ClubFinderStateHolder instance;

    public static ClubFinderStateHolder getInstance() {
        if (instance == null) {
            instance = new ClubFinderStateHolder();
        }

        return instance;
    }

    public void pushState(int newState) {
        // The old state goes into the history before it is replaced. After pushState(2) and then
        // pushState(5), the history is [0, 2] and the previous state is 2.
        stateHistory.add(state);
        state = newState;
        // The state is already updated when the event is posted, so a subscriber that calls
        // getState sees the new value.
        BusProvider.getBus().post(new ClubFinderStateEvent(newState));
    }

    public int getState() {
        return state;
    }

    public int getPreviousState() {
        return stateHistory.size() > 0 ? stateHistory.get(stateHistory.size() - 1) : 0;
    }

    public List<Integer> getStateHistory() {
        // Returns the live list, which grows by one entry with every push.
        return stateHistory;
    }

    public class ClubFinderStateEvent {
        private int state;

        public ClubFinderStateEvent(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
