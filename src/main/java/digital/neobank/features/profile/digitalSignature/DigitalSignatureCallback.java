/*
 * Routes one Function1 call to one of thirty static handlers on different screens and adapters, so
 * one class can stand in for many single-argument lambdas. The constructor fixes a target object
 * and a selector. invoke switches on the selector, casts the target and the argument to the types
 * that case's handler expects, and returns the handler's result unchanged. The interface is used
 * raw, so none of these casts is checked until invoke runs. Pairing a selector with the wrong
 * target or argument type fails there with a ClassCastException.
 */
package digital.neobank.features.profile.digitalSignature;

import kotlin.jvm.functions.Function1;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccount;
import digital.neobank.core.util.CheckPasswordResponseDto;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.MainNotificationModel;
import digital.neobank.features.broker.ChangeSejamShebaOtpResponse;
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse;
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse;
import digital.neobank.features.profile.ProfileViewModel;
import digital.neobank.features.profile.digitalSignature.history.DigitalSignatureDocumentDetailsFragment;
import digital.neobank.features.profile.digitalSignature.history.SignHistoryAdapter;
import digital.neobank.features.profile.digitalSignature.history.SignRequestPagingAdapter;
import digital.neobank.features.profile.document.ProfileDocumentPasswordInputFragment;
import digital.neobank.features.profile.document.ProfileDocumentRejectedReasonFragment;
import digital.neobank.features.profile.document.UserDocumentAdapter;
import digital.neobank.features.profile.document.drugStore.BuyerReceiptMappers;
import digital.neobank.features.profile.document.drugStore.DrugStoreInvoiceFragment;
import digital.neobank.features.profile.document.drugStore.PaymentOptionsAdapter;
import digital.neobank.features.profile.document.drugStore.ProfileDocumentConfirmUploadDrugStoreFragment;
import digital.neobank.features.profile.document.drugStore.ReceiptRejectReasonMapper;
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentOldNationalCardInputFragment;
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentPickNationalCardPhotoFragment;
import digital.neobank.features.profile.iranianCreditScore.IcsReportMappers;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreActivity;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreNewPhoneNumberFragment;
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.EpnTypeAdapter;
import digital.neobank.features.profile.newEPromissoryNote.FetchEpnDocumentResponse;
import digital.neobank.features.profile.newEPromissoryNote.NewEPNNotCompleteFragment;
import digital.neobank.features.profile.newEPromissoryNote.NewEPNTypeSelectionFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.EpnHistoryAdapter;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.MyEpnListAdapter;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument.EPNDocumentsFragment;
import digital.neobank.features.profile.notification.ProfileNotificationActionFragment;
import digital.neobank.features.profile.pin.ProfileNewPinTransactionFragment;
import digital.neobank.features.profile.pin.forget.ProfileForgetPinInputPasswordTransactionFragment;
import digital.neobank.features.profile.pin.forget.ProfileForgetPinTransactionStateFragment;
import digital.neobank.features.profile.sejam.ChangeSejamAccountFragment;

import java.util.List;

public final class DigitalSignatureCallback implements Function1 {
    /**
     * Picks the branch in invoke: values 0 through 28 each have their own case, and every other
     * value, including negatives, falls to the default branch.
     */
    public final int selector;
    /**
     * Receiver handed to the chosen handler, first in every case except 25, where it is second;
     * its runtime class must match the cast in that case.
     */
    public final Object target;

    /**
     * Takes the target first and the selector second, nothing is checked here, so a mismatched
     * pair shows up only on the first invoke.
     */
    public DigitalSignatureCallback(Object obj, int selector) {
        this.selector = selector;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // No case catches anything, so an exception thrown by a handler reaches whoever invoked
        // the callback.
        switch (selector) {
            case 0:
                return DigitalSignatureInfoFragment.onDelayedMessage((DigitalSignatureInfoFragment) target, (String) obj);
            case 1:
                // The argument is unboxed with booleanValue, so a null argument throws
                // NullPointerException here instead of reaching the handler; case 19 does the
                // same, while case 10 passes the Boolean boxed and lets null through.
                return DigitalSignatureNewPhoneNumberFragment.PhoneNumberTextWatcher.refreshButtonState((DigitalSignatureNewPhoneNumberFragment) target, ((Boolean) obj).booleanValue());
            case 2:
                return DigitalSignatureRejectReasonsFragment.handleReasons((DigitalSignatureRejectReasonsFragment) target, (List) obj);
            case 3:
                return DigitalSignatureTermAndRulesFragment.onFailure((DigitalSignatureTermAndRulesFragment) target, (Failure) obj);
            case 4:
                // Cases 4, 6, 7, 11, 12, 14, 17, 22 and 23 pass the argument on as a plain Object,
                // leaving any narrowing to the handler.
                return SignHistoryAdapter.dispatchItemClickBridge((SignHistoryAdapter) target, obj);
            case 5:
                return DigitalSignatureDocumentDetailsFragment.onDocumentClicked((DigitalSignatureDocumentDetailsFragment) target, (SignResponseContentItem) obj);
            case 6:
                return SignRequestPagingAdapter.invokeRequestClickBridge((SignRequestPagingAdapter) target, obj);
            case 7:
                return UserDocumentAdapter.handleItemClick((UserDocumentAdapter) target, obj);
            case 8:
                return ProfileDocumentPasswordInputFragment.passwordCheckedCallback((ProfileDocumentPasswordInputFragment) target, (CheckPasswordResponseDto) obj);
            case 9:
                return ProfileDocumentRejectedReasonFragment.onNewRequest((ProfileDocumentRejectedReasonFragment) target, (InitializedNewRequestChangeUserDocumentResponse) obj);
            case 10:
                return DrugStoreInvoiceFragment.onLoadingChanged((DrugStoreInvoiceFragment) target, (Boolean) obj);
            case 11:
                return BuyerReceiptMappers.handleItem((BuyerReceiptMappers) target, obj);
            case 12:
                return PaymentOptionsAdapter.getDiffer((PaymentOptionsAdapter) target, obj);
            case 13:
                return ProfileDocumentConfirmUploadDrugStoreFragment.onNewRequestInitialized((ProfileDocumentConfirmUploadDrugStoreFragment) target, (InitializedNewRequestChangeUserDocumentResponse) obj);
            case 14:
                return ReceiptRejectReasonMapper.handleItem((ReceiptRejectReasonMapper) target, obj);
            case 15:
                return ProfileDocumentOldNationalCardInputFragment.onReferenceChanged((ProfileDocumentOldNationalCardInputFragment) target, (String) obj);
            case 16:
                return ProfileDocumentPickNationalCardPhotoFragment.onUploadResponseWrapper((ProfileDocumentPickNationalCardPhotoFragment) target, (UploadDocumentChangeUserDocumentResponse) obj);
            case 17:
                return IcsReportMappers.handleItem((IcsReportMappers) target, obj);
            case 18:
                return IranianCreditScoreActivity.onAccountSelected((IranianCreditScoreActivity) target, (BankAccount) obj);
            case 19:
                return IranianCreditScoreNewPhoneNumberFragment.PhoneNumberTextWatcher.runLengthCheck((IranianCreditScoreNewPhoneNumberFragment) target, ((Boolean) obj).booleanValue());
            case 20:
                return NewEPNNotCompleteFragment.onEpnCreated((NewEPNNotCompleteFragment) target, (CreateEpnResponse) obj);
            case 21:
                // Here the target must be an EpnTypeAdapter rather than an instance of the class
                // that owns the handler, and the raw List cast does not check the element type.
                return NewEPNTypeSelectionFragment.submitTypes((EpnTypeAdapter) target, (List) obj);
            case 22:
                return EpnHistoryAdapter.onItemClickEvent((EpnHistoryAdapter) target, obj);
            case 23:
                return MyEpnListAdapter.invokeOnItemClickBridge((MyEpnListAdapter) target, obj);
            case 24:
                return EPNDocumentsFragment.onDocumentUrlFetched((EPNDocumentsFragment) target, (FetchEpnDocumentResponse) obj);
            case 25:
                {
                    // The target is cast first and then passed as the second argument, after the
                    // notification model, to match this handler's parameter order.
                    ProfileNotificationActionFragment fragment = (ProfileNotificationActionFragment) target;
                    return ProfileNotificationActionFragment.bindNotificationFromFragment((MainNotificationModel) obj, fragment);
                }
            case 26:
                return ProfileNewPinTransactionFragment.handleState((ProfileNewPinTransactionFragment) target, (ProfileViewModel.ProfileViewState) obj);
            case 27:
                return ProfileForgetPinInputPasswordTransactionFragment.onCheckPasswordResult((ProfileForgetPinInputPasswordTransactionFragment) target, (CheckPasswordResponseDto) obj);
            case 28:
                return ProfileForgetPinTransactionStateFragment.onStatusChanged((ProfileForgetPinTransactionStateFragment) target, (CreateProtectedResultDto) obj);
            // Takes every selector outside 0 to 28, so an out-of-range selector does not fail on
            // its own; instead the target is cast to ChangeSejamAccountFragment, which throws
            // ClassCastException if it is any other type.
            default:
                return ChangeSejamAccountFragment.onOtpResponse((ChangeSejamAccountFragment) target, (ChangeSejamShebaOtpResponse) obj);
        }
    }
}
