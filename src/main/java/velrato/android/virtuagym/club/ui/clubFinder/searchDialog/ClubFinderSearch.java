/*
 * Shows a dialog where the user types a search text and ticks club services, then posts the text
 * and the ticked service names on the event bus as a SearchRequest. onCreateDialog binds the
 * views, builds the adapter over the shared items list and starts a fetch for the primary club's
 * services. The result arrives through the bus in onServiceResponse, which re-ticks the names
 * passed to newInstance. Check box changes come back as ServiceCheckEvents that update items, and
 * getSelectedServices reads items when Search is pressed.
 */
package velrato.android.virtuagym.club.ui.clubFinder.searchDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.club.callback.ClubServiceListFetcher;
import velrato.android.virtuagym.pro.informa.R;

import java.util.ArrayList;
import java.util.List;

public class ClubFinderSearch extends DialogFragment {

    @InjectView(R.id.club_services_list)
    RecyclerView mServiceList;

    @InjectView(R.id.search_field)
    EditText mEditText;

    private ServiceAdapter adapter;

    /**
     * Starts empty, so the adapter shows no rows until the fetch result replaces this list; the
     * adapter and getSelectedServices both read whatever list is stored here.
     */
    private List<ClubServiceItem> items = new ArrayList<>();

    /**
     * The list holds service names, not indices: onServiceResponse compares them with
     * ClubServiceItem.getName, the same values getSelectedServices returns.
     */
    public static ClubFinderSearch newInstance(ArrayList<String> selectedPositions) {
        Bundle args = new Bundle();
        args.putStringArrayList("selected_service_positions", selectedPositions);

        ClubFinderSearch frag = new ClubFinderSearch();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate keeps the subscription for the fragment's whole life, across
        // dialog re-creation; onDestroy removes it.
        BusProvider.getBus().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.club_finder_search, null);
        // Binding must come before setupList and setupSearchField, which use mServiceList and
        // mEditText.
        ButterKnife.inject(this, view);

        setupList();
        setupSearchField();

        // Started only after setupList, so the adapter and list view exist whenever
        // onServiceResponse handles the result.
        ClubServiceListFetcher fetcher = new ClubServiceListFetcher();
        fetcher.fetch(Virtuagym.prefs.getPrimaryClubId());

        // The negative button has no listener, so Cancel closes the dialog without posting
        // anything; Search closes it too, after SearchButtonListener has run.
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.club_services_dialog)
                .setView(view)
                .setPositiveButton(getString(R.string.search), new SearchButtonListener())
                .setNegativeButton(getString(R.string.dialog_button_cancel), null)
                .create();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        }

        return dialog;
    }

    @Subscribe
    public void onServiceResponse(ClubServiceListFetcher.ClubServiceListResult result) {
        // Replaces the list object, so from here on items and the adapter's list are the fetched
        // list rather than the empty one built with the fragment.
        items = result.getServices();

        ArrayList<String> selectedPositions = getArguments().getStringArrayList("selected_service_positions");

        // Nested scan over names: every item whose name equals a selected name is ticked, so
        // duplicate names are all ticked and names no longer offered are ignored. With 3 selected
        // names and 10 services this makes 30 comparisons.
        for (int i = 0; i < selectedPositions.size(); i++) {
            String selected = selectedPositions.get(i);

            for (int j = 0; j < items.size(); j++) {
                ClubServiceItem item = items.get(j);

                if (item.getName().equals(selected)) {
                    item.setChecked(true);
                }
            }
        }

        adapter.setItems(items);

        // Long lists get a fixed height of 340dp, short ones fill the dialog
        if (items.size() >= 5) {
            // applyDimension scales by screen density: at a density of 2.0, 340 dp becomes 680 px.
            int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 340, getResources().getDisplayMetrics()));
            ViewGroup.LayoutParams params = mServiceList.getLayoutParams();
            params.height = px;

            mServiceList.setLayoutParams(params);
        } else {
            // Four or fewer services: the list takes all the room its parent allows in both
            // directions instead of a fixed height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            mServiceList.setLayoutParams(params);
        }
    }

    @Subscribe
    public void onServiceCheckChanged(ClubFinderSearchServiceItemViewHolder.ServiceCheckEvent event) {
        // The event's position is the row's adapter position, which is also an index into items
        // because the adapter shows items in the same order. setItems rebinds every row, and
        // bindCheckBox detaches its listener before re-checking, so this does not post another
        // event.
        items.get(event.getPosition()).setChecked(event.isChecked());

        adapter.setItems(items);
    }

    private void setupList() {
        // The adapter gets the same list object, so changes to items are visible to it until
        // onServiceResponse swaps the list.
        adapter = new ServiceAdapter(items);
        mServiceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mServiceList.setAdapter(adapter);
    }

    private void setupSearchField() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // The keyboard's search action acts like tapping Search, so both paths post the
                // same SearchRequest and close the dialog.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AlertDialog d = (AlertDialog) getDialog();
                    Button positive = d.getButton(AlertDialog.BUTTON_POSITIVE);
                    positive.performClick();
                    handled = true;
                }
                // False for other actions, so the system's default handling still applies.
                return handled;
            }
        });
    }

    /**
     * Returns names, not positions, in list order; the result is empty before the fetch result
     * arrives or when nothing is ticked.
     */
    public ArrayList<String> getSelectedServices() {
        ArrayList<String> selectedPositions = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            ClubServiceItem item = items.get(i);

            if (item.isChecked()) {
                selectedPositions.add(item.getName());
            }
        }

        return selectedPositions;
    }

    class SearchButtonListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Read when the button is clicked and posted as typed, without trimming; it may be
            // empty.
            String query = mEditText.getText().toString();
            BusProvider.getBus().post(new SearchRequest(query, getSelectedServices()));
        }
    }

    /**
     * Carries the typed text and the ticked service names; as an inner class, each instance holds
     * a reference to the dialog that posted it.
     */
    public class SearchRequest {
        private final String query;
        private ArrayList<String> services;

        public SearchRequest(String query, ArrayList<String> services) {
            this.query = query;
            this.services = services;
        }

        public String getQuery() {
            return query;
        }

        public ArrayList<String> getServices() {
            return services;
        }
    }
}
