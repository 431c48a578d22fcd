/*
 * Shows the user's social update stream, with a spinner that chooses which stream, and offers a
 * join-groups card when the stream is empty. The view is built once and cached in loadingView, so
 * later calls only collapse the detail and return it. A CursorLoader reads updates from the local
 * database. bindCursor then swaps the cursor into the adapter, starts a page load on the first
 * page, and shows the card when nothing is listed. The card and the button both forward to the
 * JoinListener if one is set.
 */
package velrato.android.virtuagym.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.task.LikeTask;

public class SocialUpdatesFragment extends UpdateStreamFragment implements AppBarLayout.OnOffsetChangedListener, LoaderManager.LoaderCallbacks {

    @InjectView(R.id.updates_selection)
    public Spinner mUpdatesSelectionSpinner;

    @InjectView(R.id.join_group_card)
    CardView mGroupCard;

    /**
     * May be null, in which case join taps are ignored.
     */
    private JoinListener listener;

    public interface JoinListener {
        void onJoinRequested();
    }

    public void setJoinListener(JoinListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.join_groups)
    void onClickJoinGroups() {
        if (listener != null) {
            listener.onJoinRequested();
        }
    }

    @OnClick(R.id.join_group_card)
    void onClickCard() {
        if (listener != null) {
            listener.onJoinRequested();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated and wired only on the first call. Later calls reuse the same view
        // tree and run collapseDetail instead.
        if (loadingView == null) {
            loadingView = inflater.inflate(R.layout.social_updates_main, container, false);
            ButterKnife.inject(this, loadingView);

            recyclerView = (RecyclerView) loadingView.findViewById(R.id.list);
            swipeRefresh = (SwipeRefreshLayout) loadingView.findViewById(R.id.swipe_refresh);
            detailContainer = (LinearLayout) loadingView.findViewById(R.id.white_bg);

            // Spacing of 8 dp and 15 dp converted to pixels. At density 2.0 these become 16 px and
            // 30 px.
            itemDecoration = new SpacingItemDecoration((int) (8 * getActivity().getResources().getDisplayMetrics().density), 0, (int) (15 * getActivity().getResources().getDisplayMetrics().density));
            super.setupRecyclerView(Virtuagym.app.getUserId());

            // After a like changes an update, loader 0 is started and forced to reload the cursor.
            // This only happens while the fragment is added, because getLoaderManager needs an
            // attached fragment.
            adapter.setLikeCallback(new LikeTask.LikeCallback() {
                @Override
                public void onUpdated() {
                    if (isAdded()) {
                        getLoaderManager().initLoader(0, null, SocialUpdatesFragment.this).forceLoad();
                    }
                }

                @Override
                public void onFinished() {

                }
            });

            itemAnimator.setRemoveDuration(300);
            recyclerView.setItemAnimator(itemAnimator);

            ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.social_updates_stream_options, android.R.layout.simple_spinner_dropdown_item);

            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mUpdatesSelectionSpinner.setAdapter(spinnerAdapter);
            mUpdatesSelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 maps to "buddies_self", 1 to "buddies", and 2 to "group". Any
                    // other position leaves searchQuery as it was.
                    switch (position) {
                        case 0:
                            searchQuery = "buddies_self";
                            break;
                        case 1:
                            searchQuery = "buddies";
                            break;
                        case 2:
                            searchQuery = "group";
                            break;
                        default:
                            break;
                    }

                    // Skipped while firstPage is set, so the spinner's initial selection does not
                    // start a second load alongside the refresh call below.
                    if (!firstPage) {
                        refresh();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // These inherited fields are stored before refresh() runs so that the loading started
            // there can use this fragment as its loader callbacks.
            loaderManager = getLoaderManager();
            loaderCallbacks = this;

            refresh();
            isLoading = true;
            return loadingView;
        } else {
            collapseDetail();
        }
        return loadingView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Returns no loader while the fragment is detached, since the database read needs the
        // application context.
        if (getActivity() == null) {
            return null;
        }
        Context context = getActivity().getApplicationContext();
        return new CursorLoader(context) {
            @Override
            public Cursor loadInBackground() {
                // Runs off the main thread and reads at most pageSize updates from the local
                // database helper.
                return Virtuagym.dbHelper.getSocialUpdates(pageSize);
            }
        };
    }


    @Override
    public void onLoadFinished(Loader loader, Object o) {
        bindCursor(loader, (Cursor) o);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * The empty view is turned off before the cursor is swapped. On the first page a network page
     * load starts with an empty second argument. The join card is shown only when the adapter
     * reports zero items after the swap.
     */
    public void bindCursor(Loader<Cursor> loader, Cursor cursor) {

        adapter.setShowEmpty(false);
        adapter.changeCursor(cursor);
        if (firstPage) {
            loadPage(page, "");
        }

        if (adapter.getItemCount() == 0) {
            mGroupCard.setVisibility(View.VISIBLE);
        } else {
            mGroupCard.setVisibility(View.GONE);
        }

    }

}
