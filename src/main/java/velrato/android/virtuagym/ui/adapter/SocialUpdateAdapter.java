package velrato.android.virtuagym.ui.adapter;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

import velrato.android.virtuagym.db.CursorModel;
import velrato.android.virtuagym.db.CursorModelLoader;
import velrato.android.virtuagym.db.GroupInfo;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.imageZoom.ImageZoomActivity;
import velrato.android.virtuagym.task.LikeTask;
import velrato.android.virtuagym.ui.viewholder.DetailViewHolder;
import velrato.android.virtuagym.ui.viewholder.GroupInfoViewHolder;
import velrato.android.virtuagym.ui.viewholder.HighlightViewHolder;
import velrato.android.virtuagym.ui.viewholder.ActivitiesViewHolder;
import velrato.android.virtuagym.ui.viewholder.ImageViewHolder;
import velrato.android.virtuagym.ui.viewholder.ProfileInfoViewHolder;
import velrato.android.virtuagym.ui.viewholder.SocialUpdateViewHolder;

/**
 * Feed adapter over a cursor of social updates, with an optional UserInfo or GroupInfo header as
 * the first row and a placeholder or footer row when the cursor is empty.
 */
public class SocialUpdateAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    private static final int SOCIAL_UPDATE_DEFAULT = 0;
    private static final int SOCIAL_UPDATE_IMAGE = 1;
    private static final int SOCIAL_UPDATE_DETAILS = 2;
    private static final int SOCIAL_UPDATE_HIGHLIGHT = 3;
    private static final int SOCIAL_UPDATE_ACTIVITIES = 4;
    /**
     * Header, footer and placeholder types sit at the bottom of the int range, so they never
     * collide with the small update types 0 to 4 from getUpdateType.
     */
    private static final int SOCIAL_UPDATE_PROFILE = Integer.MIN_VALUE;
    private static final int SOCIAL_UPDATE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int SOCIAL_UPDATE_GROUP_INFO = Integer.MIN_VALUE + 2;
    private static final int SOCIAL_UPDATE_GROUP_INFO_EMPTY = Integer.MIN_VALUE + 3;

    private FragmentActivity activity;
    private int lastAnimatedPosition = -1;
    /**
     * Is the adapter currently loading data?
     */
    private boolean loading;
    /**
     * Optional UserInfo or GroupInfo instance that will be added to this adapter
     */
    private Object headerInfo;
    /**
     * Optional avatar bitmap that will be bound to an optional UserInfo header that was added via setHeaderInfo()
     */
    private Bitmap avatar;
    /**
     * Listener passed to the UserInfo header
     */
    private ProfileInfoViewHolder.AvatarListener profileListener;
    /**
     * Listener passed to the like task started by a like click
     */
    private LikeTask.LikeCallback likeCallback;
    /**
     * Controls whether a placeholder view is shown when the list is empty, either because it has not yet loaded data or actually does not contain anything.
     */
    private boolean showEmpty = false;

    /**
     * Click listener for the social update items (not set on headers, placeholder or footer)
     */
    private SocialUpdateViewHolder.UpdateClickListener updateListener;

    public SocialUpdateAdapter(FragmentActivity activity) {
        super();
        this.activity = activity;
        new GlideBuilder(this.activity).setDecodeFormat(DecodeFormat.ALWAYS_ARGB_8888);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setUserAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }

    public void setAvatarListener(ProfileInfoViewHolder.AvatarListener listener) {
        this.profileListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast below relies on every type other than the four excluded ones producing a
        // SocialUpdateViewHolder. The footer is also one, but it gets no click listener.
        RecyclerView.ViewHolder holder = createViewHolder(activity, viewType);

        /* +++ If this is a SocialUpdateViewHolder, bind the click listener +++ */

        if (updateListener != null
                && viewType != SOCIAL_UPDATE_FOOTER
                && viewType != SOCIAL_UPDATE_PROFILE
                && viewType != SOCIAL_UPDATE_GROUP_INFO
                && viewType != SOCIAL_UPDATE_GROUP_INFO_EMPTY) {
            ((SocialUpdateViewHolder) holder).setClickListener(updateListener);
        }

        return holder;
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // A null cursor becomes the empty cursor, so later calls never dereference null.
        this.cursor = cursor != null ? cursor : EMPTY_CURSOR;

        // Row ids come from "update_id". getColumnIndex gives -1 if the cursor lacks that column.
        idColumn = this.cursor.getColumnIndex("update_id");

        // A new cursor ends the loading state, so getItemCount stops reporting zero rows.
        loading = false;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;

        // While loading, no rows are reported, headers included.
        if (!loading) {

            // Example: 5 updates with a user header gives 6 rows. 0 updates and no header gives 1
            // placeholder. 0 updates with a user header gives 2. 0 updates with a group header
            // gives 1, the header alone.
            itemCount = super.getItemCount();
            if (hasUserInfo()) {
                itemCount++;
            }

            if (hasGroupInfo()) {
                itemCount++;
            }

            // Add a placeholder row if the list is empty and there is no group header
            if (super.getItemCount() == 0 && !hasGroupInfo()) {
                itemCount++;
            }
        }

        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        // Positions past the cursor rows all share the id Long.MAX_VALUE.
        int headerRows = (hasUserInfo() || hasGroupInfo()) ? 1 : 0;
        if (position < headerRows) {
            // Header row
            return Long.MAX_VALUE - 1;
        }
        position -= headerRows;
        if (position < super.getItemCount()) {
            return super.getItemId(position);
        } else {
            // Empty/Loading view
            return Long.MAX_VALUE;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are checked first, so position 0 is a header whenever one is set. The only extra
        // row getItemCount adds is for an empty cursor. That row is the placeholder while
        // showEmpty is false and the footer once showEmpty is true.
        int viewType = SOCIAL_UPDATE_DEFAULT;

        if (position == 0 && hasUserInfo()) {

            // first row shows the profile header if we have a user info object
            viewType = SOCIAL_UPDATE_PROFILE;

        } else if (position == 0 && hasGroupInfo()) {

            // first row shows the header of the group specified
            viewType = SOCIAL_UPDATE_GROUP_INFO;

        } else if (super.getItemCount() == 0 && !showEmpty) {

            // show empty view if no data has loaded yet
            viewType = SOCIAL_UPDATE_GROUP_INFO_EMPTY;

        } else if (!(position < (super.getItemCount() + (hasUserInfo() ? 1 : 0) + (hasGroupInfo() ? 1 : 0)))) {

            // show loading view after the last update
            viewType = SOCIAL_UPDATE_FOOTER;

        } else {

            // show regular update item
            viewType = getUpdateType(getItem(SocialUpdate.class, position));
        }

        return viewType;
    }

    @Override
    public <T extends CursorModel> T getItem(Class<T> table, int position) {
        // shift the adapter offset by 1 assuming a header is present if the first rows' type == PROFILE_INFO
        if (hasUserInfo()) {
            // headerInfo holds one object, so at most one of these shifts applies. With a user
            // header, adapter position 3 reads cursor row 2.
            position--;
        }

        // shift the adapter offset by 1 assuming a header is present if the first rows' type == GROUP_HEADER
        if (hasGroupInfo()) {
            position--;
        }

        // A closed cursor or a position out of range yields null. A mapping exception is printed
        // and also yields null.
        if (!cursor.isClosed() && cursor.moveToPosition(position)) {
            try {
                ItemFactory<T> sqlHelper = new ItemFactory<T>(table);
                return ((T) CursorModelLoader.load(sqlHelper.create(), cursor));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Set an optional header info object (UserInfo/GroupInfo) that will be added as the first row
     * if given
     *
     * @param headerInfo UserInfo/GroupInfo object
     */
    public void setHeaderInfo(Object headerInfo) {
        this.headerInfo = headerInfo;
    }

    public void setLikeCallback(LikeTask.LikeCallback listener) {
        likeCallback = listener;
    }

    public void setUpdateListener(SocialUpdateViewHolder.UpdateClickListener listener) {
        updateListener = listener;
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    private boolean hasUserInfo() {
        // headerInfo is a single object, so hasUserInfo and hasGroupInfo are never both true.
        return headerInfo != null && headerInfo instanceof UserInfo;
    }

    private boolean hasGroupInfo() {
        return headerInfo != null && headerInfo instanceof GroupInfo;
    }

    /**
     * Return a ViewHolder instance for the given ViewType parameter
     *
     * @param activity The parent's context
     * @param viewType The ViewType of the view
     * @return The ViewHolder object in question
     */
    public static RecyclerView.ViewHolder createViewHolder(final FragmentActivity activity, int viewType) {
        // Static, so it needs only an activity and no adapter instance. Layouts are inflated
        // without a parent, so their root layout_* attributes are not applied.
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case SOCIAL_UPDATE_IMAGE:
                holder = new ImageViewHolder(
                        LayoutInflater.from(activity).inflate(R.layout.social_update_image, null), viewType);

                ((ImageViewHolder) holder).setClickListener(new ImageViewHolder.ImageClickListener() {
                    @Override
                    public void onImageClick(String url, ImageView imageView) {
                        // Tapping an image opens the zoom screen for that image's URL.
                        Intent zoomIntent = ImageZoomActivity.createIntent(activity, url);
                        activity.startActivity(zoomIntent);
                    }
                });
                break;

            case SOCIAL_UPDATE_DETAILS:
                holder = new DetailViewHolder(LayoutInflater.from(activity).inflate(R.layout.social_update_details, null), viewType);
                break;

            case SOCIAL_UPDATE_HIGHLIGHT:
                holder = new HighlightViewHolder(LayoutInflater.from(activity).inflate(R.layout.social_update_highlighted_text, null), viewType);
                break;

            case SOCIAL_UPDATE_ACTIVITIES:
                holder = new ActivitiesViewHolder(LayoutInflater.from(activity).inflate(R.layout.social_update_activities, null), viewType);
                break;

            case SOCIAL_UPDATE_PROFILE:
                holder = new ProfileInfoViewHolder(LayoutInflater.from(activity).inflate(R.layout.user_profile_info, null));
                break;

            case SOCIAL_UPDATE_GROUP_INFO:
                holder = new GroupInfoViewHolder(LayoutInflater.from(activity).inflate(R.layout.group_header, null));
                break;

            case SOCIAL_UPDATE_GROUP_INFO_EMPTY:
                holder = new EmptyViewHolder(LayoutInflater.from(activity).inflate(R.layout.group_detail_no_content, null));
                break;

            case SOCIAL_UPDATE_FOOTER:
                // The footer is a SocialUpdateViewHolder so it takes the default bind path.
                // bindSocialUpdate then skips it by its viewType.
                holder = new SocialUpdateViewHolder(LayoutInflater.from(activity).inflate(R.layout.social_update_loading_footer, null), viewType);
                break;

            default:
                holder = new SocialUpdateViewHolder(LayoutInflater.from(activity).inflate(R.layout.social_update_basic, null), viewType);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {

        // The placeholder returns before animateView, so it never animates. The footer falls
        // through to default and still animates.
        switch (recyclerHolder.getItemViewType()) {
            case SOCIAL_UPDATE_PROFILE:
                ((ProfileInfoViewHolder) recyclerHolder).bind(
                        // we are sure the profile header is present here, so just cast it
                        (UserInfo) headerInfo, activity, profileListener, avatar);
                break;

            case SOCIAL_UPDATE_GROUP_INFO:
                ((GroupInfoViewHolder) recyclerHolder).bind((GroupInfo) headerInfo, activity);
                break;

            case SOCIAL_UPDATE_GROUP_INFO_EMPTY:
                // do nothing, empty views dont get any content
                return;

            default:
                bindSocialUpdate((SocialUpdateViewHolder) recyclerHolder, position);
                break;
        }

        // animate the view if it needs to be animated
        animateView(recyclerHolder.itemView, position);
    }

    private void bindSocialUpdate(SocialUpdateViewHolder socialHolder, int position) {
        // With a header, the last update's adapter position equals the cursor count: header plus 3
        // updates gives positions 1 to 3, and 3 <= 3 passes.
        if (socialHolder.viewType != SOCIAL_UPDATE_FOOTER && position <= super.getItemCount()) {

            // The update is captured per bind, so a like click acts on the update this holder was
            // last bound to.
            final SocialUpdate update = getItem(SocialUpdate.class, position);

            socialHolder.setLikeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LikeTask likeTask = new LikeTask(update, likeCallback, activity);
                    likeTask.execute();
                }
            });
            socialHolder.bind(update, activity, true);
        }
    }

    /**
     * Order sets priority: activities over image, image over details, details over highlighted
     * text. Anything else is the basic type.
     */
    public static int getUpdateType(SocialUpdate update) {
        // If we have activities, show the activity list
        if (update.activities != null) {
            return SOCIAL_UPDATE_ACTIVITIES;
        } else if (update.image != null) {
            // If we have an image, show the update with an image
            return SOCIAL_UPDATE_IMAGE;

        } else if (update.details != null) {

            // If we have details, show the update with details
            return SOCIAL_UPDATE_DETAILS;

        } else if (update.details == null && update.highlightedText != null) {

            // If we have highlighted text, show it highlighted
            return SOCIAL_UPDATE_HIGHLIGHT;
        } else {
            return SOCIAL_UPDATE_DEFAULT;
        }
    }

    private void animateView(View view, int position) {
        // Only positions beyond the furthest one animated slide in, so scrolling back does not
        // replay. The marker is not reset when the cursor changes.
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom));
            lastAnimatedPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Clearing on detach keeps a recycled view from carrying a half-played slide-in.
        holder.itemView.clearAnimation();
        super.onViewDetachedFromWindow(holder);
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View detached) {
            super(detached);
        }
    }
}
