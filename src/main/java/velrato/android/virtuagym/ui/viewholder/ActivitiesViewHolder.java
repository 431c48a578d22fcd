/*
 * Shows a social update card that lists workout activities below the shared card content from
 * SocialUpdateViewHolder. bind lets the base class fill the header first. It then turns each
 * ActivityPreview into one MatrixCursor row, packing the comma-separated heart rate and weight
 * strings into byte arrays. An ActivityListAdapter over that cursor builds one view per row, and
 * these views replace the rows left from the previous bind. Unless showAll is set, only three
 * activities get rows and a footer reports how many were left out.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.app.Activity;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import velrato.android.common.ArrayByteConverter;
import velrato.android.virtuagym.db.ActivityPreview;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.ActivityListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesViewHolder extends SocialUpdateViewHolder {
    public LinearLayout activitiesList;
    private TextView moreActivitiesText;
    private LinearLayout moreActivitiesHolder;
    private ActivityListAdapter activityAdapter;

    private boolean showAll = false;

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public ActivitiesViewHolder(View itemView, int type) {
        super(itemView, type);

        activitiesList = (LinearLayout) itemView.findViewById(R.id.activities_list);
        moreActivitiesText = (TextView) itemView.findViewById(R.id.more_act_text);
        moreActivitiesHolder = (LinearLayout) itemView.findViewById(R.id.more_activities_holder);
    }

    @Override
    public void bind(SocialUpdate update, Activity activity, boolean showComments) {
        super.bind(update, activity, showComments);

        List<ActivityPreview> acts = update.activities;
        MatrixCursor mCur = new MatrixCursor(ActivityPreview.COLUMNS);

        // add the activities to the cursor
        // one row per activity, stopping after three unless all are shown
        int count = 0;

        // count fills the first two values of each row and drives the stop check: with five
        // activities and showAll false it reaches 3 and the loop breaks, so two activities are not
        // listed.
        for (ActivityPreview act:acts) {
            List<Integer> heartrate = new ArrayList<>();
            List<Float> weight = new ArrayList<>();

            if (act.heartRate != null) {
                // String.split keeps inner empty parts but drops trailing ones, so "120,,130"
                // gives three parts and the empty middle part becomes 0, yielding [120, 0, 130];
                // any other non-numeric part makes parseInt throw.
                String[] strings = act.heartRate.split(",");
                for (String string : strings) {
                    if (string.equals("")) {
                        string = "0";
                    }

                    heartrate.add(Integer.parseInt(string));
                }
            }

            if (act.weights != null) {
                // Weight parts are parsed as they are, without mapping empty parts to 0, so each
                // part must be a valid float.
                String[] strings = act.weights.split(",");

                for (String string : strings) {
                    weight.add(Float.parseFloat(string));
                }
            }

            // The cardio type maps to 0 and every other type to 1, and the last value is always 0.
            mCur.addRow(new Object[] {
                    count, count, act.activityId, act.name, act.thumb, act.type.equals("cardio")?0:1, ArrayByteConverter.intListToBytes(heartrate), ArrayByteConverter.floatListToBytes(weight), act.duration, act.distance, act.kcal, act.reps, act.steps, 0
            });
            count ++;

            if (count == 3 && !showAll) {
                break;
            }
        }

        // Uses the full list size, so five activities show the count 2 (5 - 3), while exactly
        // three hide the footer.
        if (acts.size() > 3 && !showAll) {
            moreActivitiesHolder.setVisibility(View.VISIBLE);

            moreActivitiesText.setText(activity.getResources().getString(R.string.social_update_more_activities, acts.size() - 3));
        } else {
            moreActivitiesHolder.setVisibility(View.GONE);
        }

        activityAdapter = new ActivityListAdapter(activity.getApplicationContext(), null, 0);
        activityAdapter.swapCursor(mCur);

        List<View> activityViews = new ArrayList<>(10);

        for (int i = 0; i < activityAdapter.getCount(); i++) {
            View activityRow = activityAdapter.getView(i, null, activitiesList);
            activityViews.add(activityRow);
        }

        // Clears rows from the update this recycled holder showed before.
        activitiesList.removeAllViews();

        for (View activityView:activityViews) {
            activitiesList.addView(activityView);
        }

    }

}
