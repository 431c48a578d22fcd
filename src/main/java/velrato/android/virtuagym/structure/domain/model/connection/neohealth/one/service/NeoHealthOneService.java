/*
 * An Android Service that drives device syncing from Intent actions and bus events. onCreate
 * builds the DI component, which fills the package-private fields, then registers on the bus.
 * Start commands connect, disconnect, queue a CommandPacket with PacketSender, or reset that
 * queue. When the connection signals ready, the sender starts, and each ActivityForDayEvent is
 * mapped into body metrics and activity records. An empty packet queue refreshes the connection
 * overview and stamps the last sync time.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import rx.functions.Action1;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.DistanceValue;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.transform.LoggingSubscriber;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.conversion.Duration;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.di.module.ContextModule;
import velrato.android.virtuagym.injection.DaggerNeoHealthOneServiceComponent;
import velrato.android.virtuagym.injection.ServiceInjector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.HealthMetricsMapper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneModule;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.DailyActivityData;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.event.ActivityForDayEvent;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.refresh.ConnectionSyncTrigger;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.device.PacketQueueEmptyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Service for managing connection and retrieval of activities from NeoHealth One device.
 */
public class NeoHealthOneService extends Service {

    /**
     * These package-private fields are filled by component.injectNeoHealthOneService during
     * onCreate; onStartCommand and the subscribers rely on that having happened.
     */
    GattConnection gatt;
    NeoHealthGattCallback callback;
    PacketSender sender;
    HealthMetricsMapper activityMapper;
    BodyMetricRepository metricsSaver;
    Bus eventBus;
    NeoHealthOneConnection neoHealthOneConnection;
    ProfilePreferences profilePreferences;
    DistanceUnit distanceUnit;
    ActivityInstanceQuery activityInstanceQuery;
    ActivityDefinitionQuery activityDefinitionQuery;
    ActivityInstanceStore activityInstanceStore;

    private ServiceInjector component;

    /**
     * Holds at most two days. When days A, B and C arrive in turn, A waits, B pairs with A and
     * stays, and C then pairs with B.
     */
    private List<DailyActivityData> pendingActivities = new ArrayList<>();

    public NeoHealthOneService() {
        // Default constructor
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding returns null.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Under START_STICKY a restart can deliver a null Intent, and then nothing is dispatched.
        if (intent != null) {
            // Action strings are matched literally, and any other action is ignored.
            switch (intent.getAction()) {
                case "action_connect":
                    connect(intent);
                    break;
                case "action_disconnect":
                    disconnect();
                    break;
                case "action_schedule_packet":
                    sendPacket(intent);
                    break;
                case "action_clear_queue":
                    clearQueue(intent);
                    break;
                default:
                    // Unknown action
                    break;
            }
        }

        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initComponent();

        // Registration comes after initComponent because eventBus is one of the injected fields.
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first keeps subscriber methods from running on a destroyed service;
        // disconnect then requests or completes teardown of any GATT client.
        eventBus.unregister(this);
        gatt.disconnect();
    }

    @Subscribe
    public void onActivityForDayReceived(ActivityForDayEvent event) {
        handleActivity(event.getActivity());
    }

    @Subscribe
    public void onNeoHealthOnePacketQueueEmpty(PacketQueueEmptyEvent event) {
        // Stamps the last sync time with the current moment after asking the connection overview
        // to refresh.
        ConnectionSyncTrigger.getInstance().refresh();
        neoHealthOneConnection.setLastSync(Moment.now());
    }

    @Subscribe
    public void onGattConnectionReady(NeoHealthOneModule event) {
        sender.start();
    }

    private void initComponent() {
        // Builds and injects once per service instance; later calls skip both steps.
        if (component == null) {
            ContextModule contextModule = new ContextModule(getApplicationContext());
            component = DaggerNeoHealthOneServiceComponent.builder()
                    .applicationComponent(AppComponentProvider.get())
                    .contextModule(contextModule)
                    .build();

            component.injectNeoHealthOneService(this);
        }
    }

    private void connect(Intent intent) {
        // A missing extra yields null, which GattConnection.connect rejects without connecting.
        String macAddress = intent.getStringExtra("extra_mac_address");
        gatt.connect(macAddress, callback);
    }

    private void disconnect() {
        gatt.disconnect();
    }

    private void sendPacket(Intent intent) {
        byte[] packet = intent.getByteArrayExtra("extra_packet");
        sender.sendPacket(new CommandPacket(packet));
    }

    /**
     * The intent is not read; the whole sender queue is reset.
     */
    private void clearQueue(Intent intent) {
        sender.reset();
    }

    /**
     * Every day yields steps, distance, kcal and active-hours metrics, and a sleep metric is added
     * only when a previous day is pending. All of them are inserted in one batch at the end.
     */
    private void handleActivity(DailyActivityData activity) {
        ArrayList<BodyMetric> measurements = new ArrayList<>();

        measurements.add(activityMapper.buildStepsRecord(activity));
        measurements.add(activityMapper.buildDistanceRecord(activity));
        measurements.add(activityMapper.buildKcalRecord(activity));
        measurements.add(activityMapper.buildActiveHoursRecord(activity));

        // Sleep records are built from two consecutive activity entries
        pendingActivities.add(activity);
        // The sleep record and the merge both use the older day first and the newer day second.
        if (pendingActivities.size() == 2) {
            measurements.add(activityMapper.buildSleepRecord(pendingActivities.get(0), pendingActivities.get(1)));
            mergeActivities(pendingActivities.get(0), pendingActivities.get(1));
            // Removing index 0 keeps the newer day to pair with the next event.
            pendingActivities.remove(0);
        }

        // Days without steps touch no activity instance, but their metrics are still saved.
        if (activity.hasSteps()) {
            fetchDayRecord(activity);
        }

        // Insert all metrics
        metricsSaver.insertAll(measurements)
                .subscribe(new LoggingSubscriber());
    }

    // Create the day record, or update it when the device reports more steps
    private void fetchDayRecord(final DailyActivityData activity) {
        // Looks up an instance of fixed definition id 517 for the day's date; a null instance in
        // the subscriber means none exists yet.
        activityInstanceQuery.loadForActivityDefinitionInRange(517L, activity.getDate())
                .subscribe(new Action1<ActivityInstance>() {
                    @Override
                    public void call(ActivityInstance instance) {
                        if (instance == null) {
                            // Creation uses only the timestamp. The day's values are applied only
                            // when a later lookup finds the instance and the device reports more
                            // steps.
                            createDayRecord(activity.getDate().getMillis());
                        } else {
                            // The comparison is strict: 8000 device steps against 8000 stored
                            // leaves the instance unchanged.
                            if (activity.getTotalSteps() > instance.getSteps()) {
                                applyActivityData(activity, instance);
                            }
                        }
                    }
                });
    }

    private long createDayRecord(long timestamp) {
        return Virtuagym.dbHelper.instantiateActivity(517L, timestamp, true, profilePreferences.getWeightInKg());
    }

    @SuppressWarnings("ConstantConditions")
    private void applyActivityData(DailyActivityData activity, ActivityInstance instance) {
        DistanceValue distanceValue = new DistanceValue(activity.getDistance(), distanceUnit);
        Duration duration = new Duration(activity.getDurationSeconds(), TimeUnit.SECONDS);

        instance.setSteps((long) activity.getTotalSteps());
        instance.setDistance(distanceValue);
        instance.setDuration(duration);
        instance.setEnergy(activity.getCalories());

        activityInstanceStore.save(instance).subscribe();
    }

    /**
     * Combines the first day's AM minutes with the second day's PM minutes under the first day's
     * date, so 120 AM minutes and 300 PM minutes give 420.
     */
    private void mergeActivities(DailyActivityData firstPacket, DailyActivityData secondPacket) {
        if (needsMerge(firstPacket, secondPacket)) {
            int minutes = firstPacket.getSleepMinutesAm() + secondPacket.getSleepMinutesPm();
            fetchSessionRecord(minutes, firstPacket.getDate());
        }
    }

    /**
     * True when either part is non-zero; when both are zero, no session record is fetched or
     * written.
     */
    private boolean needsMerge(DailyActivityData firstPacket, DailyActivityData secondPacket) {
        boolean firstContainsAmSleep = firstPacket.getSleepMinutesAm() != 0;
        boolean secondContainsPmSleep = secondPacket.getSleepMinutesPm() != 0;

        return firstContainsAmSleep || secondContainsPmSleep;
    }

    // Create the record, or update its duration from the device data
    private void fetchSessionRecord(final int minutes, final Moment date) {
        // Follows the same lookup pattern as fetchDayRecord, with fixed definition id 145.
        activityInstanceQuery.loadForActivityDefinitionInRange(145L, date)
                .subscribe(new Action1<ActivityInstance>() {
                    @Override
                    public void call(ActivityInstance instance) {
                        if (instance == null) {
                            // Creation does not apply the minutes; they are written only when a
                            // later lookup finds the instance.
                            createSessionRecord(date.getMillis());
                        } else {
                            applySessionMinutes(minutes, instance);
                        }
                    }
                });
    }

    private long createSessionRecord(long timestamp) {
        return Virtuagym.dbHelper.instantiateActivity(145L, timestamp, true, profilePreferences.getWeightInKg());
    }

    // Only update minutes in stored record if neohealth data holds greater amount
    private void applySessionMinutes(int minutes, ActivityInstance instance) {
        // The two Durations are compared by getValue, so equal values cause no write.
        Duration duration = new Duration(minutes, TimeUnit.MINUTES);

        if (duration.getValue() > instance.getDuration().getValue()) {
            instance.setDuration(duration);
            activityInstanceStore.updateById(instance).subscribe(new LoggingSubscriber());
        }
    }
}
