/*
 * Shows one fitness challenge: a collapsing header with a cover image and progress bar, and a
 * two-tab pager whose first tab depends on whether the user has joined. The challenge comes from a
 * static holder on Virtuagym or, failing that, from a network load by ID, and bindChallenge fills
 * the screen from it. Joining or leaving runs a JoinChallengeTask whose success triggers a fresh
 * load and rebind. Header colours animate between an expanded and a collapsed palette as the app
 * bar scrolls, and a one-second timer keeps the time-remaining text current. It also hosts
 * fragments by class for the navigation listener contract.
 */
package velrato.android.virtuagym.ui.challenge;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.FragmentParameters;
import velrato.android.common.ui.NavigationListener;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.ChallengeInfo;
import velrato.android.virtuagym.injection.ActivityComponentImpl;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.task.JoinChallengeTask;
import velrato.android.virtuagym.ui.HslColorTransition;
import velrato.android.virtuagym.ui.LandingPage;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.animation.ExpandCollapseAnimator;
import velrato.android.virtuagym.ui.widgets.ControllableAppBarLayout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChallengeDetailActivity extends BaseActivity implements NavigationListener {
    @Inject EventLogger eventLogger;
    @Inject GlideImageLoader imageLoader;

    @InjectView(R.id.collapsing_toolbar) public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @InjectView(R.id.cover_image) public ImageView mCoverImage;
    @InjectView(R.id.pager)ViewPager mPager;
    @InjectView(R.id.tabs) public TabLayout mTabLayout;
    @InjectView(R.id.challenge_progress) public ProgressBar mProgress;
    @InjectView(R.id.challenge_progress_perc) public TextView mChallengeProgressPerc;
    @InjectView(R.id.challenge_progress_text) public TextView mChallengeProgressText;
    @InjectView(R.id.time_remaining) public TextView mTimeRemaining;
    @InjectView(R.id.appbar) public ControllableAppBarLayout mAppBarLayout;
    @InjectView(R.id.progress_background) public RelativeLayout mProgressBackground;
    @InjectView(R.id.progress_holder) public RelativeLayout mProgressHolder;
    @InjectView(R.id.join_challenge_button) public Button mJoinChallengeButton;
    @InjectView(R.id.loader) public ProgressBar mProgressBar;

    /**
     * The loaded challenge; null until the holder or LoadChallengeTask supplies one, and replaced
     * on each reload.
     */
    private ChallengeInfo challenge;

    private ChallengePagerAdapter pagerAdapter;

    private ChallengeUpdatesFragment updatesFragment;
    private ChallengeInfoFragment infoFragment;
    private ChallengeRankingFragment rankingFragment;

    /**
     * Built on the app bar's first layout, because the collapse offset depends on the measured
     * height.
     */
    private ExpandCollapseAnimator collapseAnimator;

    /**
     * Held so a restarted countdown or onDestroy can stop the previous timer.
     */
    private Subscription timerSubscription;

    /**
     * Keeps bindChallenge, which runs again on each reload, from stacking a second padding
     * listener.
     */
    private boolean progressLayoutListenerAdded;

    /**
     * Read from the intent extra, and 0 when the extra is absent; passed to the tab fragments and
     * used for loading.
     */
    private int challengeId;

    /**
     * Ensures initAnimations runs once even though the app bar lays out many times.
     */
    private boolean layoutInitialized;

    /**
     * The ID travels under the key "challenge_id", which onCreate reads back.
     */
    public static Intent newIntent(Context context, int challengeId) {
        Intent intent = new Intent(context, ChallengeDetailActivity.class);
        intent.putExtra("challenge_id", challengeId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dependency injection runs before setContentView so eventLogger and imageLoader are set
        // before bindChallenge can use them.
        ActivityComponentImpl.builder().appComponent(AppComponentProvider.getAppComponent()).activityModule(new ActivityModule(this)).build().injectChallengeDetailActivity(this);

        setContentView(R.layout.challenge_main);
        setupToolbar();
        // Must follow setContentView, since the views have to be inflated before they can be
        // bound.
        ButterKnife.inject(this);
        mCollapsingToolbarLayout.setTitle("");

        // With no extra, the ID is 0, and a load would request "/challenge/0".
        challengeId = getIntent().getIntExtra("challenge_id", 0);

        // The holder is a shared static; anything that is not a ChallengeInfo falls back to null
        // and so to a network load.
        try {
            challenge = (ChallengeInfo) Virtuagym.holder;
        } catch (ClassCastException e) {
            challenge = null;
        }

        // A challenge handed over in the holder is shown at once with no request; otherwise the
        // spinner shows until the load ends.
        if (challenge != null) {
            bindChallenge();
        } else {
            new LoadChallengeTask(challengeId).execute();
        }

        // set theme colors
        setProgressColor(Virtuagym.getAccentColor(this));

        mCollapsingToolbarLayout.setStatusBarScrimColor(Virtuagym.getStatusBarColor(this));
        mCollapsingToolbarLayout.setContentScrimColor(Virtuagym.getActionBarColor(this));

        mTabLayout.setSelectedTabIndicatorColor(Virtuagym.getActionBarColor(this));

        // build the collapse animations once the app bar has been laid out
        mAppBarLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Layout changes fire on every relayout, so the flag limits this to the first one,
                // when the app bar's measured height is known.
                if (!layoutInitialized) {
                    initAnimations(v);
                    layoutInitialized = true;
                }
            }
        });

        // Each scroll offset is handed to the collapse animator, which needs initAnimations to
        // have run first.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                collapseAnimator.onProgress(offset);
            }
        });
    }

    /**
     * Builds two sets of four colour animators each, one for collapsing and one for expanding, and
     * gives both to an ExpandCollapseAnimator along with the offset at which the header counts as
     * collapsed.
     */
    private void initAnimations(View view) {
        AnimatorSet collapsedSet = new AnimatorSet();
        collapsedSet.playTogether(
                createBackgroundAnimator(true),
                createTextColorAnimator(true),
                createIndicatorAnimator(true),
                createProgressAnimator(true)
        );

        AnimatorSet expandedSet = new AnimatorSet();
        expandedSet.playTogether(
                createBackgroundAnimator(false),
                createTextColorAnimator(false),
                createIndicatorAnimator(false),
                createProgressAnimator(false)
        );

        // The header counts as collapsed halfway up its height. For example, a 600 px app bar
        // gives -round(600 × 0.5) = -300, matching the negative offsets the app bar reports while
        // scrolling up.
        int collapsedOffset = -(int) Math.round(view.getMeasuredHeight() * 0.5);
        collapseAnimator = new ExpandCollapseAnimator(collapsedOffset, 600, new LinearInterpolator(), collapsedSet, expandedSet);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_challenge, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The leave item returns true without calling super; every other item also goes to super.
        boolean result = true;
        if (item.getItemId() == R.id.menu_leave_challenge) {
            // Toggles the current joined state, so with the item only visible when joined this
            // leaves the challenge.
            setChallengeJoined(!challenge.joined);
        } else {
            // Home goes back, and the item is still passed on to the base activity's handler.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared holder so a later screen does not pick up this challenge.
        Virtuagym.holder = null;
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 94 refreshes the updates tab, and only when the joined-mode updates
        // fragment has been created.
        if (requestCode == 94 && updatesFragment != null) {
            updatesFragment.refresh();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The leave item shows only once a challenge is loaded and the user has joined it.
        if (challenge != null) {
            menu.findItem(R.id.menu_leave_challenge).setVisible(challenge.joined);
        } else {
            menu.findItem(R.id.menu_leave_challenge).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * On success the challenge is reloaded from the server, and bindChallenge then redraws tabs,
     * buttons and progress for the new joined state. A failure has no callback here, so the screen
     * keeps its old state.
     */
    private void setChallengeJoined(boolean joining) {
        JoinChallengeTask joinChallengeTask = new JoinChallengeTask(challenge.challengeId, joining);
        joinChallengeTask.setCallback(new JoinChallengeTask.JoinChallengeCallback() {
            @Override
            public void onSuccess() {
                new LoadChallengeTask(challenge.challengeId).execute();
            }
        });

        joinChallengeTask.execute();
    }

    /**
     * Animates the progress header and tab strip between white and the action bar colour: from
     * white to the bar colour when collapsing, and the other way when expanding.
     */
    private ValueAnimator createBackgroundAnimator(boolean collapsing) {
        float[] startHsl = new float[3];
        float[] endHsl = new float[3];

        int startColor;

        if (collapsing) {
            startColor = Color.parseColor("#FFFFFFFF");
        } else {
            startColor = Virtuagym.getActionBarColor(this);
        }

        int endColor;
        if (collapsing) {
            endColor = Virtuagym.getActionBarColor(this);
        } else{
            endColor = Color.parseColor("#FFFFFFFF");
        }

        Color.colorToHSV(startColor, startHsl);
        Color.colorToHSV(endColor, endHsl);

        ValueAnimator backgroundAnimation = ValueAnimator.ofFloat(0, 1);
        // The background and text animators pass !collapsing as the third argument, while the
        // indicator and progress animators pass collapsing.
        backgroundAnimation.addUpdateListener(new HslColorTransition(startColor, endColor, !collapsing) {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                super.onAnimationUpdate(animation);
                mProgressBackground.setBackgroundColor(getColor());
                mTabLayout.setBackgroundColor(getColor());
            }

            @Override
            protected float[] getStartHsl() {
                float[] startHsl = new float[3];
                Drawable backgroundDrawable = mProgressBackground.getBackground();
                // The start colour is read live from the current background, so a reversal
                // mid-animation starts from what is on screen. A background that is not a plain
                // ColorDrawable is read as 0.
                ColorUtils.colorToHSL(backgroundDrawable instanceof ColorDrawable ? ((ColorDrawable) backgroundDrawable).getColor() : 0, startHsl);
                return startHsl;
            }
        });
        return backgroundAnimation;
    }

    /**
     * Animates the progress texts and tab labels from the primary text colour to white when
     * collapsing, and back when expanding. Both tab states get the same colour, so selected and
     * unselected labels match.
     */
    private ValueAnimator createTextColorAnimator(boolean collapsing) {
        float[] startHsl = new float[3];
        float[] endHsl = new float[3];

        int startColor;

        if (collapsing) {
            startColor = getResources().getColor(R.color.fg_text_primary);
        } else {
            startColor = Color.parseColor("#FFFFFFFF");
        }

        int endColor;
        if (collapsing) {
            endColor = Color.parseColor("#FFFFFFFF");
        } else{
            endColor = getResources().getColor(R.color.fg_text_primary);
        }

        Color.colorToHSV(startColor, startHsl);
        Color.colorToHSV(endColor, endHsl);

        ValueAnimator textColorAnimation = ValueAnimator.ofFloat(0, 1);
        textColorAnimation.addUpdateListener(new HslColorTransition(startColor, endColor, !collapsing) {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                super.onAnimationUpdate(animation);
                mChallengeProgressText.setTextColor(getColor());
                mChallengeProgressPerc.setTextColor(getColor());
                mTabLayout.setTabTextColors(getColor(), getColor());
            }

            @Override
            protected float[] getStartHsl() {
                float[] startHsl = new float[3];
                // The start colour is taken from the progress text's current colour, which the tab
                // labels track as well.
                ColorUtils.colorToHSL(mChallengeProgressText.getCurrentTextColor(), startHsl);
                return startHsl;
            }
        });
        return textColorAnimation;
    }

    /**
     * Moves the tab indicator from the action bar colour to white when collapsing, so it stays
     * visible on the background, which turns the bar colour.
     */
    private ValueAnimator createIndicatorAnimator(boolean collapsing) {
        float[] startHsl = new float[3];
        float[] endHsl = new float[3];

        int startColor;

        if (collapsing) {
            startColor = Virtuagym.getActionBarColor(this);
        } else {
            startColor = Color.parseColor("#FFFFFFFF");
        }

        int endColor;
        if (collapsing) {
            endColor = Color.parseColor("#FFFFFFFF");
        } else{
            endColor = Virtuagym.getActionBarColor(this);
        }

        Color.colorToHSV(startColor, startHsl);
        Color.colorToHSV(endColor, endHsl);

        ValueAnimator textColorAnimation = ValueAnimator.ofFloat(0, 1);
        textColorAnimation.addUpdateListener(new HslColorTransition(startColor, endColor, collapsing) {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                super.onAnimationUpdate(animation);
                mTabLayout.setSelectedTabIndicatorColor(getColor());
            }

            @Override
            protected float[] getStartHsl() {
                float[] startHsl = new float[3];
                Drawable backgroundDrawable = mProgressBackground.getBackground();
                // The indicator's start colour is read from the header background, not from the
                // indicator itself.
                ColorUtils.colorToHSL(backgroundDrawable instanceof ColorDrawable ? ((ColorDrawable) backgroundDrawable).getColor() : 0, startHsl);
                return startHsl;
            }
        });
        return textColorAnimation;
    }

    /**
     * Moves the progress bar tint from the accent colour to white when collapsing, and back when
     * expanding.
     */
    private ValueAnimator createProgressAnimator(boolean collapsing) {
        float[] startHsl = new float[3];
        float[] endHsl = new float[3];

        int startColor;

        if (collapsing) {
            startColor = Virtuagym.getAccentColor(this);
        } else {
            startColor = Color.parseColor("#FFFFFFFF");
        }

        int endColor;
        if (collapsing) {
            endColor = Color.parseColor("#FFFFFFFF");
        } else{
            endColor = Virtuagym.getAccentColor(this);
        }

        Color.colorToHSV(startColor, startHsl);
        Color.colorToHSV(endColor, endHsl);

        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, 1);
        progressAnimator.addUpdateListener(new HslColorTransition(startColor, endColor, collapsing) {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                super.onAnimationUpdate(animation);
                setProgressColor(getColor());
            }

            @Override
            protected float[] getStartHsl() {
                float[] startHsl = new float[3];
                Drawable progressDrawable = mProgress.getProgressDrawable();
                // A progress drawable that is not a ColorDrawable is read as 0.
                ColorUtils.colorToHSL(progressDrawable instanceof ColorDrawable ? ((ColorDrawable) progressDrawable).getColor() : 0, startHsl);
                return startHsl;
            }
        });
        return progressAnimator;
    }

    private void setProgressColor(int color) {
        // SRC_IN keeps the drawable's shape and replaces its pixels with the given colour;
        // onCreate first calls this with the accent colour.
        mProgress.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Runs after each successful load as well as on the first show, so every step here has to
     * tolerate running again.
     */
    private void bindChallenge() {
        if (challenge.avatar != null) {
            imageLoader.load(Virtuagym.getThumbUrl("userpic/o", challenge.avatar)).build().into(mCoverImage);
        }
        mCollapsingToolbarLayout.setTitle(challenge.name);
        eventLogger.logEvent(new ScreenEvent(ScreenName.CHALLENGE_DETAIL, challenge.name));
        mProgress.setProgress(challenge.getProgressPercent());

        // Each bind makes a new adapter, so the first tab's fragment type is picked again from the
        // current joined state.
        pagerAdapter = new ChallengePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);

        mChallengeProgressText.setText(challenge.getProgressText());
        mChallengeProgressPerc.setText(challenge.getProgressLabel());

        // connect the tabs to the pager once the tab layout has been laid out
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.setupWithViewPager(mPager);
                // Runs after setupWithViewPager has made the tabs from the adapter's empty page
                // titles, so these texts replace them. Tab 0 reads as activity when joined and as
                // info otherwise.
                mTabLayout.getTabAt(0).setText(challenge.joined ? R.string.challenge_tab_activity : R.string.dialog_activity_info_title);
                mTabLayout.getTabAt(1).setText(R.string.challenge_tab_leaderboard);
            }
        });

        // keep the pager content below the progress header
        if (!progressLayoutListenerAdded) {
            progressLayoutListenerAdded = true;
            mProgressBackground.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The top padding equals the header's measured height. For example, a 200 px
                    // header pushes the pager content down 200 px, so it starts below the header
                    // that overlays it.
                    mPager.setPadding(0, mProgressBackground.getMeasuredHeight(), 0, 0);
                }
            });
        }

        mProgressHolder.setVisibility(challenge.joined ? View.VISIBLE : View.GONE);
        // The join button shows only when the user has not joined and isPrivate is 0.
        mJoinChallengeButton.setVisibility(!challenge.joined && challenge.isPrivate == 0 ? View.VISIBLE : View.GONE);

        pagerAdapter.notifyDataSetChanged();

        // An endTimestamp of 0 or less means no countdown is shown, and mTimeRemaining keeps its
        // layout visibility.
        if (challenge.endTimestamp > 0) {
            startCountdown();
        }
    }

    /**
     * Shows the remaining time at once, then refreshes it every second on the main thread.
     */
    private void startCountdown() {
        mTimeRemaining.setVisibility(View.VISIBLE);
        mTimeRemaining.setText(challenge.getTimeRemaining());
        // A rebind would otherwise leave the previous timer running alongside the new one.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        // Ticks are produced on an io thread and moved to the main thread, because the TextView
        // can only be changed there.
        timerSubscription = Observable
                .interval(1L, TimeUnit.SECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        // Once the view fields have been reset to null, ticks stop touching the
                        // view and call unsubscribe on the stored subscription.
                        if (mTimeRemaining != null) {
                            mTimeRemaining.setText(challenge.getTimeRemaining());
                        } else {
                            timerSubscription.unsubscribe();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the timer are ignored.
                    }
                });
    }

    private class ChallengePagerAdapter extends FragmentStatePagerAdapter {
        FragmentManager fragmentManager;

        public ChallengePagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getItemPosition(Object object){
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so after a
            // join the first tab switches between the info and updates fragments.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // Returning null, together with the empty restoreState, means pages are never restored
            // from saved state; they are always built fresh by getItem.
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call makes a new fragment and keeps it in a field, so updatesFragment always
            // points at the latest updates page for onActivityResult.
            switch (position) {
                case 0:
                    // Joined users get the updates feed, which also receives the app bar. Others
                    // get the description and summary from the loaded challenge.
                    if (challenge.joined) {
                        updatesFragment = new ChallengeUpdatesFragment();
                        updatesFragment.setChallengeId(challengeId);
                        updatesFragment.setAppBarLayout(mAppBarLayout);
                        return updatesFragment;
                    } else {
                        infoFragment = new ChallengeInfoFragment();
                        infoFragment.setDescription(challenge.description);
                        infoFragment.setSummary(challenge.summary);
                        return infoFragment;
                    }
                case 1:
                    rankingFragment = new ChallengeRankingFragment();
                    rankingFragment.setChallengeId(challengeId);
                    return rankingFragment;
                // Only reached for positions at or beyond getCount's 2.
                default:
                    return new LandingPage();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    /**
     * Loads the challenge by ID off the main thread and rebinds the screen when done. It writes
     * the activity's challenge field directly rather than returning it.
     */
    class LoadChallengeTask extends AsyncTask<Void, Void, VitalenceRequester.VitalenceResponse> {
        private int challengeId;

        public LoadChallengeTask(int challengeId) {
            this.challengeId = challengeId;
        }

        @Override
        protected void onPreExecute() {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected VitalenceRequester.VitalenceResponse doInBackground(Void... params) {
            // The ID held by this task is used, not the activity's field, so a reload after
            // joining uses challenge.challengeId.
            VitalenceRequester.VitalenceResponse response = BaseApplication.requester.get(BaseApplication.requester.buildUrl("/challenge/" + challengeId, new String[0]));
            if (response.isSuccess()) {
                try {
                    // A parse failure is only logged, and the challenge field keeps its previous
                    // value, or null on a first load.
                    challenge = LoganSquare.parse(response.result.toString(), ChallengeInfo.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return response;
        }

        @Override
        protected void onPostExecute(VitalenceRequester.VitalenceResponse response) {
            onChallengeLoaded(response);
        }

        protected void onChallengeLoaded(VitalenceRequester.VitalenceResponse response) {
            mProgressBar.setVisibility(View.GONE);
            // Binding needs both a successful response and a challenge. For example, a failed
            // first load leaves challenge null and shows the snackbar. A failed parse on a reload
            // still binds the older challenge.
            if (response.isSuccess() && challenge != null) {
                bindChallenge();
            } else {
                Snackbar.make(mPager, R.string.challenges_not_loaded, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.join_challenge_button)
    public void onJoinButtonClicked() {
        // The button is hidden at once so it cannot be pressed again while the join request runs.
        mJoinChallengeButton.setVisibility(View.GONE);
        setChallengeJoined(true);
    }

    @Override
    public void showFragment(Class<? extends Fragment> fragment, Bundle extras, boolean addToStack, boolean forceNewInstance) {
        showFragmentWithParent(fragment, null, extras, addToStack, forceNewInstance);
    }

    @Override
    public void showFragmentWithParent(Class<? extends Fragment> fragment, Class<? extends Fragment> parentFragment, Bundle parameters, boolean addToStack, boolean forceNewInstance) {
        showFragmentInternal(fragment, parentFragment, parameters, addToStack, forceNewInstance, false);
    }

    public void showFragmentInternal(Class<? extends Fragment> fragment, Class<? extends Fragment> parentFragment, Bundle parameters, boolean addToStack, boolean forceNewInstance, boolean pickerDateEntered) {
        // The class's simple name serves as both the fragment tag and the back stack entry name,
        // and it is the key for createFragmentForTag.
        String fragmentTag = fragment.getSimpleName();

        FragmentManager fm = getSupportFragmentManager();
        // Forcing a new instance also empties the back stack before the fragment is built.
        if (forceNewInstance) {
            clearBackStack(fm);
        }

        Fragment newFragment = fm.findFragmentByTag(fragmentTag);
        // An existing fragment with the same tag is reused unless a new one is forced.
        if (newFragment == null || forceNewInstance) {
            newFragment = MainActivity.createFragmentForTag(fragmentTag);
        }

        ((FragmentParameters) newFragment).setParameters(parameters);

        Fragment oldFragment = fm.findFragmentById(R.id.content);

        // If the target fragment is already in R.id.content, no transaction is made, though its
        // parameters were still updated above.
        if (oldFragment != newFragment) {
            if (parentFragment != null) {
                ((FragmentParameters) newFragment).setFragmentClass(parentFragment);
            }

            FragmentTransaction ft = fm.beginTransaction();
            if (oldFragment != null) {
                // The old fragment is removed explicitly, and replace then clears anything else
                // left in the container.
                ft.remove(oldFragment);
            }

            ft.replace(R.id.content, newFragment, fragmentTag);
            // Only back stack navigations reset the toolbar through setupToolbar.
            if (addToStack) {
                refreshToolbar();
                ft.addToBackStack(fragmentTag);
            }

            ft.commit();
        }
    }

    public void refreshToolbar() {
        setupToolbar();
    }

    public void applyToolbar(Toolbar toolbar, boolean shouldEnableDrawer) {
        setSupportActionBar(toolbar);

        // From KitKat on, the toolbar's top margin is set to the status bar height. The cast means
        // the toolbar must sit directly inside a CollapsingToolbarLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // push the toolbar down by the status bar height
            CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            lp.topMargin = getStatusBarHeight();
            toolbar.setLayoutParams(lp);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void navigateBack() {
        // nothing to do here
    }

    public void clearBackStack(FragmentManager fm) {
        // popBackStack only queues a pop, so the entry count does not change while the loop runs,
        // and one pop is queued for each entry present.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
    }
}
