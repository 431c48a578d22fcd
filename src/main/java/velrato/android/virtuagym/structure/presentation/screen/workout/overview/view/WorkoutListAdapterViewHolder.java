/*
 * Holds one row of a workout list and fills it from a PlanItem: click forwarding, thumbnail,
 * title, a formatted duration line, equipment text, and a pro badge with a matching tint on the
 * thumbnail. bind sets every one of these on each call, so a recycled row keeps nothing from the
 * plan it showed before.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanItem;

public class WorkoutListAdapterViewHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private final Context context;

    private final WorkoutListAdapter.ItemClickListener clickListener;

    @InjectView(R.id.workoutplan_img)
    public ImageView mThumb;

    @InjectView(R.id.workoutplan_title)
    public TextView mTitle;

    @InjectView(R.id.workoutplan_duration)
    public TextView mDuration;

    @InjectView(R.id.workoutplan_equipment)
    public TextView mEquipment;

    @InjectView(R.id.workoutplan_pro)
    public View mProIcon;

    /**
     * The context is taken from the row view, and ButterKnife fills the annotated fields from that
     * same view.
     */
    public WorkoutListAdapterViewHolder(View rootView, WorkoutListAdapter.ItemClickListener clickListener) {
        super(rootView);
        this.rootView = rootView;
        this.clickListener = clickListener;
        this.context = rootView.getContext();
        ButterKnife.inject(this, rootView);
    }

    /**
     * The caller supplies accountPlan and colorFilter. The filter is applied only to pro plans on
     * accounts that are not PRO.
     */
    public void bind(final PlanItem plan, AccountType accountPlan, ColorMatrixColorFilter colorFilter) {
        bindClick(plan);
        bindThumb(plan);
        bindTitle(plan);
        bindDuration(plan);
        bindEquipment(plan);
        bindProIcon(plan, accountPlan, colorFilter);
    }

    /**
     * The listener captures this plan, so each bind replaces the previous row's listener.
     * clickListener must be set before any row is clicked.
     */
    private void bindClick(final PlanItem plan) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(plan);
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, and both fall back to the no-equipment string.
     */
    private void bindEquipment(PlanItem plan) {
        String equipment;
        if (!TextUtils.isEmpty(plan.getEquipment())) {
            equipment = plan.getEquipment();
        } else {
            equipment = context.getResources().getString(R.string.workouts_no_equipment);
        }
        mEquipment.setText(equipment);
    }

    private void bindDuration(PlanItem plan) {
        String duration = formatDuration(plan.getDuration(), plan.getPerWeek());
        mDuration.setText(duration);
    }

    private void bindTitle(PlanItem plan) {
        mTitle.setText(plan.getName());
    }

    private void bindProIcon(PlanItem plan, AccountType accountPlan, ColorMatrixColorFilter colorFilter) {
        int visibility;
        // The pro badge and tinted thumbnail appear only for pro plans when the account is not
        // PRO. Otherwise the filter is set to null, which clears a tint left over from an earlier
        // bind.
        if (plan.isPro() && accountPlan != AccountType.PRO) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
            colorFilter = null;
        }
        mProIcon.setVisibility(visibility);
        mThumb.setColorFilter(colorFilter);
    }

    /**
     * The plan's thumbnail value is appended to a fixed base URL. The same default drawable is
     * shown while the image loads and when loading fails.
     */
    private void bindThumb(PlanItem plan) {
        String thumbUrl = "https://static.example/thumb/plan/thumb/hd/" + plan.getThumbnail();

        new GlideImageLoader(itemView.getContext())
            .load(thumbUrl)
            .centerCrop()
            .fallback(R.drawable.img_workoutplan_default_thumb)
            .error(R.drawable.img_workoutplan_default_thumb)
            .placeholder(R.drawable.img_workoutplan_default_thumb)
            .into(mThumb);
    }

    /**
     * The duration is read as seconds. Minutes round up, and values above 15 round up to the next
     * multiple of 5. For example, 3725 s gives 1 h plus ceil(125 / 60.0) = 3 min, while 1000 s
     * gives 17 min, rounded to 20.
     */
    private String formatDuration(long duration, long timesPerWeek) {
        int hours, minutes;

        hours = (int) (duration / 3600);
        // Minutes come from the remainder after whole hours and are rounded up. For example, 61 s
        // becomes 2 min.
        minutes = (int) Math.ceil((duration - hours * 3600) / 60.0f);
        // Values of 15 or less stay exact, so 14 stays 14.
        if (minutes > 15) {
            int roundedMinutes = minutes - (minutes % 5);
            // For example, 17 gives 17 - 2 + 5 = 20, while 20 stays 20.
            roundedMinutes += (minutes % 5 == 0) ? 0 : 5;
            minutes = roundedMinutes;
        }
        // Rounding can reach 60. For example, 3500 s gives ceil(58.33) = 59, which rounds to 60
        // and becomes 1 h 0 min, printed only as hours.
        if (minutes >= 60) {
            hours += minutes / 60;
            minutes %= 60;
        }

        // A zero duration adds neither part, so the text stays empty.
        String text = "";
        if (hours > 0) {
            text += context.getResources()
                    .getQuantityString(R.plurals.duration_hours_short, hours, hours);
        }
        if (minutes > 0) {
            if (text.length() > 0) {
                text += " ";
            }
            text += context.getResources()
                    .getQuantityString(R.plurals.duration_minutes_short, minutes, minutes);
        }

        // Mention the number of workouts per week when there is more than one
        if (timesPerWeek > 1) {
            String extra = String.format(" %s %s",
                    context.getResources().getString(R.string.workout_duration_distributed_over),
                    context.getResources().getString(R.string.workouts_per_week, timesPerWeek)
            );
            text += extra;
        }

        return text;
    }
}
