/*
 * Lets the user buy a monthly or yearly subscription through in-app billing. Creating the view
 * binds the widgets, loads the avatar, and queries the billing inventory for both SKUs so the
 * price labels can be filled in when the callback arrives. A buy tap starts the purchase flow with
 * the payload "user_id-<id>" and this fragment as listener. onPurchaseFinished accepts only a
 * purchase whose payload matches the current user; it then stores the SKU, sets the pro flag,
 * starts a payment sync, and shows a result dialog. billingHelper is taken from MainActivity in
 * loadSkuPrices, and purchaseSku uses that same helper afterwards.
 */
package velrato.android.virtuagym.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.payment.iab.IabHelper;
import velrato.android.common.structure.data.payment.iab.IabResult;
import velrato.android.common.structure.data.payment.iab.Inventory;
import velrato.android.common.structure.data.payment.iab.Purchase;
import velrato.android.common.structure.data.payment.iab.SkuDetails;
import velrato.android.common.structure.domain.model.subscription.SkuId;
import velrato.android.common.structure.domain.model.subscription.SubscriptionSku;
import velrato.android.common.structure.domain.paymentdata.PaymentDataWriter;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.common.ui.dialog.ChoiceDialog;
import velrato.android.common.ui.dialog.base.OkDialog;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;

import java.util.ArrayList;
import java.util.List;

import mobidapt.android.common.ui.CircularImageView;

public class BecomeProPeriodFragment extends BaseFragment implements IabHelper.PurchaseListener {

    @InjectView(R.id.profile_pic)
    CircularImageView mProfilePic;
    @InjectView(R.id.price_per_month)
    TextView mPricePerMonth;
    @InjectView(R.id.price_per_year)
    TextView mPricePerYear;

    @Inject SyncStarter syncManager;
    /**
     * Receives the SkuId built from the purchase's original JSON after a successful purchase.
     */
    @Inject PaymentDataWriter membershipRepository;
    @Inject GlideImageLoader imageLoader;

    /**
     * Set in loadSkuPrices from MainActivity, and read by the inventory callback and by
     * purchaseSku.
     */
    private IabHelper billingHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.become_pro_period, null, false);
        ButterKnife.inject(this, v);

        // Both loaders must run after ButterKnife.inject, because they write into mProfilePic and
        // the price labels.
        loadProfilePicture();
        loadSkuPrices();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).getSupportActionBar().hide();
    }

    @OnClick(R.id.buy_year)
    public void onBuyYearClick() {
        purchaseSku(SubscriptionSku.YEARLY_VIRTUAGYM_MEMBERSHIP_SKU);
    }

    @OnClick(R.id.buy_month)
    public void onBuyMonthClick() {
        purchaseSku(SubscriptionSku.MONTHLY_VIRTUAGYM_MEMBERSHIP_SKU);
    }

    private void loadProfilePicture() {
        // One drawable is used for placeholder, error and fallback, so the user sees the gender
        // default whenever there is no real avatar.
        int fallbackRes = BaseApplication.prefs.isMale()
                ? R.drawable.img_profile_default_male : R.drawable.img_profile_default_female;
        BaseApplication.prefs.getStringOrNull("profile.avatar");
        String avatarUrl = BaseApplication.app.getStaticHostname()
                + "/thumb/userpic/l/" + BaseApplication.prefs.getStringOrNull("profile.avatar");

        imageLoader.load(avatarUrl)
                .crossFade()
                .placeholder(fallbackRes)
                .error(fallbackRes)
                .fallback(fallbackRes)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling,
                        // which shows the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning true tells Glide the resource has been handled, so the
                        // drawable is set here by hand and the target does not set it itself.
                        mProfilePic.setImageDrawable(resource.getCurrent());
                        return true;
                    }
                })
                .into(mProfilePic);
    }

    private void loadSkuPrices() {
        billingHelper = ((MainActivity)getActivity()).getIabHelper();

        IabHelper.InventoryListener inventoryListener = new IabHelper.InventoryListener() {
            @Override
            public void onInventoryLoaded(IabResult result, Inventory inventory) {
                // The callback returns early when there is no helper or the query failed; the
                // labels then keep the text from the layout.
                if (billingHelper == null || result.isFailure()) {
                    return;
                }

                // Either lookup can return null for a SKU that is missing from the inventory, so
                // both results are checked before getPrice.
                SkuDetails monthlyDetails = inventory.getSkuDetails(SubscriptionSku.MONTHLY_VIRTUAGYM_MEMBERSHIP_SKU.getSku());
                SkuDetails yearlyDetails = inventory.getSkuDetails(SubscriptionSku.YEARLY_VIRTUAGYM_MEMBERSHIP_SKU.getSku());

                String monthlyPriceText = null;
                String yearlyPriceText = null;

                if (monthlyDetails != null) {
                    monthlyPriceText = monthlyDetails.getPrice();
                }

                if (yearlyDetails != null) {
                    yearlyPriceText = yearlyDetails.getPrice();
                }

                // The callback is asynchronous, and getResources throws IllegalStateException if
                // the fragment is no longer attached by then; that case is only logged.
                try {
                    if (!TextUtils.isEmpty(monthlyPriceText)) {
                        // The store's price text, for example "$4.99", is put into the localized
                        // per-month format string.
                        String text = getResources().getString(R.string.become_pro_x_per_month, monthlyPriceText);
                        mPricePerMonth.setText(text);
                    }

                    if (!TextUtils.isEmpty(yearlyPriceText)) {
                        String text = getResources().getString(R.string.become_pro_x_per_year, yearlyPriceText);
                        mPricePerYear.setText(text);
                    }
                } catch (IllegalStateException e) {
                    AppLogger.logException(e);
                }
            }
        };

        // Only the monthly and yearly SKUs are queried, which matches the two lookups in the
        // callback.
        List<String> skus = new ArrayList<>();
        skus.add(SubscriptionSku.MONTHLY_VIRTUAGYM_MEMBERSHIP_SKU.getSku());
        skus.add(SubscriptionSku.YEARLY_VIRTUAGYM_MEMBERSHIP_SKU.getSku());

        try {
            if (billingHelper != null) {
                // If another helper operation is still running this throws; the exception is
                // logged and the prices stay unset.
                billingHelper.loadInventory(true, null, skus, inventoryListener);
            }
        } catch (IabHelper.IabAsyncInProgressException e) {
            AppLogger.logException(e);
        }
    }

    private void purchaseSku(SubscriptionSku sku) {
        try {
            // The payload "user_id-" plus the user id, for example "user_id-42", must match what
            // isPurchaseForUser rebuilds when the result comes back.
            billingHelper.launchPurchaseFlow(getActivity(), sku.getSku(), 10001, this, "user_id-" + BaseApplication.prefs.getUserId());
        } catch (IabHelper.IabAsyncInProgressException e) {
            // A purchase already in progress is only printed; no dialog is shown and the user
            // stays on this screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchaseFinished(IabResult result, Purchase info) {
        // A cancelled or already-owned purchase returns silently, with no dialog and no state
        // change.
        if (result.isUserCanceled() || result.isAlreadyOwned()) {
            return;
        }

        // Success needs both a non-recoverable result and a purchase made for this user. The order
        // is: store the SKU, set the pro flag, start the payment sync, then show the dialog.
        if (!result.isRecoverable() && isPurchaseForUser(info)) {
            SkuId skuId = new SkuId(info.getOriginalJson());
            membershipRepository.write(skuId);
            BaseApplication.prefs.setBoolean("profile.prouser", true);
            syncManager.syncIabPayment();
            showSignUpSuccess();
        } else {
            // Any other outcome is logged field by field. info is null-checked because a failed
            // result may not carry a purchase.
            AppLogger.logSanitized("Response", String.valueOf(result.getResponse()));
            AppLogger.logSanitized("Message", result.getMessage());
            if (info != null) {
                AppLogger.logSanitized("DeveloperPayload", info.getDeveloperPayload());
                AppLogger.logSanitized("OriginalJson", info.getOriginalJson());
                AppLogger.logSanitized("Sku", info.getSku());
            }
            // A synthetic Throwable is logged so that the error is recorded next to the fields
            // logged above it.
            AppLogger.logException(new Throwable("Billing Error!"));
            showSignUpFailure();
        }
    }

    private void showSignUpSuccess() {
        showResultDialog(R.string.signup_pro_success, R.string.signup_pro_success_message);
    }

    private void showSignUpFailure() {
        showResultDialog(R.string.signup_pro_failed, R.string.signup_pro_failed_message);
    }

    /**
     * Both the success and the failure dialog lead to FrontPageFragmentsHolder when OK is pressed,
     * whatever the outcome was.
     */
    private void showResultDialog(int titleRes, int bodyRes) {

        OkDialog.OkListener listener = new OkDialog.OkListener() {
            @Override
            public void onButtonClicked(Dialog dialog) {
                dialog.dismiss();
                navigator.showFragment(FrontPageFragmentsHolder.class, null, false, true);
            }
        };
        OkDialog dialog = new ChoiceDialog(getContext(), titleRes, bodyRes);
        dialog.setListener(listener);
        dialog.setTextColor(Virtuagym.getAccentColor(getContext()));
        dialog.show();
    }

    /**
     * A null purchase counts as not belonging to the user. Otherwise the payload must equal the
     * string built in purchaseSku exactly.
     */
    private boolean isPurchaseForUser(Purchase purchase) {
        if (purchase == null)
            return false;

        String developerPayload = "user_id-" + BaseApplication.prefs.getUserId();
        return purchase.getDeveloperPayload().equals(developerPayload);
    }
}
