/*
 * Binds the views of SettingsFragmentOne's inflated layout to its fields, wires its click
 * handlers, and later clears those fields. inject runs once per inflated layout: for each id it
 * looks the view up in source through the finder and casts it into the matching field. For the
 * clickable rows and the sync button it also attaches a listener that calls back into the target.
 * reset should follow when that layout is discarded, so the fragment no longer holds views from
 * it. The fragment reaches inject through ButterKnife.inject in onCreateView and reaches reset
 * through ButterKnife.reset in onDestroyView.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view;

import android.support.design.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by SettingsFragmentOne so the injector can write that class's non-private fields
 * and call its handlers directly.
 */
public class SettingsFragmentOne$$ViewInjector<T extends SettingsFragmentOne> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws, naming the description string, when the id is absent from source,
     * and castView does the same for a view of the wrong type. A layout missing any of these ids
     * therefore stops binding at that point. Each lookup is independent, so their order carries no
     * meaning.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The image id comes from the design support library's R, while every other id comes from
        // the app's R; the fragment's annotation uses the same id.
        view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
        target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_name, "field 'mName'");
        target.mName = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.device_setting_name, "field 'mName'");
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_target_steps, "field 'mTargetSteps'");
        target.mTargetSteps = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.device_setting_target_steps, "field 'mTargetSteps'");
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_header, "field 'mHeader'");
        target.mHeader = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.device_setting_header, "field 'mHeader'");
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_gender, "field 'mGender'");
        target.mGender = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.device_setting_gender, "field 'mGender'");
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_birthday, "field 'mBirthday'");
        target.mBirthday = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.device_setting_birthday, "field 'mBirthday'");
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_height, "field 'mHeight'");
        target.mHeight = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.device_setting_height, "field 'mHeight'");
        // This view is both a field and a click target, so the one lookup result is cast into
        // mSyncNow and then given the listener; the description names both for error messages.
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_sync_now, "field 'mSyncNow' and method 'onSyncButtonClicked'");
        target.mSyncNow = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.device_sync_now, "field 'mSyncNow'");
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // processed the first, so a quick double tap calls onSyncButtonClicked once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onSyncButtonClicked();
                }
            });
        // The containers are looked up only to attach listeners and are never stored, so reset has
        // nothing to clear for them; a tap anywhere in a row reaches the fragment's edit handler.
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_name_container, "method 'onEditDeviceNameClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onEditDeviceNameClicked();
                }
            });
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_gender_container, "method 'onEditGenderClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onEditGenderClicked();
                }
            });
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_birthday_container, "method 'onEditBirthdayClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onEditBirthdayClicked();
                }
            });
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_height_container, "method 'onEditHeightClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onEditHeightClicked();
                }
            });
        view = finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_target_steps_container, "method 'onEditTargetStepsClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onEditTargetStepsClicked();
                }
            });
    }

    /**
     * Nulls every bound field, but the listeners stay attached to the old views, and since they
     * capture target they keep it reachable for as long as those views are.
     */
    @Override public void reset(T target) {
        target.mImage = null;
        target.mName = null;
        target.mTargetSteps = null;
        target.mHeader = null;
        target.mGender = null;
        target.mBirthday = null;
        target.mHeight = null;
        target.mSyncNow = null;
    }
}
