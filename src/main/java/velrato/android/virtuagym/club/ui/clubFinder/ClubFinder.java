/*
 * Shows clubs on a Google map, with a list, detail panel, footer and search button that an
 * animator and a shared numeric state holder move between. Data flows from the camera's visible
 * region through loadClubs (an OkHttp request) to parseClubs, which adds new clubs to three
 * index-aligned collections: allClubs, listItems and the cluster manager's items. updateClusters
 * then drops clubs outside the view. Most camera moves follow the same pattern: disable cluster
 * refresh, animate, poll every 200 ms until the camera stops, then re-enable refresh or load
 * clubs. Otto bus events drive search, list clicks, state changes and back stack handling, so
 * register and unregister must stay paired.
 */
package velrato.android.virtuagym.club.ui.clubFinder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.squareup.otto.Subscribe;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;
import velrato.android.common.structure.domain.api.club.response.ClubV1ApiResponse;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.permissions.LocationPermissionRequester;
import velrato.android.common.structure.presentation.permissions.PermissionRequester;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.club.callback.ClubDetailFetcher;
import velrato.android.virtuagym.club.request.ClubSearchRequest;
import velrato.android.virtuagym.club.ui.clubDetail.ClubDetailHeaderViewHolder;
import velrato.android.virtuagym.club.ui.clubFinder.clustering.MarkerCluster;
import velrato.android.virtuagym.club.ui.clubFinder.clustering.MarkerClusterManager;
import velrato.android.virtuagym.club.ui.clubFinder.fab.ClubFinderFabContainer;
import velrato.android.virtuagym.club.ui.clubFinder.fab.ClubFinderSearchClickListener;
import velrato.android.virtuagym.club.ui.clubFinder.footer.ClubFinderFooterBehaviour;
import velrato.android.virtuagym.club.ui.clubFinder.footer.ClubFinderFooterContainer;
import velrato.android.virtuagym.club.ui.clubFinder.list.ClubListItemClickEvent;
import velrato.android.virtuagym.club.ui.clubFinder.list.ClubListItemModel;
import velrato.android.virtuagym.club.ui.clubFinder.model.ClubClusterItem;
import velrato.android.virtuagym.club.ui.clubFinder.searchDialog.ClubFinderSearch;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.network.HttpClientHolder;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.animation.AnimationListenerAdapter;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.ui.BackStackTracker;
import velrato.android.virtuagym.ui.TouchGestureDetector;
import velrato.android.virtuagym.ui.ToolbarActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Displays the club finder.
 */
public class ClubFinder extends BaseFragment implements OnMapReadyCallback {

    /**
     * Left non-private and assigned by the Dagger component in onCreate; neither field may be used
     * before injectClubFinder has run.
     */
    EventLogger analyticsTracker;
    LocationPermissionRequester locationPermissionRequester;

    private GoogleMap map;
    private GoogleApiClient googleApiClient;
    /**
     * Rebuilt on every onMapReady, so any listener set on it only lives until the next resume.
     */
    private ClubClusterManager clusterManager;
    /**
     * The single highlighted marker; clearSelectedMarker restores its default icon before it is
     * replaced or dropped.
     */
    private Marker selectedMarker;

    @InjectView(R.id.fab) FloatingActionButton mFab;
    @InjectView(R.id.club_finder_fab_container) ClubFinderFabContainer mFabContainer;

    @InjectView(R.id.club_finder_footer) View mFooter;
    @InjectView(R.id.club_finder_footer_container) ClubFinderFooterContainer mFooterContainer;

    /**
     * Set only when location permission is denied; while false, every onMapReady asks for the
     * permission again.
     */
    private boolean mapInitialized;
    /**
     * The latest loadClubs request and call, kept so that onSearchClicked can cancel a fetch still
     * in flight.
     */
    private Request request;
    private Call call;

    /**
     * Index-aligned with listItems and with the cluster manager's items: entry i of each is the
     * same club, which lets updateClusters remove by one position from all three.
     */
    private List<ClubClusterItem> allClubs = new ArrayList<>();
    /**
     * Staging list filled by parseClubs and emptied by updateClusters once its clubs are moved
     * into allClubs and the cluster manager.
     */
    private List<ClubClusterItem> newClubs = new ArrayList<>();
    /**
     * Handed out directly by ClubItemsProvider, so subscribers read this live list rather than a
     * snapshot.
     */
    private List<ClubListItemModel> listItems = new ArrayList<>();
    private BackStackTracker slidingPanel;
    /**
     * Service filter sent with each club search. onSearchClicked clears and refills this object
     * instead of reassigning it, so the reference given to the FAB listener in setupFab sees the
     * new values.
     */
    private ArrayList<String> services = new ArrayList<>();

    /**
     * An empty Bundle is still set so that getArguments() in onCreate is never null.
     */
    public static ClubFinder newInstance() {
        Bundle args = new Bundle();
        ClubFinder fragment = new ClubFinder();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The services go under "extra_services", the key onCreate reads them back from.
     */
    public static ClubFinder newInstance(ArrayList<String> services) {
        Bundle args = new Bundle();
        args.putStringArrayList("extra_services", services);
        ClubFinder fragment = new ClubFinder();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the @Subscribe handlers below. The matching unregister is in onDestroy; both must stay
        // paired or events reach a dead fragment.
        BusProvider.getBus().register(this);

        // Must come before the logEvent call below, since analyticsTracker is only assigned here.
        DaggerFragmentComponent.newBuilder()
                .appComponent(AppComponentProvider.getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectClubFinder(this);

        analyticsTracker.logEvent(new ScreenEvent(ScreenName.CLUB_FINDER));

        // requestApplyInsets exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().requestApplyInsets();
        }

        // With no "extra_services" entry the field keeps its empty default list.
        ArrayList<String> services = getArguments().getStringArrayList("extra_services");
        if (services != null) {
            this.services = services;
        }

        // Tracks the panel's entries on the activity's fragment back stack; the state and footer
        // handlers push and pop through it.
        slidingPanel = new BackStackTracker(getActivity().getSupportFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.club_finder, container, false);

        // Must run before the setup calls, which all touch the injected mFab, mFooter and
        // container fields.
        ButterKnife.inject(this, view);

        setupActionBar();
        setupFab();
        setupFooter();
        setupViewListeners();

        return view;
    }

    @Override public void onResume() {
        super.onResume();

        // Requested on every resume, so onMapReady runs again each time and rebuilds the cluster
        // manager and location client.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The client is only disconnected here; onMapReady builds and connects a fresh one after
        // the next resume.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }

        // Drops the panel's back stack entry if one is pending, so a paused finder leaves none
        // behind.
        if (slidingPanel.isListening()) {
            slidingPanel.popBackStack();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();

        BusProvider.getBus().unregister(this);

        // Resets the shared state holder to 0, the state in which parseClubs brings in the list
        // and FAB, so the next finder starts from there.
        ClubFinderStateHolder.getInstance().pushState(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((ToolbarActivity) getActivity()).restoreToolbar();

        // Nulls the injected views through the generated injector's reset; they are not valid
        // after this point.
        ButterKnife.reset(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Each ready map asks for location permission until a denial sets mapInitialized.
        if (!mapInitialized) {
            PermissionRequester.PermissionRequesterCallback dataRequestCallback =
                    new PermissionRequester.PermissionRequesterCallback() {
                        @Override public void onGranted() {
                        }

                        @Override public void onDenied() {
                            mapInitialized = true;
                        }
                    };

            locationPermissionRequester.requestPermission(dataRequestCallback);
        }

        this.map = googleMap;

        map.getUiSettings().setMapToolbarEnabled(false);
        // A new manager starts with refresh disabled, since the boolean defaults to false, so
        // camera moves fetch nothing until a later step enables it.
        clusterManager = new ClubClusterManager(getActivity(), map);
        // On a resume the new manager takes the clubs already held, so it stays aligned with
        // allClubs and listItems.
        clusterManager.addItems(allClubs);
        // The manager receives camera and marker events directly; its onCameraChange is where
        // refresh fetches are debounced.
        map.setOnCameraChangeListener((GoogleMap.OnCameraChangeListener) clusterManager);
        map.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) clusterManager);
        clusterManager.setOnClusterItemClickListener(new MarkerClusterManager.OnClusterItemClickListener<ClubClusterItem>() {
            @Override
            public boolean onClusterItemClick(final ClubClusterItem club, Marker marker) {
                final ClubFinderAnimator animator = ClubFinderAnimator.getInstance();
                // Tapping the already selected marker expands the detail panel; any other marker
                // becomes the selection and is announced on the bus.
                if (selectedMarker != null && marker.getId().equals(selectedMarker.getId())) {
                    animator.expandMinimalToFull();
                } else {
                    selectMarker(marker);

                    // Refresh stays off while the map recentres on the tapped marker, so the move
                    // does not start a fetch that could remove clubs from the lists.
                    clusterManager.setRefreshEnabled(false);
                    BusProvider.getBus().post(new ClubMarkerEvent(club));

                    // Wait until the camera has stopped moving.
                    final Handler handler = new Handler();
                    // Camera-settle poll: every 200 ms the current position is compared with the
                    // one seen last time. previousPosition starts null, so the first check never
                    // matches; if the camera stops before 200 ms, the second check at 400 ms
                    // matches and the work runs.
                    handler.postDelayed(new Runnable() {
                        public CameraPosition previousPosition;

                        @Override
                        public void run() {
                            if (map.getCameraPosition().equals(previousPosition)) {
                                // In state 4 the detail stays as it is instead of being minimized.
                                if (ClubFinderStateHolder.getInstance().getState() != 4) {
                                    animator.minimizeDetail();
                                }
                                clusterManager.setRefreshEnabled(true);
                            } else {
                                previousPosition = map.getCameraPosition();

                                handler.postDelayed(this, 200);
                            }
                        }
                    }, 200);
                }

                // Returning false leaves the map's default marker handling on, which moves the
                // camera to the marker and is why the poll above waits for it to stop.
                return false;
            }
        });

        clusterManager.setOnClusterClickListener(new MarkerClusterManager.OnClusterClickListener<ClubClusterItem>() {
            @Override
            public boolean onClusterClick(MarkerCluster<ClubClusterItem> cluster) {
                // Zooms two levels in on the cluster's centre; for example, a cluster tapped at
                // zoom 10 animates to zoom 12.
                double latitude = cluster.getPosition().latitude;
                double longitude = cluster.getPosition().longitude;

                // Get current zoom level and add 2
                float zoom = map.getCameraPosition().zoom + 2;

                // Build camera position with latitude, longitude & zoom
                CameraPosition position = new CameraPosition.Builder().target(
                        new LatLng(latitude, longitude)).zoom(zoom).build();

                // Create new camera movement
                map.animateCamera(CameraUpdateFactory.newCameraPosition(position));

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public CameraPosition previousPosition;

                    @Override
                    public void run() {
                        if (map.getCameraPosition().equals(previousPosition)) {
                            // Reclusters once the zoom animation has settled so that the cluster
                            // splits into smaller groups or single markers.
                            clusterManager.cluster();
                        } else {
                            previousPosition = map.getCameraPosition();

                            handler.postDelayed(this, 200);
                        }
                    }
                }, 200);

                // Returning true consumes the click, so the map's default camera move does not
                // compete with the zoom above.
                return true;
            }
        });

        // Connection failures are only logged; the map then keeps whatever camera it has, and no
        // club fetch is started by this path.
        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(new LocationConnectionCallbacks())
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override public void onConnectionFailed(ConnectionResult connectionResult) {
                        Log.e(ClubFinder.this.getClass().getSimpleName(), "Location services failed : " + connectionResult.getErrorCode());
                    }
                })
                .addApi(LocationServices.API).build();

        // Connect after a short delay.
        Handler h = new Handler();
        Runnable timerExecution = new Runnable() {
            @Override public void run() {
                googleApiClient.connect();
            }
        };
        // connect() runs 400 ms after the map is ready; LocationConnectionCallbacks.onConnected
        // then positions the camera.
        h.postDelayed(timerExecution, 400);
    }

    @Subscribe
    public void onSelectedClubResponse(final ClubDetailFetcher.ClubDetailResult result) {
        clusterManager.setRefreshEnabled(false);

        // Create camera position
        CameraPosition position = new CameraPosition.Builder().target(
                result.getClub().getLocation()).zoom(14).build();

        // Create new camera movement
        map.animateCamera(CameraUpdateFactory.newCameraPosition(position));

        // Wait until the camera has stopped moving.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public CameraPosition previousPosition;

            @Override
            public void run() {
                if (map.getCameraPosition().equals(previousPosition)) {
                    clusterManager.setRefreshEnabled(true);
                    loadClubs();
                } else {
                    previousPosition = map.getCameraPosition();

                    handler.postDelayed(this, 200);
                }
            }
        }, 800);
    }

    @Subscribe
    public void onSearchClicked(ClubFinderSearch.SearchRequest event) {
        // Updated in place; see the services field for why the object must not be replaced.
        services.clear();
        services.addAll(event.getServices());

        // Cancels the previous fetch on a separate thread and clears request there. A response
        // already posted to the main thread can still reach parseClubs after the reset below.
        if (request != null) {
            new Thread(new Runnable() {
                public void run() {
                    if (call != null) {
                        call.cancel();
                    }
                    request = null;
                }
            }).start();
        }

        // The map, cluster items, list items, clubs and selection are all emptied together so the
        // three index-aligned collections stay matched.
        map.clear();
        clusterManager.clearItems();
        listItems.clear();
        allClubs.clear();
        clearSelectedMarker();

        String query = event.getQuery();
        Geocoder geocoder = new Geocoder(getActivity());
        try {
            // Geocodes the query to at most one address, blocking until it returns. An IOException
            // skips both branches, leaving the map cleared and nothing reloaded.
            List<Address> addressList = geocoder.getFromLocationName(query, 1);

            // With no address found, clubs are reloaded for the current viewport; state 4 also
            // leaves the detail view and state 1 scrolls the list to its first row.
            if (addressList == null || addressList.isEmpty()) {
                switch (ClubFinderStateHolder.getInstance().getState()) {
                    case 4:
                        ClubFinderAnimator.getInstance().returnFromDetail();
                        break;
                    case 1:
                        RecyclerView finderList = (RecyclerView) getView().findViewById(R.id.club_finder_list);
                        finderList.scrollToPosition(0);
                        break;
                }

                loadClubs();
            } else {
                android.location.Address location = addressList.get(0);
                final LatLng address = new LatLng(location.getLatitude(), location.getLongitude());

                // Animate the view depending on the current state.
                AnimatorSet fadeOut;
                final ClubFinderAnimator animator = ClubFinderAnimator.getInstance();
                // The state selects the exit animation. Any state other than 1 to 4 returns at
                // once, leaving the map cleared with no camera move or reload.
                switch (ClubFinderStateHolder.getInstance().getState()) {
                    case 1:
                        fadeOut = animator.createListHideAnimator();
                        break;
                    case 2:
                        fadeOut = animator.createListHideSet();
                        break;
                    case 3:
                        fadeOut = animator.createDelayAnimator();
                        break;
                    case 4:
                        fadeOut = animator.createDetailSlideDownSet();
                        break;
                    default:
                        return;
                }

                // Only after the exit animation ends does the camera zoom to the found address at
                // level 14, and the fetch waits for the camera to stop.
                fadeOut.addListener(new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        clusterManager.setRefreshEnabled(false);
                        // Create camera position
                        CameraPosition position = new CameraPosition.Builder().target(
                                address).zoom(14).build();
                        // Create new camera movement
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(position));

                        // Wait until the camera has stopped moving.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public CameraPosition previousPosition;

                            @Override
                            public void run() {
                                if (map.getCameraPosition().equals(previousPosition)) {
                                    // Re-fetch data now the camera has changed
                                    loadClubs();

                                    // Refresh is re-enabled after loadClubs has already been
                                    // started, so the settled camera does not also trigger a
                                    // debounced duplicate fetch.
                                    clusterManager.setRefreshEnabled(true);
                                } else {
                                    previousPosition = map.getCameraPosition();
                                    handler.postDelayed(this, 200);
                                }
                            }
                        }, 500);
                    }
                });

                fadeOut.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onClubFinderStateChanged(ClubFinderStateHolder.ClubFinderStateEvent e) {
        // Keeps the panel back stack in step with the state: state 2 pops any pending entry, state
        // 3 clears the selection and pushes, state 7 does nothing, and all other states push.
        switch (e.getState()) {
            case 2:
                if (slidingPanel.isListening()) {
                    slidingPanel.popBackStack();
                }
                break;
            case 3:
                clearSelectedMarker();
                slidingPanel.pushToBackStack();
                break;
            case 7:
                break;
            default:
                slidingPanel.pushToBackStack();
                break;
        }
    }

    @Subscribe
    public void onClubScheduleClicked(ClubDetailHeaderViewHolder.ScheduleClicked event) {
        slidingPanel.pushToBackStack();
    }

    @Subscribe
    public void onBackStackPopped(BackStackTracker.BackStackChangedEvent e) {
        // After a back press pops the panel entry, the animator moves to the previous view; state
        // 6 instead pushes a new entry, so back does not leave it this way.
        switch (ClubFinderStateHolder.getInstance().getState()) {
            case 3:
                clearSelectedMarker();
                ClubFinderAnimator.getInstance().handleStateChange();
                break;
            case 6:
                slidingPanel.pushToBackStack();
                break;
            default: ClubFinderAnimator.getInstance().handleStateChange();
        }
    }

    @Subscribe
    public void onFooterSingleTapUp(ClubFinderFooterBehaviour.FooterTouchEvent event) {
        // Tap and upward drag on the footer both drop the panel entry first, then hide footer and
        // FAB, one animated and one at once.
        slidingPanel.popBackStack();
        ClubFinderAnimator.getInstance().dismissFooterAndFab();
    }

    @Subscribe
    public void onFooterDraggedUp(ClubFinderFooterBehaviour.FooterSlideSettings event) {
        slidingPanel.popBackStack();
        ClubFinderAnimator.getInstance().hideFooterAndFabInstantly();
    }

    @Subscribe
    public void OnClubListItemClicked(ClubListItemClickEvent event) {
        // Opens the tapped club's detail and brings its marker into focus, but only from states 1
        // and 2; any other state ignores the click.
        final int clubId = event.getClubModel().id;

        // Check which view we're in
        final ClubFinderAnimator animator = ClubFinderAnimator.getInstance();
        switch (ClubFinderStateHolder.getInstance().getState()) {
            case 1:
                animator.transitionToDetail();
                break;
            case 2:
                animator.transitionToDetail();
                break;
            default:
                return;
        }

        // Refresh stays off until focusMarker or resetSelection turns it back on, so the camera
        // moves below cannot remove clubs mid-selection.
        clusterManager.setRefreshEnabled(false);

        // findMarker only matches single-club markers; a club hidden inside a cluster gives null
        // here.
        Marker selectedMarker = findMarker(clubId);

        if (selectedMarker == null) {
            clearSelectedMarker();
            // Get the closest marker near the club.
            selectedMarker = findNearestMarker(clubId);
            if (selectedMarker == null) {
                resetSelection();
            } else {
                // Create camera position
                CameraPosition position = new CameraPosition.Builder().target(
                        selectedMarker.getPosition()).zoom(14).build();
                // Create new camera movement
                map.animateCamera(CameraUpdateFactory.newCameraPosition(position));

                // Once the camera has stopped, focus the club's marker after the clusters have been refreshed.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public CameraPosition previousPosition;

                    @Override
                    public void run() {
                        if (map.getCameraPosition().equals(previousPosition)) {
                            // One-shot listener: 400 ms after the recluster finishes, it removes
                            // itself, looks the club's marker up again and focuses it, or clears
                            // the selection if it still has no marker.
                            clusterManager.setOnRefreshFinishedListener(new MarkerClusterManager.OnRefreshFinishedListener() {
                                @Override
                                public void onRefreshFinished() {
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            clusterManager.setOnRefreshFinishedListener(null);
                                            Marker selectedMarker = findMarker(clubId);
                                            if (selectedMarker != null) {
                                                focusMarker(selectedMarker);
                                            } else {
                                                resetSelection();
                                            }
                                        }
                                    }, 400);
                                }
                            });
                            // Starts the recluster whose completion the listener above waits for.
                            clusterManager.cluster();
                        } else {
                            previousPosition = map.getCameraPosition();

                            handler.postDelayed(this, 200);
                        }
                    }
                }, 500);
            }
        } else {
            // The club already has its own marker, so it is centred and selected without
            // reclustering.
            focusMarker(selectedMarker);
        }
    }

    /**
     * Centres the camera on the marker, highlights it, and re-enables refresh once the camera has
     * stopped, with the first settle check at 800 ms.
     */
    private void focusMarker(Marker selectedMarker) {
        final LatLng position = selectedMarker.getPosition();
        map.animateCamera(CameraUpdateFactory.newLatLng(position));
        selectMarker(selectedMarker);

        // Wait until the camera has stopped moving.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public CameraPosition previousPosition;

            @Override
            public void run() {
                if (map.getCameraPosition().equals(previousPosition)) {
                    clusterManager.setRefreshEnabled(true);
                } else {
                    previousPosition = map.getCameraPosition();

                    handler.postDelayed(this, 200);
                }
            }
        }, 800);
    }

    /**
     * Ends a selection attempt that found no marker, turning refresh back on so camera moves fetch
     * again.
     */
    private void resetSelection() {
        clearSelectedMarker();
        clusterManager.setRefreshEnabled(true);
    }

    private void setupActionBar() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.getSupportActionBar().setTitle(R.string.clubinfo_finder);
    }

    private void setupFab() {
        // Only pro users get the accent colour on the FAB; other users keep its layout colours.
        if (Virtuagym.prefs.isProUser()) {
            int colorAccent = Virtuagym.getAccentColor(getActivity());
            mFab.setColorRipple(colorAccent);
            mFab.setColorNormal(colorAccent);
            mFab.setColorPressed(colorAccent);
        }

        mFab.setOnClickListener(new ClubFinderSearchClickListener(services));
    }

    private void setupFooter() {
        // Footer touches go through the gesture detector; ClubFinderFooterBehaviour is one source
        // of the tap and drag events handled above.
        final TouchGestureDetector detector = new TouchGestureDetector(getActivity(), new ClubFinderFooterBehaviour());

        mFooter.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    private void setupViewListeners() {
        // Couple views to animator.
        ClubFinderAnimator animator = ClubFinderAnimator.getInstance();
        // The animator is shared, so each new view hierarchy must be handed to it again here,
        // after injection.
        animator.setFabContainer(mFabContainer);
        animator.setFooterContainer(mFooterContainer);
        animator.setClubFinder(this);
    }

    /**
     * Both animators run from 0 to a quarter of the screen height, downward for show and upward
     * for hide; on a 1920 px tall screen the offset is 480 px.
     */
    public ValueAnimator createHideAnimator() {
        return createAnimator(-getPanelOffset());
    }

    public ValueAnimator createShowAnimator() {
        return createAnimator(getPanelOffset());
    }

    private ValueAnimator createAnimator(float toPosition) {
        final ValueAnimator animator = ValueAnimator.ofFloat(0, toPosition);
        // Pans the map along with the animated value, so markers follow the sliding panels.
        animator.addUpdateListener(new MarkerAnimationListener());
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimationListenerAdapter() {
            // Refresh is off for the whole animation and comes back 500 ms after it ends, so the
            // panning does not start fetches.
            @Override public void onAnimationStart(Animator animation) {
                // Disable cluster re-fetches while animating.
                clusterManager.setRefreshEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Enable cluster re-fetches shortly after the animation.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        clusterManager.setRefreshEnabled(true);
                    }
                }, 500);
            }
        });
        return animator;
    }

    private void loadClubs() {
        // The visible region's corners become the search box for the request.
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;

        // The bounds go in as north-east latitude, south-west latitude, north-east longitude and
        // south-west longitude, followed by the primary club id first and the current service
        // filter last.
        ClubSearchRequest clubSearchRequest = new ClubSearchRequest(
                Virtuagym.prefs.getPrimaryClubId(), bounds.northeast.latitude, bounds.southwest.latitude, bounds.northeast.longitude, bounds.southwest.longitude,
                services);

        // Kept in fields so that onSearchClicked can cancel this call.
        request = clubSearchRequest.build();
        call = HttpClientHolder.getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failed requests are ignored.
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's worker thread, and parsing is posted to the main
                // thread because parseClubs changes the map and the shared lists.
                final String body = response.body().string();
                response.body().close();

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override public void run() {
                        // A response that arrives after the fragment is detached is dropped.
                        if (!isDetached()) {
                            parseClubs(body);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns a quarter of the screen height, or 0 when the resources cannot be reached.
     */
    private float getPanelOffset() {
        float yPosition = 0;
        try {
            yPosition = (getResources().getDisplayMetrics().heightPixels) / 4f;
        } catch (IllegalStateException ignore) {
            // Thrown when the fragment is not attached to an activity.
        }
        return yPosition;
    }

    private void parseClubs(String body) {
        try {
            // A parse failure is printed and the method still goes on to update clusters and post
            // the list event, with no clubs added.
            ClubV1ApiResponse apiResponse = LoganSquare.parse(body, ClubV1ApiResponse.class);
            List<ClubV1JsonModel> fetchedClubs = apiResponse.getClubs();

            // Add new items to lists.
            if (fetchedClubs != null) {
                // Each fetched club is compared by id with allClubs, so clubs already on the map
                // from earlier fetches are not added twice.
                for (int i = 0; i < fetchedClubs.size(); i++) {
                    ClubV1JsonModel club = fetchedClubs.get(i);
                    // If any of the cluster items have the same id as club's id, then it's already on the map.
                    boolean alreadyExists = false;
                    for (int j = 0; j < allClubs.size(); j++) {
                        if (allClubs.get(j).getClubId() == club.id) {
                            alreadyExists = true;
                            break;
                        }
                    }

                    if (!alreadyExists) {
                        // Added to newClubs and listItems in the same order, which keeps listItems
                        // aligned with allClubs once updateClusters appends newClubs.
                        newClubs.add(new ClubClusterItem(club));
                        listItems.add(new ClubListItemModel(club));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Update the map.
        updateClusters();
        // Notify subscribers of the updated club list.
        BusProvider.getBus().post(new ClubItemsProvider());

        // After the first load (state 0) the list and FAB slide in; in state 7 an empty result
        // goes back a state and otherwise only the list is shown, both after 200 ms.
        final ClubFinderAnimator animator = ClubFinderAnimator.getInstance();
        switch (ClubFinderStateHolder.getInstance().getState()) {
            case 0:
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        animator.showListWithFab();
                    }
                }, 200);
                break;
            case 7:
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        if (listItems.isEmpty()) {
                            animator.navigateBackState();
                        } else {
                            animator.showListOnly();
                        }
                    }
                }, 200);
                break;
        }
    }

    /**
     * Returns the single-club marker whose position exactly equals the club's stored position, or
     * null when the club is unknown or currently sits inside a cluster.
     */
    private Marker findMarker(long clubId) {
        for (int i = 0; i < allClubs.size(); i++) {
            ClubClusterItem tempClusterItem = allClubs.get(i);

            if (tempClusterItem.getClubId() == clubId) {
                Collection markerCollection = clusterManager.getMarkerCollection().getMarkers();
                ArrayList<Marker> markers = new ArrayList<>(markerCollection);
                // Find the marker at the cluster item's position.
                for (int j = 0; j < markers.size(); j++) {
                    LatLng clusterItemLocation = tempClusterItem.getPosition();
                    LatLng memberLocation = markers.get(j).getPosition();

                    if (clusterItemLocation.latitude == memberLocation.latitude
                            && clusterItemLocation.longitude == memberLocation.longitude) {
                        return markers.get(j);
                    }
                }
            }
        }

        return  null;
    }

    /**
     * Among the cluster markers, returns the one nearest the club by Location.distanceBetween in
     * metres. It is null when the club is not in allClubs or no cluster markers exist.
     */
    private Marker findNearestMarker(long clubId) {
        Marker closestMarker = null;
        for (int i = 0; i < allClubs.size(); i++) {
            ClubClusterItem tempClusterItem = allClubs.get(i);

            if (tempClusterItem.getClubId() == clubId) {
                Collection markerCollection = clusterManager.getClusterMarkerCollection().getMarkers();
                ArrayList<Marker> markers = new ArrayList<>(markerCollection);

                Float currentMinDistance = null;
                // Find nearest marker with accompanying distance.
                for (int j = 0; j < markers.size(); j++) {
                    LatLng clusterItemLocation = tempClusterItem.getPosition();
                    LatLng memberLocation = markers.get(j).getPosition();

                    float[] results = new float[1];
                    Location.distanceBetween(clusterItemLocation.latitude, clusterItemLocation.longitude,
                            memberLocation.latitude, memberLocation.longitude, results);

                    // A null minimum means no marker has been measured yet, so the first marker is
                    // always taken.
                    if (currentMinDistance == null || results[0] < currentMinDistance) {
                        closestMarker = markers.get(j);
                        currentMinDistance = results[0];
                    }
                }

                // Club ids are assumed unique here, so the search stops at the first match.
                break;
            }
        }

        return closestMarker;
    }

    /**
     * Clears the old highlight first, so at most one marker ever shows the selected icon.
     */
    private void selectMarker(Marker marker) {
        clearSelectedMarker();

        BitmapDescriptor icon;
        icon = BitmapDescriptorFactory.fromResource(R.drawable.club_marker_selected);

        setMarkerIcon(marker, icon);

        selectedMarker = marker;
        clusterManager.setSelectedMarker(marker);
    }

    private void clearSelectedMarker() {
        if (hasSelectedMarker()) {
            BitmapDescriptor defaultIcon = BitmapDescriptorFactory.fromResource(R.drawable.club_marker_default);
            setMarkerIcon(selectedMarker, defaultIcon);
            selectedMarker = null;
        }
    }

    /**
     * An exception from setIcon is printed and swallowed, so the selection fields are still
     * updated even when the icon could not be changed.
     */
    private void setMarkerIcon(Marker marker, BitmapDescriptor icon) {
        try {
            marker.setIcon(icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasSelectedMarker() {
        return selectedMarker != null;
    }

    /**
     * Moves staged clubs into allClubs and the cluster manager, then removes clubs that are now
     * off-screen from all three aligned collections before reclustering.
     */
    private void updateClusters() {
        // Add new clubs to cluster manager.
        clusterManager.addItems(newClubs);
        // Add all new clubs to the full list.
        allClubs.addAll(newClubs);
        newClubs.clear();

        // Remove out-of-bounds markers from cluster manager.
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        for (int i = 0; i < allClubs.size(); i++) {
            ClubClusterItem club = allClubs.get(i);
            if (!bounds.contains(club.getPosition())) {
                // Keep the selected marker on the map.
                if (hasSelectedMarker()) {
                    LatLng marker = selectedMarker.getPosition();
                    LatLng candidate = club.getPosition();
                    if (candidate.latitude == marker.latitude && candidate.longitude == marker.longitude) {
                        continue;
                    }
                }

                // pos is the club's index, the same in the cluster manager and listItems.
                // Decrementing i re-checks that index, which now holds the next club; with clubs
                // [A,B,C] and A out of view, B moves to index 0 and is checked next.
                int pos = allClubs.indexOf(club);
                clusterManager.removeItem(pos);
                allClubs.remove(club);
                listItems.remove(pos);
                i--;
            }
        }

        // Render the updated clusters.
        clusterManager.cluster();
    }

    /**
     * Custom cluster manager for Club Finder.
     */
    class ClubClusterManager extends MarkerClusterManager<ClubClusterItem> {
        /**
         * Created on the main thread in the constructor, so the refresh runnable runs there too.
         */
        public Handler handler;
        /**
         * When false, onCameraChange will not lead to a fetch request for new clubs.
         */
        private boolean refreshEnabled;

        private Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                loadClubs();
            }
        };

        public ClubClusterManager(Context context, GoogleMap googleMap) {
            super(context, googleMap);
            handler = new Handler();
        }

        /**
         * Debounces fetches: each camera change cancels the pending refresh and reschedules it, so
         * a fetch runs 250 ms after the last change; changes at 0, 100 and 200 ms give one fetch
         * at 450 ms.
         */
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            if (refreshEnabled) {
                // Remove callbacks for duplicate runnables.
                handler.removeCallbacks(refreshRunnable);
                // Schedule runnable.
                handler.postDelayed(refreshRunnable, 250);
            }
        }

        public void setRefreshEnabled(boolean enabled) {
            refreshEnabled = enabled;
        }
    }

    class LocationConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
        @Override
        public void onConnected(Bundle bundle) {
            Log.d(ClubFinder.this.getClass().getSimpleName(), "Location services connected.");
            // When a last known location exists, the camera zooms to it at level 14 and clubs are
            // loaded once it stops, with the first check at 500 ms.
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

            if (lastLocation != null) {
                Log.d(ClubFinder.this.getClass().getSimpleName(), "Location onConnectionReady : " + lastLocation.getLatitude() + ","
                        + lastLocation.getLongitude());
                final LatLng curLocation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                CameraPosition position = new CameraPosition.Builder().target(
                        curLocation).zoom(14).build();
                // Create new camera movement
                map.animateCamera(CameraUpdateFactory.newCameraPosition(position));

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public CameraPosition previousPosition;

                    @Override
                    public void run() {
                        if (map.getCameraPosition().equals(previousPosition)) {
                            clusterManager.setRefreshEnabled(true);
                            loadClubs();
                        } else {
                            previousPosition = map.getCameraPosition();

                            handler.postDelayed(this, 200);
                        }
                    }
                }, 500);
            } else {
                // Without a location, a nonzero primary club id triggers a ClubDetailFetcher
                // lookup, and onSelectedClubResponse handles a ClubDetailFetcher.ClubDetailResult
                // event.
                long clubId = Virtuagym.prefs.getPrimaryClubId();

                if (clubId != 0) {
                    ClubDetailFetcher fetcher = new ClubDetailFetcher();
                    fetcher.fetch(clubId);
                } else {
                    // Otherwise center on Paris.
                    LatLng curLocation = new LatLng(48.85341, 2.34880);
                    // Jumps without animation to zoom 4 and starts no fetch here.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(curLocation, 4));
                }
            }
        }

        @Override
        public void onConnectionSuspended(int i) {
            Log.d(ClubFinder.this.getClass().getSimpleName(), "Location services suspended.");
        }
    }

    /**
     * Pans the map along with the animated value.
     */
    class MarkerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * The last value seen, so each update pans only by the change since the previous frame.
         */
        private float previousValue = 0;

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = ((Float) animation.getAnimatedValue()).floatValue();

            // Scrolls by the negative change: when the value rises from 0 to 120, the camera
            // scrolls by -120 px; over the whole run the steps add up to minus the animator's end
            // value.
            CameraUpdate update = CameraUpdateFactory.scrollBy(0, previousValue - value);
            map.moveCamera(update);

            previousValue = value;
        }
    }

    /**
     * Posted when a marker becomes selected; subscribers get the club's JSON model through
     * getClub.
     */
    public class ClubMarkerEvent {
        private ClubClusterItem club;
        public ClubMarkerEvent(ClubClusterItem club) {
            this.club = club;
        }

        public ClubV1JsonModel getClub() {
            return club.getClub();
        }
    }

    /**
     * Posted after each parse as a bus event; getClubs returns the fragment's live listItems,
     * which later fetches and searches keep changing.
     */
    public class ClubItemsProvider {
        public List<ClubListItemModel> getClubs() {
            return listItems;
        }
    }
}
