/*
 * Packs a deferred, argument-less action for one of many screens into a single Function0. The
 * creator stores a screen and an integer selector, and a later invoke() casts the stored screen to
 * the class that selector names, then calls that class's static handler with it. The only state is
 * the two final fields, set once in the constructor, so the object can be invoked any number of
 * times and always runs the same handler. The pair must agree: a selector naming a class other
 * than the screen's runtime class fails with ClassCastException when invoke runs, not when the
 * object is built.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentFragment;
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentSuccessFragment;
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentWaitingFragment;
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeDetailFragment;
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeInquiryFragment;
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeWaitingFragment;
import digital.neobank.features.profile.newEPromissoryNote.guarantee.sign.NewEpnGuaranteeSignFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEPNSettlementRequestDetailsFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnAllBankDetailsFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnSettlementPreSignFragment;
import digital.neobank.features.profile.newEPromissoryNote.sign.NewTaldaVanFragment;
import digital.neobank.features.profile.newEPromissoryNote.wage.NewEPNWageFragment;
import digital.neobank.features.profile.pin.ProfileDisableEnableBioMetricFragment;
import digital.neobank.features.profile.pin.ProfileInfoSetPinTransactionFragment;
import digital.neobank.features.profile.pin.ProfileNewPinTransactionFragment;
import digital.neobank.features.profile.pin.ProfileResetTransactionPinStep2Fragment;
import digital.neobank.features.profile.pin.forget.ProfileForgetPinInputPasswordTransactionFragment;
import digital.neobank.features.profile.pin.forget.ProfileForgetPinTransactionFragment;
import digital.neobank.features.profile.pin.forget.ProfileForgetPinTransactionRejectedReasonsFragment;
import digital.neobank.features.profile.wallet.ProfileWalletInvoiceFragment;
import digital.neobank.features.profile.wallet.ProfileWalletSettlementFragment;
import digital.neobank.features.profile.wallet.ProfileWalletSettlementSubmitFragment;
import digital.neobank.features.register.SignInQrLoginCodeFragment;
import digital.neobank.features.register.SignUpEnterNewPhoneNumberFragment;
import digital.neobank.features.register.SignUpInvitationCodeFragment;
import digital.neobank.features.register.SignUpSetPasswordFragment;
import digital.neobank.features.register.TrustedDeviceListFragment;
import digital.neobank.platform.BaseFragment;
import kotlin.jvm.functions.Function0;

/**
 * One object serves every screen listed below, so the selector, not the object's type, decides
 * which handler runs.
 */
public final class FragmentActionDispatcher implements Function0 {
    /**
     * Values 0 to 28 each pick a specific screen class; every other value, including negatives and
     * anything above 28, falls to the default branch.
     */
    public final int callType;
    /**
     * Held as the common base type and narrowed separately in each case; a null screen passes any
     * of those casts and reaches the handler as null.
     */
    public final BaseFragment fragment;

    /**
     * Nothing is checked here, so a mismatched screen and selector is only discovered at invoke
     * time.
     */
    public FragmentActionDispatcher(BaseFragment baseFragment, int i) {
        this.callType = i;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke() {
        // Whatever the chosen static handler returns is passed back unchanged as this Function0's
        // result.
        switch (callType) {
            // Cases 0 to 2 target screens in this same package; 3 to 14 target screens in the
            // assessment, guarantee, settlement, sign and wage subpackages.
            case 0:
                return NewEPNNewPhoneNumberFragment.onPhoneConfirmed((NewEPNNewPhoneNumberFragment) fragment);
            case 1:
                return NewEPNSubmitFailedFragment.onBackClicked((NewEPNSubmitFailedFragment) fragment);
            case 2:
                return NewEPNTypeSelectionFragment.onContinueClicked((NewEPNTypeSelectionFragment) fragment);
            case 3:
                return NewEPNAssessmentFragment.handleBackNavigation((NewEPNAssessmentFragment) fragment);
            case 4:
                return NewEPNAssessmentSuccessFragment.handleReturnHome((NewEPNAssessmentSuccessFragment) fragment);
            case 5:
                return NewEPNAssessmentWaitingFragment.handleBack((NewEPNAssessmentWaitingFragment) fragment);
            case 6:
                return NewEpnGuaranteeDetailFragment.onHomeButtonClick((NewEpnGuaranteeDetailFragment) fragment);
            case 7:
                return NewEpnGuaranteeInquiryFragment.navigateBackOnClose((NewEpnGuaranteeInquiryFragment) fragment);
            case 8:
                return NewEpnGuaranteeWaitingFragment.onBack((NewEpnGuaranteeWaitingFragment) fragment);
            case 9:
                return NewEpnGuaranteeSignFragment.onNavigateBackAction((NewEpnGuaranteeSignFragment) fragment);
            case 10:
                return NewEPNSettlementRequestDetailsFragment.navigateBackBridge2((NewEPNSettlementRequestDetailsFragment) fragment);
            case 11:
                return NewEpnAllBankDetailsFragment.onSettlementRefreshRequested((NewEpnAllBankDetailsFragment) fragment);
            case 12:
                return NewEpnSettlementPreSignFragment.navigateToMainPageFromPreSign((NewEpnSettlementPreSignFragment) fragment);
            case 13:
                return NewTaldaVanFragment.onOwnerNavigate((NewTaldaVanFragment) fragment);
            case 14:
                return NewEPNWageFragment.onWageRequested((NewEPNWageFragment) fragment);
            // Cases 15 to 21 target screens in the PIN and forgotten-PIN packages.
            case 15:
                return ProfileDisableEnableBioMetricFragment.submitPin((ProfileDisableEnableBioMetricFragment) fragment);
            case 16:
                return ProfileInfoSetPinTransactionFragment.onSetPinConfirmed((ProfileInfoSetPinTransactionFragment) fragment);
            case 17:
                return ProfileNewPinTransactionFragment.onPinSavedCallback((ProfileNewPinTransactionFragment) fragment);
            case 18:
                return ProfileResetTransactionPinStep2Fragment.navigateBack((ProfileResetTransactionPinStep2Fragment) fragment);
            case 19:
                return ProfileForgetPinInputPasswordTransactionFragment.onSubmitClick((ProfileForgetPinInputPasswordTransactionFragment) fragment);
            case 20:
                return ProfileForgetPinTransactionFragment.onNextClick((ProfileForgetPinTransactionFragment) fragment);
            case 21:
                return ProfileForgetPinTransactionRejectedReasonsFragment.handleBackAction((ProfileForgetPinTransactionRejectedReasonsFragment) fragment);
            // Cases 22 to 24 target wallet screens, and 25 to 28 registration and sign-in screens.
            case 22:
                return ProfileWalletInvoiceFragment.onCloseClicked((ProfileWalletInvoiceFragment) fragment);
            case 23:
                return ProfileWalletSettlementFragment.onSubmitClicked((ProfileWalletSettlementFragment) fragment);
            case 24:
                return ProfileWalletSettlementSubmitFragment.onSubmitClick((ProfileWalletSettlementSubmitFragment) fragment);
            case 25:
                return SignInQrLoginCodeFragment.generateNewCodeCallback((SignInQrLoginCodeFragment) fragment);
            case 26:
                return SignUpEnterNewPhoneNumberFragment.onContinueClicked((SignUpEnterNewPhoneNumberFragment) fragment);
            case 27:
                return SignUpInvitationCodeFragment.navigateToPasswordScreen((SignUpInvitationCodeFragment) fragment);
            case 28:
                return SignUpSetPasswordFragment.onConfirmPasswordChecked((SignUpSetPasswordFragment) fragment);
            // Catch-all: selector 29 and any unlisted value land here, so a bad selector paired
            // with any other screen type throws ClassCastException here rather than doing nothing.
            default:
                return TrustedDeviceListFragment.onRefreshRequested((TrustedDeviceListFragment) fragment);
        }
    }
}
