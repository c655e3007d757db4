/*
 * Lets one no-argument function type stand in for thirty callbacks across bill-payment, biometric,
 * broker, term-deposit, campaign and car-services code, including one view model and one
 * repository. The creator pairs a target object with an index. invoke later casts the target to
 * the class that index expects, calls that class's static method with it, and returns whatever the
 * method returns. Neither field changes after construction, so the pairing has to be right when
 * the object is made.
 */
package digital.neobank.features.billPayment.addInformation;

import digital.neobank.features.billPayment.payment.BillPaymentInvoiceFragment;
import digital.neobank.features.billPayment.payment.BillPaymentTransactionPinFragment;
import digital.neobank.features.biometric.ActiveBiometricPasswordFragment;
import digital.neobank.features.broker.BrokerContractFragment;
import digital.neobank.features.broker.BrokerInvestmentFundManagementFragment;
import digital.neobank.features.broker.BrokerReportsFragment;
import digital.neobank.features.broker.BrokerWaitingInvoiceFragment;
import digital.neobank.features.broker.BrokerWaitingRegisterFragment;
import digital.neobank.features.broker.InvestmentFundsFragment;
import digital.neobank.features.broker.termDeposit.TermDepositViewModel;
import digital.neobank.features.broker.termDeposit.create.TermDepositAmountSelectionFragment;
import digital.neobank.features.broker.termDeposit.create.TermDepositTermsAndRulesFragment;
import digital.neobank.features.broker.termDeposit.inquiry.TermDepositWaitingInquiryFragment;
import digital.neobank.features.broker.termDeposit.withdraw.TermDepositSelectWithdrawalTypeFragment;
import digital.neobank.features.broker.termDeposit.withdraw.TermDepositWithdrawalDetailsFragment;
import digital.neobank.features.campaign.CampaignRepositoryImpl;
import digital.neobank.features.campaign.CampaignCalculatorFragment;
import digital.neobank.features.campaign.CampaignDetailsFragment;
import digital.neobank.features.campaign.CampaignLotteryResultFragment;
import digital.neobank.features.campaign.CampaignSummerExpiredFragment;
import digital.neobank.features.campaign.inviteFriends.InviteFriendsCampaignFragment;
import digital.neobank.features.campaign.pointLottery.winner.WinersCampaignFragment;
import digital.neobank.features.carServices.addPlate.AddMotorCyclePlateFragment;
import digital.neobank.features.carServices.billDetails.CarServicesBillDetailsFragment;
import digital.neobank.features.carServices.inquiry.CarServicesInquiryDetailsFragment;
import digital.neobank.features.carServices.inquiry.CarServicesInquiryEnterDetailFragment;

import functions.Function0;

// Calls the target's static callback selected by the index.
public final class FragmentActionDispatcher implements Function0 {
    /**
     * Values 0 to 28 pick a specific case; every other value, including negatives, falls to the
     * default branch.
     */
    public final int index;
    /**
     * Typed as Object so one class can serve every target; its runtime class has to match the
     * index, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair without checking it; a null target passes any cast and reaches the static
     * method as null.
     */
    public FragmentActionDispatcher(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The switch runs on every call and nothing is cached, so invoking twice calls the static
        // method twice.
        switch (this.index) {
            case 0:
                // Cases 0 to 3 go to the add-information screens in this package, and cases 4 and
                // 5 to the payment screens.
                return BillAddInformationAboutMobileFragment.inquireBillStatic((BillAddInformationAboutMobileFragment) this.target);
            case 1:
                return BillAddInformationAboutOtherBillsFragment.onSubmitClick((BillAddInformationAboutOtherBillsFragment) this.target);
            case 2:
                return BillAddInformationAboutTelephoneFragment.invokeLaunchTelephoneLookup((BillAddInformationAboutTelephoneFragment) this.target);
            case 3:
                return BillAddInformationAboutWaterFragment.startInquiry((BillAddInformationAboutWaterFragment) this.target);
            case 4:
                return BillPaymentInvoiceFragment.onPaymentFlowFinished((BillPaymentInvoiceFragment) this.target);
            case 5:
                return BillPaymentTransactionPinFragment.onBackFromDialog((BillPaymentTransactionPinFragment) this.target);
            case 6:
                // Case 6 is the biometric screen; cases 7 to 12 go to broker screens.
                return ActiveBiometricPasswordFragment.onSubmitClicked((ActiveBiometricPasswordFragment) this.target);
            case 7:
                return BrokerContractFragment.handleContractAction((BrokerContractFragment) this.target);
            case 8:
                return BrokerInvestmentFundManagementFragment.dispatchToggleVisibility((BrokerInvestmentFundManagementFragment) this.target);
            case 9:
                return BrokerReportsFragment.onDismissSheetClick((BrokerReportsFragment) this.target);
            case 10:
                return BrokerWaitingInvoiceFragment.onBackRequested((BrokerWaitingInvoiceFragment) this.target);
            case 11:
                return BrokerWaitingRegisterFragment.onFinishRequested((BrokerWaitingRegisterFragment) this.target);
            case 12:
                return InvestmentFundsFragment.onVisibilityToggle((InvestmentFundsFragment) this.target);
            case 13:
                // The target here is a view model rather than a fragment, and cases 14 to 18 go on
                // to the term-deposit screens.
                return TermDepositViewModel.createCommonInfo((TermDepositViewModel) this.target);
            case 14:
                return TermDepositAmountSelectionFragment.onNavigateRequested((TermDepositAmountSelectionFragment) this.target);
            case 15:
                return TermDepositTermsAndRulesFragment.navigateUp((TermDepositTermsAndRulesFragment) this.target);
            case 16:
                return TermDepositWaitingInquiryFragment.handleBack((TermDepositWaitingInquiryFragment) this.target);
            case 17:
                return TermDepositSelectWithdrawalTypeFragment.submitWithdrawal((TermDepositSelectWithdrawalTypeFragment) this.target);
            case 18:
                return TermDepositWithdrawalDetailsFragment.navigateToPin((TermDepositWithdrawalDetailsFragment) this.target);
            case 19:
                // Cases 19 to 25 belong to campaign code, and cases 26 to 28 together with the
                // default to car services.
                return CampaignCalculatorFragment.requestCalculation((CampaignCalculatorFragment) this.target);
            case 20:
                return CampaignDetailsFragment.showGenericError((CampaignDetailsFragment) this.target);
            case 21:
                return CampaignLotteryResultFragment.showLotteryMessageAction((CampaignLotteryResultFragment) this.target);
            case 22:
                // The target in this case is a repository implementation, not a screen.
                return CampaignRepositoryImpl.forwardPagingSource((CampaignRepositoryImpl) this.target);
            case 23:
                return CampaignSummerExpiredFragment.navigateBack((CampaignSummerExpiredFragment) this.target);
            case 24:
                return InviteFriendsCampaignFragment.refreshCampaignAction((InviteFriendsCampaignFragment) this.target);
            case 25:
                return WinersCampaignFragment.onSearchClosed((WinersCampaignFragment) this.target);
            case 26:
                return AddMotorCyclePlateFragment.submitVehicle((AddMotorCyclePlateFragment) this.target);
            case 27:
                return CarServicesBillDetailsFragment.fetchTabTitles((CarServicesBillDetailsFragment) this.target);
            case 28:
                return CarServicesInquiryDetailsFragment.onGoBack((CarServicesInquiryDetailsFragment) this.target);
            default:
                // Reached for index 29 and for any value outside 0 to 28, so an out-of-range index
                // still casts the target to CarServicesInquiryEnterDetailFragment.
                return CarServicesInquiryEnterDetailFragment.onEnterDetailAction((CarServicesInquiryEnterDetailFragment) this.target);
        }
    }
}
