/*
 * Binds LandingPage's view fields to views found by id in an inflated layout, and clears them
 * again. ButterKnife.inject in LandingPage.onCreateView leads to inject, and ButterKnife.reset in
 * onDestroyView leads to reset, so the fields hold views only between those two calls.
 */
package velrato.android.virtuagym.ui;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

import mobidapt.android.common.ui.ParallaxingImageView;

public class LandingPage$$ViewInjector<T extends LandingPage> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is a required one: a missing id makes findRequiredView fail with the quoted
        // field name, and castView fails the same way when the found view is not of the field's
        // type, so a layout change surfaces at inject time rather than as a later null.
        target.tasks = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.landingpage_tasks, "field 'tasks'"), R.id.landingpage_tasks, "field 'tasks'");
        target.noTasks = (View) finder.findRequiredView(source, R.id.landingpage_no_tasks, "field 'noTasks'");
        target.logoContainer = (View) finder.findRequiredView(source, R.id.branding_logo_container, "field 'logoContainer'");
        target.logoContainer2 = (View) finder.findRequiredView(source, R.id.branding_logo_container2, "field 'logoContainer2'");
        target.logo = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.branding_logo, "field 'logo'"), R.id.branding_logo, "field 'logo'");
        target.logoBg = (ParallaxingImageView)finder.castView((View) finder.findRequiredView(source, R.id.branding_bg, "field 'logoBg'"), R.id.branding_bg, "field 'logoBg'");
        target.logoFixed = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.branding_logo_fixed, "field 'logoFixed'"), R.id.branding_logo_fixed, "field 'logoFixed'");
        target.logoFixedBg = (View) finder.findRequiredView(source, R.id.branding_logo_fixed_bg, "field 'logoFixedBg'");
        target.mBrandingHolder = (View) finder.findRequiredView(source, R.id.branding_holder, "field 'mBrandingHolder'");
        target.nestedScrollView = (NestedScrollView)finder.castView((View) finder.findRequiredView(source, R.id.scrollview, "field 'nestedScrollView'"), R.id.scrollview, "field 'nestedScrollView'");
    }

    @Override public void reset(T target) {
        // Nulling every field drops the fragment's references to the destroyed view hierarchy;
        // LandingPage code that reads these fields after onDestroyView sees null.
        target.tasks = null;
        target.noTasks = null;
        target.logoContainer = null;
        target.logoContainer2 = null;
        target.logo = null;
        target.logoBg = null;
        target.logoFixed = null;
        target.logoFixedBg = null;
        target.mBrandingHolder = null;
        target.nestedScrollView = null;
    }
}
