/*
 * Shows which muscle groups an exercise activity works by stacking highlight images over a front
 * and a back body view. A map from muscle keys to drawable-and-side pairs is built in onCreate.
 * onCreateView then starts loader 0, which reads the activity's primary and secondary muscle key
 * lists from the database, using the id stored in the fragment arguments. When the cursor arrives,
 * each key adds one ImageView per mapped highlight to the front or back container, with secondary
 * ones faded. The fragment also listens on the bus and reloads for the id carried by each
 * ProgressEvent, reusing the same argument bundle and loader id.
 */
package velrato.android.virtuagym.ui.workoutPlayer;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.ActivityPlayerPresenter;
import velrato.android.virtuagym.pro.informa.R;
import mobidapt.android.common.util.loader.CursorAsyncLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityMuscleGroups extends Fragment {

    /**
     * Created anew in each onCreateView and passed again by showActivity's restartLoader.
     */
    private MuscleGroupsLoaderCallbacks loaderCallbacks;
    @InjectView(R.id.highlight_front_container) FrameLayout highlightFrontContainer;
    @InjectView(R.id.highlight_back_container) FrameLayout highlightBackContainer;

    /**
     * Left non-private so the generated component can assign it by field injection.
     */
    GlideImageLoader imageLoader;

    /**
     * Overlay drawables for the back view; populateHighlights pairs every one of them with side 1.
     */
    private final int backArmsForearms = R.drawable.man_back_arms_forearms;
    private final int backArmsTriceps = R.drawable.man_back_arms_triceps;
    private final int backLats = R.drawable.man_back_back_lats;
    private final int backLower = R.drawable.man_back_back_lower;
    private final int backUpper = R.drawable.man_back_back_upper;
    private final int backLegsAbductor = R.drawable.man_back_legs_abductor;
    private final int backLegsCalves = R.drawable.man_back_legs_calves;
    private final int backLegsGlutes = R.drawable.man_back_legs_glutes;
    private final int backLegsHamstrings = R.drawable.man_back_legs_hamstrings;
    private final int backNeck = R.drawable.man_back_neck_;
    private final int backShoulders = R.drawable.man_back_shoulders_;
    private final int backFullBody = R.drawable.man_back_full_body;

    /**
     * Overlay drawables for the front view; populateHighlights pairs every one of them with side
     * 0.
     */
    private final int frontAbsStraight = R.drawable.man_front_abs_straight;
    private final int frontAbsObliques = R.drawable.man_front_abs_obliques;
    private final int frontArmsBiceps = R.drawable.man_front_arms_biceps;
    private final int frontArmsForearms = R.drawable.man_front_arms_forearms;
    private final int frontCardio = R.drawable.man_front_cardio;
    private final int frontChest = R.drawable.man_front_chest_;
    private final int frontLegsAbductor = R.drawable.man_front_legs_abductor;
    private final int frontLegsAdductor = R.drawable.man_front_legs_adductor;
    private final int frontLegsCalves = R.drawable.man_front_legs_calves;
    private final int frontLegsQuads = R.drawable.man_front_legs_quads;
    private final int frontLegsShins = R.drawable.man_front_legs_shins;
    private final int frontNeck = R.drawable.man_front_neck_;
    private final int frontShoulders = R.drawable.man_front_shoulders_;
    private final int frontFullBody = R.drawable.man_front_full_body;

    /**
     * Keys are the muscle identifiers found in the activity's serialized key lists. The map is
     * filled once in onCreate and only read afterwards, and one key can map to several images on
     * either side.
     */
    private Map<String, List<Highlight>> highlightsByMuscle = new HashMap<>();

    /**
     * The id goes under the same argument key that the loader reads and showActivity overwrites,
     * so the bundle always holds the activity to display.
     */
    public static ActivityMuscleGroups newInstance(long activityDefinitionId) {
        Bundle args = new Bundle();
        args.putLong("extra_activity_definition_id", activityDefinitionId);

        ActivityMuscleGroups fragment = new ActivityMuscleGroups();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registering here rather than alongside the view means bus events can arrive while no view
     * exists, a case showActivity handles separately.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Register for Bus events
        BusProvider.getBus().register(this);

        // The map must be filled before any load result reaches addHighlights; filling it here,
        // before onCreateView starts the loader, keeps that order.
        populateHighlights();

        // This injection sets imageLoader, which addHighlights dereferences. It runs here, before
        // onCreateView starts the loader.
        DaggerFragmentComponent.newBuilder()
                .appComponent(AppComponentProvider.get())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    /**
     * Pairs with the register call in onCreate, so events stop arriving once the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        BusProvider.getBus().unregister(this);
    }

    /**
     * Otto calls this for every ProgressEvent posted while the fragment is registered, including
     * while it has no view.
     */
    @Subscribe
    public void onActivityFinishedPlaying(ActivityPlayerPresenter.ProgressEvent event) {
        showActivity(event.getActivityId());
    }


    /**
     * chest_all, chest_lower and chest_upper all map to the same single front chest image, while
     * shoulders_all combines the images of the two deltoid keys.
     */
    private void populateHighlights() {

        highlightsByMuscle.put("arms_forearms", Arrays.asList(new Highlight(frontArmsForearms,0), new Highlight(backArmsForearms,1)));
        highlightsByMuscle.put("arms_triceps", Arrays.asList(new Highlight(backArmsTriceps,1)));
        highlightsByMuscle.put("back_lats", Arrays.asList(new Highlight(backLats,1)));
        highlightsByMuscle.put("back_lower", Arrays.asList(new Highlight(backLower,1)));
        highlightsByMuscle.put("back_upper", Arrays.asList(new Highlight(backUpper,1)));
        highlightsByMuscle.put("legs_abductor", Arrays.asList(new Highlight(frontLegsAbductor,0), new Highlight(backLegsAbductor,1)));
        highlightsByMuscle.put("legs_calves", Arrays.asList(new Highlight(frontLegsCalves,0), new Highlight(backLegsCalves,1)));
        highlightsByMuscle.put("legs_glutes", Arrays.asList(new Highlight(backLegsGlutes,1)));
        highlightsByMuscle.put("legs_hamstrings", Arrays.asList(new Highlight(backLegsHamstrings,1)));
        highlightsByMuscle.put("neck_all", Arrays.asList(new Highlight(frontNeck,0), new Highlight(backNeck,1)));
        highlightsByMuscle.put("shoulders_deltoidsfront", Arrays.asList(new Highlight(frontShoulders,0)));
        highlightsByMuscle.put("shoulders_deltoidsback", Arrays.asList(new Highlight(backShoulders,1)));
        highlightsByMuscle.put("shoulders_all", Arrays.asList(new Highlight(frontShoulders,0), new Highlight(backShoulders,1)));
        highlightsByMuscle.put("abs_straight", Arrays.asList(new Highlight(frontAbsStraight,0)));
        highlightsByMuscle.put("abs_obliques", Arrays.asList(new Highlight(frontAbsObliques,0)));
        highlightsByMuscle.put("abs_all", Arrays.asList(new Highlight(frontAbsStraight,0), new Highlight(frontAbsObliques,0)));
        highlightsByMuscle.put("arms_biceps", Arrays.asList(new Highlight(frontArmsBiceps,0)));
        highlightsByMuscle.put("cardiovascular_all", Arrays.asList(new Highlight(frontCardio,0)));
        highlightsByMuscle.put("chest_all", Arrays.asList(new Highlight(frontChest,0)));
        highlightsByMuscle.put("chest_lower", Arrays.asList(new Highlight(frontChest,0)));
        highlightsByMuscle.put("chest_upper", Arrays.asList(new Highlight(frontChest,0)));
        highlightsByMuscle.put("legs_adductor", Arrays.asList(new Highlight(frontLegsAdductor,0)));
        highlightsByMuscle.put("legs_quads", Arrays.asList(new Highlight(frontLegsQuads,0)));
        highlightsByMuscle.put("legs_shins", Arrays.asList(new Highlight(frontLegsShins,0)));

        // Composite keys list the images of their parts; arms_all, for example, adds two front
        // images and two back images.
        highlightsByMuscle.put("back_all", Arrays.asList(new Highlight(backUpper,1), new Highlight(backLats,1), new Highlight(backLower,1)));
        highlightsByMuscle.put("arms_all", Arrays.asList(new Highlight(frontArmsForearms,0), new Highlight(frontArmsBiceps,0), new Highlight(backArmsForearms,1), new Highlight(backArmsTriceps,1)));
        highlightsByMuscle.put("legs_all", Arrays.asList(new Highlight(frontLegsAbductor,0), new Highlight(frontLegsAdductor,0), new Highlight(frontLegsCalves,0), new Highlight(frontLegsQuads,0), new Highlight(frontLegsShins,0),
                new Highlight(backLegsGlutes,1), new Highlight(backLegsAbductor,1), new Highlight(backLegsCalves,1), new Highlight(backLegsHamstrings,1)));
        highlightsByMuscle.put("fullbody_all", Arrays.asList(new Highlight(backFullBody,1), new Highlight(frontFullBody,0)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the binding then fills both container fields that
        // showActivity and addHighlights rely on.
        View rootView = inflater.inflate(R.layout.activity_muscle_groups, container, false);
        ButterKnife.inject(this, rootView);

        loaderCallbacks = new MuscleGroupsLoaderCallbacks();
        // If a loader 0 already exists, initLoader reuses it and its last result and ignores these
        // arguments; otherwise it creates one from them. Results come back through
        // loaderCallbacks.
        getLoaderManager().initLoader(0, getArguments(), loaderCallbacks);

        return rootView;
    }

    /**
     * Overlays are removed while the container fields are still bound; ButterKnife.reset then
     * nulls them, which is how showActivity detects a fragment without a view.
     */
    @Override
    public void onDestroyView() {

        if(highlightFrontContainer != null) highlightFrontContainer.removeAllViews();
        if(highlightBackContainer != null) highlightBackContainer.removeAllViews();
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Looks up the images for one muscle key and appends a new ImageView for each one to its
     * side's container. An unknown key finds no list and adds nothing. Secondary highlights get
     * alpha 0.4, and primary ones keep full opacity. A key that appears twice, or in both lists,
     * adds its images again, stacking the same drawable.
     */
    private void addHighlights(String key, boolean isPrim) {

        List<Highlight> highlightsForMuscle = highlightsByMuscle.get(key);
        if(highlightsForMuscle != null) {
            for(int i = 0; i < highlightsForMuscle.size(); i++) {
                Highlight highlight = highlightsForMuscle.get(i);
                ImageView highlightImageView = new ImageView(getActivity());
                if(!isPrim) highlightImageView.setAlpha(0.4f);
                // The containers below are dereferenced without a null check, so callers need the
                // view to be bound when this runs.
                imageLoader.load(highlight.drawableResId).build().into(highlightImageView);
                // side 0 is the front view, side 1 the back view
                switch(highlight.side) {
                    case 0:
                        highlightFrontContainer.addView(highlightImageView);
                        break;
                    case 1:
                        highlightBackContainer.addView(highlightImageView);
                        break;
                }
            }
        }
    }

    /**
     * Switches the overlay to another activity. When a view is bound, the old overlays are cleared
     * and loader 0 is restarted, which drops the previous result so the new id gets queried.
     */
    public void showActivity(long activityDefinitionId) {
        // Without a view only the id is kept, and the old loader is dropped, so the initLoader in
        // onCreateView loads this id instead of redelivering the previous activity.
        if (highlightFrontContainer == null || highlightBackContainer == null) {
            getArguments().putLong("extra_activity_definition_id", activityDefinitionId);
            getLoaderManager().destroyLoader(0);
            return;
        }
        // addHighlights only appends, so without this clearing the previous activity's images
        // would remain under the new ones.
        highlightFrontContainer.removeAllViews();
        highlightBackContainer.removeAllViews();
        // restartLoader receives the arguments bundle itself, so the args in onCreateLoader carry
        // the id just written.
        getArguments().putLong("extra_activity_definition_id", activityDefinitionId);
        getLoaderManager().restartLoader(0, getArguments(), loaderCallbacks);
    }

    /**
     * Builds the database loader and turns the cursor it delivers into highlight views.
     */
    class MuscleGroupsLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        @Override
        public Loader<Cursor> onCreateLoader(int id, final Bundle args) {
            // The returned loader keeps a reference to args and reads the activity id from it only
            // when it queries.
            return new CursorAsyncLoader(getActivity()) {

                // loadInBackground delegates to loadCursor, which fetches the muscle row for that
                // activity id.
                @Override
                public Cursor loadInBackground() {
                    return loadCursor();
                }

                @Override
                public Cursor loadCursor() {
                    return Virtuagym.dbHelper.getActivityMuscles(args.getLong("extra_activity_definition_id"));
                };
            };
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            displayMuscles(loader, data);
        }

        /**
         * Only the first row is read. Both columns hold comma-separated keys that may be quoted:
         * "legs_quads","legs_calves" loses its quotes to become legs_quads,legs_calves and splits
         * into two keys. Tokens are not trimmed, so a key with spaces around it matches no map
         * entry. An empty cursor or empty column adds nothing.
         */
        public void displayMuscles(Loader<Cursor> loader, Cursor cursor) {
            if (cursor.moveToFirst()) {
                String primMuscleGroupsSerialized = CursorHelper.getString(cursor, "musc_prim_keys");
                String secMuscleGroupsSerialized = CursorHelper.getString(cursor, "musc_sec_keys");

                // Secondary keys are handled first so that the primary images, added later, draw
                // above them in each FrameLayout.
                if (!TextUtils.isEmpty(secMuscleGroupsSerialized)) {
                    String muscleParts = secMuscleGroupsSerialized.replace("\"", "");
                    ArrayList<String> muscleTypes = new ArrayList<>();
                    muscleTypes.addAll(Arrays.asList(muscleParts.split(",")));
                    for (int i = 0; i < muscleTypes.size(); i++) {
                        addHighlights(muscleTypes.get(i), false);
                    }
                }

                if (!TextUtils.isEmpty(primMuscleGroupsSerialized)) {

                    String muscleParts = primMuscleGroupsSerialized.replace("\"", "");
                    ArrayList<String> muscleTypes = new ArrayList<>();
                    muscleTypes.addAll(Arrays.asList(muscleParts.split(",")));
                    for (int i = 0; i < muscleTypes.size(); i++) {
                        addHighlights(muscleTypes.get(i), true);
                    }
                }
            }
        }

        /**
         * The cursor is not kept in any field, so there is nothing to release here.
         */
        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }


    /**
     * Pairs a drawable resource id with the side it belongs on. A side other than 0 or 1 matches
     * no case in addHighlights, so that image would be added to neither container.
     */
    class Highlight {
        public int drawableResId;
        public int side;

        public Highlight(int drawableResId, int side) {
            this.drawableResId = drawableResId;
            this.side = side;
        }
    }

}
