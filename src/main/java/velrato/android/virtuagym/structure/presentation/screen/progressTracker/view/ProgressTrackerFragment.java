/*
 * Hosts the progress tracker screen. It plugs injected adapters, a presenter and its own overview
 * and graph fragments into BaseProgressTrackerFragment, adds a body composition tab, and places a
 * floating action menu into the activity's shared fabHolder. onCreate builds a fresh component and
 * injects the fields. onCreateView installs the menu and wires its two buttons to the presenter
 * before the base view is created, and onViewCreated forwards tab changes to the presenter and
 * shows tooltips. Public methods expose the menu, the measure screen and fade animations of the
 * selected-metric container to other callers.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.ContextModule;
import velrato.android.common.structure.presentation.progresstracker.view.BaseProgressTrackerFragment;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricSelectorAdapter;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricTrackerAdapter;
import velrato.android.common.structure.presentation.progresstracker.view.graph.ProgressTrackerGraphFragment;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerListFragment;
import velrato.android.common.structure.presentation.widget.titledpager.TitledFragment;
import velrato.android.virtuagym.injection.ProgressTrackerComponentImpl;
import velrato.android.virtuagym.injection.ProgressTrackerInjector;
import velrato.android.virtuagym.di.module.EmptyModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.animation.AnimationListenerAdapter;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.view.MeasureFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.ProgressTrackerPresenter;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.BodyCompositionFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.graph.GraphFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.list.OverviewFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipView;
import velrato.android.virtuagym.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ProgressTrackerFragment extends BaseProgressTrackerFragment implements TooltipController.TooltipProvider {

    /**
     * Static, so one component is shared by every ProgressTrackerFragment and by any caller of
     * getComponent until onCreate clears it.
     */
    private static ProgressTrackerInjector component;

    TooltipController tooltipManager;

    ProgressTrackerPresenter presenter;

    BodyMetricTrackerAdapter trackerAdapter;

    BodyMetricSelectorAdapter selectorAdapter;

    @InjectView(R.id.drawer_layout)
    DrawerLayout mRoot;

    @InjectView(R.id.body_metric_selected_container)
    View mSelectedBodyMetricContainer;

    private OverviewFragment overviewFragment;

    private GraphFragment graphFragment;

    private FrameLayout fabHolder;
    private FloatingActionMenu fabMenu;
    private FloatingActionButton logScaleButton;
    private FloatingActionButton logManuallyButton;

    @Override
    protected ProgressTrackerPresenter getPresenter() {
        return getTrackerPresenter();
    }

    /**
     * Builds the component only when none is cached, so the context given on later calls is
     * ignored until onCreate resets the field.
     */
    public static ProgressTrackerInjector getComponent(Context context) {
        if (component == null) {
            component = ProgressTrackerComponentImpl.builder()
                    .applicationComponent(AppComponentProvider.getApplicationComponent()).contextModule(new ContextModule(context))
                    .emptyModule(new EmptyModule())
                    .build();
        }
        return component;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing first makes getComponent build a new component with this fragment's activity
        // instead of reusing one built with an earlier context; the injection then fills
        // presenter, adapters and tooltipManager before any view callback uses them.
        component = null;
        getComponent(getActivity()).inject(this);
    }

    @Override
    public void finishSelectionMode() {
        super.finishSelectionMode();
        // Hides the tooltip under the same key that getTooltips registers once selection mode
        // ends.
        tooltipManager.setTooltipVisible("progress_tracker_metric", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before super.onCreateView so getListFragment and getGraphFragment already return
        // them while the base view is built; each new view gets new child fragments.
        overviewFragment = new OverviewFragment();
        graphFragment = new GraphFragment();

        // Must run before the listeners below, because it assigns logScaleButton and
        // logManuallyButton, which would otherwise be null here.
        setupFab(inflater);

        logScaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is read at click time through getTrackerPresenter rather than
                // captured when the listener is set.
                ProgressTrackerPresenter trackerPresenter = getTrackerPresenter();
                trackerPresenter.onLogScaleClicked();
            }
        });

        logManuallyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressTrackerPresenter trackerPresenter = getTrackerPresenter();
                trackerPresenter.onLogManuallyClicked();
            }
        });

        // ButterKnife binds mRoot and mSelectedBodyMetricContainer from the view the base class
        // returns, so those fields are null until this point.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the selected page index to the presenter each time the pager settles on a page.
        addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.setTab(position);
            }
        });
        // Runs once the view exists because getTooltips finds its anchor view through mRoot, which
        // is bound by now.
        tooltipManager.showTooltips(this, "progress_tracker");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the activity-wide menu container so the menu does not stay on the next screen;
        // setupFab empties it again before inflating, so a rebuilt view does not stack two menus.
        fabHolder.removeAllViews();
        tooltipManager.refreshTooltips();
    }

    /**
     * getPresenter and both menu click listeners go through this method, so overriding it changes
     * the presenter for all three.
     */
    protected ProgressTrackerPresenter getTrackerPresenter() {
        return presenter;
    }

    @Override
    protected BodyMetricSelectorAdapter getSelectorAdapter() {
        return selectorAdapter;
    }

    @Override
    protected BodyMetricTrackerAdapter getTrackerAdapter() {
        return trackerAdapter;
    }

    @Override
    protected ProgressTrackerListFragment getListFragment() {
        return overviewFragment;
    }

    @Override
    protected ProgressTrackerGraphFragment getGraphFragment() {
        return graphFragment;
    }

    @Override
    public void setAccentColor(int color) {
        super.setAccentColor(color);
        // The menu button takes the accent color for its normal, pressed and ripple states alike.
        fabMenu.setMenuButtonColorNormal(color);
        fabMenu.setMenuButtonColorPressed(color);
        fabMenu.setMenuButtonColorRipple(color);
    }

    public void showFab() {
        fabMenu.setVisibility(View.VISIBLE);
    }

    public void hideFab() {
        // INVISIBLE keeps the menu's space in the layout, unlike GONE.
        fabMenu.setVisibility(View.INVISIBLE);
    }

    public void collapseFab() {
        // The false argument closes the menu without its close animation.
        fabMenu.close(false);
    }

    public void showMeasureScreen() {
        MeasureFragment measureFragment = new MeasureFragment();
        // Replaces the activity's content container and adds the transaction to the back stack
        // under the fragment's class name, so Back returns to this screen.
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack(measureFragment.getClass().getSimpleName())
                .replace(R.id.content, measureFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
    }

    private void setupFab(LayoutInflater inflater) {
        // The host activity has to be a MainActivity; any other host throws ClassCastException
        // here.
        fabHolder = ((MainActivity) getActivity()).fabHolder;
        fabHolder.removeAllViews();
        // With attachToRoot true, inflate returns the holder itself, so the lookups below search
        // the menu just added to it.
        View content = inflater.inflate(R.layout.progress_tracker_fab, fabHolder, true);
        fabMenu = (FloatingActionMenu) content.findViewById(R.id.fab_menu);
        logScaleButton = (FloatingActionButton) content.findViewById(R.id.menu_item_log_scale);
        logManuallyButton = (FloatingActionButton) content.findViewById(R.id.menu_item_log_manually);
        // A touch outside the open menu closes it.
        fabMenu.setClosedOnTouchOutside(true);
    }

    @Override
    protected List<TitledFragment> createTabs() {
        // The base tabs come first and the body composition tab is appended last, so it has the
        // highest tab index.
        List<TitledFragment> tabs = super.createTabs();

        BodyCompositionFragment bodyCompositionFragment = new BodyCompositionFragment();
        tabs.add(new TitledFragment(getString(R.string.body_composition_tab), bodyCompositionFragment));

        return tabs;
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        ArrayList<Tooltip> tooltips = new ArrayList<>();
        // The key matches the one finishSelectionMode hides, and the anchor is looked up in mRoot,
        // so this needs the bound view.
        tooltips.add(new Tooltip(
                "progress_tracker_metric",
                getResources().getString(R.string.tooltip_progress_tracker_metric),
                mRoot.findViewById(R.id.selected_body_metric),
                TooltipView.TooltipPosition.BOTTOM,
                true)
        );

        return tooltips;
    }

    public void hideSelectedBodyMetric() {
        // Looked up through getView on each call, so this only works while the fragment has a
        // view.
        final View selectedMetricContainer = getView().findViewById(R.id.body_metric_selected_container);

        // Skips the fade when the container is already INVISIBLE, so repeated calls do not restart
        // it.
        if (selectedMetricContainer.getVisibility() != View.INVISIBLE) {
            AnimatorSet animatorSet = new AnimatorSet();
            // The set's duration of 250 milliseconds is applied to the single animator it plays.
            animatorSet.setDuration(250);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(100.f, 0f);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animator runs from 100 down to 0, so dividing by 100 gives the alpha; an
                    // animated value of 50 gives alpha 0.5.
                    float valueFraction = ((float) animation.getAnimatedValue()) / 100f;
                    selectedMetricContainer.setAlpha(valueFraction);
                }
            });

            valueAnimator.addListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Visibility changes only after the fade ends, and clearing the background
                    // drops the press highlight that showSelectedBodyMetric sets.
                    selectedMetricContainer.setVisibility(View.INVISIBLE);
                    selectedMetricContainer.setBackgroundColor(Color.TRANSPARENT);
                }
            });

            animatorSet.play(valueAnimator);
            animatorSet.start();
        }
    }

    public void showSelectedBodyMetric() {
        final View selectedMetricContainer = getView().findViewById(R.id.body_metric_selected_container);

        // Mirrors hideSelectedBodyMetric: it fades only when the container is not already VISIBLE,
        // rising from 0 to 100, which becomes alpha 0 to 1.
        if (selectedMetricContainer.getVisibility() != View.VISIBLE) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(250);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 100f);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float valueFraction = ((float) animation.getAnimatedValue()) / 100f;
                    selectedMetricContainer.setAlpha(valueFraction);
                }
            });

            valueAnimator.addListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Visibility and the theme's selectableItemBackground are set as the fade
                    // starts, so the container is shown while its alpha rises and regains press
                    // feedback.
                    selectedMetricContainer.setVisibility(View.VISIBLE);
                    final TypedValue outValue = new TypedValue();
                    getContext().getTheme()
                            .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    selectedMetricContainer.setBackgroundResource(outValue.resourceId);
                }
            });

            animatorSet.play(valueAnimator);
            animatorSet.start();
        }
    }

    public void selectFirstPage() {
        // Index 0 is the first of the tabs that the base createTabs returns.
        selectTab(0);
    }
}
