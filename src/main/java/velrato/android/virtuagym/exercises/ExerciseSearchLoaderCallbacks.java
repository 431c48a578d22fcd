/*
 * Runs an exercise-definition search in a background cursor loader and hands the resulting Cursor
 * to onSearchFinished, which subclasses override. The loader reads the search text, muscle group
 * and equipment from the Bundle passed to onCreateLoader and queries the shared database helper.
 */
package velrato.android.virtuagym.exercises;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import velrato.android.virtuagym.Virtuagym;
import mobidapt.android.common.util.loader.SimpleCursorLoader;

public class ExerciseSearchLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    private Context context;

    public ExerciseSearchLoaderCallbacks(Context context){
        this.context = context;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, final Bundle args) {
        // args is captured by the loader and read on each load, so it must not be null.
        return new SimpleCursorLoader(context) {
            @Override
            public Cursor loadInBackground() {
                return loadCursor();
            }

            @Override
            public Cursor loadCursor() {
                // Missing keys default to empty strings for the search text and muscle group, but
                // to null for equipment.
                return Virtuagym.dbHelper.searchActivityDefinitions(args.getString("extra_search", ""), args.getString("extra_muscle_group", ""), args.getString("extra_equipment", null));
            }
        };

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Forwards to onSearchFinished so subclasses can handle results without implementing the
        // LoaderCallbacks method.
        onSearchFinished(loader, cursor);
    }

    /**
     * Empty here; a subclass overrides it to consume the cursor.
     */
    public void onSearchFinished(Loader<Cursor> loader, Cursor cursor){

    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

}
