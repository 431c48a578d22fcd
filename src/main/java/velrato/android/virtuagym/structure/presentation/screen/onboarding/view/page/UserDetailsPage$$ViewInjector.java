/*
 * Binds UserDetailsPage's annotated fields and handlers to views in an inflated layout. inject
 * looks up each id in the source view, casts it, and stores it on the target. It wires click and
 * item-selection listeners that call back into the page. reset clears the same fields afterwards
 * so the page drops its view references. The page calls ButterKnife.inject from initPageView and
 * ButterKnife.reset from onDestroyView, so these fields are only non-null between those two calls.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view.page;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

public class UserDetailsPage$$ViewInjector<T extends UserDetailsPage> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required: ButterKnife's findRequiredView throws if the id is missing from
   * source, and the quoted description names the field or method in that error. The local view is
   * reused, so the listener set after each lookup belongs to the view just found.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.age, "field 'mBirthday' and method 'showDate'");
    target.mBirthday = finder.castView(view, R.id.age, "field 'mBirthday'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on the birthdate field opens
    // only one date dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.showDate();
        }
      });
    view = finder.findRequiredView(source, R.id.height_cm, "field 'mHeightCm'");
    target.mHeightCm = finder.castView(view, R.id.height_cm, "field 'mHeightCm'");
    view = finder.findRequiredView(source, R.id.height_feet, "field 'mHeightFeet'");
    target.mHeightFeet = finder.castView(view, R.id.height_feet, "field 'mHeightFeet'");
    view = finder.findRequiredView(source, R.id.height_inch, "field 'mHeightInch'");
    target.mHeightInch = finder.castView(view, R.id.height_inch, "field 'mHeightInch'");
    // One view both fills a field and gets a selection listener, which passes only the selected
    // position to the page; parent, item view and id are dropped.
    view = finder.findRequiredView(source, R.id.height_unit_spinner, "field 'mHeightSpinner' and method 'onHeightItemSelected'");
    target.mHeightSpinner = finder.castView(view, R.id.height_unit_spinner, "field 'mHeightSpinner'");
    ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(
      new android.widget.AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(
          android.widget.AdapterView<?> parent,
          android.view.View itemView,
          int position,
          long id
        ) {
          target.onHeightItemSelected(position);
        }
        // No action on an empty selection, so the page keeps its last chosen unit.
        @Override public void onNothingSelected(android.widget.AdapterView<?> parent) {
        }
      });
    view = finder.findRequiredView(source, R.id.weight, "field 'mWeight'");
    target.mWeight = finder.castView(view, R.id.weight, "field 'mWeight'");
    view = finder.findRequiredView(source, R.id.male_icon_active, "field 'mMaleActiveImage'");
    target.mMaleActiveImage = finder.castView(view, R.id.male_icon_active, "field 'mMaleActiveImage'");
    view = finder.findRequiredView(source, R.id.female_icon_active, "field 'mFemaleActiveImage'");
    target.mFemaleActiveImage = finder.castView(view, R.id.female_icon_active, "field 'mFemaleActiveImage'");
    // Same pattern as the height spinner: position 0 or 1 is forwarded to onWeightItemSelected.
    view = finder.findRequiredView(source, R.id.weight_unit_spinner, "field 'mWeightSpinner' and method 'onWeightItemSelected'");
    target.mWeightSpinner = finder.castView(view, R.id.weight_unit_spinner, "field 'mWeightSpinner'");
    ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(
      new android.widget.AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(
          android.widget.AdapterView<?> parent,
          android.view.View itemView,
          int position,
          long id
        ) {
          target.onWeightItemSelected(position);
        }
        @Override public void onNothingSelected(android.widget.AdapterView<?> parent) {
        }
      });
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.male_circle, "field 'mMaleCircle'");
    target.mMaleCircle = finder.castView(view, R.id.male_circle, "field 'mMaleCircle'");
    view = finder.findRequiredView(source, R.id.female_circle, "field 'mFemaleCircle'");
    target.mFemaleCircle = finder.castView(view, R.id.female_circle, "field 'mFemaleCircle'");
    // The inactive gender icons are looked up only to attach click handlers; no field holds them.
    view = finder.findRequiredView(source, R.id.male_icon_inactive, "method 'pickMale'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          // castParam casts the clicked view to ImageView for pickMale's parameter; ButterKnife
          // throws if the view is not of that type.
          target.pickMale(
            finder.<android.widget.ImageView>castParam(clickedView, "doClick", 0, "pickMale", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.female_icon_inactive, "method 'pickFemale'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.pickFemale(
            finder.<android.widget.ImageView>castParam(clickedView, "doClick", 0, "pickFemale", 0)
          );
        }
      });
  }

  /**
   * Nulls every field that inject assigned. The click and selection listeners stay on the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.mBirthday = null;
    target.mHeightCm = null;
    target.mHeightFeet = null;
    target.mHeightInch = null;
    target.mHeightSpinner = null;
    target.mWeight = null;
    target.mMaleActiveImage = null;
    target.mFemaleActiveImage = null;
    target.mWeightSpinner = null;
    target.mScrollView = null;
    target.mMaleCircle = null;
    target.mFemaleCircle = null;
  }
}
