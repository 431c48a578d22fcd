/*
 * Hosts a device settings screen as a passive view: it shows gender, birthday, height and activity
 * level rows plus a measure button, forwards every tap to a SettingsPresenter, and exposes setters
 * and dialog-showing methods that the presenter calls back. The presenter is injected in onCreate
 * and the views are bound in onCreateView. Only then is the presenter attached in onViewCreated,
 * so anything attachView triggers can already write to the bound views. Bus registration follows
 * the resumed state, and view references are cleared when the view is destroyed.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.view;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.ui.dialog.GenderPickerDialog;
import velrato.android.common.ui.dialog.alert.DateSelectionDialog;
import velrato.android.common.ui.dialog.height.HeightPickerDialog;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.view.MeasureFragment;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.presenter.SettingsPresenter;
import velrato.android.virtuagym.ui.MainActivity;

public class SettingsFragmentOnyx extends Fragment {

    @InjectView(android.support.design.R.id.image) ImageView mImage;
    @InjectView(R.id.device_setting_header) TextView mHeader;

    @InjectView(R.id.device_setting_gender_container) View mGenderContainer;
    @InjectView(R.id.device_setting_gender) TextView mGender;

    @InjectView(R.id.device_setting_birthday_container) View mBirthdayContainer;
    @InjectView(R.id.device_setting_birthday) TextView mBirthday;

    @InjectView(R.id.device_setting_height_container) View mHeightContainer;
    @InjectView(R.id.device_setting_height) TextView mHeight;

    @InjectView(R.id.device_setting_activity_level_container) View mLevelContainer;
    @InjectView(R.id.device_setting_activity_level) TextView mLevel;

    @InjectView(R.id.device_measure_now) Button mMeasureNow;

    /**
     * Package-private so the members injector can assign it; it stays null until onCreate injects
     * it, so nothing may use it before then.
     */
    SettingsPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a component from the app-wide bindings plus a module around the host activity,
        // then fills presenter; getActivity() is available here because onCreate runs while the
        // fragment is attached.
        DaggerFragmentComponent.newBuilder()
                .initializeCoreBindings(AppComponentProvider.getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the field binding right after needs this inflated view.
        final View view = inflater.inflate(R.layout.device_settings_neo_health_onyx, container, false);
        ButterKnife.inject(this, view);
        return view;
    }


    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached after super so the views bound in onCreateView already exist when the presenter
        // starts pushing values into them.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregisterBus in onPause, so events are only delivered while the screen is
        // resumed and each register has a matching unregister.
        presenter.registerBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; from here on the setters below would hit null views, so the
        // presenter may only call them while the view exists.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.device_setting_gender_container)
    public void onDeviceSettingsGenderClicked() {
        presenter.onGenderClicked();
    }

    @OnClick(R.id.device_setting_birthday_container)
    public void onDeviceSettingsBirthDayClicked() {
        presenter.onBirthdayClicked();
    }

    @OnClick(R.id.device_setting_height_container)
    public void onDeviceSettingsHeightClicked() {
        presenter.onHeightClicked();
    }

    @OnClick(R.id.device_setting_activity_level_container)
    public void onDeviceSettingsActivityLevelClicked() {
        presenter.onActivityLevelClicked();
    }

    @OnClick(R.id.device_measure_now)
    public void onMeasureNowClicked() {
        presenter.onMeasureClicked();
    }

    /**
     * Assumes the host is MainActivity; any other host throws ClassCastException.
     */
    public void setActionBarTitle(String title) {
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    public void setImage(int drawable) {
        mImage.setImageResource(drawable);
    }

    public void setBirthday(String birthday) {
        mBirthday.setText(birthday);
    }

    public void setGender(String gender) {
        mGender.setText(gender);
    }

    public void setHeight(String height) {
        mHeight.setText(height);
    }

    public void setActivityLevel(String level) {
        mLevel.setText(level);
    }

    public void setHeaderColor(int color) {
        mHeader.setTextColor(color);
    }

    public void showDatePicker(DateSelectionDialog dialog) {
        dialog.show();
    }

    public void showListDialog(GenderPickerDialog dialog) {
        dialog.show();
    }

    public void showHeightPicker(HeightPickerDialog dialog) {
        dialog.show();
    }

    public void showActivityLevelPicker(ActivityLevelPicker picker) {
        picker.show();
    }

    public void enableMeasureButton(int color) {
        mMeasureNow.setEnabled(true);
        // MULTIPLY tints the existing background drawable instead of replacing it, so its shape is
        // kept while the color changes; disableMeasureButton applies the same mode with the
        // disabled color.
        mMeasureNow.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        mMeasureNow.setTextColor(getResources().getColor(android.R.color.white));
    }

    public void disableMeasureButton() {
        mMeasureNow.setEnabled(false);
        mMeasureNow.getBackground().setColorFilter(getResources().getColor(R.color.button_background_disabled), PorterDuff.Mode.MULTIPLY);
        mMeasureNow.setTextColor(getResources().getColor(R.color.button_text_disabled));
    }

    public void openMeasureScreen() {
        MeasureFragment measure = new MeasureFragment();
        // Replaces whatever is in the activity's content container and adds the transaction to the
        // back stack under the name MeasureFragment, so Back returns to this screen.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(measure.getClass().getSimpleName())
                .replace(R.id.content, measure)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }
}
