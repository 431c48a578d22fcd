/*
 * Receives workout editor events; WorkoutEditorPresenter passes the workout name as category.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.tracking;

public class EditorTracker {

    public EditorTracker() {
    }

    public void trackEvent(String category, String label) {
        // Tracking is not implemented.
    }


}
