/*
 * Builds the side navigation menu from several parts: a header for the current club, a list of
 * menu items, a club list that swaps in over the menu, and profile and settings rows. Construction
 * inflates the layout, binds the views, runs Dagger injection, wires both lists and their
 * listeners, and then loads content through the MenuItemsLoader callbacks. While the view is
 * attached, it listens for club clicks on NavigationMenuBus and for finished syncs, and each of
 * these reloads all content. The presenter decides when the club list or the menu is shown, and
 * the Subscription list ties attach to detach.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.club.ClubOpeningHours;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.userprofile.Profile;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.injection.DaggerWidgetInjector;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.animation.AlphaUpdateListener;
import velrato.android.virtuagym.structure.presentation.animation.AnimationListenerAdapter;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.NavigationMenuBus;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.MenuItemsLoader;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.presenter.NavigationMenuPresenter;
import velrato.android.virtuagym.structure.tracking.event.ActionEvent;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.name.ActionName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobidapt.android.common.ui.CircularImageView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The NavigationMenuView is the view of the side menu, which consists of a header (the
 * club info) and a list of menu items which can be clicked.
 * <p/>
 * It also has an inner switchable container which shows a list for switching clubs.
 */
public class NavigationMenuView extends RelativeLayout {

    @InjectView(R.id.club_container) View mClubContainer;
    @InjectView(R.id.club_icon) ImageView mClubIcon;
    @InjectView(R.id.club_icon_background) RelativeLayout mClubIconBackground;
    @InjectView(R.id.club_name) TextView mClubName;
    @InjectView(R.id.club_opening_hours) TextView mClubOpeningHours;

    @InjectView(R.id.switch_button_container) RelativeLayout mSwitchButtonContainer;
    @InjectView(R.id.switch_button) SwitchButton mSwitchButton;

    @InjectView(R.id.club_list) RecyclerView mClubList;
    @InjectView(R.id.menu_list) RecyclerView mMenuList;

    @InjectView(R.id.profile_inner_container) RelativeLayout mProfileInnerContainer;
    @InjectView(R.id.profile_image) CircularImageView mProfileImage;
    @InjectView(R.id.name) TextView mName;

    @InjectView(R.id.settings_inner_container) RelativeLayout mSettingsInnerContainer;
    @InjectView(R.id.settings_icon) ImageView mSettingsIcon;

    @Inject NavigationMenuPresenter presenter;
    @Inject GlideImageLoader imageLoader;
    @Inject NavigationMenuAdapter menuAdapter;
    @Inject ClubSwitchAdapter clubSwitchAdapter;
    @Inject MenuItemsLoader interactor;
    @Inject ClubLoader clubRepository;
    @Inject SyncEventBus syncHandler;
    @Inject ClubQuery clubQuery;
    @Inject EventLogger eventTracker;
    @Inject PrimaryColor primaryColor;

    /**
     * Holds the bus and sync subscriptions made on attach. unsubscribeAll empties it on detach, so
     * a later attach starts with only new subscriptions.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    public NavigationMenuView(Context context) {
        super(context);
        init();
    }

    public NavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        // Subscribing here rather than in init ties the listeners to the window's lifetime. Each
        // attach adds one bus subscription and one sync subscription, and detach removes both.
        subscribeEvents();
        subscribeSync();

        presenter.setView(this);

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the subscriptions stops club clicks and sync reloads from updating a view that
        // is no longer shown.
        unsubscribeAll();
        super.onDetachedFromWindow();
    }

    /**
     * Init the view by inflating the XML file and injecting the Butterknife references.
     */
    private void init() {
        // The layout is inflated with no parent, so it is built detached. It becomes a child of
        // this view only at addView below, after all wiring is done.
        View view = inflate(getContext(), R.layout.navigation_menu, null);
        // Views are bound from the inflated tree rather than from this view, because the tree has
        // not been added yet.
        ButterKnife.inject(this, view);

        // Injection must come before setupMenuList and setupClubList, which read the injected
        // adapters.
        DaggerWidgetInjector.builder()
                .applicationComponent(AppComponentProvider.getApplicationComponent())
                .build()
                .injectNavigationMenuView(this);

        applyStatusBarPadding(view);

        setupMenuList();
        setupClubList();

        setupClickListeners();
        setupSwitchButton();

        addView(view);

        // Loading runs last, when both adapters are attached to their lists and the header views
        // are bound.
        loadContent();
    }

    /**
     * Apply extra padding at the top of the menu for the status bar.
     */
    private void applyStatusBarPadding(View view) {
        // The layout is padded only on KitKat and later. Its top padding becomes the status bar
        // height, and left, right and bottom are set to 0, which overrides any padding from the
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight();
            view.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * Set up the menu items list.
     */
    private void setupMenuList() {
        final LinearLayoutManager menuListLayoutManager = new LinearLayoutManager(getContext());
        mMenuList.setLayoutManager(menuListLayoutManager);
        mMenuList.setAdapter(menuAdapter);
    }

    /**
     * Set up the club switch list.
     */
    private void setupClubList() {
        final LinearLayoutManager clubListLayoutManager = new LinearLayoutManager(getContext());
        mClubList.setLayoutManager(clubListLayoutManager);
        mClubList.setAdapter(clubSwitchAdapter);
    }

    /**
     * Set up click listeners for the profile/settings areas.
     */
    private void setupClickListeners() {
        loadProfile();

        mProfileInnerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationMenuBus.getInstance().selectProfile();
            }
        });

        mSettingsInnerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationMenuBus.getInstance().selectSettings();
            }
        });
        // The settings icon is tinted with the name text's colour, so the two match whatever text
        // colour the layout gives mName.
        mSettingsIcon.setColorFilter(mName.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Set up the listener of the club switch button.
     */
    private void setupSwitchButton() {
        // The listener checks isSelected() at click time. When the button is unselected it calls
        // start(); when selected it calls showMenu(). showClubList and showMenu keep that
        // state in step through select() and deselect().
        mSwitchButton.setOnSwitchListener(new SwitchButton.OnSwitchListener() {
            @Override
            public void onSwitchOn() {
                presenter.start();
            }

            @Override
            public void onSwitchOff() {
                presenter.showMenu();
            }
        });
    }

    /**
     * Performs a click on the club switch button.
     */
    public void toggleSwitch() {
        // performClick goes through the SwitchClickListener, so this opens or closes the club list
        // exactly as a user tap would, depending on the button's selected state.
        mSwitchButton.performClick();
    }

    /**
     * Set the club as the info on the navigation header (top section).
     *
     * @param club the selected Club
     */
    private void setClubHeaderInfo(Club club) {
        mClubName.setText(club.getName());

        // Load club icon.
        String icon = club.getIconUrl();
        if (club.hasAlternativeIcon()) {
            icon = club.getAlternativeIconUrl();
        }

        imageLoader.load(icon).build().into(mClubIcon);

        // Color club icon background.
        int color = Color.parseColor("#" + club.getColor());
        // getColor() receives a '#' prefix above, so a value such as "1E88E5" parses to an opaque
        // colour. mutate() gives this view its own drawable state, so the filter does not tint
        // other views that share the same background resource.
        mClubIconBackground.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Set club opening hours of the current day.
        try {
            List<ClubOpeningPeriodJsonModel> jsonModels = LoganSquare.parseList(club.getOpeningHoursJson(), ClubOpeningPeriodJsonModel.class);
            String openingHours = new ClubOpeningHours(jsonModels).getTodayOpeningHours();
            mClubOpeningHours.setText(openingHours);
        } catch (IOException e) {
            // If the JSON cannot be parsed, the exception is logged and the opening-hours text
            // keeps whatever it showed before.
            AppLogger.logException(e);
        }
    }

    /**
     * Reloads every section of the menu. It runs at construction, on refresh, after a club switch
     * and after each finished sync.
     */
    private void loadContent() {
        loadClub();
        loadMenuItems();
        loadClubs();
        loadProfile();
    }

    private void loadClub() {
        interactor.loadClub(new Action1<Club>() {
            @Override
            public void call(Club club) {
                // A null club means there is no current club to show. The whole header is then
                // removed from layout with GONE rather than left as empty space.
                boolean currentClubHidden = (club == null);
                if (currentClubHidden) {
                    mClubContainer.setVisibility(GONE);
                } else {
                    mClubContainer.setVisibility(VISIBLE);
                    setClubHeaderInfo(club);

                    // The header click is wired only when a club is shown, and each reload
                    // replaces the previous listener.
                    mClubContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.updateClubSwitchVisibility();
                        }
                    });
                }
            }
        });
    }

    private void loadMenuItems() {
        menuAdapter.setItems(interactor.getMenuItems());
    }

    private void loadClubs() {
        interactor.loadOtherClubs(new Action1<List<ClubViewModel>>() {
            @Override
            public void call(List<ClubViewModel> clubList) {
                // With no other clubs, the switch is hidden and the adapter keeps its previous
                // rows. With, say, three clubs, the switch shows and the adapter redraws those
                // three rows.
                if (clubList.isEmpty()) {
                    mSwitchButtonContainer.setVisibility(GONE);
                } else {
                    mSwitchButtonContainer.setVisibility(VISIBLE);
                    clubSwitchAdapter.setClubs(clubList);
                }
            }
        });
    }

    private void loadProfile() {
        interactor.loadProfile(new Action1<Profile>() {
            @Override
            public void call(Profile userProfile) {
                if (userProfile != null) {
                    loadProfileImage(userProfile);
                    loadProfileName(userProfile);
                }
            }

            private void loadProfileImage(Profile profile) {
                // Set the default image.
                int defaultImage = R.drawable.img_profile_default_male;
                // The placeholder follows the stored gender preference: male gets the male image,
                // and anything else gets the female one.
                if (!BaseApplication.prefs.isMale()) {
                    /* female */
                    defaultImage = R.drawable.img_profile_default_female;
                }

                // Load and show the profile image.
                String avatarUri = profile.getAvatar();
                String url = BaseApplication.app.getStaticHostname() + "/thumb/userpic/o/" + avatarUri;
                if (avatarUri != null) {
                    // The default image serves as placeholder, error image and crossfade start, so
                    // it shows while the avatar loads and after a failure.
                    Glide.with(getContext())
                            .load(url)
                            .centerCrop()
                            .placeholder(defaultImage)
                            .error(defaultImage)
                            .crossFade(defaultImage)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide carry on with its normal failure
                                    // handling, which shows the error drawable.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // Returning true tells Glide the listener has already set the
                                    // image, so Glide does not put the resource on the target. The
                                    // drawable's current frame is set directly, without the
                                    // crossfade.
                                    mProfileImage.setImageDrawable(resource.getCurrent());
                                    return true;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(mProfileImage);
                } else {
                    mProfileImage.setImageResource(defaultImage);
                }
            }

            private void loadProfileName(Profile profile) {
                // A first name that fails the validity check falls back to the generic profile
                // title string.
                if (profile.hasValidFirstName()) {
                    mName.setText(capitalize(profile.getFirstName()));
                } else {
                    mName.setText(R.string.profile_title);
                }
            }

            private String capitalize(String line) {
                // Upper-cases only the first character and keeps the rest, so "anna" becomes
                // "Anna" and "mcDonald" becomes "McDonald". charAt(0) needs at least one
                // character.
                return Character.toUpperCase(line.charAt(0)) + line.substring(1);
            }
        });
    }

    /**
     * Shows the switch club view with an animation
     */
    public void showClubList(List<ClubViewModel> clubList) {
        // Selecting the button first keeps SwitchButton's state in step, so the next tap on it
        // closes the list instead of opening it again.
        mSwitchButton.select();

        AnimatorSet animatorSet = new AnimatorSet();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The reveal is centred at the switch container's right edge on the top row. It grows
            // from radius 0 to the club list's measured height, so the list must already be
            // measured for the circle to cover it.
            Animator anim = ViewAnimationUtils.createCircularReveal(mClubList, mSwitchButtonContainer.getRight(), 0, 0,
                    mClubList.getMeasuredHeight());

            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.play(anim);
        } else {
            // Before Lollipop the two lists cross-fade instead: the menu goes from alpha 1 to 0
            // while the club list goes from 0 to 1.
            ValueAnimator menuAlphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            menuAlphaAnimator.addUpdateListener(new AlphaUpdateListener(mMenuList));

            ValueAnimator clubListAlphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            clubListAlphaAnimator.addUpdateListener(new AlphaUpdateListener(mClubList));

            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.playTogether(menuAlphaAnimator, clubListAlphaAnimator);
        }

        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The club list is reset to its first row and made visible as the animation
                // starts, because a reveal on an invisible view would show nothing.
                mClubList.scrollToPosition(0);
                mClubList.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The menu is hidden only once the club list fully covers it, so nothing blinks
                // during the 300 ms transition.
                mMenuList.setVisibility(INVISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Shows the menu with a transition animation
     */
    public void showMenu(@Nullable final Animator.AnimatorListener endAnimationListener) {
        mSwitchButton.deselect();

        AnimatorSet animatorSet = new AnimatorSet();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Reverses the opening reveal: the circle shrinks from the list's measured height to
            // radius 0 around the same point.
            Animator anim = ViewAnimationUtils.createCircularReveal(mClubList, mSwitchButtonContainer.getRight(), 0, mClubList.getMeasuredHeight(), 0);

            animatorSet.play(anim);
        } else {
            ValueAnimator menuAlphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            menuAlphaAnimator.addUpdateListener(new AlphaUpdateListener(mMenuList));

            ValueAnimator clubListAlphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            clubListAlphaAnimator.addUpdateListener(new AlphaUpdateListener(mClubList));

            animatorSet.playTogether(clubListAlphaAnimator, menuAlphaAnimator);
        }

        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The menu is made visible under the club list at the start, so it appears as the
                // club list shrinks or fades.
                mMenuList.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE, not GONE, keeps the club list measured, and the next reveal uses that
                // height as its radius.
                mClubList.setVisibility(INVISIBLE);
            }
        });
        // An optional caller listener is added after the internal one. For example, the club
        // switch uses it to clear the clicked item once the menu is back.
        if (endAnimationListener != null) {
            animatorSet.addListener(endAnimationListener);
        }

        animatorSet.start();
    }

    public void refresh() {
        loadContent();
    }

    public void hideClubList() {
        showMenu(null);
    }

    // Event/observable listeners

    /**
     * This handles the act of clicking a club item inside the sidemenu list
     * The effect is changing to a new club and reloading the nav menu with the content from that club
     */
    private void subscribeEvents() {
        // The subscription is stored so unsubscribeAll stops club clicks on detach.
        subscriptions.add(NavigationMenuBus.getInstance().subscribeClubSelected(new Action1<ClubViewModel>() {
            @Override
            public void call(ClubViewModel clickedItem) {
                switchToClub(clickedItem);
            }

            private void switchToClub(ClubViewModel clickedItem) {
                // The club is looked up by the clicked item's id. The tracking, the reload and the
                // closing animation happen only after the loader emits that club.
                clubRepository.loadClub(clickedItem.getItemId())
                        .subscribe(new Action1<Club>() {
                            @Override
                            public void call(Club club) {
                                trackClubSwitch(club);

                                loadContent();
                                showMenu(new AnimationListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        NavigationMenuBus.getInstance().clearClickedItem();
                                    }
                                });
                            }

                            private void trackClubSwitch(Club club) {
                                ActionEvent event = new ActionEvent(ActionName.CLUB_SWITCH, club.getName());
                                eventTracker.logEvent(event);
                            }
                        });
            }
        }));
    }

    /**
     * When a sync finishes, show the reloaded data.
     */
    private void subscribeSync() {
        subscriptions.add(syncHandler.subscribeSyncListener(new SyncListener() {
            @Override
            public void onSyncFinished() {
                loadContent();
            }
        }));
    }

    /**
     * Unsubscribe ALL subscriptions. Called on detached from window.
     */
    private void unsubscribeAll() {
        for (Subscription s : subscriptions) {
            // Subscriptions that have already ended are skipped. Clearing the list afterwards
            // keeps it from growing across repeated attach and detach cycles.
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    private int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimension. In that case the height
        // stays 0 and no padding is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
