/*
 * Day-of-month and month-name labels read by history list rows.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

interface HistoryItem {
    String getDay();
    String getMonth();
}
