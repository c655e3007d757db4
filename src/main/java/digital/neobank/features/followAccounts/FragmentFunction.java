/*
 * Puts thirty static handlers from many screens behind one no-argument callback type. A caller
 * builds it with an untyped target and an index, and invoke casts the target to the class that
 * owns the chosen handler and returns that handler's result. Index and target must agree: a target
 * of the wrong class fails the cast with ClassCastException when invoke runs, not when the object
 * is built. Instances share nothing; each carries only its own index and target.
 */
package digital.neobank.features.followAccounts;

import digital.neobank.features.forgetPassword.ForgotPasswordNewPhoneNumberFragment;
import digital.neobank.features.home.IncreaseAmountFragment;
import digital.neobank.features.home.story.StoryActions;
import digital.neobank.features.internetPackage.InternetPackageDetailsFragment;
import digital.neobank.features.internetPackage.InternetPackageWaitingForPurchaseFragment;
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksTransactionInvoiceFragment;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusInformationFragment;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusPaymentDetailsFragment;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaSelectDocumentTypeFragment;
import digital.neobank.features.lifeStyle.LifeStyleDigitalSignatureProcessingFragment;
import digital.neobank.features.lifeStyle.LifeStyleInfoFragment;
import digital.neobank.features.lifeStyle.LifeStyleListFragment;
import digital.neobank.features.lifeStyle.LifeStyleWaitingForInquiryFragment;
import digital.neobank.features.loans.FollowOtherLoansFragment;
import digital.neobank.features.loans.LoanGeneralGuideFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanAmountSelectionDetailFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanGuarantorResultFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanGuidFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanStepView;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanWaitingForInquiryFragment;
import digital.neobank.features.loans.installmentLoan.changePhoneNumber.InstallmentLoanChangePhoneNemberFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorDigitalSignWaitingFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorGuidFragment;
import digital.neobank.features.loans.installmentLoan.repayment.InstallmentLoanSettlementSummaryFragment;
import digital.neobank.features.loans.installmentLoan.repayment.history.InstallmentLoanInstallmentListFragment;
import digital.neobank.features.loans.installmentLoan.sign.InstallmentLoanDigitalSignProcessingFragment;
import digital.neobank.features.loans.installmentLoan.sign.InstallmentLoanDigitalSignWaitingFragment;
import digital.neobank.features.loans.vamino.VaminoConfirmedInquiryFragment;
import digital.neobank.features.loans.vamino.VaminoDigitalSignProcessingFragment;

// Dispatches to the action selected by index, passing the stored target.
public final class FragmentFunction implements CallbackTypes.NoArgCallback {
    /**
     * Selects the handler: 0 to 28 map to fixed cases, and any other value falls to the default.
     */
    public final int index;
    /**
     * Typed as Object so that one class can serve every screen; its real type is checked only by
     * the cast inside invoke.
     */
    public final Object target;

    /**
     * Does no validation, so a bad index or a mismatched target is accepted here and only shows up
     * when invoke runs.
     */
    public FragmentFunction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Cases follow the package order of the imports: 0 is followAccounts, 1 forgetPassword, 2
        // and 3 home, 4 and 5 internetPackage, 6 to 9 intraBanksMoneyTransfer, 10 to 13 lifeStyle,
        // 14 to 27 loans, and 28 onward loans.vamino.
        switch (this.index) {
            // Each case returns whatever its handler returns, as an Object; the callback adds no
            // result of its own.
            case 0: return FollowOpenGuidPin1ActiveAccountFragment.onAction((FollowOpenGuidPin1ActiveAccountFragment) this.target);
            case 1: return ForgotPasswordNewPhoneNumberFragment.onAction((ForgotPasswordNewPhoneNumberFragment) this.target);
            case 2: return IncreaseAmountFragment.onAction((IncreaseAmountFragment) this.target);
            // The handler lives on the nested StoryActions.StoryHandler class, but the target must
            // still be a StoryActions instance.
            case 3: return StoryActions.StoryHandler.onAction((StoryActions) this.target);
            // For example, new FragmentFunction(target, 4).invoke() casts target to
            // InternetPackageDetailsFragment and returns the result of onPayClick; a target of any
            // other class throws ClassCastException at that cast.
            case 4: return InternetPackageDetailsFragment.onPayClick((InternetPackageDetailsFragment) this.target);
            case 5: return InternetPackageWaitingForPurchaseFragment.onAction((InternetPackageWaitingForPurchaseFragment) this.target);
            case 6: return IntraBanksTransactionInvoiceFragment.onBackToHome((IntraBanksTransactionInvoiceFragment) this.target);
            case 7: return SatnaPlusInformationFragment.onAction((SatnaPlusInformationFragment) this.target);
            case 8: return SatnaPlusPaymentDetailsFragment.onAction((SatnaPlusPaymentDetailsFragment) this.target);
            case 9: return SatnaSelectDocumentTypeFragment.onAction((SatnaSelectDocumentTypeFragment) this.target);
            case 10: return LifeStyleDigitalSignatureProcessingFragment.onAction((LifeStyleDigitalSignatureProcessingFragment) this.target);
            case 11: return LifeStyleInfoFragment.onAction((LifeStyleInfoFragment) this.target);
            case 12: return LifeStyleListFragment.onAction((LifeStyleListFragment) this.target);
            case 13: return LifeStyleWaitingForInquiryFragment.onInquiryDoneAction((LifeStyleWaitingForInquiryFragment) this.target);
            case 14: return FollowOtherLoansFragment.onAction((FollowOtherLoansFragment) this.target);
            case 15: return LoanGeneralGuideFragment.onNextClick((LoanGeneralGuideFragment) this.target);
            case 16: return InstallmentLoanAmountSelectionDetailFragment.onPagesAction((InstallmentLoanAmountSelectionDetailFragment) this.target);
            case 17: return InstallmentLoanGuarantorResultFragment.onAction((InstallmentLoanGuarantorResultFragment) this.target);
            case 18: return InstallmentLoanGuidFragment.onAction((InstallmentLoanGuidFragment) this.target);
            // Index 19 takes an InstallmentLoanStepView as its target.
            case 19: return InstallmentLoanStepView.onAction((InstallmentLoanStepView) this.target);
            case 20: return InstallmentLoanWaitingForInquiryFragment.onAction((InstallmentLoanWaitingForInquiryFragment) this.target);
            case 21: return InstallmentLoanChangePhoneNemberFragment.onAction((InstallmentLoanChangePhoneNemberFragment) this.target);
            case 22: return InstallmentLoanGuarantorDigitalSignWaitingFragment.onDoneClicked((InstallmentLoanGuarantorDigitalSignWaitingFragment) this.target);
            case 23: return InstallmentLoanGuarantorGuidFragment.onAction((InstallmentLoanGuarantorGuidFragment) this.target);
            case 24: return InstallmentLoanSettlementSummaryFragment.onAction((InstallmentLoanSettlementSummaryFragment) this.target);
            case 25: return InstallmentLoanInstallmentListFragment.onInstallmentClick((InstallmentLoanInstallmentListFragment) this.target);
            case 26: return InstallmentLoanDigitalSignProcessingFragment.onAction((InstallmentLoanDigitalSignProcessingFragment) this.target);
            case 27: return InstallmentLoanDigitalSignWaitingFragment.onAction((InstallmentLoanDigitalSignWaitingFragment) this.target);
            case 28: return VaminoConfirmedInquiryFragment.onAction((VaminoConfirmedInquiryFragment) this.target);
            // This is the default, not a case 29, so out-of-range indices such as 30 or -1 also
            // run this handler instead of failing.
            default: return VaminoDigitalSignProcessingFragment.onInquiryConfirmEventAction((VaminoDigitalSignProcessingFragment) this.target);
        }
    }
}
