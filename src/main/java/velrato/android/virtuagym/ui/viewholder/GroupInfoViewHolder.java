/*
 * Fills one RecyclerView row for a group with its description, member count, a join or invite
 * button and a row of five member avatars. bind fills the views and attaches fresh listeners each
 * time the row is reused. The join button runs a JoinGroupTask, and the avatar row is filled by
 * MembersLoadTask, which fetches five members on a background thread. The fields group and
 * activity are shared between bind and those later callbacks. A load task remembers the group it
 * started for, and its result is dropped if the holder has since been bound to another group.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.net.VitalenceRequester;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.GroupInfo;
import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.task.JoinGroupTask;
import velrato.android.virtuagym.ui.UserListDialog;

import java.io.IOException;
import java.util.List;

/**
 * ViewHolder class for GroupInfo Items.
 */
public class GroupInfoViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.group_description) public TextView descr;
    @InjectView(R.id.members_amount) public TextView membersAmount;
    @InjectView(R.id.join_group) public Button joinButton;

    @InjectView(R.id.user_profileimg1) public ImageView member1;
    @InjectView(R.id.user_profileimg2) public ImageView member2;
    @InjectView(R.id.user_profileimg3) public ImageView member3;
    @InjectView(R.id.user_profileimg4) public ImageView member4;
    @InjectView(R.id.user_profileimg5) public ImageView member5;
    @InjectView(R.id.member_images) public RelativeLayout memberImages;

    /**
     * Both are set on every bind and read later by click listeners and task callbacks, so they
     * always reflect the most recent bind.
     */
    private Activity activity;
    private GroupInfo group;
    /**
     * Holds the member list from the last load whose group still matched; showMemberImages reads
     * it.
     */
    private List<UserInfo> members;

    public GroupInfoViewHolder(View view) {
        super(view);
        // Must run before bind, because bind uses the injected view fields without null checks.
        ButterKnife.inject(this, view);
    }

    public void bind(GroupInfo group, final Activity activity) {
        // Compares references, not contents, so a freshly loaded GroupInfo for the same group
        // still counts as new and resets the button.
        boolean newGroup = group != this.group;
        this.group = group;
        this.activity = activity;
        descr.setText(group.description);
        membersAmount.setText(activity.getResources().getString(R.string.social_group_members_amount, group.memberCount));

        // Pick the join button label from the group's invite state
        if (this.group.inviteRequested) {
            joinButton.setText(R.string.social_group_cancel_invite);
        } else if (this.group.accessType == 0) {
            joinButton.setText(R.string.social_group_ask_invite);
        } else {
            joinButton.setText(R.string.social_group_join);
        }

        // The button is hidden only for joined groups with no pending invite request; every other
        // case keeps a live click listener.
        if (this.group.joined && !this.group.inviteRequested) {
            joinButton.setVisibility(View.GONE);
        } else {
            // Only a newly bound group resets the button; after a join on this same object it
            // stays hidden until the group is reloaded.
            if (newGroup) {
                joinButton.setVisibility(View.VISIBLE);
                joinButton.setEnabled(true);
            }
            // The listener reads GroupInfoViewHolder.this.group when clicked, not when attached,
            // so it acts on whichever group the holder shows at that moment.
            joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabling the button before the request starts blocks repeat taps while it
                    // is in flight.
                    joinButton.setEnabled(false);
                    // The second argument is the opposite of the current joined flag, for example
                    // true for a group not yet joined.
                    JoinGroupTask task = new JoinGroupTask(GroupInfoViewHolder.this.group.id, !GroupInfoViewHolder.this.group.joined) {
                        @Override
                        protected void deliverResult(VitalenceRequester.VitalenceResponse response) {
                            super.deliverResult(response);
                            // A failed request leaves the button usable for another try.
                            if (!response.isSuccess()) {
                                joinButton.setEnabled(true);
                            }
                        }
                    };
                    task.setCallback(new JoinGroupTask.JoinGroupCallback() {
                        @Override
                        public void onSuccess() {
                            // On success the button stays hidden, and rebinding the same group
                            // object will not show it again.
                            joinButton.setVisibility(View.GONE);
                        }
                    });
                    task.execute();
                }
            });
        }

        // Don't show the avatars for groups that have less than 5 members.
        if (group.memberCount >= 5) {
            memberImages.setVisibility(View.VISIBLE);
            // Each bind of a group with five or more members starts a new request, including a
            // rebind of the same group.
            new MembersLoadTask().execute();
        } else {
            memberImages.setVisibility(View.GONE);
        }

        // Show all members on click.
        View.OnClickListener membersInfoOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = activity.getFragmentManager();
                UserListDialog usersListDialog = new UserListDialog();
                // The dialog lists up to 200 members, while the avatar row asks for only 5.
                usersListDialog.setBaseUrl(BaseApplication.requester.buildUrl("/group/" + GroupInfoViewHolder.this.group.id + "/members", new String[]{"max_results=" + 200}));
                usersListDialog.setTitle(activity.getString(R.string.social_group_members));
                usersListDialog.show(fm, "");
            }
        };

        // The avatar row and the member count share one listener, so both open the same dialog.
        memberImages.setOnClickListener(membersInfoOnClickListener);
        membersAmount.setOnClickListener(membersInfoOnClickListener);
    }

    /**
     * AsyncTask for loading the member images
     */
    class MembersLoadTask extends AsyncTask<Void, Void, VitalenceRequester.VitalenceResponse> {
        /**
         * Captured when the task is built during bind, so a later rebind does not change which
         * group is fetched or checked.
         */
        private final GroupInfo taskGroup = group;
        private List<UserInfo> taskMembers;

        @Override
        protected VitalenceRequester.VitalenceResponse doInBackground(Void... voids) {
            return fetchMembers(voids);
        }

        @Override
        protected void onPostExecute(VitalenceRequester.VitalenceResponse response) {
            // Example: the holder is bound to group A and starts a load, then is recycled for
            // group B before the reply arrives. taskGroup is A and group is B, so A's avatars are
            // never drawn into B's row.
            if (taskGroup != group) {
                return;
            }
            // members is only written here, on the UI thread, after the group check has passed.
            members = taskMembers;
            showMemberImages(response);
        }

        /**
         * Runs on the background thread and stores the parsed members in this task, which
         * onPostExecute reads on the UI thread. If parsing fails, none are stored. The response is
         * returned either way.
         */
        protected VitalenceRequester.VitalenceResponse fetchMembers(Void... voids) {
            // Runs on the background thread with max_results=5, which is exactly enough to fill
            // the five avatar views.
            VitalenceRequester.VitalenceResponse response = BaseApplication.requester.get(BaseApplication.requester.buildUrl("/group/" + taskGroup.id + "/members", new String[]{"max_results=" + 5}));
            if (response.isSuccess()) {
                try {
                    // If parsing throws, taskMembers stays null and showMemberImages later draws
                    // nothing.
                    taskMembers = LoganSquare.parseList(response.result.toString(), UserInfo.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return response;
        }

        protected void showMemberImages(VitalenceRequester.VitalenceResponse response) {
            try {
                // On a failed response or a null member list, the row is left as bind set it.
                if (response.isSuccess() && activity != null && members != null) {
                    // If fewer than five members come back, the avatar row is hidden.
                    if (members.size() >= 5) {
                        // Members 0 to 4 map in order to member1 to member5; any extra entries are
                        // ignored.
                        String image1 = Virtuagym.getThumbUrl("activitystream/icon_xl", members.get(0).avatar);
                        String image2 = Virtuagym.getThumbUrl("activitystream/icon_xl", members.get(1).avatar);
                        String image3 = Virtuagym.getThumbUrl("activitystream/icon_xl", members.get(2).avatar);
                        String image4 = Virtuagym.getThumbUrl("activitystream/icon_xl", members.get(3).avatar);
                        String image5 = Virtuagym.getThumbUrl("activitystream/icon_xl", members.get(4).avatar);

                        // A single loader, tied to the bound activity, serves all five images.
                        GlideImageLoader imageLoader = new GlideImageLoader(GroupInfoViewHolder.this.activity);
                        imageLoader.load(image1).build().into(member1);
                        imageLoader.load(image2).build().into(member2);
                        imageLoader.load(image3).build().into(member3);
                        imageLoader.load(image4).build().into(member4);
                        imageLoader.load(image5).build().into(member5);
                    } else {
                        memberImages.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }
}
