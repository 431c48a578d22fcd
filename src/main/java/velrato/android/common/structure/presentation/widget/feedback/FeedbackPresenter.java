/*
 * Acts on the choice made in FeedbackDialog. A question goes to the given email address when the
 * user has a primary club and the address is not empty; otherwise it opens the support web page.
 * Feature requests and problems open a prefilled support email, and a review opens the store
 * listing for this app's package. show creates the dialog, registers this presenter as its
 * listener and keeps the email for a later question. The context field must be injected, as
 * FeedbackPresenterMembersInjector does, before any handler runs, because every path starts an
 * activity from it.
 */
package velrato.android.common.structure.presentation.widget.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.BaseApplication;

import java.util.List;

import mobidapt.android.common.util.StringUtils;

public class FeedbackPresenter implements
        DialogInterface.OnDismissListener,
        FeedbackDialog.FeedbackDialogListener {

    Context context;
    String email;

    public void show(FragmentManager fm, @Nullable String email) {
        FeedbackDialog dialog = new FeedbackDialog();
        dialog.setListener(this);
        dialog.show(fm, "Feedback Dialog");
        // This field is read only in onQuestionSelected, which runs on a later tap in the dialog.
        this.email = email;
    }

    @Override
    public void onQuestionSelected() {

        // Both conditions must hold to mail the given address. For example, a user with an address
        // but no primary club still gets the support link.
        if (BaseApplication.prefs.hasPrimaryClub() && StringUtils.isNotEmpty(email)) {
            sendEmail(new String[] {email}, "", "");
        } else {
            Intent browse = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.support_link)));
            context.startActivity(browse);
        }
    }

    @Override
    public void onFeatureRequestSelected() {
        sendFeedbackEmail(false);
    }

    @Override
    public void onProblemSelected() {
        sendFeedbackEmail(true);
    }

    @Override
    public void onReviewSelected() {
        openMarketListing();
    }

    @Override
    public void onCancelled() {
    }

    public void openMarketListing() {
        String marketUri = "market://details?id=" + context.getPackageName();
        Uri uri = Uri.parse(marketUri);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it;
        // NEW_DOCUMENT opens it as a separate task entry.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        context.startActivity(intent);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Takes the app label and version name from the PackageManager. If the package lookup fails,
     * the label becomes "(unknown)" and the version stays empty.
     */
    private void sendFeedbackEmail(boolean isBug) {

        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        String appVersion = "";

        try {
            applicationInfo =
                    packageManager.getApplicationInfo(context.getPackageName(), 0);
            appVersion = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (final PackageManager.NameNotFoundException ignored) {
            applicationInfo = null;
        }

        final String applicationName = (String) (applicationInfo != null ? packageManager
                .getApplicationLabel(applicationInfo) : "(unknown)");

        // For example, the label "MyApp" with isBug true gives the subject "Android MyApp app
        // bug".
        String subject = String.format("Android %s app", applicationName) + " "
                + (isBug ? "bug" : "feature request");

        // The placeholders are filled in order: app version, OS release, device model, stored user
        // id.
        String message = context.getResources().getString(
                R.string.feedback_mail_content,
                appVersion,
                Build.VERSION.RELEASE,
                Build.MODEL,
                BaseApplication.prefs.getUserId());

        sendEmail(new String[] {"support@feedback.example"}, subject, message);
    }

    public void sendEmail(String[] emails, String subject, String text) {

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The message/rfc822 type restricts matching activities to ones that accept mail.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);

        List<ResolveInfo> activities =
                context.getPackageManager().queryIntentActivities(emailIntent, 0);

        // Prefer a Gmail or Inbox client when one is installed
        ResolveInfo best = null;
        // Every activity is checked and a later match overwrites an earlier one, so the last
        // matching entry in the list is used.
        for (final ResolveInfo info : activities) {
            if (info.activityInfo.packageName.endsWith(".gm")
                    || info.activityInfo.name.toLowerCase().contains("gmail")
                    || info.activityInfo.packageName.contains("inbox")) {
                best = info;
            }
        }
        // With no match the intent stays implicit and the system resolves it, possibly through a
        // chooser.
        if (best != null) {
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        }

        try {
            context.startActivity(emailIntent);
        } catch (Exception e) {
            Toast.makeText(context, "No email application found", Toast.LENGTH_SHORT).show();
        }
    }

}
