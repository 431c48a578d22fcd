/*
 * Connects each view of the club detail header layout to a field of ClubDetailHeaderViewHolder and
 * disconnects them again, following ButterKnife's Injector contract. ButterKnife.inject, called
 * from the holder's constructor, runs inject against the item view, so all twenty fields are set
 * before bind reads any of them. reset nulls the same twenty fields, which drops the holder's
 * references to those views.
 */
package velrato.android.virtuagym.club.ui.clubDetail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

/**
 * The type parameter T lets the same lookups fill any subclass of ClubDetailHeaderViewHolder,
 * since only fields declared on that class are written.
 */
public class ClubDetailHeaderViewHolder$$ViewInjector<T extends ClubDetailHeaderViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each step first calls findRequiredView, which throws with the quoted field text when source
     * lacks that id. It then calls castView, which converts the found view to the field's declared
     * type and fails with the same text on a type mismatch. A layout missing any one id therefore
     * stops injection at that field rather than leaving it null.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Containers and their inner text views are looked up separately, so the holder can hide a
        // whole row or change only its text.
        view = finder.findRequiredView(source, R.id.club_address_container, "field 'mAddressContainer'");
        target.mAddressContainer = finder.castView(view, R.id.club_address_container, "field 'mAddressContainer'");
        view = finder.findRequiredView(source, R.id.club_address, "field 'mAddress'");
        target.mAddress = finder.castView(view, R.id.club_address, "field 'mAddress'");
        view = finder.findRequiredView(source, R.id.club_opening_hours_container, "field 'mOpeningHoursContainer'");
        target.mOpeningHoursContainer = finder.castView(view, R.id.club_opening_hours_container, "field 'mOpeningHoursContainer'");
        // The drop-down is the custom ClubDetailOpeningHours layout, so castView here checks for
        // that class rather than for a plain LinearLayout.
        view = finder.findRequiredView(source, R.id.club_opening_hours_dropdown, "field 'mOpeningHoursDropDown'");
        target.mOpeningHoursDropDown = finder.castView(view, R.id.club_opening_hours_dropdown, "field 'mOpeningHoursDropDown'");
        view = finder.findRequiredView(source, R.id.club_opening_hours_toggle_icon, "field 'mOpeningHoursToggleIcon'");
        // Toggle icons are declared as plain View, so the found view is stored directly with no
        // cast.
        target.mOpeningHoursToggleIcon = view;
        view = finder.findRequiredView(source, R.id.club_opening_hours_today, "field 'mOpeningHoursToday'");
        target.mOpeningHoursToday = finder.castView(view, R.id.club_opening_hours_today, "field 'mOpeningHoursToday'");
        view = finder.findRequiredView(source, R.id.club_contact_info_container, "field 'mContactInfoContainer'");
        target.mContactInfoContainer = finder.castView(view, R.id.club_contact_info_container, "field 'mContactInfoContainer'");
        view = finder.findRequiredView(source, R.id.club_contact_info_toggle_icon, "field 'mContactInfoToggleIcon'");
        target.mContactInfoToggleIcon = view;
        view = finder.findRequiredView(source, R.id.club_contact_info, "field 'mContactInfo'");
        target.mContactInfo = finder.castView(view, R.id.club_contact_info, "field 'mContactInfo'");
        view = finder.findRequiredView(source, R.id.club_phone_container, "field 'mPhoneContainer'");
        target.mPhoneContainer = finder.castView(view, R.id.club_phone_container, "field 'mPhoneContainer'");
        view = finder.findRequiredView(source, R.id.club_phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.club_phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.club_website_container, "field 'mWebsiteContainer'");
        target.mWebsiteContainer = finder.castView(view, R.id.club_website_container, "field 'mWebsiteContainer'");
        view = finder.findRequiredView(source, R.id.club_website, "field 'mWebsite'");
        target.mWebsite = finder.castView(view, R.id.club_website, "field 'mWebsite'");
        view = finder.findRequiredView(source, R.id.club_email_container, "field 'mEmailContainer'");
        target.mEmailContainer = finder.castView(view, R.id.club_email_container, "field 'mEmailContainer'");
        view = finder.findRequiredView(source, R.id.club_email, "field 'mEmail'");
        target.mEmail = finder.castView(view, R.id.club_email, "field 'mEmail'");
        // The schedule, Facebook page and club account rows are bound only as containers; the
        // holder attaches click listeners to them and has no inner text field for them.
        view = finder.findRequiredView(source, R.id.club_schedule_container, "field 'mScheduleContainer'");
        target.mScheduleContainer = finder.castView(view, R.id.club_schedule_container, "field 'mScheduleContainer'");
        view = finder.findRequiredView(source, R.id.club_facebook_page_container, "field 'mFacebookPageContainer'");
        target.mFacebookPageContainer = finder.castView(view, R.id.club_facebook_page_container, "field 'mFacebookPageContainer'");
        view = finder.findRequiredView(source, R.id.club_account_container, "field 'mClubAccountContainer'");
        target.mClubAccountContainer = finder.castView(view, R.id.club_account_container, "field 'mClubAccountContainer'");
        view = finder.findRequiredView(source, R.id.club_detail_add_to_my_clubs, "field 'mAddButton'");
        target.mAddButton = finder.castView(view, R.id.club_detail_add_to_my_clubs, "field 'mAddButton'");
        view = finder.findRequiredView(source, R.id.club_services_header, "field 'mServicesHeader'");
        target.mServicesHeader = finder.castView(view, R.id.club_services_header, "field 'mServicesHeader'");
    }

    /**
     * reset must clear exactly the fields inject set; a field added to one method but not the
     * other would either stay null or keep holding its old view.
     */
    @Override public void reset(T target) {
        target.mAddressContainer = null;
        target.mAddress = null;
        target.mOpeningHoursContainer = null;
        target.mOpeningHoursDropDown = null;
        target.mOpeningHoursToggleIcon = null;
        target.mOpeningHoursToday = null;
        target.mContactInfoContainer = null;
        target.mContactInfoToggleIcon = null;
        target.mContactInfo = null;
        target.mPhoneContainer = null;
        target.mPhone = null;
        target.mWebsiteContainer = null;
        target.mWebsite = null;
        target.mEmailContainer = null;
        target.mEmail = null;
        target.mScheduleContainer = null;
        target.mFacebookPageContainer = null;
        target.mClubAccountContainer = null;
        target.mAddButton = null;
        target.mServicesHeader = null;
    }
}
