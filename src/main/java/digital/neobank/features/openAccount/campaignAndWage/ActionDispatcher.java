/*
 * Packs thirty static call targets into a single no-argument callback. The selector picks one
 * target, and the two stored objects become that target's arguments when invoke runs. The
 * constructor only stores the three values, and nothing is called until invoke. The targets are
 * spread over open-account, points, profile, digital-signature and document screens and adapters.
 * Each target's return value goes straight back to invoke's caller.
 */
package digital.neobank.features.openAccount.campaignAndWage;

import android.view.View;

import callbacks.NoArgCallback;
import callbacks.ValueCallback;
import digital.neobank.core.util.AccountTransactionSmsResponse;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.InvitationCodeResponse;
import digital.neobank.features.myAccounts.ChangeUserDocumentType;
import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument;
import digital.neobank.features.myCards.ActivateHarimResponseDto;
import digital.neobank.features.openAccount.ConfigurationWithItems;
import digital.neobank.features.points.CreditLevelAdapter;
import digital.neobank.features.points.CreditLevelDescriptionDto;
import digital.neobank.features.points.CreditLevelFragment;
import digital.neobank.features.points.PointProductAdapter;
import digital.neobank.features.points.ProductDto;
import digital.neobank.features.points.ProductInfo;
import digital.neobank.features.profile.AddUserResidenceInfoRequest;
import digital.neobank.features.profile.AnswerStepDto;
import digital.neobank.features.profile.AnswerStepViewHolder;
import digital.neobank.features.profile.EditProfileFragment;
import digital.neobank.features.profile.ProfileAccountClosingReasonsFragment;
import digital.neobank.features.profile.ProfileAddTrustedDeviceTransactionPinFragment;
import digital.neobank.features.profile.ProfileInvitationCodeFragment;
import digital.neobank.features.profile.ProfileInviteFriendsFragment;
import digital.neobank.features.profile.ProfileQrLoginTransactionPinFragment;
import digital.neobank.features.profile.ProfileSmsSettingFragment;
import digital.neobank.features.profile.ProfileTransactionSmsOtpVerifyFragment;
import digital.neobank.features.profile.ProfileVerifyNewPhoneNumberFragment;
import digital.neobank.features.profile.UserProfileDto;
import digital.neobank.features.profile.aboutUs.AboutUsAdapter;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureNewPhoneNumberFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepositoryImpl;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureVerifyPhoneNumberFragment;
import digital.neobank.features.profile.digitalSignature.SignRequestItem;
import digital.neobank.features.profile.digitalSignature.SignResponseContentItem;
import digital.neobank.features.profile.digitalSignature.history.DigitalSignatureDocumentHistoryFragment;
import digital.neobank.features.profile.digitalSignature.history.SignHistoryAdapter;
import digital.neobank.features.profile.digitalSignature.history.SignRequestPagingAdapter;
import digital.neobank.features.profile.document.DocumentAdapter;
import digital.neobank.features.profile.document.ProfileDocumentAddressAndDescriptionFragment;
import digital.neobank.features.profile.document.ProfileDocumentRejectedReasonFragment;
import digital.neobank.features.profile.document.UserDocumentAdapter;
import digital.neobank.features.profile.document.drugStore.BuyerReceiptMappers;
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem;
import digital.neobank.features.profile.document.drugStore.ProfileDocumentUploadDrugStoreFragment;
import digital.neobank.features.profile.document.nationalCard.ProfileCheckForUpdateNationalCardFragment;
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentOldNationalCardInputFragment;
import digital.neobank.platform.custom_views.ItemSelectAdapter;

public final class ActionDispatcher implements NoArgCallback {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each have their own branch, and every other
     * value, negative ones included, falls to the last branch.
     */
    public final int selector;
    /**
     * firstArg and secondArg have no type of their own, and invoke casts them per branch. A
     * mismatch between the selector and the stored objects only shows up as a ClassCastException
     * when invoke runs, not at construction.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The parameter order is first, second, selector, which differs from the field order, so
     * callers must pass the selector last.
     */
    public ActionDispatcher(Object firstArg, Object secondArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Picks the branch at call time and returns the target's result unchanged. The casts in each
     * case follow the target's parameter order rather than the field names, so changing a target's
     * signature means changing its case here.
     */
    @Override
    public final Object invoke() {
        switch (this.selector) {
            // The configuration goes first and the fragment second. Cases 2, 9, 11, 12, 21 and 25
            // and the default follow the same order, with a value first and its fragment second.
            case 0:
                return OpenAccountWageFragment.chargeOrSubmit$lambda$1(
                        (ConfigurationWithItems) this.firstArg,  (OpenAccountWageFragment) this.secondArg);
            case 1:
                return CreditLevelAdapter.CreditLevelViewHolder.invokeClickRef((CreditLevelAdapter.CreditLevelViewHolder) this.firstArg, (CreditLevelDescriptionDto) this.secondArg);
            case 2:
                return CreditLevelFragment.onPendingRequest$lambda$0((ProductInfo) this.firstArg, (CreditLevelFragment) this.secondArg);
            case 3:
                return PointProductAdapter.ProductViewHolder.invokeClickListener((PointProductAdapter.ProductViewHolder) this.firstArg, (ProductDto) this.secondArg);
            case 4:
                // This is the only branch that passes secondArg before firstArg. The fragment must
                // be stored in secondArg and the profile in firstArg.
                return EditProfileFragment.invokeNavigateAfterEmailCheck((EditProfileFragment) this.secondArg, (UserProfileDto) this.firstArg);
            case 5:
                // firstArg here is a callback rather than a view holder or fragment. Case 15
                // stores its callback in secondArg instead.
                return AnswerStepViewHolder.notifyStepClicked((ValueCallback) this.firstArg, (AnswerStepDto) this.secondArg);
            case 6:
                return ProfileAccountClosingReasonsFragment.onSubmitClicked$lambda(
                        (ProfileAccountClosingReasonsFragment) this.firstArg, (BankAccountDetilDto) this.secondArg);
            case 7:
                // Cases 7, 8, 10, 13, 14, 16 and 18 all pair a fragment in firstArg with a View in
                // secondArg.
                return ProfileAddTrustedDeviceTransactionPinFragment.dispatchSubmitPin((ProfileAddTrustedDeviceTransactionPinFragment) this.firstArg, (View) this.secondArg);
            case 8:
                return ProfileInvitationCodeFragment.onSubmitRequested((ProfileInvitationCodeFragment) this.firstArg, (View) this.secondArg);
            case 9:
                return ProfileInviteFriendsFragment.onDisplayTextLoaded((InvitationCodeResponse) this.firstArg, (ProfileInviteFriendsFragment) this.secondArg);
            case 10:
                return ProfileQrLoginTransactionPinFragment.forwardSubmitPin((ProfileQrLoginTransactionPinFragment) this.firstArg, (View) this.secondArg);
            case 11:
                return ProfileSmsSettingFragment.onTransactionSmsResponse((AccountTransactionSmsResponse) this.firstArg, (ProfileSmsSettingFragment) this.secondArg);
            case 12:
                return ProfileSmsSettingFragment.onOtpActivationResponse((ActivateHarimResponseDto) this.firstArg, (ProfileSmsSettingFragment) this.secondArg);
            case 13:
                return ProfileTransactionSmsOtpVerifyFragment.onVerifyClickedBridge((ProfileTransactionSmsOtpVerifyFragment) this.firstArg, (View) this.secondArg);
            case 14:
                return ProfileVerifyNewPhoneNumberFragment.onVerifyRequested((ProfileVerifyNewPhoneNumberFragment) this.firstArg, (View) this.secondArg);
            case 15:
                return AboutUsAdapter.LinkViewHolder.onLinkClicked((String) this.firstArg, (ValueCallback) this.secondArg);
            case 16:
                return DigitalSignatureNewPhoneNumberFragment.handleChangeClick((DigitalSignatureNewPhoneNumberFragment) this.firstArg, (View) this.secondArg);
            case 17:
                // This branch targets a repository with a String rather than a screen or adapter.
                // The object it builds is handed back to invoke's caller as is.
                return DigitalSignatureRepositoryImpl.createHistorySource((DigitalSignatureRepositoryImpl) this.firstArg, (String) this.secondArg);
            case 18:
                return DigitalSignatureVerifyPhoneNumberFragment.onVerifyClick((DigitalSignatureVerifyPhoneNumberFragment) this.firstArg, (View) this.secondArg);
            case 19:
                return SignHistoryAdapter.SignHistoryViewHolder.invokeBindClick((SignHistoryAdapter.SignHistoryViewHolder) this.firstArg, (SignResponseContentItem) this.secondArg);
            case 20:
                return SignRequestPagingAdapter.SignRequestViewHolder.invokeBindClick((SignRequestPagingAdapter.SignRequestViewHolder) this.firstArg, (SignRequestItem) this.secondArg);
            case 21:
                return DigitalSignatureDocumentHistoryFragment.handleSignTypeConfirm(
                        (ItemSelectAdapter) this.firstArg,  (DigitalSignatureDocumentHistoryFragment) this.secondArg);
            case 22:
                return UserDocumentAdapter.DocumentViewHolder.bindDocumentClick((UserDocumentAdapter.DocumentViewHolder) this.firstArg, (IntoChangeUserDocumentIntoChangeUserDocument) this.secondArg);
            case 23:
                // The first cast is to the adapter itself, not to a view holder, even though the
                // target method is declared on the view holder class.
                return DocumentAdapter.DocumentViewHolder.onDocumentClicked((DocumentAdapter) this.firstArg, (IntoChangeUserDocumentIntoChangeUserDocument) this.secondArg);
            case 24:
                return ProfileDocumentAddressAndDescriptionFragment.submitResidenceInfo(
                        (ProfileDocumentAddressAndDescriptionFragment) this.firstArg,
                        (AddUserResidenceInfoRequest) this.secondArg);
            case 25:
                return ProfileDocumentRejectedReasonFragment.onDocument(
                        (IntoChangeUserDocumentIntoChangeUserDocument) this.firstArg, (ProfileDocumentRejectedReasonFragment) this.secondArg);
            case 26:
                return BuyerReceiptMappers.ReceiptViewHolder.onReceiptClicked((BuyerReceiptMappers.ReceiptViewHolder) this.firstArg, (GetBuyerReceiptsResponseItem) this.secondArg);
            case 27:
                return ProfileDocumentUploadDrugStoreFragment.showMessageDialog((ProfileDocumentUploadDrugStoreFragment) this.firstArg, (String) this.secondArg);
            case 28:
                return ProfileCheckForUpdateNationalCardFragment.handleChangeDocumentType((ProfileCheckForUpdateNationalCardFragment) this.firstArg, (ChangeUserDocumentType) this.secondArg);
            // Reached by selector 29 and by any value outside 0 to 28. A wrong selector therefore
            // runs this target, and the only possible failure is a ClassCastException from the
            // casts.
            default:
                return ProfileDocumentOldNationalCardInputFragment.submitOldNationalCard((ChangeUserDocumentType) this.firstArg, (ProfileDocumentOldNationalCardInputFragment) this.secondArg);
        }
    }
}
