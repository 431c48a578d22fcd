/*
 * Cardio history list adapter: each bound row becomes a CardioHistoryItem shown through a
 * ListItemCardioViewHolder.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.database.Cursor;
import android.view.View;

class CardioHistoryAdapter extends StatisticsHistoryAdapter {

    @Override
    HistoryItem createItem(Cursor cursor) {
        return new CardioHistoryItem(cursor);
    }

    @Override
    ListItemViewHolder createItemViewHolder(View view) {
        return new ListItemCardioViewHolder(view);
    }
}
