/*
 * Binds BecomeProFragment's five text views and its two buttons to views found in the inflated
 * layout, and clears those bindings again on reset. inject looks up each id with findRequiredView,
 * casts the result and assigns it to the matching target field. Each button gets a debouncing
 * click listener that calls a method on the target. reset nulls the five fields but leaves the
 * listeners attached, so they go away with the view hierarchy.
 */
package velrato.android.virtuagym.ui;

import android.support.design.R;

import butterknife.ButterKnife;

public class BecomeProFragment$$ViewInjector<T extends BecomeProFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The id and the description string are passed both to the lookup and to the cast, so a
        // missing view or a wrong type is reported against the named field.
        target.mTitle = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        target.mUltimateTracking = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.ultimate_tracking, "field 'mUltimateTracking'"), velrato.android.virtuagym.pro.informa.R.id.ultimate_tracking, "field 'mUltimateTracking'");
        target.mExtraExercises = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.extra_exercises, "field 'mExtraExercises'"), velrato.android.virtuagym.pro.informa.R.id.extra_exercises, "field 'mExtraExercises'");
        target.mBetterTracking = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.better_tracking, "field 'mBetterTracking'"), velrato.android.virtuagym.pro.informa.R.id.better_tracking, "field 'mBetterTracking'");
        target.mAdFree = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.ad_free, "field 'mAdFree'"), velrato.android.virtuagym.pro.informa.R.id.ad_free, "field 'mAdFree'");
        ((android.view.View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.become_pro, "method 'becomePro'")).setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                // DebouncingOnClickListener drops repeat taps that arrive before the next frame,
                // so a quick double tap on the button starts only one becomePro call.
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    // The listener keeps a reference to target, so the click always reaches the
                    // fragment that was injected.
                    target.becomePro();
                }
            });
        ((android.view.View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.no_thanks, "method 'goBack'")).setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    // "No thanks" goes straight to goBack, which asks MainActivity to navigate
                    // back.
                    target.goBack();
                }
            });
    }
    /**
     * Only the five view fields are cleared here; the click listeners stay on their views and go
     * away when the views are destroyed.
     */
    @Override public void reset(T target) {
        target.mTitle = null;
        target.mUltimateTracking = null;
        target.mExtraExercises = null;
        target.mBetterTracking = null;
        target.mAdFree = null;
    }
}
