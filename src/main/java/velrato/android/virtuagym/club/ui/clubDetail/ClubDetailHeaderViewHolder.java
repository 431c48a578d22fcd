/*
 * Fills the club detail header from a ClubDetailModel and turns taps on its rows into events
 * posted on the shared bus. bind runs one setup step per section; each step either hides its row
 * when the model has no data for it, or fills the row and attaches a click listener. That listener
 * posts one of the inner event classes, carrying the model value the receiver needs. The views
 * come from ButterKnife injection in the constructor, which has to happen before bind.
 * openOpeningHours, hideAddButton and showSchedule let outside code change the header after it is
 * bound.
 */
package velrato.android.virtuagym.club.ui.clubDetail;

import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

import java.util.ArrayList;
import java.util.List;

public class ClubDetailHeaderViewHolder extends ClubDetailBaseViewHolder {

    @InjectView(R.id.club_address_container)
    LinearLayout mAddressContainer;
    @InjectView(R.id.club_address)
    TextView mAddress;
    @InjectView(R.id.club_opening_hours_container) LinearLayout mOpeningHoursContainer;
    /**
     * This custom layout builds one row per weekday; it is filled in setupOpeningHours and
     * expanded or collapsed through the container's click listener.
     */
    @InjectView(R.id.club_opening_hours_dropdown) ClubDetailOpeningHours mOpeningHoursDropDown;
    @InjectView(R.id.club_opening_hours_toggle_icon) View mOpeningHoursToggleIcon;
    @InjectView(R.id.club_opening_hours_today) TextView mOpeningHoursToday;
    @InjectView(R.id.club_contact_info_container)
    LinearLayout mContactInfoContainer;
    @InjectView(R.id.club_contact_info_toggle_icon)
    View mContactInfoToggleIcon;
    @InjectView(R.id.club_contact_info)
    TextView mContactInfo;
    @InjectView(R.id.club_phone_container)
    LinearLayout mPhoneContainer;
    @InjectView(R.id.club_phone)
    TextView mPhone;
    @InjectView(R.id.club_website_container)
    LinearLayout mWebsiteContainer;
    @InjectView(R.id.club_website)
    TextView mWebsite;
    @InjectView(R.id.club_email_container)
    LinearLayout mEmailContainer;
    @InjectView(R.id.club_email)
    TextView mEmail;
    @InjectView(R.id.club_schedule_container)
    LinearLayout mScheduleContainer;
    @InjectView(R.id.club_facebook_page_container)
    LinearLayout mFacebookPageContainer;
    @InjectView(R.id.club_account_container)
    LinearLayout mClubAccountContainer;
    @InjectView(R.id.club_detail_add_to_my_clubs)
    Button mAddButton;

    @InjectView(R.id.club_services_header)
    TextView mServicesHeader;

    public ClubDetailHeaderViewHolder(View itemView) {
        super(itemView);
        // Injection runs here so every @InjectView field is non-null before bind or any of the
        // public helpers touch it.
        ButterKnife.inject(this, itemView);
    }

    public void bind(final ClubDetailModel model) {
        setupAddButton(model);
        setupAddress(model);
        setupOpeningHours(model);
        setupContactInfo(model);
        setupSchedule(model);
        setupFacebookPage(model);
        // The club account row does not depend on the model, so it is always clickable.
        setupClubAccount();

        // The services header is set explicitly in both directions, so a holder bound again with a
        // different model shows or hides it to match; an empty services list hides it.
        if (model.getServices().size() == 0) {
            mServicesHeader.setVisibility(View.GONE);
        } else {
            mServicesHeader.setVisibility(View.VISIBLE);
        }
    }

    private void setupAddButton(final ClubDetailModel model) {
        // The add button appears only when the club is neither the primary club in prefs nor
        // stored in dbHelper. For example, a club with id 42 shows it when the primary club id is
        // 7 and dbHelper has no club 42.
        boolean isOwnClub = model.getClubId() == Virtuagym.prefs.getPrimaryClubId();
        boolean isClubInMyClubs = Virtuagym.dbHelper.hasClub(model.getClubId());

        if (!isOwnClub && !isClubInMyClubs) {
            mAddButton.setVisibility(View.VISIBLE);
            int accentColor = Virtuagym.getAccentColor(itemView.getContext());
            // SRC_ATOP paints the accent colour over the background's existing pixels, keeping its
            // shape while changing its colour.
            mAddButton.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
            mAddButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder only posts the click; it neither adds the club nor hides the
                    // button itself.
                    BusProvider.getBus().post(new AddClubClicked());
                }
            });
        } else {
            mAddButton.setVisibility(View.GONE);
        }
    }

    private void setupAddress(final ClubDetailModel model) {
        if (model.hasAddress()) {
            mAddress.setText(model.getAddress());
        } else {
            // Without an address the whole row is hidden; the other branch leaves visibility as
            // the layout or an earlier bind set it.
            mAddressContainer.setVisibility(View.GONE);
        }
    }

    private void setupOpeningHours(final ClubDetailModel model) {
        if (model.hasOpeningPeriods()) {
            // Today's summary text comes from the model, while the drop-down receives the whole
            // model to build its per-day rows.
            mOpeningHoursToday.setText(model.getOpeningPeriodsText());
            mOpeningHoursDropDown.setOpeningHours(model);
            // Tapping the container hands the drop-down and its toggle icon to
            // ToggleAnimationClickListener; openOpeningHours goes through this same listener.
            mOpeningHoursContainer.setOnClickListener(new ToggleAnimationClickListener(mOpeningHoursDropDown, mOpeningHoursToggleIcon));
            mOpeningHoursDropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Make the touch propagate to the expandable container
                    mOpeningHoursContainer.performClick();
                }
            });
        } else {
            mOpeningHoursContainer.setVisibility(View.GONE);
        }
    }

    private void setupContactInfo(final ClubDetailModel model) {
        if (model.hasNoContacts()) {
            mContactInfoContainer.setVisibility(View.GONE);
        } else {
            // Only rows with data are collected, in the order email, phone, website.
            // ToggleClickListener receives exactly these together with the toggle icon, so empty
            // rows are never part of the toggled set.
            List<LinearLayout> containers = new ArrayList<>();

            if (model.hasEmail()) {
                containers.add(mEmailContainer);
                mEmail.setText(model.getEmail());
                mEmailContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusProvider.getBus().post(new EmailClicked(model.getEmail()));
                    }
                });
            }

            if (model.hasPhone()) {
                containers.add(mPhoneContainer);
                mPhone.setText(model.getPhone());
                // On a device without telephony the number is still shown, but its row gets no
                // listener, so no PhoneClicked event can be posted from it.
                if (itemView.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                    mPhoneContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BusProvider.getBus().post(new PhoneClicked(model.getPhone()));
                        }
                    });
                }
            }

            if (model.hasWebsite()) {
                containers.add(mWebsiteContainer);
                mWebsite.setText(model.getWebsite());
                mWebsiteContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusProvider.getBus().post(new WebsiteClicked(model.getWebsite()));
                    }
                });
            }

            mContactInfoContainer.setOnClickListener(new ToggleClickListener(mContactInfoToggleIcon, containers));
        }
    }

    private void setupSchedule(final ClubDetailModel model) {
        // A club id of -1 counts as a new club. The schedule row is shown only for such a club
        // that also has a classes link.
        boolean isNewClub = model.getClubId() == -1;
        if (model.hasClassesLink() && isNewClub) {
            mScheduleContainer.setVisibility(View.VISIBLE);
        } else {
            mScheduleContainer.setVisibility(View.GONE);
        }

        // The listener is attached even while the row is hidden, so a later showSchedule call
        // makes it tappable at once; the event carries the model's classes link.
        mScheduleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBus().post(new ScheduleClicked(model.getClassesLink()));
            }
        });
    }

    private void setupFacebookPage(final ClubDetailModel model) {
        // This row has no text field; only its click target and visibility depend on the model.
        if (model.hasFacebookPage()) {
            mFacebookPageContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusProvider.getBus().post(new FacebookPageClicked(model.getFacebookPage()));
                }
            });
        } else {
            mFacebookPageContainer.setVisibility(View.GONE);
        }
    }

    private void setupClubAccount() {
        mClubAccountContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBus().post(new ClubAccountClicked());
            }
        });
    }

    public void openOpeningHours() {
        // performClick runs the container's listener as if it were tapped; if bind found no
        // opening periods, no listener was set and the row stays hidden.
        mOpeningHoursContainer.performClick();
    }

    public void hideAddButton() {
        mAddButton.setVisibility(View.GONE);
    }

    /**
     * This can show the schedule row even when setupSchedule hid it, and the row reuses the
     * listener already attached there.
     */
    public void showSchedule() {
        mScheduleContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The event classes are non-static inner classes, so each instance holds a reference to the
     * holder that posted it. ClubAccountClicked and AddClubClicked carry no data; their type alone
     * identifies the tap.
     */
    public class ClubAccountClicked {
    }

    public class FacebookPageClicked {
        private String url;

        public FacebookPageClicked(String url) {
            this.url = url;
        }

        public String getFacebookPage() {
            return url;
        }
    }

    public class AddClubClicked {
    }

    /**
     * getSchedule returns the classes link passed in by setupSchedule, not schedule data.
     */
    public class ScheduleClicked {
        private String schedule;

        public ScheduleClicked(String schedule) {
            this.schedule = schedule;
        }

        public String getSchedule() {
            return schedule;
        }
    }

    public class WebsiteClicked {
        private String website;

        public WebsiteClicked(String website) {
            this.website = website;
        }

        public String getWebsite() {
            return website;
        }
    }

    public class PhoneClicked {
        private String phone;

        public PhoneClicked(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }
    }

    public class EmailClicked {
        private String email;

        public EmailClicked(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }
}
