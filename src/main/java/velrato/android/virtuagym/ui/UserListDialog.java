/*
 * A dialog that lists users from a paged URL and opens a user's profile on tap. onCreateDialog
 * inflates the layout, binds its views and loads page 1 straight away. EndlessScrollListener then
 * requests further pages through loadPage. baseUrl and title should be set before the dialog is
 * shown, and they are saved so a recreated dialog gets them back.
 */
package velrato.android.virtuagym.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.task.UserTask;
import velrato.android.virtuagym.ui.adapter.UserSearchAdapter;
import velrato.android.virtuagym.ui.profile.UserProfile;
import velrato.android.virtuagym.ui.viewholder.UserViewHolder;

public class UserListDialog extends DialogFragment {

    private String title;
    private String baseUrl;
    private UserSearchAdapter adapter;
    private View layout;
    private EndlessScrollListener scrollListener;

    @InjectView(R.id.list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.loader)
    ProgressBar mLoader;

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreateDialog reads these back when the dialog is recreated.
        outState.putString("baseUrl", baseUrl);
        outState.putString("title", title);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            baseUrl = savedInstanceState.getString("baseUrl");
            title = savedInstanceState.getString("title");
        }
        layout = getActivity().getLayoutInflater().inflate(R.layout.social_search_main, null);
        // The views must be bound before mRecyclerView and mLoader are used below.
        ButterKnife.inject(this, layout);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(llm);

        adapter = new UserSearchAdapter(getActivity());
        adapter.setClickListener(new UserViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UserInfo user = adapter.getUser(position);
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", user.userId);
                ((MainActivity)getActivity()).showFragment(UserProfile.class, bundle, true, false);
                dismiss();
            }
        });
        mRecyclerView.setAdapter(adapter);

        // The spinner stays visible until a page load finishes and its callback hides it.
        mLoader.setVisibility(View.VISIBLE);
        loadPage(1);

        // Load-more requests pass their page number to loadPage.
        scrollListener = new EndlessScrollListener(mRecyclerView, llm, 200);
        scrollListener.setLoadMoreListener(new EndlessScrollListener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                loadPage(page);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
                .setView(layout)
                .setTitle(title)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dismiss();
                    }
                });
        return builder.create();
    }

    private void loadPage(int page) {
        // The page is appended as "&page=N", so baseUrl must already contain a query string, e.g.
        // "...?q=a" becomes "...?q=a&page=2".
        UserTask userTask = new UserTask(layout, adapter, baseUrl + "&page=" + page);
        userTask.setCallback(new UserTask.UserCallback() {
            @Override
            public void onFinished() {
                // mLoader is checked for null before the spinner is hidden.
                if (mLoader != null) {
                    mLoader.setVisibility(View.GONE);
                }
            }
        });
        userTask.execute();
    }
}
