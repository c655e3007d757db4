/*
 * Routes a single value to one of thirty static handlers across the Satna documents, lifestyle
 * inquiry, direct debit and loan screens, chosen by the selector given at construction. Unlike the
 * fragment-bound handlers it holds no receiver, so every target is a static method that takes only
 * the value. Most targets accept a Boolean. The direct debit cases pass response objects through
 * DirectDebitRepository, and the loan type cases take a LoanTypes.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import CallbackTypes.ValueCallback;

import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.advanceMoney.LoanTypes;
import digital.neobank.features.broker.termDeposit.CustomerDebtStatusResponse;
import digital.neobank.features.directDebit.CreateMandateDigest;
import digital.neobank.features.directDebit.MandateDetailsResponse;
import digital.neobank.features.directDebit.MandateOverview;
import digital.neobank.features.directDebit.MandateResponse;
import digital.neobank.features.directDebit.RevokeContractResponse;
import digital.neobank.features.directDebit.SignMandateResponse;
import digital.neobank.features.directDebit.SigningStatus;
import digital.neobank.features.lifeStyle.DirectDebitRepository;
import digital.neobank.features.lifeStyle.LifeStyleConfirmedInquiryFragment;
import digital.neobank.features.lifeStyle.LifeStyleRejectedInquiryFragment;
import digital.neobank.features.lifeStyle.LifeStyleWaitingForInquiryFragment;
import digital.neobank.features.loans.LoanCallbacks;
import digital.neobank.features.loans.InstallmentLoanTypeInfoFragment;
import digital.neobank.features.loans.LoanGeneralGuideFragment;
import digital.neobank.features.loans.LoanGeneralInfoFragment;
import digital.neobank.features.loans.LoanGuaranteeFragment;
import digital.neobank.features.loans.LoanInstallmentInfoFragment;
import digital.neobank.features.loans.LoanVaminoInfoFragment;
import digital.neobank.features.loans.LoansRepaymentMainPage;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanAmountSelectionDetailFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanCollateralsFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanGuarantorConfirmationFragment;
import digital.neobank.features.loans.installmentLoan.InstallmentLoanGuarantorInfoFragment;

public final class SatnaResultRouter implements ValueCallback {

    /**
     * Fixed at construction and the only state, so two instances with the same selector behave
     * identically.
     */
    public final int selector;

    public SatnaResultRouter(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(final Object p0) {
        // Cases 0 to 28 are explicit. Selector 29, or any value out of range including negatives,
        // reaches the default branch, InstallmentLoanGuarantorInfoFragment.onBooleanResult.
        switch (selector) {
            case 0:
                // The value is cast to the handler's parameter type before the call, so a router
                // built with the wrong selector for its source throws ClassCastException instead
                // of calling the handler. Null passes every cast.
                return PositiveDocumentActions.Callback.onDocumentSelected((PositiveDocumentModel) p0);
            case 1:
                return LifeStyleConfirmedInquiryFragment.onConfirmResult((Boolean) p0);
            case 2:
                return LifeStyleRejectedInquiryFragment.onIgnoredResult((Boolean) p0);
            case 3:
                // The only case that forwards the value uncast, so it accepts any object.
                return DirectDebitRepository.objectPass(p0);
            case 4:
                // Cases 4 through 12 each cast to a different direct debit or deposit response
                // type and hand it to the matching DirectDebitRepository method.
                return DirectDebitRepository.signMandatePass((SignMandateResponse) p0);
            case 5:
                return DirectDebitRepository.mandateDetailsPass((MandateDetailsResponse) p0);
            case 6:
                return DirectDebitRepository.signingStatusPass((SigningStatus) p0);
            case 7:
                return DirectDebitRepository.overviewPass((MandateOverview) p0);
            case 8:
                return DirectDebitRepository.mandatePass((MandateResponse) p0);
            case 9:
                return DirectDebitRepository.receiptPass((ReceiptDto) p0);
            case 10:
                return DirectDebitRepository.debtStatusPass((CustomerDebtStatusResponse) p0);
            case 11:
                return DirectDebitRepository.revokeContractPass((RevokeContractResponse) p0);
            case 12:
                return DirectDebitRepository.mandateDigestPass((CreateMandateDigest) p0);
            case 13:
                return LifeStyleWaitingForInquiryFragment.onInquiryResultChanged((Boolean) p0);
            case 14:
                return InstallmentLoanTypeInfoFragment.handleLoadingState((Boolean) p0);
            case 15:
                return LoanGeneralGuideFragment.ignoreFlag((Boolean) p0);
            case 16:
                return LoanGeneralInfoFragment.acknowledgeFlag((Boolean) p0);
            case 17:
                return LoanGuaranteeFragment.onGuaranteeToggled((Boolean) p0);
            case 18:
                return LoanInstallmentInfoFragment.onInstallmentToggled((Boolean) p0);
            case 19:
                // Unlike the neighbouring Boolean cases, selector 19 expects an Integer, so a
                // Boolean sent here fails the cast.
                return LoanInstallmentInfoFragment.onInstallmentStep((Integer) p0);
            case 20:
                // Cases 20 to 23 all take a LoanTypes, so mixing up these four selectors passes
                // the cast without error but calls a different handler.
                return LoanCallbacks.onLoanTypeSelected((LoanTypes) p0);
            case 21:
                return LoanCallbacks.onLoanTypeChanged((LoanTypes) p0);
            case 22:
                return LoanCallbacks.LoanTypesProvider.onProvideLoanType((LoanTypes) p0);
            case 23:
                return LoanCallbacks.LoanTypesProvider.onProvideLoanTypeInfo((LoanTypes) p0);
            case 24:
                return LoanVaminoInfoFragment.onLoadingChanged((Boolean) p0);
            case 25:
                return LoansRepaymentMainPage.onLiveDataChanged((Boolean) p0);
            case 26:
                return InstallmentLoanAmountSelectionDetailFragment.onBooleanResult((Boolean) p0);
            case 27:
                return InstallmentLoanCollateralsFragment.onBooleanUpdate((Boolean) p0);
            case 28:
                return InstallmentLoanGuarantorConfirmationFragment.onConfirmationDone((Boolean) p0);
            default:
                return InstallmentLoanGuarantorInfoFragment.onBooleanResult((Boolean) p0);
        }
    }
}
