/*
 * Lists groups in a two-column grid and opens GroupFragment for the tapped one. Loader 0 reads
 * stored groups from the database. bindCursor shows them and starts loadJoinedGroups, whose
 * GroupTask then requests search page 1, and the search results replace the adapter's cursor.
 * Scrolling requests later search pages, and swipe-to-refresh deletes stored type-1 groups and
 * resets the sync time before fetching again. When tooltips are enabled, they appear after search
 * results arrive.
 */
package velrato.android.virtuagym.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.GroupInfo;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipPositions.TooltipPosition;
import velrato.android.virtuagym.task.GroupTask;
import velrato.android.virtuagym.ui.adapter.GroupAdapter;
import velrato.android.virtuagym.ui.viewholder.GroupViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

public class GroupGridFragment extends RefreshAppBarFragment implements LoaderManager.LoaderCallbacks<Cursor>, TooltipController.TooltipProvider {

	@Inject
	TooltipController tooltipManager;

	private GridLayoutManager layoutManager;
	@InjectView(R.id.grid) RecyclerView mRecyclerView;
	private DefaultItemAnimator itemAnimator;
	private EndlessScrollListener paginator;
	private View rootView;
	/**
	 * When false, loaded search pages show no tooltips.
	 */
	private boolean tooltipsEnabled;
	private GroupAdapter groupAdapter;

	public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
		bindCursor(cursorLoader, cursor);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.group_grid, container, false);
		ButterKnife.inject(this, rootView);

		// Injection runs before any listener below can use tooltipManager.
		DaggerFragmentComponent.builder().appComponent(AppComponentProvider.getAppComponent()).activityModule(new ActivityModule(getActivity())).build().inject(this);

		layoutManager = new GridLayoutManager(getActivity(), 2);
		mRecyclerView.setLayoutManager(layoutManager);
		itemAnimator = new DefaultItemAnimator();
		mRecyclerView.setItemAnimator(itemAnimator);

		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);

		groupAdapter = new GroupAdapter(getActivity());
		groupAdapter.setClickListener(new GroupViewHolder.GroupClickListener() {
			@Override
			public void onItemClick(View caller, int position) {

				GroupInfo groupInfo = groupAdapter.getItem(GroupInfo.class, position);

				Bundle contentFragmentParams = new Bundle();
				Gson gson = new Gson();
				String json = gson.toJson(groupInfo);
				// The group is passed to GroupFragment as JSON under "group", so it can bind
				// without fetching.
				contentFragmentParams.putString("group", json);

				// If we're on Lollipop, do the Shared Element transition.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					GroupFragment detailFragment = new GroupFragment();
					detailFragment.setSharedElementEnterTransition(TransitionInflater.from(getActivity()).inflateTransition(R.transition.change_image_transform));
					detailFragment.setSharedElementReturnTransition(TransitionInflater.from(getActivity()).inflateTransition(android.R.transition.no_transition));
					detailFragment.setEnterTransition(TransitionInflater.from(getActivity()).inflateTransition(android.R.transition.slide_bottom));
					detailFragment.setExitTransition(TransitionInflater.from(getActivity()).inflateTransition(android.R.transition.no_transition));
					detailFragment.setParameters(contentFragmentParams);

					ImageView groupAvatar = (ImageView) caller.findViewById(R.id.group_avatar);

					// The avatar is paired with the name "GroupImage" + id, which GroupFragment
					// also sets on its cover image. addToBackStack lets back return to the grid.
					getActivity().getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.content, detailFragment)
						.addToBackStack("transaction")
						.addSharedElement(groupAvatar, "GroupImage" + groupInfo.id)
						.commit();
				} else {
					((MainActivity) getActivity()).switchContent(GroupFragment.class, null, contentFragmentParams, true, false, false);
				}
				// Tapping any group hides the first-row tooltip.
				tooltipManager.setTooltipVisible("groups_first_row", false);
			}
		});

		mRecyclerView.setAdapter(groupAdapter);

		// Page size 10 matches max_results=10 in loadSearchPage.
		this.paginator = new EndlessScrollListener(mRecyclerView, layoutManager, 10);
		this.paginator.setLoadMoreListener(new EndlessScrollListener.OnLoadMoreListener() {
			@Override
			public void onLoadMore(int page) {
				loadSearchPage(page);
			}
		});

		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// With a sync time of 0, loadJoinedGroups sends sync_from=0.
				BaseApplication.app.setLastSyncTime("fitgroup", 0L);
				Virtuagym.dbHelper.deleteFitgroupsByType(1);
				loadJoinedGroups();
			}
		});
		// forceLoad starts the database query now; its result reaches bindCursor and starts the
		// network loads.
		getLoaderManager().initLoader(0, null, this).forceLoad();

		return rootView;
	}

	@Override
	public void onDestroyView() {
		tooltipManager.refreshTooltips();
		super.onDestroyView();
	}

	public void setTooltipsEnabled(boolean tooltipsEnabled) {
		this.tooltipsEnabled = tooltipsEnabled;
	}

	private void loadJoinedGroups() {
		paginator.reset();
		// The stored sync time is divided by 1000 before sending; after a refresh it is 0, so 0 is
		// sent.
		String url = BaseApplication.requester.buildUrl("group/joined", "sync_from=" + BaseApplication.app.getLastSyncTime("fitgroup") / 1000, "act_as_club=" + Virtuagym.prefs.getPrimaryClubId());
		GroupTask task = new GroupTask(rootView, url, 1);
		task.setRefreshLayout(swipeRefresh);
		task.setCallback(new GroupTask.GroupCallback() {
			@Override
			public void onLoaded(Cursor cursor) {
				// This cursor only signals completion and is closed; search page 1 then replaces
				// the grid contents.
				cursor.close();
				loadSearchPage(1);
			}
		});
		task.execute();
	}

	private void loadSearchPage(int pageNumber) {
		String url = BaseApplication.requester.buildUrl("group/search", "page=" + pageNumber, "max_results=10", "club_id=" + Virtuagym.prefs.getPrimaryClubId());

		GroupTask task = new GroupTask(rootView, url, 3);
		task.setCallback(new GroupTask.GroupCallback() {
			@Override
			public void onLoaded(Cursor cursor) {
				groupAdapter.changeCursor(cursor);
				if (tooltipsEnabled) {
					tooltipManager.showTooltips(GroupGridFragment.this, "groups");
				}
			}
		});
		task.execute();
	}

	public Loader<Cursor> onCreateLoader(int cursorLoader, Bundle args) {
		final Context context = getActivity().getApplicationContext();

		return new CursorLoader(context) {
			@Override
			public Cursor loadInBackground() {
				return Virtuagym.dbHelper.getFitgroupsOrdered(-1);
			}
		};
	}

	public void bindCursor(Loader<Cursor> cursorLoader, Cursor cursor) {
		groupAdapter.changeCursor(cursor);
		// Every database load gives its count to the paginator and then starts a joined-groups
		// fetch.
		paginator.setPendingTotal(cursor.getCount());
		loadJoinedGroups();
	}

	public void onLoaderReset(Loader<Cursor> cursorLoader) {
	}

	@Override
	public ArrayList<Tooltip> getTooltips() {
		ArrayList<Tooltip> tooltips = new ArrayList<>();
		// Returns -1 when nothing is laid out yet. In that case, or when the fragment is detached,
		// the list stays empty.
		int firstPosition = layoutManager.findFirstVisibleItemPosition();

		if (firstPosition >= 0 && isAdded()) {
			// Anchored on the first visible item, using the same id that a tap hides.
			Tooltip tooltip = new Tooltip("groups_first_row", getResources().getString(R.string.tooltip_groups_first_row), layoutManager.findViewByPosition(firstPosition),
				TooltipPosition.BOTTOM, true);
			tooltips.add(tooltip);
		}

		return tooltips;
	}
}
