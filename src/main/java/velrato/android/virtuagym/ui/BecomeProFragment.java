/*
 * Shows the offer to upgrade to pro and sends the user on to a purchase path. onCreate builds the
 * Dagger fragment component, injects the fields, then logs a PRO screen event. onCreateView
 * inflates the layout, sends users with a primary club to the web sign-up screen, and binds the
 * views. The action bar is hidden while the screen is resumed and shown again on pause. The
 * "become pro" button opens the in-app billing period screen when MainActivity has a billing
 * helper, and the web sign-up otherwise.
 */
package velrato.android.virtuagym.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;

public class BecomeProFragment extends BaseFragment {

    @InjectView(R.id.ultimate_tracking) TextView mUltimateTracking;
    @InjectView(R.id.extra_exercises) TextView mExtraExercises;
    @InjectView(R.id.better_tracking) TextView mBetterTracking;
    @InjectView(R.id.ad_free) TextView mAdFree;
    @InjectView(R.id.title) TextView mTitle;

    /**
     * Filled by the Dagger component in onCreate; it is null before that point.
     */
    @Inject EventLogger eventLogger;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to finish before the next statement, because logEvent dereferences the
        // injected eventLogger.
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);

        eventLogger.logEvent(new ScreenEvent(ScreenName.PRO));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.become_pro_main, null, false);

        // A club member is redirected, but this view is still bound and returned, so the redirect
        // is handled by the navigator and not by returning early.
        if (BaseApplication.prefs.hasPrimaryClub()) {
            Log.e("BecomeProFragment", "Club user is entering BecomeProFragment which shouldn't happen.");
            navigator.showFragment(SignUpProWebView.class, null, false, true);
        }

        // Binding happens after inflation and before the view is returned, so the fields are ready
        // by the time onResume runs.
        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The action bar is null-checked here before it is shown again.
        ActionBar actionBar = ((MainActivity)getActivity()).getSupportActionBar();
        if(actionBar!=null) {
            actionBar.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields once the view is gone, so the fragment does not keep references
        // to views that no longer exist.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.become_pro)
    protected void becomePro() {
        // A non-null billing helper means in-app purchase is available. With no helper the user is
        // sent to the web sign-up instead.
        if (((MainActivity) getActivity()).getIabHelper() != null) {
            showProPeriodScreen();
        } else {
            showSignUpScreen();
        }
    }

    @OnClick(R.id.no_thanks)
    protected void goBack() {
        ((MainActivity) getActivity()).navigateBack();
    }

    private void showProPeriodScreen() {
        navigator.showFragment(BecomeProPeriodFragment.class, null, true, false);
    }

    private void showSignUpScreen() {
        // Passes this fragment's inherited fragmentClass and parameters as the parent of the web
        // sign-up screen.
        navigator.showFragmentWithParent(SignUpProWebView.class, fragmentClass, parameters, true, false);
    }

}
