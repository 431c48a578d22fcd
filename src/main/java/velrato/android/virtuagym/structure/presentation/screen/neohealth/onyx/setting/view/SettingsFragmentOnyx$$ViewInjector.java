/*
 * Connects the settings screen's fields to views in its inflated layout and routes taps on four
 * setting rows and the measure button to the screen's handler methods. inject looks up each view
 * by id, casts it to the field's type where needed, and stores it. reset clears the same eleven
 * fields again, so the screen stops holding the views. The quoted strings name the field and
 * method involved and appear in the error raised when a required view is missing from the layout.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.view;

import android.support.design.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingsFragmentOnyx$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.view.SettingsFragmentOnyx> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image is looked up with the design support library's id rather than the app's own id, so
    // the layout must contain a view carrying that id.
    target.mImage = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'mImage'"), R.id.image, "field 'mImage'");
    target.mHeader = finder.castView((View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_header, "field 'mHeader'"), velrato.android.virtuagym.pro.informa.R.id.device_setting_header, "field 'mHeader'");
    view = (View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_gender_container, "field 'mGenderContainer' and method 'onDeviceSettingsGenderClicked'");
    // Container rows are plain View fields, so the looked-up view is stored without a cast.
    target.mGenderContainer = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the first one has been
    // processed, so a quick double tap on a row calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeviceSettingsGenderClicked();
      }
    });
    target.mGender = finder.castView((View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_gender, "field 'mGender'"), velrato.android.virtuagym.pro.informa.R.id.device_setting_gender, "field 'mGender'");
    view = (View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_birthday_container, "field 'mBirthdayContainer' and method 'onDeviceSettingsBirthDayClicked'");
    target.mBirthdayContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeviceSettingsBirthDayClicked();
      }
    });
    target.mBirthday = finder.castView((View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_birthday, "field 'mBirthday'"), velrato.android.virtuagym.pro.informa.R.id.device_setting_birthday, "field 'mBirthday'");
    view = (View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_height_container, "field 'mHeightContainer' and method 'onDeviceSettingsHeightClicked'");
    target.mHeightContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeviceSettingsHeightClicked();
      }
    });
    target.mHeight = finder.castView((View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_height, "field 'mHeight'"), velrato.android.virtuagym.pro.informa.R.id.device_setting_height, "field 'mHeight'");
    view = (View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_activity_level_container, "field 'mLevelContainer' and method 'onDeviceSettingsActivityLevelClicked'");
    target.mLevelContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeviceSettingsActivityLevelClicked();
      }
    });
    target.mLevel = finder.castView((View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_setting_activity_level, "field 'mLevel'"), velrato.android.virtuagym.pro.informa.R.id.device_setting_activity_level, "field 'mLevel'");
    view = (View) finder.findRequiredView(source, velrato.android.virtuagym.pro.informa.R.id.device_measure_now, "field 'mMeasureNow' and method 'onMeasureNowClicked'");
    // The measure button is both a field and a click target: the single lookup is cast to Button
    // for the field and the same view is reused for the listener.
    target.mMeasureNow = finder.castView(view, velrato.android.virtuagym.pro.informa.R.id.device_measure_now, "field 'mMeasureNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMeasureNowClicked();
      }
    });
  }

  @Override public void reset(T target) {
    // Must mirror inject: a field bound there but left out here keeps a view referenced after the
    // fragment's view is destroyed.
    target.mImage = null;
    target.mHeader = null;
    target.mGenderContainer = null;
    target.mGender = null;
    target.mBirthdayContainer = null;
    target.mBirthday = null;
    target.mHeightContainer = null;
    target.mHeight = null;
    target.mLevelContainer = null;
    target.mLevel = null;
    target.mMeasureNow = null;
  }
}
