/*
 * Hosts the connection overview screen as a thin view for ConnectionOverviewPresenter, with the
 * list rows drawn by the injected ConnectionListAdapter. onCreate injects the presenter, adapter
 * and navigator. onCreateView then binds mList and wires the adapter's row callbacks to presenter
 * methods, and onViewCreated attaches the view to the presenter. Resume and pause are passed on to
 * the presenter, while pause also stops the visible rows' refresh timers. The presenter drives the
 * screen back through ConnectionOverviewView: title, dialogs, list items and links.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.ui.dialog.ChoiceDialog;
import velrato.android.common.ui.dialog.ConfirmDeleteDialog;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.common.ui.dialog.base.OkDialog;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionListItem;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter;
import velrato.android.virtuagym.structure.presentation.widget.dialog.bleScanner.BLEDeviceScannerDialog;
import velrato.android.virtuagym.ui.ExternalIntents;
import velrato.android.virtuagym.ui.MainActivity;

import java.util.List;

import javax.inject.Inject;

public class ConnectionOverviewFragment extends Fragment implements ConnectionOverviewView {

    @Inject ConnectionOverviewPresenter presenter;
    @Inject ConnectionListAdapter adapter;
    @Inject ExternalIntents navigator;

    @InjectView(R.id.connection_list) RecyclerView mList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish here, before onCreateView, because setupList uses the adapter and
        // onViewCreated uses the presenter.
        DaggerFragmentComponent.newBuilder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectConnectionOverviewFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_device_list, container, false);
        // Views are bound before setupList, which needs mList.
        ButterKnife.inject(this, view);

        setupList();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is attached only after the list and its callbacks exist, so any items it
        // pushes right away have an adapter to go to.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Timers are stopped while mList is still bound, since stopUpdates finds holders through
        // the RecyclerView.
        adapter.stopUpdates(mList);
        presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mList after the view is destroyed; the adapter and presenter stay for a later
        // onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public Context getActivityContext() {
        return super.getActivity();
    }

    @Override
    public void setTitle(String title) {
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    @Override
    public void showScannerDialog(BLEDeviceScannerDialog bleDeviceScannerDialog) {
        // The scanner dialog arrives fully built from the presenter; this method only shows it.
        bleDeviceScannerDialog.show();
    }

    @Override
    public void showChoiceDialog(int title, int messageTitle, AccentColor accentColor, OkDialog.OkListener okListener) {
        // The OkListener overload shows a ChoiceDialog, while the OkCancelListener overload below
        // shows a ConfirmDeleteDialog; the type of listener picks the dialog.
        ChoiceDialog dialog = new ChoiceDialog(getContext(), title, messageTitle);
        dialog.setListener(okListener);
        dialog.setTextColor(accentColor.getColor());
        dialog.show();
    }

    @Override
    public void showChoiceDialog(int title, int messageTitle, AccentColor accentColor, OkCancelDialog.OkCancelListener okCancelListener) {
        ConfirmDeleteDialog confirmationDialog = new ConfirmDeleteDialog(getContext(), title, messageTitle);
        confirmationDialog.setListener(okCancelListener);
        confirmationDialog.setTextColor(accentColor.getColor());
        confirmationDialog.show();
    }

    @Override
    public void setItems(List<ConnectionListItem> items) {
        adapter.setItems(items);
        // Needed because adapter.setItems only stores the list and tells the RecyclerView nothing.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openWebsite(String url) {
        navigator.openWebsite(url);
    }

    /**
     * The listener is set in the same call that sets the adapter, before rows are laid out,
     * because each holder copies the listener when it is created.
     */
    private void setupList() {
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList.setAdapter(adapter);

        adapter.setListener(new ConnectionListItemViewHolder.ConnectionItemListener() {
            @Override
            public void onCardClicked(ConnectionListItem item) {
                // Each row event maps to one presenter method: card to onItemClicked, switch to
                // onItemConnectionChanged, left button to onItemActionClicked and right button to
                // onItemOpenDetails.
                presenter.onItemClicked(item);
            }

            @Override
            public void onSwitchChanged(ConnectionListItem item, boolean isChecked) {
                presenter.onItemConnectionChanged(item, isChecked);
            }

            @Override
            public void onLeftButtonClicked(ConnectionListItem item) {
                presenter.onItemActionClicked(item);
            }

            @Override
            public void onRightButtonClicked(ConnectionListItem item) {
                presenter.onItemOpenDetails(item);
            }

        });
    }
}
