/*
 * Shows a social update followed by its comments. Position 0 is a single header holder supplied by
 * the caller, and each later position shows comments.get(position - 1) in a CommentViewHolder.
 * Binding the header also installs a like listener that runs a LikeTask and, through its
 * callbacks, rebinds the update and refreshes the likers.
 */
package velrato.android.virtuagym.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

import velrato.android.virtuagym.db.Comment;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.task.LikeTask;
import velrato.android.virtuagym.ui.viewholder.CommentViewHolder;
import velrato.android.virtuagym.ui.viewholder.SocialUpdateViewHolder;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Comment> comments;
    private SocialUpdate socialUpdate;
    private Activity activity;
    /**
     * Created by the caller and returned for every non-comment view type, so the list relies on
     * there being exactly one header row.
     */
    SocialUpdateViewHolder socialUpdateViewHolder;

    /**
     * Replaces the list without notifying; a notify call is needed afterwards for the rows to
     * change.
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public CommentsAdapter(Activity activity, List<Comment> comments, SocialUpdateViewHolder socialUpdateViewHolder, SocialUpdate socialUpdate) {
        this.activity = activity;
        this.comments = comments;
        this.socialUpdateViewHolder = socialUpdateViewHolder;
        this.socialUpdate = socialUpdate;
        new GlideBuilder(this.activity).setDecodeFormat(DecodeFormat.ALWAYS_ARGB_8888);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Only view type 1 builds a new holder; any other type gets the shared header holder.
        if(viewType == 1){
            holder = createViewHolder(parent.getContext(), viewType);
        } else {
            holder = socialUpdateViewHolder;

        }

        return holder;
    }

    public static RecyclerView.ViewHolder createViewHolder(Context context, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.comment_list_item, null);
        return new CommentViewHolder(rootView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof CommentViewHolder) {
            // Example: with three comments the count is 4, and position 2 binds comments.get(1).
            Comment comment = comments.get(position-1);
            ((CommentViewHolder) holder).bind(comment, activity);
        } else {
            // The click listener is replaced on every header bind.
            socialUpdateViewHolder.setLikeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onUpdated rebinds the header with the changed update, and onFinished reloads
                    // the likers.
                    new LikeTask(socialUpdate, new LikeTask.LikeCallback() {
                        @Override
                        public void onUpdated() {
                            socialUpdateViewHolder.bind(socialUpdate, activity, false);
                        }
                        @Override
                        public void onFinished() {
                            socialUpdateViewHolder.setupLikers(activity, socialUpdate);
                        }
                    }, activity).execute();
                }
            });
            socialUpdateViewHolder.bind(socialUpdate, activity, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if(position == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // One more than the comment count to make room for the header, so an empty list still
        // shows the update.
        return comments.size() + 1;
    }
}
