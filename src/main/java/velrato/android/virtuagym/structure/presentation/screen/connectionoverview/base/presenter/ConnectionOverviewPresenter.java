/*
 * Presenter for the connection overview screen that shows the joined item list and a title on the
 * view, and routes clicks and toggles to one of two sub-presenters by the item's runtime type.
 * attachView must come before onResume, because showItems uses the view that attachView stores.
 * Between onResume and onPause it holds three trigger subscriptions, and each one reloads the
 * whole list when it fires; onPause drops them all. The list is never patched in place, and every
 * change redraws it from ConnectionOverviewItemList.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.presenter;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionListItem;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionOverviewItemList;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view.ConnectionOverviewView;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitConnectionItem;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.SyncTrigger;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.googlefit.GoogleFitPresenter;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.refresh.ConnectionRefreshTrigger;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.refresh.ConnectionSyncTrigger;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.NeohealthConnectionItem;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.presenter.NeoHealthConnectionManager;

import rx.Subscription;
import rx.functions.Action1;

public class ConnectionOverviewPresenter {
    ConnectionOverviewItemList items;
    ResourceProvider resources;

    private ConnectionOverviewView view;
    /**
     * Filled by onResume and emptied by onPause; each entry is a live trigger subscription.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    GoogleFitPresenter devicesPresenter;
    NeoHealthConnectionManager neoHealthPresenter;
    public void attachView(ConnectionOverviewView view) {
        this.view = view;
        showItems();
        showMyDevicesTitle();

        devicesPresenter.setView(view);
        neoHealthPresenter.setView(view);
    }
    public void onResume() {
        subscribeConnectionUpdates();
        subscribeDeviceUpdates();
        subscribeConnectionChanges();
        showItems();
    }
    public void onPause() {
        unsubscribeAll();
    }
    private void showMyDevicesTitle() {
        view.setTitle(resources.getString(R.string.my_devices));
    }
    /**
     * Asks ConnectionOverviewItemList for a freshly built list on each call and hands the whole
     * list to the view.
     */
    private void showItems() {
        view.setItems(this.items.getItems());
    }
    /**
     * Only NeohealthConnectionItem clicks are handled; any other item type is ignored.
     */
    public void onItemClicked(ConnectionListItem itemClicked) {
        if (itemClicked instanceof NeohealthConnectionItem) {
            neoHealthPresenter.handleConnectionItem((NeohealthConnectionItem) itemClicked);
        }
    }
    public void onItemConnectionChanged(ConnectionListItem item, boolean checked) {
        if (item instanceof NeohealthConnectionItem) {
            neoHealthPresenter.onItemToggled((NeohealthConnectionItem) item, checked);
            // A checked item redraws at once, while an unchecked one redraws 200 ms later through
            // a Handler bound to the calling thread's Looper.
            if (checked) {
                showItems();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showItems();
                    }
                }, 200);
            }
        }
        else if (item instanceof GoogleFitConnectionItem) {
            // GoogleFitConnectionItem toggles redraw 200 ms later whether they are turned on or
            // off.
            devicesPresenter.onGoogleFitToggled(checked);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showItems();
                }
            }, 200);
        }
    }

    /**
     * NeoHealth items open their shop link, GoogleFitConnectionItem items go to
     * onGoogleFitClicked, and other types do nothing.
     */
    public void onItemActionClicked(ConnectionListItem item) {
        if (item instanceof NeohealthConnectionItem) {
            neoHealthPresenter.openShopLink((NeohealthConnectionItem) item);
        }
        else if (item instanceof GoogleFitConnectionItem) {
            devicesPresenter.onGoogleFitClicked();
        }
    }
    /**
     * Only NeoHealth items open details; the manager picks the settings screen by connection type.
     */
    public void onItemOpenDetails(ConnectionListItem item) {
        if (item instanceof NeohealthConnectionItem) {
            neoHealthPresenter.onItemSelected((NeohealthConnectionItem) item);
        }
    }
    /**
     * Each of the three subscribe methods registers a new ItemsRefreshAction with a singleton
     * trigger and keeps the returned Subscription so that onPause can end it.
     */
    private void subscribeConnectionUpdates() {
        subscriptions.add(ConnectionRefreshTrigger.getInstance().observeRefresh(new ItemsRefreshAction()));
    }
    private void subscribeDeviceUpdates() {
        subscriptions.add(SyncTrigger.getInstance().subscribeToSync(new ItemsRefreshAction()));
    }
    private void subscribeConnectionChanges() {
        subscriptions.add(ConnectionSyncTrigger.getInstance().observeRefresh(new ItemsRefreshAction()));
    }
    /**
     * Skips subscriptions that have already ended, then clears the list so the next onResume
     * starts from none.
     */
    private void unsubscribeAll() {
        for (Subscription subscription : this.subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    // Reloads the shown items whenever one of the triggers fires
    class ItemsRefreshAction implements Action1 {
        /**
         * The emitted value is ignored, so any event from any trigger leads to a full redraw.
         */
        @Override
        public void call(Object o) {
            showItems();
        }
    }
}
