/*
 * Onboarding page that collects birthdate, height, weight and gender and writes them to the
 * profile. onCreate injects repositories and the profile through Dagger. initPageView binds the
 * views and fills them from stored preferences. Unit spinners and gender taps write their choice
 * to the profile at once. Birthdate is entered only through a date dialog. submit checks that the
 * required fields are filled, then saves height, weight and gender and records the weight as a
 * body metric.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view.page;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.LengthUnit;
import velrato.android.common.structure.data.measure.LengthValue;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.common.structure.data.transform.LoggingSubscriber;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.common.ui.dialog.alert.DateSelectionDialog;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.circle.CircleView;

import java.util.Calendar;
import java.util.List;

public class UserDetailsPage extends OnboardingPage {

    /**
     * Bound by ButterKnife in initPageView and nulled in onDestroyView; they are package-private
     * so the generated injector can assign them.
     */
    @InjectView(R.id.age) EditText mBirthday;
    @InjectView(R.id.height_cm) EditText mHeightCm;
    @InjectView(R.id.height_feet) EditText mHeightFeet;
    @InjectView(R.id.height_inch) EditText mHeightInch;
    @InjectView(R.id.height_unit_spinner) Spinner mHeightSpinner;
    @InjectView(R.id.weight) EditText mWeight;
    @InjectView(R.id.male_icon_active) ImageView mMaleActiveImage;
    @InjectView(R.id.female_icon_active) ImageView mFemaleActiveImage;
    @InjectView(R.id.weight_unit_spinner) Spinner mWeightSpinner;
    @InjectView(R.id.scrollview) ScrollView mScrollView;
    @InjectView(R.id.male_circle) CircleView mMaleCircle;
    @InjectView(R.id.female_circle) CircleView mFemaleCircle;

    /**
     * Assigned by UserDetailsPageFactory whenever injectDependencies runs.
     */
    BodyMetricRepository bodyMetricRepository;
    BodyMetricFactory bodyMetricFactory;
    BodyMetricDefinitionQuery bodyMetricDefinitionRepository;
    ProfilePreferences userProfile;
    /**
     * Latest gender chosen on screen or loaded from the profile; saveDetails writes it back. It
     * stays null if neither a tap nor the profile supplied one.
     */
    private Gender gender;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before onCreateView, because populateFields reads userProfile.
        injectDependencies();
    }

    private void injectDependencies() {
        // Builds a new component on every call; ActivityModule takes getActivity(), so the
        // fragment must be attached to its activity.
        DaggerFragmentComponent.builder()
                .applicationComponent(AppComponentProvider.getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_details_page;
    }

    @Override
    public boolean submit() {
        // saveDetails runs only when every check passes; the same boolean is returned to the
        // caller.
        boolean valid = validate();

        if (valid) {
            saveDetails();
        }

        return valid;
    }

    @Override
    protected void initPageView(View view) {
        // Binding must come before populateFields, which writes into the bound views.
        ButterKnife.inject(this, view);

        populateFields();

        // TYPE_NULL keeps the keyboard away, so the date can only be set through the dialog.
        // Gaining focus opens it, and the click binding opens it when the field already has focus.
        mBirthday.setInputType(InputType.TYPE_NULL);
        mBirthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDatePicker();
                }
            }
        });
    }

    @OnItemSelected(R.id.height_unit_spinner) void onHeightItemSelected(int position) {
        // Position 0 means metric, with a single centimetre field; any other position switches to
        // separate feet and inch fields. The unit is written to the profile at once, even if
        // submit later fails.
        if (position != 0) {
            // Inches, so use feet and inches.
            userProfile.setDistanceUnit(DistanceUnit.MILES);
            mHeightFeet.setVisibility(View.VISIBLE);
            mHeightInch.setVisibility(View.VISIBLE);
            mHeightCm.setVisibility(View.GONE);
        } else {
            userProfile.setDistanceUnit(DistanceUnit.KM);
            mHeightFeet.setVisibility(View.GONE);
            mHeightInch.setVisibility(View.GONE);
            mHeightCm.setVisibility(View.VISIBLE);
        }

    }

    @OnItemSelected(R.id.weight_unit_spinner) void onWeightItemSelected(int position) {
        // Position 0 maps to KG; every other position maps to LBS.
        userProfile.setWeightUnit(position == 0 ? WeightUnit.KG : WeightUnit.LBS);
    }

    @OnClick(R.id.male_icon_inactive) public void pickMale(ImageView view) {
        UserDetailsPage.this.setGender(Gender.MALE);
        // The choice is kept in the field for saveDetails and also written to the profile right
        // away.
        userProfile.setGender(Gender.MALE);
    }

    @OnClick(R.id.age) public void showDate() {
        showDatePicker();
    }

    @OnClick(R.id.female_icon_inactive) public void pickFemale(ImageView view) {
        UserDetailsPage.this.setGender(Gender.FEMALE);
        userProfile.setGender(Gender.FEMALE);
    }

    private void showDatePicker() {
        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                // This cast holds because this listener is only given to the DateSelectionDialog
                // built below.
                Calendar calendar = ((DateSelectionDialog)dialog).getSelectedDate();

                userProfile.setBirthdate(calendar);
                mBirthday.setText(formatBirthdate());
                // Clears any "please enter birthday" error left by a failed validate.
                mBirthday.setError(null);

                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        };

        DateSelectionDialog datePickerDialog = new DateSelectionDialog(getContext(), listener);
        // The dialog opens on the stored birthdate, and the current moment is passed as its date
        // limit.
        datePickerDialog.setDate(BaseApplication.prefs.getBirthdate());
        datePickerDialog.setTextColor(getResources().getColor(R.color.accent));
        datePickerDialog.setDateLimits(Moment.now());
        datePickerDialog.show();
    }

    private void populateFields() {
        // Gender
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    setGender(userProfile.getGender());
                }
            }
        }, 200);

        // Index 0 is metric and 1 imperial, the same mapping the selection handlers use.
        if (userProfile.usesMetricLength()) {
            mHeightSpinner.setSelection(0);
        } else {
            mHeightSpinner.setSelection(1);
        }

        if (userProfile.usesMetricWeight()) {
            mWeightSpinner.setSelection(0);
        } else {
            mWeightSpinner.setSelection(1);
        }

        // Birthdate
        if (hasBirthdate()) {
            mBirthday.setText(formatBirthdate());
        }

        // A stored value of zero or less counts as unset, and its field is left empty.
        float lengthFloat = userProfile.getRawLength();
        float weightFloat = userProfile.getRawWeight();
        // Height
        if (lengthFloat > 0 && BaseApplication.prefs.usesMetricLength()) {
            mHeightCm.setText(String.valueOf(lengthFloat));
        }

        if (lengthFloat > 0 && !BaseApplication.prefs.usesMetricLength()) {
            // The stored value is treated as total inches. For 70: inches = round(70 % 12) = 10,
            // feet = round((70 − 10) / 12) = 5.
            long inches = Math.round(lengthFloat % 12);
            long feet = Math.round((lengthFloat - inches) / 12);

            mHeightFeet.setText(String.valueOf(feet));
            mHeightInch.setText(String.valueOf(inches));
        }

        // Weight
        if (weightFloat > 0) {
            mWeight.setText(String.valueOf(weightFloat));
        }

    }

    private boolean hasBirthdate() {
        // The birthdate counts as set when the string stored under "profile.birthdate" is
        // non-empty.
        return !BaseApplication.prefs.getString("profile.birthdate", "").equals("");
    }

    private String formatBirthdate() {
        // This takes the user's locale into account and formats the date accordingly.
        java.text.DateFormat formatter = DateFormat.getDateFormat(getActivity().getApplicationContext());
        // Needs an attached activity for its application context.
        return formatter.format(userProfile.getBirthdate().getTime());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so the fragment holds no reference to the destroyed view
        // hierarchy.
        ButterKnife.reset(this);
    }

    /**
     * MALE and FEMALE each fade in their own active icon and fade out the other; null or any other
     * value fades out both. The chosen circle grows back to full size and the other shrinks to
     * 95%, all over 300 ms.
     */
    public void setGender(Gender gender) {
        this.gender = gender;

        if (gender != null && gender.equals(Gender.MALE)) {
            mMaleActiveImage.animate().alpha(1f).setDuration(300);
            mFemaleActiveImage.animate().alpha(0f).setDuration(300);
            animateSelect(mMaleCircle);
            animateDeselect(mFemaleCircle);
        } else if (gender != null && gender.equals(Gender.FEMALE)) {
            mMaleActiveImage.animate().alpha(0f).setDuration(300);
            mFemaleActiveImage.animate().alpha(1f).setDuration(300);
            animateSelect(mFemaleCircle);
            animateDeselect(mMaleCircle);
        } else {
            mMaleActiveImage.animate().alpha(0f).setDuration(300);
            mFemaleActiveImage.animate().alpha(0f).setDuration(300);
            animateDeselect(mMaleCircle);
            animateDeselect(mFemaleCircle);
        }
    }

    /**
     * Scrolls to the bottom first. Every check runs without stopping early, so each empty field
     * gets its own error. Position 0 requires centimetres; position 1 requires both feet and
     * inches. Only emptiness is tested.
     */
    public boolean validate() {
        boolean validated = true;

        if (mScrollView != null) {
            mScrollView.fullScroll(View.FOCUS_DOWN);
        }

        if (mBirthday.getText().toString().equals("")) {
            mBirthday.setError(getResources().getString(R.string.please_enter_birthday));
            validated = false;
        }

        if (mHeightSpinner.getSelectedItemPosition() == 0 && mHeightCm.getText().toString().equals("")) {
            mHeightCm.setError(getResources().getString(R.string.please_enter_height));
            validated = false;
        }

        if (mHeightSpinner.getSelectedItemPosition() == 1 && mHeightFeet.getText().toString().equals("")) {
            mHeightFeet.setError(getResources().getString(R.string.please_enter_height));
            validated = false;
        }

        if (mHeightSpinner.getSelectedItemPosition() == 1 && mHeightInch.getText().toString().equals("")) {
            mHeightInch.setError(getResources().getString(R.string.please_enter_height));
            validated = false;
        }

        if (mWeight.getText().toString().equals("")) {
            mWeight.setError(getResources().getString(R.string.please_enter_weight));
            validated = false;
        }

        return validated;
    }

    private void saveDetails() {
        // Stamps the profile's last-modified time in epoch milliseconds.
        BaseApplication.prefs.setLong("profile.lastmodified", System.currentTimeMillis());

        boolean isMetricHeight = mHeightSpinner.getSelectedItemPosition() == 0;

        // Gender
        userProfile.setGender(gender);

        // Height
        LengthValue lengthValue;
        if (isMetricHeight) {
            float cmHeight = Float.parseFloat(mHeightCm.getText().toString());
            lengthValue = new LengthValue(cmHeight, LengthUnit.CM);
        } else {
            // Feet and inches are combined into one INCH value; 5 ft 10 in gives 5 × 12 + 10 = 70.
            float inches = Float.parseFloat(mHeightFeet.getText().toString()) * 12;
            inches += Float.parseFloat(mHeightInch.getText().toString());
            lengthValue = new LengthValue(inches, LengthUnit.INCH);
        }
        userProfile.setLength(lengthValue);

        final boolean isMetricWeight = mWeightSpinner.getSelectedItemPosition() == 0;

        // Weight
        WeightValue weightValue = new WeightValue(Float.valueOf(mWeight.getText().toString()), isMetricWeight ? WeightUnit.KG : WeightUnit.LBS);
        userProfile.setWeight(weightValue);
        // Re-runs Dagger injection, reassigning the repository, factory and profile fields before
        // the repositories are used.
        injectDependencies();
        // Looks up definitions of type "weight" and uses the first one. It creates a metric from
        // the entered weight and the current moment, then subscribes to the insert with a
        // LoggingSubscriber.
        List<BodyMetricDefinition> bodyMetricDefinitions = bodyMetricDefinitionRepository.getByTypes(new String[]{ "weight" });
        bodyMetricRepository.insert(
                bodyMetricFactory.create(bodyMetricDefinitions.get(0), weightValue.getValue(), Moment.now())
        ).subscribe(new LoggingSubscriber());

    }

    /**
     * Scales both axes from 0.95 to 1 together over 300 ms. Each call starts its own AnimatorSet;
     * animateDeselect below runs the same animation in reverse.
     */
    private void animateSelect(View viewToAnimate) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewToAnimate, "scaleX", .95f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewToAnimate, "scaleY", .95f, 1f);
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(scaleX, scaleY);
        animSetXY.setInterpolator(new AccelerateDecelerateInterpolator());
        animSetXY.setDuration(300);
        animSetXY.start();
    }

    private void animateDeselect(View viewToAnimate) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewToAnimate, "scaleX", 1f, .95f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewToAnimate, "scaleY", 1f, .95f);
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(scaleX, scaleY);
        animSetXY.setInterpolator(new AccelerateDecelerateInterpolator());
        animSetXY.setDuration(300);
        animSetXY.start();
    }


}
