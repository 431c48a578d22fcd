/*
 * Shows one device's settings screen: name, gender, birthday, height, daily step target, an image,
 * a header and a sync button, with every user action forwarded to a SettingsFragmentPresenter. The
 * lifecycle fixes the order: onCreate injects the presenter through a Dagger component,
 * onCreateView inflates the layout and binds the views, and onViewCreated attaches this view to
 * the presenter. onResume and onPause register and unregister the presenter's event bus. The
 * public setters and show methods form the display side; they touch bound views, so they work only
 * between onCreateView and onDestroyView, when the fields are non-null.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.presenter.SettingsFragmentPresenter;
import velrato.android.virtuagym.structure.presentation.widget.dialog.EditTextDialog;
import velrato.android.virtuagym.ui.MainActivity;

public class SettingsFragmentOne extends Fragment {

    /**
     * Package-private so SettingsFragmentOneMembersInjector can assign it; null until onCreate has
     * run the injection.
     */
    SettingsFragmentPresenter presenter;

    /**
     * Bound fields must stay non-private because the view injector assigns them directly; all are
     * null before onCreateView and after onDestroyView.
     */
    @InjectView(android.support.design.R.id.image)
    ImageView mImage;
    @InjectView(R.id.device_setting_name)
    TextView mName;
    @InjectView(R.id.device_setting_target_steps)
    TextView mTargetSteps;
    @InjectView(R.id.device_setting_header)
    TextView mHeader;
    @InjectView(R.id.device_setting_gender)
    TextView mGender;
    @InjectView(R.id.device_setting_birthday)
    TextView mBirthday;
    @InjectView(R.id.device_setting_height)
    TextView mHeight;
    @InjectView(R.id.device_sync_now)
    Button mSyncNow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component is built for each fragment instance and receives getActivity() through
        // ActivityModule, so the fragment must already be attached, which holds in onCreate.
        DaggerFragmentComponent.newBuilder()
                .initializeCoreBindings(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectSettingsFragmentOne(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_settings_neo_health_one, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here rather than in onCreate means the views are already bound when the
        // presenter receives this view.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregisterEventBus in onPause, so each resume registers once and each pause
        // undoes it.
        presenter.registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregisterEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the view injector; the presenter stays attached, so a
        // setter called after this throws NullPointerException until the next onCreateView binds
        // again.
        ButterKnife.reset(this);
    }

    /**
     * Each row handler only delegates; the row container, not the inner TextView, receives the
     * tap.
     */
    @OnClick(R.id.device_setting_name_container)
    public void onEditDeviceNameClicked() {
        presenter.onDeviceNameClicked();
    }

    @OnClick(R.id.device_setting_gender_container)
    public void onEditGenderClicked() {
        presenter.onGenderClicked();
    }

    @OnClick(R.id.device_setting_birthday_container)
    public void onEditBirthdayClicked() {
        presenter.onBirthdayClicked();
    }

    @OnClick(R.id.device_setting_height_container)
    public void onEditHeightClicked() {
        presenter.onHeightClicked();
    }

    @OnClick(R.id.device_setting_target_steps_container)
    public void onEditTargetStepsClicked() {
        // The step-target row maps to the presenter's onDailyTargetClicked.
        presenter.onDailyTargetClicked();
    }

    @OnClick(R.id.device_sync_now)
    public void onSyncButtonClicked() {
        presenter.onSyncClicked();
    }

    /**
     * Requires the host activity to be a MainActivity with a support action bar; any other host
     * fails the cast.
     */
    public void setActionBarTitle(String title) {
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    /**
     * image is a drawable resource id, passed straight to setImageResource.
     */
    public void setImage(int image) {
        mImage.setImageResource(image);
    }

    public void setHeaderColor(int color) {
        mHeader.setTextColor(color);
    }

    public void setName(String name) {
        mName.setText(name);
    }

    public void setHeight(String height) {
        mHeight.setText(height);
    }

    public void setBirthday(String birthday) {
        mBirthday.setText(birthday);
    }

    public void setTargetSteps(String targetSteps) {
        mTargetSteps.setText(targetSteps);
    }

    public void setGender(String gender) {
        mGender.setText(gender);
    }

    /**
     * showEditTextDialog and showTextEditDialog behave identically: the dialogs arrive fully
     * built, and the fragment only shows them.
     */
    public void showEditTextDialog(EditTextDialog name) {
        name.show();
    }

    /**
     * The caller chooses the enabled background color, while the text is always set to white here;
     * the disabled look in disableSyncButton comes entirely from app color resources.
     */
    public void enableSyncButton(int color) {
        mSyncNow.setEnabled(true);
        mSyncNow.setBackgroundColor(color);
        mSyncNow.setTextColor(getResources().getColor(android.R.color.white));
    }

    public void disableSyncButton() {
        mSyncNow.setEnabled(false);
        mSyncNow.setBackgroundColor(getResources().getColor(R.color.button_background_disabled));
        mSyncNow.setTextColor(getResources().getColor(R.color.button_text_disabled));
    }

    public void showDatePicker(DateSelectionDialog datePickerDialog) {
        datePickerDialog.show();
    }

    public void showListDialog(GenderPickerDialog genderPickerDialog) {
        genderPickerDialog.show();
    }

    public void showTextEditDialog(EditTextDialog editTextDialog) {
        editTextDialog.show();
    }

    public void showHeightDialog(HeightPickerDialog heightPickerDialog) {
        heightPickerDialog.show();
    }

    /**
     * The fragment keeps no reference to the dialog, so the same instance passed here must later
     * be passed to dismissSyncProgressDialog.
     */
    public void showSyncProgressDialog(SyncProgressDialog syncProgressDialog) {
        syncProgressDialog.show();
    }

    public void dismissSyncProgressDialog(SyncProgressDialog syncProgressDialog) {
        syncProgressDialog.dismiss();
    }
}
