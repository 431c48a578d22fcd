/*
 * Extends the number picker dialog with a layout that adds a clickable banner, and sends a banner
 * tap either into the app or out to a web page. The dialog keeps the activity it was built with,
 * because the in-app route needs a FragmentActivity for FragmentNavigator, while the web route
 * only needs the dialog's context.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.ui.dialog.NumberPickerDialog;
import velrato.android.virtuagym.injection.AchievementViewHolderComponent;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.ui.ExternalIntents;

/**
 * A number picker with a banner. clubFeatures is injected in initContent, so it is null before that
 * runs, and onBannerClicked depends on it.
 */
public class NeoHealthOnyxUnitPickerDialog extends NumberPickerDialog {
    ClubFeatures clubFeatures;

    private FragmentActivity activity;

    public NeoHealthOnyxUnitPickerDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ok_cancel_neo_health_onyx;
    }

    @Override
    protected void initContent() {
        super.initContent();
        // The banner click is bound here, after the base content setup, and the component
        // injection on the next line then fills clubFeatures.
        ButterKnife.inject(this);
        AchievementViewHolderComponent.builder().applicationComponent(AppComponentProvider.getApplicationComponent()).build().inject(this);
    }

    @OnClick(R.id.neo_health_banner)
    public void onBannerClicked() {
        // With an affiliate shop link, the connections screen opens and the dialog closes;
        // otherwise the dialog stays open and the banner URL from resources opens outside the app.
        if (clubFeatures.hasAffiliateShopLink()) {
            FragmentNavigator navigator = new FragmentNavigator(activity);
            navigator.showConnections();
            dismiss();
        } else {
            Context context = getContext();
            String url = context.getString(R.string.neo_health_onyx_banner_url);
            ExternalIntents.openWebsite(context, url);
        }
    }
}
