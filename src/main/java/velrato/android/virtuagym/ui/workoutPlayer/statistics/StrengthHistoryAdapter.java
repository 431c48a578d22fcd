/*
 * Strength history list adapter: each bound row becomes a StrengthHistoryItem shown through a
 * ListItemStrengthViewHolder.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.database.Cursor;
import android.view.View;

class StrengthHistoryAdapter extends StatisticsHistoryAdapter {

    @Override
    HistoryItem createItem(Cursor cursor) {
        return new StrengthHistoryItem(cursor);
    }

    @Override
    ListItemViewHolder createItemViewHolder(View view) {
        return new ListItemStrengthViewHolder(view);
    }
}
