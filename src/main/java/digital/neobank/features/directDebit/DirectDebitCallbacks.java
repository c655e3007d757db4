/*
 * Holds one receiver object f$0 and a case number $id, and on invoke passes f$0 plus the incoming
 * value to one of thirty static handlers spread across several feature screens and adapters. Both
 * fields are set once in the constructor, so an instance always dispatches to the same handler.
 * The value arrives as Object and each case casts or unboxes it to the type its handler takes. The
 * creator must therefore pair an id with a matching receiver and value type, or invoke fails with
 * ClassCastException.
 */
package digital.neobank.features.directDebit;

import digital.neobank.core.util.OtpResultDto;
import digital.neobank.core.util.SubmitRenewCardResult;
import digital.neobank.features.advanceMoney.GetGuarantorRequestInfoResponse;
import digital.neobank.features.advanceMoney.GetUserProductsGeneralInfoByLoanTypeResponse;
import digital.neobank.features.cardPins.SetCardPin1OtpResult;
import digital.neobank.features.drugStore.BuyerReceiptsAdapter;
import digital.neobank.features.drugStore.DrugstoreDocumentsFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountActiveAccountFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountSubmitFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountWageFragment;
import digital.neobank.features.followAccounts.FollowOpenGuidPin1ActiveAccountFragment;
import digital.neobank.features.followAccounts.OpenAccountRequestCancelationShebaDetailsFragment;
import digital.neobank.features.forgetPassword.ForgotPasswordRejectedFragment;
import digital.neobank.features.forgetPassword.RequestForgotPasswordResult;
import digital.neobank.features.home.IncreaseAmountFragment;
import digital.neobank.features.home.OtpPin2Fragment;
import digital.neobank.features.home.banner.BannerDetailsFragment;
import digital.neobank.features.internetPackage.InternetConfirmationResponse;
import digital.neobank.features.internetPackage.InternetPackageCallbacks;
import digital.neobank.features.internetPackage.InternetPackageDetailsFragment;
import digital.neobank.features.internetPackage.InternetPackageRecordAdapter;
import digital.neobank.features.internetPackage.OperatorTypeAdapter;
import digital.neobank.features.internetPackage.FragmentCallback2;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusWaitingForConfirmationFragment;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusHistoryAdapter;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusUnSuccessFragment;
import digital.neobank.features.lifeStyle.LifeStyleDigitalSignatureFailedFragment;
import digital.neobank.features.lifeStyle.LifeStyleDigitalSignatureWaitingFragment;
import digital.neobank.features.lifeStyle.LifeStyleInfoFragment;
import digital.neobank.features.lifeStyle.LifeStyleSuccessDetailsFragment;
import digital.neobank.features.loans.InstallmentLoanTypeInfoFragment;
import digital.neobank.features.loans.LoanCallbacks;
import digital.neobank.features.loans.LoanGuaranteeFragment;
import digital.neobank.features.loans.LoanGuaranteedDetailsFragment;
import digital.neobank.features.loans.LoanInstallmentInfoFragment;

import java.util.List;

import binding.LoadingScreenBinding;

import functions.ValueCallback;

public final /* synthetic */ class DirectDebitCallbacks implements ValueCallback {
    /**
     * Receiver handed to the chosen handler; its expected type depends on $id, and it is cast on
     * every call rather than checked at construction.
     */
    public final /* synthetic */ Object f$0;
    /**
     * Selects the handler; values 0 to 28 pick explicit cases and any other value, including
     * negatives, falls to the default branch.
     */
    public final /* synthetic */ int $id;

    /**
     * Stores the id and the receiver without validating either, so a mismatch only shows when
     * invoke runs.
     */
    public /* synthetic */ DirectDebitCallbacks(Object obj, int i) {
        this.$id = i;
        this.f$0 = obj;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        // Every branch returns the handler's result directly, so the caller receives whatever that
        // static method produces.
        switch (this.$id) {
            case 0:
                // Cases 0 and 24 both take a RevokeContractResponse but hand it to different
                // fragments, so the id, not the value type, decides where it goes.
                return DirectDebitSuccessDetailsFragment.handleRevokeResponse$lambda$0((DirectDebitSuccessDetailsFragment) this.f$0, (RevokeContractResponse) obj);
            case 1:
                // Cases that forward obj uncast, like this one, accept a value of any type and
                // leave checking to the handler.
                return AutoPaymentServicesAdapter.invokeClick$lambda$0((AutoPaymentServicesAdapter) this.f$0, obj);
            case 2:
                return DrugstoreDocumentsFragment.onLoadingChanged((DrugstoreDocumentsFragment) this.f$0, (Boolean) obj);
            case 3:
                return BuyerReceiptsAdapter.dispatchClickWrapper((BuyerReceiptsAdapter) this.f$0, obj);
            case 4:
                // Cases 4, 8 and 20 cast to a raw List, so element types are not checked here; a
                // wrong element type surfaces only when the handler reads the list.
                return FollowOpenAccountActiveAccountFragment.onBankCardsLoadedAction$lambda$0((FollowOpenAccountActiveAccountFragment) this.f$0, (List) obj);
            case 5:
                return FollowOpenAccountSubmitFragment.onRenewResult((FollowOpenAccountSubmitFragment) this.f$0, (SubmitRenewCardResult) obj);
            case 6:
                return FollowOpenAccountWageFragment.onWalletRefresh((FollowOpenAccountWageFragment) this.f$0, (Boolean) obj);
            case 7:
                return FollowOpenGuidPin1ActiveAccountFragment.navigateToVerifyPinCallback((FollowOpenGuidPin1ActiveAccountFragment) this.f$0, (SetCardPin1OtpResult) obj);
            case 8:
                return OpenAccountRequestCancelationShebaDetailsFragment.observeBanksListCallback((OpenAccountRequestCancelationShebaDetailsFragment) this.f$0, (List) obj);
            case 9:
                return ForgotPasswordRejectedFragment.onRequestResult$lambda$0((ForgotPasswordRejectedFragment) this.f$0, (RequestForgotPasswordResult) obj);
            case 10:
                return IncreaseAmountFragment.onAmountChanged$lambda$0((IncreaseAmountFragment) this.f$0, (String) obj);
            case 11:
                return OtpPin2Fragment.onOtpReceived((OtpPin2Fragment) this.f$0, (OtpResultDto) obj);
            case 12:
                // Unlike the other cases, the receiver here is a LoadingScreenBinding rather than
                // a fragment or adapter, and the Boolean is unboxed, so a null value throws
                // NullPointerException before the handler runs.
                return BannerDetailsFragment.setLoadingBridge$lambda$0((LoadingScreenBinding) this.f$0, ((Boolean) obj).booleanValue());
            case 13:
                return InternetPackageCallbacks.notifyListener$lambda$0((InternetPackageCallbacks) this.f$0, obj);
            case 14:
                return InternetPackageDetailsFragment.refreshDetails$lambda$0((InternetPackageDetailsFragment) this.f$0, (InternetConfirmationResponse) obj);
            case 15:
                return InternetPackageRecordAdapter.dispatchClick((InternetPackageRecordAdapter) this.f$0, obj);
            case 16:
                return OperatorTypeAdapter.notifyListener$lambda$0((OperatorTypeAdapter) this.f$0, obj);
            case 17:
                return FragmentCallback2.invokeClick$lambda$0((FragmentCallback2) this.f$0, obj);
            case 18:
                return SatnaPlusWaitingForConfirmationFragment.onResultReceived((SatnaPlusWaitingForConfirmationFragment) this.f$0, (String) obj);
            case 19:
                return SatnaPlusHistoryAdapter.forwardClick((SatnaPlusHistoryAdapter) this.f$0, obj);
            case 20:
                return SatnaPlusUnSuccessFragment.handleBankList$lambda$0((SatnaPlusUnSuccessFragment) this.f$0, (List) obj);
            case 21:
                return LifeStyleDigitalSignatureFailedFragment.onMandateDetailsResult$lambda$0((LifeStyleDigitalSignatureFailedFragment) this.f$0, (MandateDetailsResponse) obj);
            case 22:
                return LifeStyleDigitalSignatureWaitingFragment.onSigningStatusLoaded$lambda$0((LifeStyleDigitalSignatureWaitingFragment) this.f$0, (MandateDetailsResponse) obj);
            case 23:
                return LifeStyleInfoFragment.onOverviewLoaded$lambda$0((LifeStyleInfoFragment) this.f$0, (MandateOverview) obj);
            case 24:
                return LifeStyleSuccessDetailsFragment.handleContractRevoked$lambda$0((LifeStyleSuccessDetailsFragment) this.f$0, (RevokeContractResponse) obj);
            case 25:
                return InstallmentLoanTypeInfoFragment.setLoanTypeInfo((InstallmentLoanTypeInfoFragment) this.f$0, (GetUserProductsGeneralInfoByLoanTypeResponse) obj);
            case 26:
                // The Integer is unboxed before the call, so a null step value raises
                // NullPointerException; case 28 behaves the same way.
                return LoanGuaranteeFragment.onGuaranteeStep((LoanGuaranteeFragment) this.f$0, ((Integer) obj).intValue());
            case 27:
                return LoanGuaranteedDetailsFragment.onGuarantorInfoLoaded((LoanGuaranteedDetailsFragment) this.f$0, (GetGuarantorRequestInfoResponse) obj);
            case 28:
                return LoanInstallmentInfoFragment.onInstallmentLinkClicked((LoanInstallmentInfoFragment) this.f$0, ((Integer) obj).intValue());
            default:
                // Reached for every id outside 0 to 28, so an out-of-range id still lands here and
                // casts f$0 to LoanCallbacks.
                return LoanCallbacks.invokeClick$lambda$0((LoanCallbacks) this.f$0, obj);
        }
    }
}
