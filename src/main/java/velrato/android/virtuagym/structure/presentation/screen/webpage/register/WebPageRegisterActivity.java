/*
 * Web page screen used for sign-up. It reuses WebPageActivity's loading and web view handling and
 * changes only injection and the success step. When the page reports success, the loading dialog
 * is removed and a choice dialog in the brand colour is shown. Pressing its button dismisses the
 * dialog and finishes the activity.
 */
package velrato.android.virtuagym.structure.presentation.screen.webpage.register;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.common.ui.dialog.ChoiceDialog;
import velrato.android.common.ui.dialog.base.OkDialog;
import velrato.android.virtuagym.injection.ActivityComponentImpl;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.webpage.base.view.WebPageActivity;
import velrato.android.virtuagym.structure.presentation.screen.webpage.base.view.WebPageView;

public class WebPageRegisterActivity extends WebPageActivity implements WebPageView {

    public static Intent createRegisterIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebPageRegisterActivity.class);
        // These literal keys must equal WebPageActivity's private EXTRA_URL and EXTRA_TITLE, since
        // the inherited onCreate reads the extras by those keys.
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_title", title);
        return intent;
    }

    /**
     * Set by WebPageRegisterActivityMembersInjector; onClose needs it to colour the dialog text.
     */
    PrimaryColor primaryColor;

    @Override
    protected void injectDependencies() {
        // Uses the register-specific inject method, so both the inherited presenter and
        // primaryColor here get filled.
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(AppComponentProvider.getAppComponent()).build()
                .injectWebPageRegisterActivity(this);
    }

    @Override protected void onClose() {
        // Removes any loading dialog before the success dialog appears.
        super.onClose();
        OkDialog.OkListener okListener = new OkDialog.OkListener() {
            @Override
            public void onButtonClicked(Dialog dialog) {
                dialog.dismiss();
                // The activity closes only after the user confirms, not when the page first
                // signals success.
                finish();
            }
        };
        ChoiceDialog choiceDialog = new ChoiceDialog(this, R.string.signuplogin_success, R.string.alternative_signup_success_message);
        choiceDialog.setListener(okListener);
        choiceDialog.setTextColor(primaryColor.getColor());
        choiceDialog.show();
    }
}
