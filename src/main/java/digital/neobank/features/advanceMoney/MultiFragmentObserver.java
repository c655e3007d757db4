/*
 * Forwards each value emitted by an observed LiveData to one of 27 static callbacks on fragments
 * and an activity across many features, passing two objects captured at construction along with
 * the value. The variant picks the callback: 0 to 25 each have an explicit case, and any other
 * value, including negative ones, goes to the widget sign-up handler. Each case casts both
 * captured objects and the emitted value to the types its callback expects, so a mismatched
 * constructor call fails with ClassCastException only when the first value arrives.
 */
package digital.neobank.features.advanceMoney;

import android.view.View;

import androidx.lifecycle.Observer;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.BankCardValidateResultDto;
import digital.neobank.features.biometric.ActiveBiometricPasswordFragment;
import digital.neobank.features.cardPins.CardPinOptionsFragment;
import digital.neobank.features.cardPins.CardPinsFragment2;
import digital.neobank.features.cardToCard.AddDestinationCardsFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountRequestCancelationFragment;
import digital.neobank.features.home.HomeFragment;
import digital.neobank.features.home.SectionAdapter;
import digital.neobank.features.internetPackage.InternetPackageSelectInternetTypeFragment;
import digital.neobank.features.internetPackage.OperatorType;
import digital.neobank.features.mobileBankServices.InternalTransactionResultDto;
import digital.neobank.features.mobileBankServices.PayaSummeryFragment;
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingResponseDto;
import digital.neobank.features.myCards.ManageCardTransactionsFragment;
import digital.neobank.features.openAccount.GetConfigurationPaymentDetailsResponse;
import digital.neobank.features.openAccount.UpdateOpenAccountResponse;
import digital.neobank.features.openAccount.UpdateUserProfileResponse;
import digital.neobank.features.openAccount.UserProfileDto;
import digital.neobank.features.openAccount.campaignAndWage.OpenAccountCampaignActivity;
import digital.neobank.features.openAccount.identityInfo.OpenAccountAdditionalInformationPageFragment;
import digital.neobank.features.points.ProductInfo;
import digital.neobank.features.profile.EditEmailFragment;
import digital.neobank.features.profile.ProfilePrivacyDevicesFragment;
import digital.neobank.features.profile.ProfileVerifyNewPhoneNumberFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureVerifyPhoneNumberFragment;
import digital.neobank.features.profile.pin.ProfileRepeatNewPinTransactionFragment;
import digital.neobank.features.register.SignInFragment2;
import digital.neobank.features.register.SignUpResposeModel;
import digital.neobank.features.register.TrustedDeviceListFragment;
import digital.neobank.features.widget.WidgetSignUpFragment;

import java.util.List;

public final class MultiFragmentObserver implements Observer {
    // Selects which fragment callback the observed value is forwarded to.
    public final int variant;
    public final Object first;
    public final Object second;

    public MultiFragmentObserver(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Most cases pass the owning fragment as first and a View or other helper as second, but
        // the order is not uniform: cases 4, 11, 12 and 17 do not have a fragment or activity as
        // first, so the constructor arguments must follow the order of the chosen case.
        switch (this.variant) {
            case 0:
                // Cases 0, 8, 12, 14, 16, 19 and 23 cast the emitted value to Boolean, so their
                // LiveData must emit Boolean values; a null emission reaches the callback as null.
                AdvanceMoneyConfirmRequestMoneyFragment.onRequestResult((AdvanceMoneyConfirmRequestMoneyFragment) this.first, (RequestAdvanceMoneyDto) this.second, (Boolean) obj);
                return;
            case 1:
                AdvanceMoneyDetailFragment.bindLoanProductResult((AdvanceMoneyDetailFragment) this.first, (View) this.second, (LoanProductResult) obj);
                return;
            case 2:
                AdvanceMoneyInstallmentSummeryFragment.onInstallmentsChanged((AdvanceMoneyInstallmentSummeryFragment) this.first, (View) this.second, (List) obj);
                return;
            case 3:
                AdvanceMoneyRequestMoneyFragment.bindProductInfo((AdvanceMoneyRequestMoneyFragment) this.first, (View) this.second, (ProductInfo) obj);
                return;
            case 4:
                // Case 4 captures no fragment: it passes a ProductInfo, a View and the emitted
                // CalculateAdvanceMoneyDto to the loan-contract navigation.
                ConfirmedInquiryFragment.navigateToLoanContracts((ProductInfo) this.first, (View) this.second, (CalculateAdvanceMoneyDto) obj);
                return;
            case 5:
                ConfirmedInquiryFragment.handleAmountStepsAction((ConfirmedInquiryFragment) this.first, (View) this.second, (ProductInfo) obj);
                return;
            case 6:
                // Case 6 captures a String as second and case 7 captures a countdown timer, and
                // both receive an AssessmentOnProductResponseDto.
                EmptyDefaultFragment.onAssessmentResult((EmptyDefaultFragment) this.first, (String) this.second, (AssessmentOnProductResponseDto) obj);
                return;
            case 7:
                WaitingForInquiryFragment.onInquiryResult((WaitingForInquiryFragment) this.first, (WaitingForInquiryFragment.InquiryCountdownTimer) this.second, (AssessmentOnProductResponseDto) obj);
                return;
            case 8:
                ActiveBiometricPasswordFragment.onEnableBiometricChanged((ActiveBiometricPasswordFragment) this.first, (View) this.second, (Boolean) obj);
                return;
            case 9:
                CardPinsFragment2.onPinExpiryUpdated((CardPinsFragment2) this.first, (BankCardDto) this.second, (ChangeCardOtpQuickAccessSettingResponseDto) obj);
                return;
            case 10:
                CardPinOptionsFragment.onOtpQuickAccessUpdated((CardPinOptionsFragment) this.first, (BankCardDto) this.second, (ChangeCardOtpQuickAccessSettingResponseDto) obj);
                return;
            case 11:
                // Case 11 carries a List first and the fragment second, the reverse of the usual
                // order.
                AddDestinationCardsFragment.showConfirmDialog((List) this.first, (AddDestinationCardsFragment) this.second, (BankCardValidateResultDto) obj);
                return;
            case 12:
                FollowOpenAccountRequestCancelationFragment.onCancelSuccess((View) this.first, (FollowOpenAccountRequestCancelationFragment) this.second, (Boolean) obj);
                return;
            case 13:
                // Cases 13, 20 and 25 capture an adapter as second and receive a List; cases 20
                // and 25 use two different DeviceListAdapter classes from the profile and register
                // packages, so the fully qualified casts must not be swapped.
                HomeFragment.updateSections((HomeFragment) this.first, (SectionAdapter) this.second, (List) obj);
                return;
            case 14:
                InternetPackageSelectInternetTypeFragment.onOperatorTypeSelected((InternetPackageSelectInternetTypeFragment) this.first, (OperatorType) this.second, (Boolean) obj);
                return;
            case 15:
                PayaSummeryFragment.showTransactionSummary((PayaSummeryFragment) this.first, (View) this.second, (InternalTransactionResultDto) obj);
                return;
            case 16:
                ManageCardTransactionsFragment.onCardTransactionsToggled((ManageCardTransactionsFragment) this.first, (BankCardDto) this.second, (Boolean) obj);
                return;
            case 17:
                // Case 17 targets an activity rather than a fragment and captures the
                // payment-details response first.
                OpenAccountCampaignActivity.openSubmissionResult((GetConfigurationPaymentDetailsResponse) this.first, (OpenAccountCampaignActivity) this.second, (UpdateOpenAccountResponse) obj);
                return;
            case 18:
                OpenAccountAdditionalInformationPageFragment.callNavigateAfterProfileUpdate((OpenAccountAdditionalInformationPageFragment) this.first, (UserProfileDto) this.second, (UpdateUserProfileResponse) obj);
                return;
            case 19:
                EditEmailFragment.onEmailConfirmation((EditEmailFragment) this.first, (View) this.second, (Boolean) obj);
                return;
            case 20:
                ProfilePrivacyDevicesFragment.onDevicesLoaded((ProfilePrivacyDevicesFragment) this.first, (digital.neobank.features.profile.DeviceListAdapter) this.second, (List) obj);
                return;
            case 21:
                // Cases 21 and 24 and the default all receive a SignUpResposeModel with a View,
                // and each routes it to a different screen's handler.
                ProfileVerifyNewPhoneNumberFragment.onSignUpSucceededRequested((ProfileVerifyNewPhoneNumberFragment) this.first, (View) this.second, (SignUpResposeModel) obj);
                return;
            case 22:
                DigitalSignatureVerifyPhoneNumberFragment.onShowOptionalDialog((DigitalSignatureVerifyPhoneNumberFragment) this.first, (View) this.second, (String) obj);
                return;
            case 23:
                ProfileRepeatNewPinTransactionFragment.onBiometricResultListener((ProfileRepeatNewPinTransactionFragment) this.first, (View) this.second, (Boolean) obj);
                return;
            case 24:
                SignInFragment2.onSignUpResponse((SignInFragment2) this.first, (View) this.second, (SignUpResposeModel) obj);
                return;
            case 25:
                TrustedDeviceListFragment.onDevicesChanged((TrustedDeviceListFragment) this.first, (digital.neobank.features.register.DeviceListAdapter) this.second, (List) obj);
                return;
            // Reached by any variant outside 0 to 25, so an out-of-range variant is not rejected
            // but treated as the widget sign-up case.
            default:
                WidgetSignUpFragment.handleSignUpResponseBridge((WidgetSignUpFragment) this.first, (View) this.second, (SignUpResposeModel) obj);
                return;
        }
    }
}
