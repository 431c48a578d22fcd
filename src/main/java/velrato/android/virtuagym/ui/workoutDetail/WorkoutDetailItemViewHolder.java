/*
 * Shows one activity row: a thumbnail loaded from the static host with a cardio or strength
 * fallback, the name, a subtitle of reps, steps or duration, and a pro badge. A click posts an
 * ActivityRef with the row's id and definition id to the shared event bus for subscribers there to
 * handle.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.DurationFormatter;
import velrato.android.virtuagym.pro.informa.R;

import mobidapt.android.common.util.StringUtils;

class WorkoutDetailItemViewHolder extends WorkoutDetailAdapter.ViewHolderBase {

    @InjectView(R.id.thumbnail) ImageView thumbnailView;
    @InjectView(R.id.pro) View proView;
    @InjectView(R.id.title) TextView titleView;
    @InjectView(R.id.subtitle) TextView subtitleView;

    private StringBuilder subtitleBuilder = new StringBuilder();

    public WorkoutDetailItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public void bind(ActivityItemData item) {

        // Every view is reset on each bind, since the holder is recycled across rows.
        loadThumbnail(item);
        bindTitle(item);
        bindSubtitle(item);
        bindPro(item);
        bindClick(item);
    }

    private void bindClick(ActivityItemData item) {

        // The ids are captured at bind time and the listener is replaced on every bind, so a click
        // reports the row last bound.
        final ActivityRef ref = new ActivityRef(item.id, item.actDefId);
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                BusProvider.getBus().post(ref);
            }
        });
    }

    private void bindPro(ActivityItemData item) {

        proView.setVisibility(item.isPro() ? View.VISIBLE : View.GONE);
    }

    private void loadThumbnail(ActivityItemData item) {

        String thumbnail = item.thumbnail;

        // A null or empty thumbnail name skips the network load and shows the type's default image
        // directly.
        if (!StringUtils.isEmpty(thumbnail)) {

            int defaultThumbnail = getDefaultThumbnail(item);

            String path = "/thumb//activity/thumb/hd/" + thumbnail;
            String url = BaseApplication.app.getStaticHostname() + path;

            // The default image also serves as placeholder while loading and as the image when
            // loading fails.
            new GlideImageLoader(itemView.getContext())
                    .load(url)
                    .centerCrop()
                    .placeholder(defaultThumbnail)
                    .error(defaultThumbnail)
                    .into(thumbnailView);
        } else {

            thumbnailView.setImageResource(getDefaultThumbnail(item));
        }
    }

    private int getDefaultThumbnail(ActivityItemData item) {

        int thumbResId;

        // activity type 0 is cardio, everything else strength
        if (item.activityType == 0) {

            thumbResId = R.drawable.img_activity_default_thumb_cardio;

        } else {

            thumbResId = R.drawable.img_activity_default_thumb_strength;
        }
        return thumbResId;
    }

    private void bindTitle(ActivityItemData item) {

        titleView.setText(item.name);
    }

    private void bindSubtitle(ActivityItemData item) {

        // The builder is shared across binds and cleared first, so text from the previous row
        // doesn't carry over.
        subtitleBuilder.setLength(0);

        int[] reps = item.getReps();
        Resources resources = itemView.getResources();

        // Reps win over steps, and steps over duration; duration is shown even when it is 0 if
        // there are no reps and steps are not above 0. Example: reps {12, 10} give two reps
        // strings, each followed by a space.
        if (reps != null && reps.length > 0) {

            for (int rep : reps) {

                subtitleBuilder.append(resources.getString(R.string.reps, rep)).append(' ');
            }
        } else {

            long steps = item.steps;

            if (steps > 0) {

                subtitleBuilder.append(resources.getString(R.string.steps, steps)).append(' ');
            } else {

                long duration = item.duration;
                subtitleBuilder.append(DurationFormatter.formatDuration(resources, duration)).append(' ');
            }
        }
        subtitleView.setText(subtitleBuilder.toString());
    }

    /**
     * Event posted on the bus; as a non-static inner class each instance also holds a reference to
     * its view holder.
     */
    public class ActivityRef {

        private final int activityId;
        private final int activityDefId;

        public ActivityRef(int activityId, int activityDefId) {

            this.activityId = activityId;
            this.activityDefId = activityDefId;
        }

        public int getActivityId() {

            return activityId;
        }

        public int getActivityDefId() {

            return activityDefId;
        }
    }
}
