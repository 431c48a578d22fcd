/*
 * Deletes one workout plan on a background thread, then calls the optional listener on the main
 * thread once deletion returns. Only the first id given to execute is used, and execute with no
 * ids throws in the background.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import android.os.AsyncTask;

import velrato.android.virtuagym.Virtuagym;

public class WorkoutDetailTask extends AsyncTask<Long, Void, Void> {

    private OnFinishListener listener;

    @Override
    protected Void doInBackground(Long... params) {
        return removeWorkout(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyFinished(result);
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    protected Void removeWorkout(Long... workoutIds) {
        long id = workoutIds[0];
        Virtuagym.dbHelper.deletePlan(id);

        return null;
    }

    protected void notifyFinished(Void result) {
        super.onPostExecute(result);

        if (listener != null) {
            listener.onFinished();
        }
    }

    public interface OnFinishListener {

        public void onFinished();
    }
}
