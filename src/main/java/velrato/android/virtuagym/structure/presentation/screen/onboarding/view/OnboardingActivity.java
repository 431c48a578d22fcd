/*
 * Runs the onboarding flow: a pager of onboarding pages that can start hidden below a welcome
 * message, with a floating action button that drives navigation. onCreate binds the views,
 * receives the pager adapter and helpers from the activity component, and then wires up the FAB,
 * logo, pager and breadcrumbs. The first FAB press slides the pager to its resting position and
 * hides the welcome texts. Each later press advances a page. On the last page it closes the
 * activity once the pages report completion, or otherwise jumps back to the first incomplete page.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.common.structure.domain.conversion.DensityConverter;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.injection.ActivityComponentImpl;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.page.OnboardingPage;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.page.UserDetailsPage;
import velrato.android.virtuagym.structure.presentation.widget.fab.BrandAwareFab;

import java.util.ArrayList;
import java.util.List;

public class OnboardingActivity extends BaseActivity {

    public static final String EXTRA_SHOW_WELCOME = "extra_show_welcome";
    @InjectView(R.id.root)
    View mRoot;

    @InjectView(R.id.fab)
    BrandAwareFab mFab;

    OnboardingPagerAdapter pagerAdapter;
    @InjectView(R.id.onboarding_instruction)
    TextView mOnboardingInstructionText;

    @InjectView(R.id.welcome)
    TextView mWelcomeText;

    @InjectView(R.id.club_logo)
    ImageView mClubLogo;

    DensityConverter mDensityConverter;
    GlideImageLoader mImageLoader;

    @InjectView(R.id.pager)
    OnboardingViewPager mViewPager;

    @InjectView(R.id.breadcrumbs)
    OnboardingBreadcrumbView mOnboardingBreadcrumbView;

    /**
     * False until the first FAB press, which only runs the reveal animation and does not change
     * page.
     */
    private boolean mFabPressed = false;

    /**
     * showWelcomeMessage decides whether the pager starts one screen below and whether the FAB
     * pulses.
     */
    public static Intent createIntent(Context context, boolean showWelcomeMessage) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.putExtra(EXTRA_SHOW_WELCOME, showWelcomeMessage);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // Views must be bound before any setup step below touches them. Component injection must
        // come before setupViewPager, which hands pagerAdapter to the pager.
        ButterKnife.inject(this);
        ActivityComponentImpl.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .injectOnboardingActivity(this);

        // An intent without this extra shows the welcome message.
        boolean showWelcomeMessage = getIntent().getBooleanExtra(EXTRA_SHOW_WELCOME, true);

        tintFab();
        setupStatusBar();
        applyTopPadding();
        setupFab(showWelcomeMessage);
        setClubLogo();
        setupViewPager(showWelcomeMessage);
        setupBreadcrumbs();
    }

    private void applyTopPadding() {
        // Only on KitKat and later is the root pushed down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mRoot.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    private void setupFab(boolean showWelcome) {
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the first press, on the last page: finish if every page the adapter
                // exposes reports completion, otherwise jump to the first page that does not. On
                // any other page, try to advance; this stays put if the current page is
                // incomplete.
                if (mFabPressed) {
                    if (mViewPager.isOnLastPage()) {
                        // Go to the page that the user hasn't completed
                        if (mViewPager.allPagesCompleted()) {
                            finish();
                        } else {
                            mViewPager.goToFirstIncompletePage();
                        }
                    } else {
                        mViewPager.goToNextPage();
                    }
                } else {
                    animateOutOnboarding();
                    mFabPressed = true;
                }

                // With a single page, isOnLastPage is already true at index 0, so the done icon
                // appears on the very first press.
                if (mViewPager.isOnLastPage()) {
                    mFab.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_white_24dp));
                }
            }
        });

        if (showWelcome) {
            mFab.startPulse(5000);
        }
    }

    private void tintFab() {
        mFab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.accent)));
    }

    private void setClubLogo() {
        mClubLogo.setImageResource(R.drawable.img_branding_logo);
    }

    private void setupBreadcrumbs() {
        mOnboardingBreadcrumbView.setAmount(1);
    }

    private void setupViewPager(boolean showWelcome) {
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mOnboardingBreadcrumbView.setCurrentPage(position);
            }
        });

        // Only one page is supplied, matching the breadcrumb amount of 1.
        List<OnboardingPage> pages = new ArrayList<>();
        pages.add(new UserDetailsPage());
        mViewPager.setPages(pages);

        if (showWelcome) {
            // Without the welcome message the pager stays at translation 0 and is visible straight
            // away.
            moveViewPagerOffscreen();
        }
    }

    /**
     * Move the ViewPager offscreen, one screen height down.
     */
    private void moveViewPagerOffscreen() {
        // Get the screen height
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point screenSize = new Point();
        // getSize fills the Point in pixels; on a display 1920 pixels tall the pager moves 1920
        // pixels down, fully out of view.
        display.getSize(screenSize);

        // Move the ViewPager down exactly one screen
        mViewPager.setTranslationY(screenSize.y);
    }

    private void animateOutOnboarding() {
        // Stops the pulse, then in parallel slides the pager back to 0 and lifts the FAB by 72dp
        // converted to pixels.
        mFab.stopPulse();
        mViewPager.animate().setDuration(300).translationY(0f).setInterpolator(new DecelerateInterpolator());
        mFab.animate()
                .setDuration(300)
                .translationY(-mDensityConverter.dpToPx(72f))
                .scaleY(1f)
                .scaleX(1f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        if (mViewPager.isOnLastPage()) {
                            mFab.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_white_24dp));
                        }

                        // Hide the welcome texts
                        mWelcomeText.setVisibility(View.INVISIBLE);
                        mOnboardingInstructionText.setVisibility(View.INVISIBLE);

                        // Bring back the FAB
                        mFab.animate().setDuration(200).translationY(mDensityConverter.dpToPx(0f)).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null);
                    }
                });
    }
}
