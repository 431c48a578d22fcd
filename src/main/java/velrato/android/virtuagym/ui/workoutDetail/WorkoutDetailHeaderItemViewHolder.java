/*
 * Fills the workout detail header from a HeaderData: level text and icon, equipment, a rounded
 * duration with an optional per-week note, description and background color. bindHeader calls each
 * setter once; every setter shows a fallback or hides its view when its value is missing, except
 * setLevel, which needs a non-null level.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.pro.informa.R;

class WorkoutDetailHeaderItemViewHolder extends WorkoutDetailAdapter.ViewHolderBase {

    @InjectView(R.id.workout_background) View backgroundView;
    @InjectView(R.id.workout_level_icon) ImageView levelIconView;
    @InjectView(R.id.workout_level) TextView levelView;
    @InjectView(R.id.workout_equipment) TextView equipmentView;
    @InjectView(R.id.workout_duration) TextView durationView;
    @InjectView(R.id.workout_description_container) View descriptionViewContainer;
    @InjectView(R.id.workout_description) TextView descriptionView;

    public WorkoutDetailHeaderItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public void bindHeader(HeaderData header) {
        setLevel(header.level);
        setEquipment(header.equipment);
        setDuration(header.durationSeconds, header.workoutsPerWeek);
        setDescription(header.description);
        setBackgroundColor(header.getBackgroundColor());
    }

    private void setLevel(Integer levelNumber) {
        int levelStringResId;
        int levelIconResId = R.drawable.ic_skill_icon_3;
        // Switching on the Integer unboxes it, so a null level throws NullPointerException. Levels
        // 3 and 4 keep the default icon ic_skill_icon_3; 0 and any unknown value show novice with
        // icon 1.
        switch (levelNumber) {
            case 1:
                levelStringResId = R.string.level_beginner;
                levelIconResId = R.drawable.ic_skill_icon_1;
                break;
            case 2:
                levelStringResId = R.string.level_intermediate;
                levelIconResId = R.drawable.ic_skill_icon_2;
                break;
            case 3:
                levelStringResId = R.string.level_advanced;
                break;
            case 4:
                levelStringResId = R.string.level_expert;
                break;
            case 0:
            default:
                levelStringResId = R.string.level_novice;
                levelIconResId = R.drawable.ic_skill_icon_1;
                break;
        }
        levelView.setText(levelStringResId);
        levelIconView.setImageResource(levelIconResId);
    }

    private void setEquipment(String equipmentValue) {
        if (TextUtils.isEmpty(equipmentValue)) {
            equipmentView.setText(R.string.workouts_no_equipment);
        } else {
            equipmentView.setText(equipmentValue);
        }
    }

    private void setDuration(Integer durationInSeconds, Integer workoutsPerWeek) {
        // Both values are needed to build the text; if either is null the duration view is hidden.
        if (durationInSeconds != null && workoutsPerWeek != null) {
            String durationText = formatDuration(durationInSeconds, workoutsPerWeek);
            durationView.setText(durationText);
            durationView.setVisibility(View.VISIBLE);
        } else {
            durationView.setVisibility(View.GONE);
        }
    }

    private String formatDuration(long durationInSeconds, int workoutsPerWeek) {
        int hours = (int) (durationInSeconds / 3600);
        // Holds the seconds left after whole hours, as a float so dividing by 60 keeps the
        // fraction for ceil.
        float remainingMinutes = durationInSeconds - hours * 3600;
        int minutes = (int) Math.ceil(remainingMinutes / 60);

        // Up to 15 minutes are shown exactly; above that they round up to a multiple of 5.
        // Example: 5430 s gives 1 hour and 2130 s, ceil(35.5) = 36 minutes, rounded up to 40.
        if (minutes > 15) {
            // round up to the next multiple of 5 minutes
            int leftOver = minutes % 5;
            minutes -= minutes % 5;

            if (leftOver != 0) {
                minutes += 5;
            }
        }
        // Rounding can reach 60: 3540 s gives 59 minutes, rounded to 60, which becomes 1 hour and
        // 0 minutes, so only the hours part shows.
        if (minutes >= 60) {
            hours += minutes / 60;
            minutes %= 60;
        }

        String durationString = "";

        if (hours > 0) {
            durationString = itemView.getResources().getQuantityString(R.plurals.duration_hours_short, hours, hours);
        }

        if (minutes > 0) {
            if (durationString.length() > 0) {
                durationString += " ";
            }
            durationString += itemView.getResources().getQuantityString(R.plurals.duration_minutes_short, minutes, minutes);
        }

        // The per-week note is added only for more than one workout; with no hours and no minutes
        // the text is empty or starts with the note's leading space.
        if (workoutsPerWeek > 1) {
            durationString += String.format(" %s %s", itemView.getResources().getString(R.string.workout_duration_distributed_over),
                    itemView.getResources().getString(R.string.workouts_per_week, workoutsPerWeek));
        }
        return durationString;
    }

    private void setDescription(String descriptionValue) {
        if (TextUtils.isEmpty(descriptionValue)) {
            descriptionViewContainer.setVisibility(View.GONE);
        } else {
            descriptionView.setText(descriptionValue);
            descriptionViewContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setBackgroundColor(int backgroundColor) {
        // 0 means no color was set; the view then keeps its current background, including one from
        // an earlier bind of this recycled holder.
        if (backgroundColor != 0) {
            backgroundView.setBackgroundColor(backgroundColor);
        }
    }
}
