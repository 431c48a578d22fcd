/*
 * Decides when to show the rate-app dialog and acts on the user's answer, storing all state
 * through RateAppPreferences. promptIfNeeded records the first launch, checks shouldShowPrompt,
 * confirms some app can handle the market URI, stores a remind timestamp and hands a new dialog to
 * the caller's callback. The manager registers itself as the dialog's listener, so the button
 * callbacks below update the preferences and may open the store page. context and preferences are
 * filled by RateAppManagerMembersInjector and must be set before any method here runs.
 */
package velrato.android.common.structure.presentation.widget.rateapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.format.DateUtils;

import velrato.android.common.AnalyticsUtils;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.data.measure.Moment;

import mobidapt.android.common.util.IntentUtils;

public class RateAppManager implements RateAppDialogFragment.RateAppDialogListener {

    /**
     * 86400 seconds is one day, the wait after a stored remind timestamp before
     * hasRateIntervalElapsed returns true.
     */
    public static long REMIND_INTERVAL_SECONDS = 86400;

    private RateAppDialogFragment dialog;

    Context context;
    RateAppPreferences preferences;

    public void promptIfNeeded(RateAppManagerCallback callback) {
        recordFirstLaunchIfNeeded();

        if (shouldShowPrompt()) {
            Uri uri = getMarketUri();

            // Verify that an app is available to handle request before displaying dialog.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            if (!IntentUtils.isIntentAvailable(context, marketIntent)) {
                // With no app able to open the market URI, the flow is marked done so
                // shouldShowPrompt stays false from then on.
                preferences.setRateDone(true);
            } else {
                // The timestamp is stored when the dialog is shown, so even if it is closed
                // without a button the next prompt waits a full interval, and isRemindDue no
                // longer applies.
                preferences.setRemindTimestamp(Moment.now());
                dialog = new RateAppDialogFragment();
                dialog.setListener(this);
                callback.show(dialog);
            }
        }
    }

    @NonNull
    private Uri getMarketUri() {
        return Uri.parse("market://details?id=" + context.getPackageName());
    }

    private void recordFirstLaunchIfNeeded() {
        // A stored value of 0 is the preference default, meaning no first launch has been recorded
        // yet.
        if (preferences.getFirstLaunch().getSeconds() == 0) {
            preferences.setFirstLaunch(Moment.now());
        }
    }

    /**
     * True only while no remind timestamp is stored and the first launch is older than
     * market_rate_remind_days days; with 3 days it becomes true once 3 × 86,400,000 ms have passed
     * since the first launch. The int times long product is computed as long.
     */
    private boolean isRemindDue() {
        Moment firstLaunch = preferences.getFirstLaunch();
        int remindInDays = context.getResources().getInteger(R.integer.market_rate_remind_days);
        boolean remindTimestampNeverSet = preferences.getRemindTimestamp().getSeconds() <= 0;
        return remindTimestampNeverSet && firstLaunch.getMillis() + remindInDays * DateUtils.DAY_IN_MILLIS < System.currentTimeMillis();
    }

    private boolean shouldShowPrompt() {
        // A done flag blocks the prompt entirely; otherwise either the daily interval since the
        // last reminder or the first-launch delay can trigger it.
        return !preferences.isRateDone() && (hasRateIntervalElapsed() || isRemindDue());
    }

    @Override
    public void onRateClicked() {
        AnalyticsUtils.sendEventWithMetrics("rateUs", "yes", "", 0L);
        preferences.setRateDone(true);

        Intent i = new Intent(
                Intent.ACTION_VIEW,
                getMarketUri()
        );

        // NO_HISTORY keeps the store activity off the back stack once the user leaves it, and
        // NEW_DOCUMENT opens it as a separate task document.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        context.startActivity(i);
    }

    @Override
    public void onRemindLaterClicked() {
        AnalyticsUtils.sendEventWithMetrics("rateUs", "later", "", 0L);
        // Clearing the done flag and resetting the timestamp means the next prompt comes one
        // REMIND_INTERVAL_SECONDS later.
        preferences.setRateDone(false);
        preferences.setRemindTimestamp(Moment.now());
    }

    @Override
    public void onNoThanksClicked() {
        AnalyticsUtils.sendEventWithMetrics("rateUs", "no", "", 0L);
        preferences.setRateDone(true);
    }

    private boolean hasRateIntervalElapsed() {
        Moment timestampLastReminded = preferences.getRemindTimestamp();
        Moment now = Moment.now();
        // With no stored timestamp the limit equals now, so the strict comparison below is false
        // and only isRemindDue can trigger a prompt. Example: reminded at second 1000, the prompt
        // is due once now exceeds 87400.
        long secondsToRemindWithin = timestampLastReminded.getSeconds() > 0 ? timestampLastReminded.getSeconds() + REMIND_INTERVAL_SECONDS : now.getSeconds();
        return now.getSeconds() > secondsToRemindWithin;
    }

    /**
     * Lets the caller decide how the dialog fragment is shown.
     */
    public interface RateAppManagerCallback {
        void show(RateAppDialogFragment dialog);
    }
}
