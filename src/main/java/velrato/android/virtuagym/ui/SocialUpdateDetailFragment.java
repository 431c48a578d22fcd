/*
 * Shows one social update with its comment thread and lets the user post a comment. onCreateView
 * rebuilds the update from its arguments or saved state, with arguments taking priority. It then
 * builds a view holder for the update and hands it to the CommentsAdapter together with a comments
 * list that both sides share. For updates that take comments, it wires pull-to-refresh and the
 * send action and starts the first load. LoadCommentsTask fetches comments off the main thread and
 * refills the shared list. SendCommentTask posts the typed text and, on success, starts a reload,
 * whose result turns the refresh spinner off.
 */
package velrato.android.virtuagym.ui;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.gson.Gson;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.Comment;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.deeplink.DeepLinkRouter;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.ui.adapter.CommentsAdapter;
import velrato.android.virtuagym.ui.adapter.SocialUpdateAdapter;
import velrato.android.virtuagym.ui.viewholder.ActivitiesViewHolder;
import velrato.android.virtuagym.ui.viewholder.SocialUpdateViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialUpdateDetailFragment extends BaseFragment {

    /**
     * Filled by the Dagger injection in onCreate. That injection must run before the screen event
     * is logged, or this field is still null.
     */
    EventLogger eventLogger;

    @InjectView(R.id.comments_list)
    RecyclerView commentsList;

    /**
     * Its class depends on the update's type. It is passed into the CommentsAdapter, and its card
     * gets the deep-link click handler.
     */
    SocialUpdateViewHolder updateHolder;
    private LinearLayoutManager layoutManager;
    /**
     * The same list instance is given to the adapter. showComments clears and refills it in place
     * rather than replacing it.
     */
    private List<Comment> comments;
    private CommentsAdapter commentsAdapter;
    @InjectView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.comment_text)
    EditText mCommentEditText;

    @InjectView(R.id.white_bg)
    LinearLayout mWhiteBg;

    @InjectView(R.id.new_comment_holder)
    LinearLayout mNewCommentHolder;

    @InjectView(R.id.send_comment)
    ImageButton mSendCommentButton;

    /**
     * True until the first showComments has run. It selects an animated range insert for the first
     * batch and a full refresh for every later load.
     */
    private boolean firstLoad = true;

    private SocialUpdate update;

    /**
     * Read from the "open_comment" parameter and written back in onSaveInstanceState. When true,
     * the comment input gets focus and the keyboard once the view is built.
     */
    private boolean openComment = false;

    @OnClick(R.id.send_comment)
    public void sendComment() {
        // Each send runs as a new AsyncTask. The button stays disabled from onPreExecute until
        // showCommentResult, so a second task cannot start from the button while one is in flight.
        new SendCommentTask().execute();
    }

    class SendCommentTask extends AsyncTask<Void, Void, VitalenceRequester.VitalenceResponse> {
        @Override
        protected VitalenceRequester.VitalenceResponse doInBackground(Void... params) {
            return postComment(params);
        }

        protected void onPostExecute(VitalenceRequester.VitalenceResponse response) {
            showCommentResult(response);
        }

        @Override
        protected void onPreExecute() {
            // Disabled here on the main thread and re-enabled in showCommentResult, on both
            // success and failure.
            mSendCommentButton.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(true);
            // getActivity() is null once the fragment is detached, so the keyboard is only hidden
            // while it is added.
            if (isAdded()) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mCommentEditText.getWindowToken(), 0);
            }
        }

        /**
         * Runs on the background thread and reads the EditText there. The body is {"comment":
         * text}. For a non-message update with id 42 the path is "/update/42/comment"; for a
         * message it is "/message/42/comment". The empty array adds no query parameters.
         */
        protected VitalenceRequester.VitalenceResponse postComment(Void... voids) {
            JSONObject data = new JSONObject();
            try {
                data.put("comment", mCommentEditText.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            VitalenceRequester.VitalenceResponse response = Virtuagym.requester.put(
                    Virtuagym.requester.buildUrl((update.isMessage ? ("/message/") : "/update/") + update.id + "/comment", new String[0]),
                    data.toString());

            // On success a reload starts before this task returns. The spinner switched on in
            // onPreExecute stays on until that reload's showComments turns it off.
            if (response.isSuccess()) {
                loadComments();
            }

            return response;
        }

        /**
         * On success only the input is cleared, and the spinner is left for the reload. On failure
         * the spinner is stopped here, and the server's statusMessage is shown as a toast, but
         * only if an activity is still attached.
         */
        protected void showCommentResult(VitalenceRequester.VitalenceResponse response) {
            if (response.isSuccess()) {
                // Clear text input
                mCommentEditText.setText("");
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity, response.statusMessage, Toast.LENGTH_SHORT).show();
                }
            }
            mSendCommentButton.setEnabled(true);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before eventLogger is used on the next statement.
        DaggerFragmentComponent.builder()
                .applicationComponent(AppComponentProvider.getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
        eventLogger.logEvent(new ScreenEvent(ScreenName.STREAM_UPDATE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved state is taken first and then overwritten by the arguments when both exist. The
        // saved bundle is only used when the fragment has no arguments.
        if (savedInstanceState != null) {
            parameters = savedInstanceState;
        }

        if (getArguments() != null) {
            parameters = getArguments();
        }

        if (parameters != null) {
            openComment = parameters.getBoolean("open_comment");

            String updateJson = parameters.getString("update");
            // The update comes back as Gson JSON under "update", the same key onSaveInstanceState
            // writes.
            update = new Gson().fromJson(updateJson, SocialUpdate.class);
        }

        View view = inflater.inflate(R.layout.social_update_detail_main, container, false);
        ButterKnife.inject(this, view);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");

        layoutManager = new LinearLayoutManager(getActivity());
        commentsList.setLayoutManager(layoutManager);
        // isNew is cleared before the holder and adapter are built, so the detail renders the
        // update as not new. For commentable updates the flag is set back to true 200 ms later, as
        // long as the fragment is still added.
        boolean isNewStatus = false;
        if (update.isNew) {
            isNewStatus = true;
            update.isNew = false;
        }

        // getUpdateType picks the holder class. An ActivitiesViewHolder is additionally told to
        // show all of its content.
        updateHolder = (SocialUpdateViewHolder) SocialUpdateAdapter.createViewHolder(getActivity(), SocialUpdateAdapter.getUpdateType(update));
        if (updateHolder instanceof ActivitiesViewHolder) {
            ((ActivitiesViewHolder) updateHolder).setShowAll(true);
        }

        // Tapping the comment control on the update card focuses the input, the same as the
        // open_comment path.
        updateHolder.setCommentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focusCommentInput();
            }
        });
        updateHolder.setupLikers(getActivity(), update);

        // A new empty list is made on each view creation. The adapter and both tasks work on this
        // instance.
        comments = new ArrayList<>();
        commentsAdapter = new CommentsAdapter(getActivity(), comments, updateHolder, update);

        commentsList.setAdapter(commentsAdapter);
        // The add duration of 2000 ms matches the duration that AddItemAnimator gives its own
        // animation.
        commentsList.setItemAnimator(new AddItemAnimator());
        commentsList.getItemAnimator().setAddDuration(2000);
        // Converts 8 dp and 2 dp to pixels using the screen density. At density 2.0 these become
        // 16 px and 4 px.
        commentsList.addItemDecoration(new SpacingItemDecoration((int) (8 * getActivity().getResources().getDisplayMetrics().density), 0, (int) (2 * getActivity().getResources().getDisplayMetrics().density)));
        commentsAdapter.notifyDataSetChanged();


        // The input is hidden and no comments are loaded for an update that takes no comments.
        if (!update.commentable) {
            mNewCommentHolder.setVisibility(View.GONE);
        } else {
            // Sets where the refresh circle ends, 24 dp down, converted with applyDimension. At
            // density 3.0 that is 72 px.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadComments();
                }
            });

            mCommentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard's send key posts the comment. Returning true consumes the
                    // action, and any other action returns false so the default handling runs.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        sendComment();
                        return true;
                    }
                    return false;
                }
            });

            // Comments are loaded only for commentable updates. Otherwise the list shows no
            // comments at all.
            loadComments();

            if (isNewStatus) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (isAdded()) {
                            update.isNew = true;
                        }
                    }
                }, 200);
            }
        }

        // The card only becomes clickable when the link parses as a deep link the router
        // recognises.
        if (update.link != null && DeepLinkRouter.isDeepLink(Uri.parse(update.link))) {
            updateHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    update.openLink((AppCompatActivity) getActivity());
                }
            });
        }

        if (openComment) {
            focusCommentInput();
        }

        return view;

    }

    /**
     * toggleSoftInput flips the keyboard state, so if the keyboard is already showing this call
     * hides it.
     */
    public void focusCommentInput() {
        mCommentEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void loadComments() {
        new LoadCommentsTask().execute();
    }

    class LoadCommentsTask extends AsyncTask<Void, Void, VitalenceRequester.VitalenceResponse> {
        /**
         * Stays null when the request fails, so showComments keeps the previous comments. It is
         * set to an empty list before parsing begins.
         */
        private List<Comment> loadedComments;

        public LoadCommentsTask() {
        }

        @Override
        protected VitalenceRequester.VitalenceResponse doInBackground(Void... params) {
            return fetchComments(params);
        }

        protected void onPostExecute(VitalenceRequester.VitalenceResponse response) {
            showComments(response);
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * Fetches only page 1 with at most 50 comments, so anything beyond that is not shown. A
         * parse failure leaves the list empty. The adapter's list itself changes on the main
         * thread, in showComments.
         */
        protected VitalenceRequester.VitalenceResponse fetchComments(Void... voids) {
            // Uses the same message-or-update path rule as postComment, ending in "/comments",
            // with the query parameters max_results=50 and page=1.
            VitalenceRequester.VitalenceResponse response = BaseApplication.requester.get(
                    BaseApplication.requester.buildUrl((update.isMessage ? ("/message/") : "/update/") + update.id + "/comments", new String[]{"max_results=50", "page=1"}));

            if (response.isSuccess()) {
                try {
                    loadedComments = new ArrayList<>();
                    List<Comment> newComments = LoganSquare.parseList(response.result.toString(), Comment.class);
                    loadedComments.addAll(newComments);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return response;
        }

        protected void showComments(VitalenceRequester.VitalenceResponse response) {
            // On main thread. The shared list is replaced in place and handed to the adapter
            // again.
            if (loadedComments != null) {
                comments.clear();
                comments.addAll(loadedComments);
                commentsAdapter.setComments(comments);
            }
            // On the first load, notifyItemRangeInserted(1, n) runs AddItemAnimator on the new
            // rows; for example, 3 comments announce positions 1 to 3. Later loads, such as a
            // refresh or a reload after a send, call notifyDataSetChanged and do not use the add
            // animation.
            if (!firstLoad) {
                commentsAdapter.notifyDataSetChanged();
            } else {
                commentsAdapter.notifyItemRangeInserted(1, comments.size());
            }

            // This also ends the spinner started by a send, because a successful send finishes
            // with this reload.
            mSwipeRefreshLayout.setRefreshing(false);

            firstLoad = false;
        }
    }

    // Slides added items up into place while fading them in
    private class AddItemAnimator extends DefaultItemAnimator {
        @Override
        public boolean animateAdd(final RecyclerView.ViewHolder holder) {
            // Each item starts six of its own heights below its place. A 100 px item starts 600 px
            // down and fully transparent, then rises over 2000 ms with a strong decelerate curve.
            holder.itemView.setTranslationY(holder.itemView.getHeight() * 6);
            holder.itemView.setAlpha(0);

            ViewCompat.animate(holder.itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(2000)
                    .setInterpolator(new DecelerateInterpolator(10))
                    .start();

            return true;
        }
    }

    /**
     * Writes the same two keys that onCreateView reads, so a recreated fragment without arguments
     * gets its update back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("open_comment", openComment);

        Gson gson = new Gson();
        String json = gson.toJson(update);
        outState.putString("update", json);
    }
}
