/*
 * Imports Google Fit history into the local activity store through a Play services client for the
 * Fitness history API, with location and activity read scopes. enable() stores a preference flag,
 * asks for location permission and connects whatever the answer; disable() clears the flag and
 * disconnects. A successful connect calls onConnected(), which runs HistoryOnSubscribe on an io
 * thread: it splits the range since the last sync into one-day DataReadRequests, and each
 * DataReadOnSubscribe deletes stored activity for its day, saves the mapped buckets and moves the
 * last sync forward. Every value that chain emits makes SyncTrigger publish a sync request on the
 * main thread.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.ListSizeObservable;
import velrato.android.common.structure.data.LocaleHelper;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.transform.LoggingSubscriber;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.presentation.permissions.LocationPermissionRequester;
import velrato.android.common.structure.presentation.permissions.PermissionChecker;
import velrato.android.common.structure.presentation.permissions.PermissionRequester;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.DayDifferenceCalculator;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.ActivityBucketMapper;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.GoogleFitConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;

import mobidapt.android.common.util.DateFormats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GoogleFitConnectionPresenter implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Filled by GoogleFitPresenterMembersInjector, which calls createApiClient() last, after every field
     * is set.
     */
    Context context;
    FragmentActivity activity;
    LocationPermissionRequester permissionRequester;
    ActivityBucketMapper bucketMapper;
    GoogleFitConnection connection;
    PermissionChecker permissionChecker;
    NeoHealthOneConnection neoHealth;
    DayDifferenceCalculator dayDifferenceCalculator;
    ActivityInstanceStore repository;

    private GoogleApiClient apiClient;

    public void createApiClient() {
        // Builds the client but does not connect it; connect() does that. This object is
        // registered for both callback kinds, so results arrive in onConnected(),
        // onConnectionSuspended() and onConnectionFailed().
        apiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(Fitness.HISTORY_API)
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.read"))
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.read"))
                .build();
    }

    /**
     * The flag is written before the permission request, so it is set even if the connection that
     * follows fails; onConnectionFailed() then clears it through disable() unless the failure is
     * resolvable.
     */
    public void enable() {
        setConnectionEnabled();
        requestPermissionAndConnect();
    }

    private void setConnectionEnabled() {
        BaseApplication.prefs.setBoolean("google_fit.connection_enabled", true);
    }

    /**
     * Both outcomes connect. The permission only decides, through permissionChecker in
     * buildReadRequest(), whether distance and speed are requested; after a denial, calories and
     * activity segments are still read, and steps too when neoHealth is not configured.
     */
    private void requestPermissionAndConnect() {
        permissionRequester.requestPermission(new PermissionRequester.PermissionRequesterCallback() {
            @Override
            public void onGranted() {
                connect();
            }

            @Override
            public void onDenied() {
                connect();
            }
        });
    }

    public void connect() {
        // apiClient exists only after createApiClient(); calling this earlier throws NullPointerException.
        apiClient.connect();
    }

    /**
     * Unlike disconnectIfActive(), this also turns the preference flag off; onConnectionFailed(),
     * onResolutionFinished() and a failed history read call it as well.
     */
    public void disable() {
        clearEnabledFlag();
        disconnectIfActive();
    }

    private void clearEnabledFlag() {
        BaseApplication.prefs.setBoolean("google_fit.connection_enabled", false);
    }

    /**
     * Disconnects only while a connection is pending or established, and leaves the preference
     * flag as it is.
     */
    public void disconnectIfActive() {
        if ((apiClient.isConnecting() || apiClient.isConnected())) {
            apiClient.disconnect();
        }
    }

    /**
     * When not connected, the load happens later, in onConnected(), once connect() succeeds.
     */
    public void loadDataOrConnect() {
        if (apiClient.isConnected()) {
            loadData();
        } else {
            connect();
        }
    }

    /**
     * Every successful connection, including the one after a resolution in onResolutionFinished(),
     * starts a full import from the last sync.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        AppLogger.logDebug("Connected");
        loadData();
    }

    /**
     * The reads run on an io thread; each value the chain emits, null included, calls
     * requestSync() on the main thread.
     */
    private void loadData() {
        Observable.create(new HistoryOnSubscribe())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    SyncTrigger.getInstance().requestSync();
                }
            });
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Only the two causes logged here are handled, and only by logging; the client is neither
        // reconnected nor disabled.
        if (cause == 2) {
            AppLogger.logDebug("Connection lost.  Cause: Network Lost.");
        } else if (cause == 1) {
            AppLogger.logDebug("Connection lost.  Reason: Service Disconnected");
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Error code 4 is the one case treated as resolvable: Play services shows its resolution
        // screen from activity, and the outcome comes back under request code 1234.
        boolean shouldResolve = result.getErrorCode() == 4;
        if (shouldResolve) {
            try {
                result.startResolutionForResult(activity, 1234);
            } catch (IntentSender.SendIntentException e) {
                // If the resolution intent cannot be sent, the client simply tries to connect
                // again.
                apiClient.connect();
            }
        } else {
            AppLogger.logDebug("Google Play services connection failed. Cause: " +
                    result.toString());
            // Any other error turns the connection off, clearing the flag and disconnecting.
            disable();
        }
    }

    /**
     * Claims only results for request code 1234, the code used in onConnectionFailed(); resultCode
     * and data are not read here.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == 1234;
    }

    public void onResolutionFinished(int requestCode, int resultCode) {
        // Only RESULT_CANCELED turns the connection off; any other result code goes to
        // connect().
        boolean googlePlayServicesSignInFailed = resultCode == Activity.RESULT_CANCELED;
        if (googlePlayServicesSignInFailed) {
            disable();
        } else {
            connect();
        }
    }

    // Reads the history since the last sync, one day per request.
    class HistoryOnSubscribe implements Observable.OnSubscribe<Integer> {

        @Override
        public void call(final Subscriber<? super Integer> subscriber) {
            Moment startDate = resolveStartDate();
            Moment endDate = today();
            // Example: a last sync two days ago gives startDate at the start of that day and
            // endDate at the end of today, so three one-day requests are built; a never-synced
            // connection gets one, for today.
            List<Observable> querySteps = buildChunks(limitRange(startDate, endDate), endDate);
            Observable.create(new ListSizeObservable(querySteps))
                    .subscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        }

        // Reads at most the last 30 days.
        private Moment limitRange(Moment startDate, Moment endDate) {
            // With endDate at the end of today, a range over 30 days moves the start to the start
            // of the day 30 days earlier, and chunks then run from that day through today.
            boolean exceedsMaxRange = dayDifferenceCalculator.daysBetween(startDate, endDate) > 30;
            if (exceedsMaxRange) {
                Calendar calendar = endDate.toCalendar();
                calendar.add(Calendar.DAY_OF_YEAR, -30);
                startDate = startOfDay(Moment.fromMillis(calendar.getTimeInMillis()));
            }
            return startDate;
        }

        @NonNull
        private List<Observable> buildChunks(Moment startDate, Moment endDate) {
            // Each chunk pairs a day's start with the end of that same day.
            Moment actualStartDate = startOfDay(startDate);
            Moment actualEndDate = endOfDay(actualStartDate);

            List<Observable> observables = new ArrayList<>();
            // The condition is tested only after a chunk is added, so at least one request is made
            // even if startDate lies after endDate. The loop stops once the next chunk's end
            // passes endDate, the end of today, so the last chunk is today.
            for (boolean scheduleReadData = true; scheduleReadData; scheduleReadData = actualEndDate.getMillis() <= endDate.getMillis()) {
                observables.add(createReadObservable(actualStartDate, actualEndDate));
                // Both bounds move forward one calendar day and are snapped again to the day's end
                // and start, so later chunks stay on day boundaries.
                actualEndDate = endOfDay(nextDay(actualEndDate));
                actualStartDate = startOfDay(nextDay(actualStartDate));
            }
            return observables;
        }

        private Observable<Integer> createReadObservable(Moment startDate, Moment endDate) {
            DataReadRequest queryFitnessData = buildReadRequest(startDate, endDate);
            return Observable.create(new DataReadOnSubscribe(queryFitnessData));
        }

        private DataReadRequest buildReadRequest(Moment startDate, Moment endDate) {
            DataReadRequest.Builder builder = new DataReadRequest.Builder();
            // Distance and speed are requested only while location permission is granted.
            if (permissionChecker.hasLocationPermission()) {
                builder.aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA);
                builder.aggregate(DataType.TYPE_SPEED, DataType.AGGREGATE_SPEED_SUMMARY);
            }
            // Steps are left out of the request whenever neoHealth reports that it is configured.
            if (!neoHealth.isConfigured()) {
                builder.aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA);
            }
            // Results come back in one-second buckets, and handleResult() maps and saves each
            // bucket on its own.
            builder.aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
            .aggregate(DataType.TYPE_ACTIVITY_SEGMENT, DataType.AGGREGATE_ACTIVITY_SUMMARY)
            .bucketByTime(1, TimeUnit.SECONDS);
            return builder.setTimeRange(startDate.getMillis(), endDate.getMillis(), TimeUnit.MILLISECONDS)
                    .build();
        }

        private Moment resolveStartDate() {
            Moment lastSync = connection.getLastSync();
            // A last sync of zero or less counts as never synced, so the import starts at the
            // start of today.
            if (lastSync.getMillis() <= 0) {
                lastSync = Moment.now();
            }
            return Moment.fromMillis(DateFormats.startOfDayMillis(lastSync.getMillis()));
        }

        private Moment today() {
            return endOfDay(Moment.now());
        }

        /**
         * Adds one calendar day and keeps the time of day, so callers snap the result to the day's
         * start or end themselves.
         */
        @NonNull
        private Moment nextDay(Moment date) {
            Calendar endCalendar = date.toCalendar();
            endCalendar.add(Calendar.DAY_OF_YEAR, 1);
            return Moment.fromMillis(endCalendar.getTimeInMillis());
        }

        private Moment endOfDay(Moment date) {
            return Moment.fromMillis(DateFormats.endOfDayMillis(date.getMillis()));
        }

        private Moment startOfDay(Moment date) {
            return Moment.fromMillis(DateFormats.startOfDayMillis(date.getMillis()));
        }
    }

    /**
     * Wraps one DataReadRequest; nothing is read until it is subscribed, and each subscription
     * issues the read again.
     */
    class DataReadOnSubscribe implements Observable.OnSubscribe<Integer> {

        private final DataReadRequest request;
        private final Moment startDate;
        private final Moment endDate;

        public DataReadOnSubscribe(DataReadRequest request) {
            this.request = request;
            // The range is read back from the request, so the delete and the last-sync update
            // cover exactly the range that was read.
            this.startDate = Moment.fromMillis(request.getStartTime(TimeUnit.MILLISECONDS));
            this.endDate = Moment.fromMillis(request.getEndTime(TimeUnit.MILLISECONDS));
        }

        @Override
        public void call(final Subscriber<? super Integer> subscriber) {
            // The read is asynchronous. The subscriber gets one null value per request: after a
            // successful read once the delete has finished and the saves have started, or straight
            // away after a failed one.
            Fitness.HistoryApi.readData(apiClient, request).setResultCallback(new ResultCallback<DataReadResult>() {
                @Override
                public void onResult(@NonNull final DataReadResult result) {
                    // Stored activity in the range is deleted before anything is saved, so
                    // re-reading a day replaces its entries instead of adding to them. The delete
                    // runs only when the read succeeded.
                    if (!result.getStatus().isSuccess()) {
                        handleResult(result);
                        subscriber.onNext((Integer) null);
                        return;
                    }
                    repository.deleteInRange(startDate, endDate).subscribe(new Action1<Integer>() {
                                @Override
                                public void call(Integer integer) {
                                    handleResult(result);
                                    subscriber.onNext((Integer) null);
                                }
                            });
                }

                private void handleResult(DataReadResult result) {
                    if (result.getStatus().isSuccess()) {
                        for (Bucket bucket : result.getBuckets()) {
                            AppLogger.logDebug("New bucket_____________________________");
                            for (DataSet dataSet : bucket.getDataSets()) {
                                logDataSet(dataSet);
                            }
                            saveBucket(bucket);
                        }
                        // Set to the chunk's end, capped at the current time, so the next import
                        // resumes from the last day that was read.
                        connection.setLastSync(Moment.fromMillis(Math.min(endDate.getMillis(), Moment.now().getMillis())));
                    } else {
                        AppLogger.logDebug(result.getStatus().toString());
                        // A failed read switches Google Fit off through disable() and leaves the
                        // last sync unchanged, so a later import reads this day again.
                        disable();
                    }
                }

                public void saveBucket(Bucket bucket) {
                    ActivityInstance activityInstance = bucketMapper.mapBucket(bucket);
                    // Buckets the mapper turns into null are skipped.
                    if (activityInstance != null) {
                        // The save is not awaited; LoggingSubscriber receives its outcome.
                        repository.save(activityInstance).subscribe(new LoggingSubscriber());
                    }
                }

                private void logDataSet(DataSet dataSet) {
                    AppLogger.logDebug("Data returned for Data type: " + dataSet.getDataType().getName());
                    // Dates are logged to the day only, in the app's locale.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", LocaleHelper.getLocale());
                    for (DataPoint dp : dataSet.getDataPoints()) {
                        AppLogger.logDebug("Data point:");
                        AppLogger.logDebug("\tType: " + dp.getDataType().getName());
                        AppLogger.logDebug("\tStart: " + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                        AppLogger.logDebug("\tEnd: " + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
                        for (Field field : dp.getDataType().getFields()) {
                            AppLogger.logDebug("\tField: " + field.getName() + " Value: " + dp.getValue(field));
                        }
                    }
                }
            });

        }

    }

}
