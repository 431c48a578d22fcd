/*
 * Declares one void injection method for each of five types: ActInstCopier from the db.actinst
 * package and four classes from ui and ui.workoutDetail.
 */
package velrato.android.virtuagym.injection;

import velrato.android.virtuagym.db.actinst.ActInstCopier;
import velrato.android.virtuagym.ui.ActivityCountLoader;
import velrato.android.virtuagym.ui.ActivityInstanceCounter;
import velrato.android.virtuagym.ui.WorkoutPlanSaver;
import velrato.android.virtuagym.ui.workoutDetail.WorkoutScheduler;

public interface UiInjector {
    void injectActInstCopier(ActInstCopier actInstCopier);
    void injectActivityInstanceCounter(ActivityInstanceCounter activityInstanceCounter);
    void injectWorkoutPlanSaver(WorkoutPlanSaver workoutPlanSaver);
    void injectActivityCountLoader(ActivityCountLoader activityCountLoader);
    void injectWorkoutScheduler(WorkoutScheduler workoutScheduler);
}
