package velrato.android.virtuagym.ui;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.position.TooltipPositions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the user pick a muscle group to filter on by tapping on a drawing of a man. To be able to do this, a second
 * image with colour-coded regions is used, where each colour stands for a particular muscle group.
 * If the user has tapped on such a pixel, the muscle group is detected and highlighted.
 */
public class FilterMuscleGroup extends BaseFragment implements TooltipController.TooltipProvider {

	@InjectView(R.id.hilite)
	ImageView hiliteView;

	@InjectView(R.id.touch)
	ImageView touchView;

	@InjectView(R.id.animator)
	ViewAnimator viewAnimator;

	TooltipController tooltipManager;

	/**
	 * These static tables are shared by all instances and filled only once, in onCreate.
	 */
	private static final Map<String, String> keyToName = new HashMap<>(10);
	private static final Map<String, String> frontColourToGroup = new HashMap<>(10);
	private static final List<String> frontColours = new ArrayList<>(10);
	private static final Map<String, String> backColourToGroup = new HashMap<>(10);
	private static final List<String> backColours = new ArrayList<>(10);

	private static TypedArray frontImages;
	private static TypedArray backImages;

	public interface MuscleGroupListener {

		/**
		 * Event for when a muscle group is selected.
		 *
		 * @param muscleGroupKey  Muscle group key, or null if deselected
		 * @param muscleGroupName Muscle group name, or null if deselected
		 */
		void onMuscleGroupSelected(String muscleGroupKey, String muscleGroupName);
	}

	private boolean frontView = true;

	@Nullable
	private Bitmap hitBitmap;

	@Nullable
	private String selectedGroup;

	private MuscleGroupListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// frontImages is assigned last, so a non-null value means all the tables above are already
		// filled.
		if (frontImages == null) {
			Resources res = getResources();
			// Colors in the pngs for front and back views.
			mobidapt.android.common.util.ResourceUtils.readArrayInto(res, R.array.musclegroup_colours_front, null, frontColours, frontColourToGroup);
			mobidapt.android.common.util.ResourceUtils.readArrayInto(res, R.array.musclegroup_colours_back, null, backColours, backColourToGroup);
			mobidapt.android.common.util.ResourceUtils.readKeyValueArrays(res, R.array.musclegroup_keys, R.array.musclegroup_names, keyToName);
			frontImages = res.obtainTypedArray(R.array.musclegroup_images_front);
			backImages = res.obtainTypedArray(R.array.musclegroups_images_back);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.select_musclegroups, container, false);
		ButterKnife.inject(this, v);

		// Sets tooltipManager, which the touch listener and onViewCreated use, so this must run before
		// either.
		DaggerFragmentComponent.newBuilder()
				.appComponent(AppComponentProvider.getAppComponent())
				.activityModule(new ActivityModule(getActivity()))
				.build().injectFilterMuscleGroup(this);

		// This image contains the colour-coded regions that are used to detect which muscle group was touched.
		touchView.setImageResource(frontView ? R.drawable.man_front_touch : R.drawable.man_back_touch);

		touchView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean consumed = false;
				int action = event.getActionMasked();
				Log.d("FilterMuscleGroup", "onTouch: " + action);
				if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
					int x = (int) event.getX() - v.getLeft();
					int y = (int) event.getY();
					String detect = findMuscleGroupAt(x, y);
					// The group is toggled on touch down and reported on touch up, so the listener
					// receives the state after the toggle.
					if (action == MotionEvent.ACTION_DOWN && detect != null) {
						selectMuscleGroup(detect);
					}
					if (action == MotionEvent.ACTION_UP && detect != null) {
						if (listener != null) {
							// If this tap cleared the selection, both the key and the name are
							// null.
							listener.onMuscleGroupSelected(selectedGroup, selectedGroup != null ? keyToName.get(detect) : null);
						}

						// Remember which side was selected, so it can be displayed that way next time
						BaseApplication.prefs.setBoolean("usersettings.searchact.musclegroup_front", frontView);
						BaseApplication.prefs.setInt("usersettings.searchact.lastusedtab", 0);
					}
					tooltipManager.setTooltipVisible("muscle_groups_select", false);
					// Down and up are consumed because a view that does not consume down gets no
					// up event. Other actions are not consumed.
					consumed = true;
				}
				return consumed;
			}
		});

		((ImageView) viewAnimator.getChildAt(0)).setImageResource(frontView ? R.drawable.man_front : R.drawable.man_back);
		((ImageView) viewAnimator.getChildAt(1)).setImageResource(!frontView ? R.drawable.man_front : R.drawable.man_back);

		setHasOptionsMenu(true);

		return v;
	}

	@Override
	public void onViewCreated(View v, @android.support.annotation.Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		tooltipManager.showTooltips(this, "muscle_groups");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Show the front/back view as it was last left
		frontView = BaseApplication.prefs.getBooleanOrSetDefault("usersettings.searchact.musclegroup_front", true);
		Log.d("FilterMuscleGroup", "onResume: frontView?" + frontView);
		showView(frontView);
		// Runs after showView, which has just cleared the highlight, so the stored selection is
		// shown again.
		highlightMuscleGroup(selectedGroup);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
		tooltipManager.refreshTooltips();
	}

	@Override
	public ArrayList<Tooltip> getTooltips() {
		ArrayList<Tooltip> tooltips = new ArrayList<>();
		// This id must match the one hidden in the touch listener, so the first touch dismisses
		// this tooltip.
		tooltips.add(new Tooltip(
				"muscle_groups_select",
				getResources().getString(R.string.tooltip_muscle_group_filter), touchView, TooltipPositions.TooltipPosition.CENTER, true));
		return tooltips;
	}

	@OnClick(R.id.button_rotate)
	void flipView() {
		frontView = !frontView;
		showView(frontView);
	}

	private void showView(boolean front) {
		// The cached hit bitmap belongs to the side shown before. Dropping it makes the next touch
		// sample the new side's touch image.
		highlightMuscleGroup(null);
		hitBitmap = null;

		// Flip the view
		viewAnimator.setAnimateFirstView(false);
		viewAnimator.setDisplayedChild(front ? 0 : 1);
		touchView.setImageResource(front ? R.drawable.man_front_touch : R.drawable.man_back_touch);
	}

	/**
	 * Find out the muscle group at a location
	 *
	 * @param x Horizontal offset within currently visible view
	 * @param y Vertical offset within currently visible view
	 *
	 * @return Musclegroup found, or null if nothing found
	 */
	private String findMuscleGroupAt(int x, int y) {
		String musclegroup = null;

		// Negative coordinates and points outside the bitmap return null.
		if (x >= 0 && y >= 0) {

			if (hitBitmap == null) {
				// Make cached bitmap, based on the location of the currently visible view
				touchView.setDrawingCacheEnabled(true);
				// A copy is kept because the drawing cache is released once it is disabled on the
				// next line.
				hitBitmap = Bitmap.createBitmap(touchView.getDrawingCache());
				touchView.setDrawingCacheEnabled(false);
			}

			if (y < hitBitmap.getHeight() && x < hitBitmap.getWidth()) {
				// The pixel becomes lowercase ARGB hex with no zero padding, so opaque red
				// 0xFFFF0000 gives "ffff0000" and a fully transparent black pixel gives "0". The
				// keys of the colour tables must use this form.
				String hitColour = Integer.toHexString(hitBitmap.getPixel(x, y)).toLowerCase();

				if (frontView) {
					musclegroup = frontColourToGroup.get(hitColour);
				} else {
					musclegroup = backColourToGroup.get(hitColour);
				}

				Log.d("FilterMuscleGroup", "detectHit: hitColour=" + hitColour + ", musclegroup=" + musclegroup);
			}
		}
		return musclegroup;
	}

	/**
	 * Highlights a specific muscle group on current displayed view. Resets highlight when a null muscle group is given.
	 *
	 * @param muscleGroup Muscle group to highlight, or null to clear highlight.
	 */
	private void highlightMuscleGroup(String muscleGroup) {
		Log.d("FilterMuscleGroup", "hiliteMusclegroup: muscleGroup=" + muscleGroup + ", frontView? " + frontView);
		if (hiliteView != null) {
			if (muscleGroup == null) {
				hiliteView.setImageDrawable(null);
			} else {
				int index = frontView ? frontColours.indexOf(muscleGroup) : backColours.indexOf(muscleGroup);
				int resid = frontView ? frontImages.getResourceId(index, -1) : backImages.getResourceId(index, -1);
				// If no image resource is found, getResourceId returns -1 and the previous
				// highlight stays.
				if (resid >= 0) {
					hiliteView.setImageResource(resid);
				}
			}
		}
	}

	/**
	 * Selects a muscle group "result". If already same, then deselects it.
	 *
	 * @param muscleGroup String containing the muscle group name
	 */
	public void selectMuscleGroup(String muscleGroup) {
		Log.d("FilterMuscleGroup", "selectMusclegroup: musclegroup=" + selectedGroup);
		// Selecting the group that is already selected clears it. Passing null always clears it.
		if (muscleGroup != null && muscleGroup.equals(selectedGroup)) {
			selectedGroup = null;
		} else {
			selectedGroup = muscleGroup;
		}
		highlightMuscleGroup(selectedGroup);
	}

	/**
	 * Sets the listener that is invoked if the user selects a muscle group
	 *
	 * @param listener Listener
	 */
	public void setListener(MuscleGroupListener listener) {
		this.listener = listener;
	}
}
