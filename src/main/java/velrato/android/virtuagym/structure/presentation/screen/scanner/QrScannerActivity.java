/*
 * Hosts a QR scanner fragment and resolves each scanned code to an activity definition or a
 * workout plan. On a match it returns the id to the caller; otherwise the screen stays open with
 * an error message. onCreate injects the repository and analytics, writes scanner settings to the
 * default shared preferences, adds or recovers the fragment, and attaches a ScanResultListener.
 * The result code tells the caller which kind was scanned: 0 for an activity, RESULT_FIRST_USER
 * for a plan, with the id in the "scannedId" extra.
 */
package velrato.android.virtuagym.structure.presentation.screen.scanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;

import com.google.zxing.Result;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.virtuagym.QrCodeResolver;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.ActivityComponentImpl;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import mobidapt.android.common.util.Log2;
import rx.functions.Action1;

public class QrScannerActivity extends BaseActivity {

    /**
     * Injected in onCreate and used a few lines later, so the injection must stay above the screen
     * event log.
     */
    EventLogger analytics;

    private ScannerFragment scannerFragment;

    ActivityDefinitionQuery repository;

    /**
     * The intent carries no extras. The outcome comes back through setResult, so callers start
     * this activity for a result.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, QrScannerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills repository and analytics through QrScannerActivityInjector; both are null before
        // this line.
        ActivityComponentImpl.builder()
                .appComponent(AppComponentProvider.getComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .injectQrScannerActivity(this);

        // These settings are written before the fragment is created. apply() updates the in-memory
        // preferences at once and saves to disk in the background.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putBoolean("preferences_play_beep", false);
        editor.putBoolean("preferences_vibrate", true);
        editor.putBoolean("preferences_decode_1D", false);
        editor.putBoolean("preferences_decode_QR", true);
        editor.putBoolean("preferences_auto_focus", true);
        editor.putString("preferences_front_light_mode", "AUTO");
        editor.putBoolean("preferences_decode_Data_Matrix", false);

        editor.apply();

        // On a fresh start the fragment is added into the content root. After recreation the
        // fragment manager has already restored it, so it is looked up by container id instead of
        // adding a second one.
        if (savedInstanceState == null) {
            scannerFragment = new ScannerFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, scannerFragment).commit();
        } else {
            scannerFragment = (ScannerFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }

        // The callback is set again on every creation, including on a restored fragment instance.
        ScanResultListener fragmentListener = new ScanResultListener(getSupportFragmentManager(), scannerFragment);

        scannerFragment.setmCallBack(fragmentListener);

        analytics.logEvent(new ScreenEvent(ScreenName.SCANNER_QR_CODE));
    }

    /**
     * Sets the result and then finishes, so the caller receives the id as soon as this screen
     * closes.
     */
    private void finishWithResult(long id, int resultCode) {
        Intent data = new Intent();
        data.putExtra("scannedId", id);
        setResult(resultCode, data);
        finish();
    }

    /**
     * Checks a scan in order: unresolved code, then zero id, then the type string. Only the
     * "activity" and "plan" branches can finish the screen.
     */
    class ScanResultListener implements BarCodeScannerFragment.IResultCallback {

        private final FragmentManager fragmentManager;
        private final BarCodeScannerFragment scanFragment;


        ScanResultListener(FragmentManager fragmentManager, BarCodeScannerFragment scanFragment) {
            this.fragmentManager = fragmentManager;
            this.scanFragment = scanFragment;
        }

        @Override
        public void result(final Result result) {

            QrCodeResolver
                    .resolveQrCode(result, Virtuagym.dbHelper)
                    .subscribe(new Action1<QrCodeResolver.ResolvedLink>() {
                        @Override
                        public void call(final QrCodeResolver.ResolvedLink resolvedLink) {
                            if (resolvedLink == null) {
                                AppLogger.logSanitized("QrScannerActivity", "result: not a known QR code " + result);
                                scannerFragment.showErrorMessage(R.string.unrecognized_qr_code);
                            } else if (resolvedLink.id == 0) {
                                Log2.d("QrScannerActivity", "result: no (or invalid) id in QR code: " + result.getText());
                                scannerFragment.showErrorMessage(R.string.unrecognized_qr_code);
                            } else if ("activity".equals(resolvedLink.type)) {
                                // The lookup is asynchronous. A null definition means no
                                // definition has that id. The id returned comes from the
                                // definition, not from the scanned link.
                                repository.getById(resolvedLink.id).subscribe(new Action1<ActivityDefinition>() {
                                    @Override
                                    public void call(ActivityDefinition activity) {
                                        if (activity == null) {
                                            AppLogger.logDebug("result: unknown Activity def id=" + resolvedLink.id);
                                            scannerFragment.showErrorMessage(R.string.unrecognized_qr_code_activity);
                                        } else {
                                            finishWithResult(activity.getActivityId(), 0);
                                        }
                                    }
                                });
                            } else if ("plan".equals(resolvedLink.type)) {
                                // Plans are checked synchronously through the shared database
                                // helper, and the scanned id itself is returned.
                                if (Virtuagym.dbHelper.getPlanInfo(resolvedLink.id) == null) {
                                    Log2.d("QrScannerActivity", "result: unknown Workoutplan id=" + resolvedLink.id);
                                    scannerFragment.showErrorMessage(R.string.unrecognized_qr_code_workout);
                                } else {
                                    finishWithResult(resolvedLink.id, RESULT_FIRST_USER);
                                }
                            }
                        }
                    });

        }
    }
}
