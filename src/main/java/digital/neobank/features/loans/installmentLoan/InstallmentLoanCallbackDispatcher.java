/*
 * Adapts callbacks from several loan, main page, bank service and card screens to one
 * ValueCallback type. Each instance pairs a target object with an integer kind, and invoke casts
 * both the target and the incoming value to the types that kind expects. It then hands both to a
 * static handler on the target's class and returns the handler's result unchanged. The kind must
 * match the target's real class, because nothing checks the pairing before the casts run.
 */
package digital.neobank.features.loans.installmentLoan;

import callbacks.ValueCallback;
import common.UnitResult;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.features.advanceMoney.CalculateAdvanceMoneyDto;
import digital.neobank.features.advanceMoney.GenerateContractResponse;
import digital.neobank.features.advanceMoney.GetAdvanceMoneyRequestDetailsResponse;
import digital.neobank.features.advanceMoney.GetGuaranteeRequestInfoResponse;
import digital.neobank.features.advanceMoney.GetInstallmentLoanInitialReceiptInfoResponse;
import digital.neobank.features.advanceMoney.GetRequestedProductWageResponse;
import digital.neobank.features.cardPins.SetCardPin1OtpResult;
import digital.neobank.features.collatral.ProviderCollateralProductsResponse;
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorGuidFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorSummaryFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorTermAndRulesFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.history.GuaranteeRequestAdapter;
import digital.neobank.features.loans.installmentLoan.guarantor.history.detail.InstallmentLoanDetailsFragment;
import digital.neobank.features.loans.installmentLoan.repayment.history.InstallmentLoanInstallmentListFragment;
import digital.neobank.features.loans.vamino.AdvanceMoneyAdapter;
import digital.neobank.features.loans.vamino.VaminoCollateralsFragment;
import digital.neobank.features.loans.vamino.VaminoContractFragment;
import digital.neobank.features.loans.vamino.VaminoFollowLoansFragment;
import digital.neobank.features.loans.vamino.VaminoHistoryAdapter;
import digital.neobank.features.loans.vamino.VaminoPendingFragment;
import digital.neobank.features.loans.vamino.VaminoRequestCancellationFragment;
import digital.neobank.features.loans.vamino.VaminoSelectProductFragment;
import digital.neobank.features.loans.vamino.VaminoSelectedLoanDetailsFragment;
import digital.neobank.features.loans.vamino.VaminoWagePrePayFragment;
import digital.neobank.features.mainPage.MainPageRepositoryImpl;
import digital.neobank.features.mainPage.MainPageViewModel;
import digital.neobank.features.mainPage.MainPageViewModelCallbacks;
import digital.neobank.features.mobileBankServices.PayaSummeryFragment;
import digital.neobank.features.mobileBankServices.SatnaSummeryFragment;
import digital.neobank.features.myCards.ManageBankCardTypeSelectionFragment;
import digital.neobank.features.myCards.ManageCardTransactionsFragment;
import digital.neobank.features.myCards.RenewCardGuid1PinFragment;

// Forwards the callback value to the handler of the target selected by kind.
public final class InstallmentLoanCallbackDispatcher implements ValueCallback {
    /**
     * Selects the handler: values 0 to 28 each name one handler, and any other value, negatives
     * included, reaches the card pin renewal handler in the default branch.
     */
    public final int kind;

    /**
     * Held as Object and cast per kind, so a target whose class does not fit its kind throws
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object target;

    public InstallmentLoanCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // For example, kind 3 casts the target to InstallmentLoanSummaryFragment and the value to
        // GetInstallmentLoanInitialReceiptInfoResponse, then returns whatever bindResponseCallback
        // returns.
        switch (this.kind) {
            case 0:
                // A null value passes through these reference casts unchanged, so it is the
                // handler that receives it.
                return InstallmentLoanCollateralsFragment.collateralsResponseCallback((InstallmentLoanCollateralsFragment) this.target, (ProviderCollateralProductsResponse) obj);
            case 1:
                // Boolean values in cases 1, 2, 12, 16, 18, 19 and 27 are only cast here, with no
                // explicit unboxing, unlike kind 7.
                return InstallmentLoanGuarantorResultFragment.navigationCallback((InstallmentLoanGuarantorResultFragment) this.target, (Boolean) obj);
            case 2:
                return InstallmentLoanRequestCancellationFragment.stopTimerCallback((InstallmentLoanRequestCancellationFragment) this.target, (Boolean) obj);
            case 3:
                return InstallmentLoanSummaryFragment.bindResponseCallback((InstallmentLoanSummaryFragment) this.target, (GetInstallmentLoanInitialReceiptInfoResponse) obj);
            case 4:
                // This handler takes the value first and the target second, the reverse of the
                // neighbouring cases.
                return InstallmentLoanWagePrePayFragment.receiptBindingCallback((GetInstallmentLoanInitialReceiptInfoResponse) obj, (InstallmentLoanWagePrePayFragment) this.target);
            case 5:
                // Adapter click cases 5, 6, 10, 13 and 17 pass the value on as a plain Object with
                // no cast.
                return ItemAdapter.onBindViewHolderClick((ItemAdapter) this.target, obj);
            case 6:
                return SettlementPeriodAdapter.onBindViewHolderClick((SettlementPeriodAdapter) this.target, obj);
            case 7:
                // The value is unboxed here, so a null value throws NullPointerException and a
                // non-Integer throws ClassCastException before the handler runs.
                return InstallmentLoanGuarantorGuidFragment.responseObserversCallback((InstallmentLoanGuarantorGuidFragment) this.target, ((Integer) obj).intValue());
            case 8:
                return InstallmentLoanGuarantorSummaryFragment.responseObserversCallback((InstallmentLoanGuarantorSummaryFragment) this.target, (GetGuaranteeRequestInfoResponse) obj);
            case 9:
                return InstallmentLoanGuarantorTermAndRulesFragment.responseObserversCallback((InstallmentLoanGuarantorTermAndRulesFragment) this.target, (GenerateContractResponse) obj);
            case 10:
                return GuaranteeRequestAdapter.onBindViewHolderClick((GuaranteeRequestAdapter) this.target, obj);
            case 11:
                return InstallmentLoanDetailsFragment.detailBindingCallback((InstallmentLoanDetailsFragment) this.target, (GetAdvanceMoneyRequestDetailsResponse) obj);
            case 12:
                return InstallmentLoanInstallmentListFragment.responseObserversCallback((InstallmentLoanInstallmentListFragment) this.target, (Boolean) obj);
            case 13:
                return AdvanceMoneyAdapter.onBindViewHolderClick((AdvanceMoneyAdapter) this.target, obj);
            case 14:
                return VaminoCollateralsFragment.detailObserversCallback((VaminoCollateralsFragment) this.target, (ProviderCollateralProductsResponse) obj);
            case 15:
                return VaminoContractFragment.handleContractResponseCallback((VaminoContractFragment) this.target, (GenerateContractResponse) obj);
            case 16:
                return VaminoFollowLoansFragment.historyObserversCallback((VaminoFollowLoansFragment) this.target, (Boolean) obj);
            case 17:
                return VaminoHistoryAdapter.onBindViewHolderClick((VaminoHistoryAdapter) this.target, obj);
            case 18:
                return VaminoPendingFragment.responseObserverCallback((VaminoPendingFragment) this.target, (Boolean) obj);
            case 19:
                return VaminoRequestCancellationFragment.bindCancellationResponseCallback((VaminoRequestCancellationFragment) this.target, (Boolean) obj);
            case 20:
                return VaminoSelectProductFragment.productSelectionObserversCallback((VaminoSelectProductFragment) this.target, (CalculateAdvanceMoneyDto) obj);
            case 21:
                return VaminoSelectedLoanDetailsFragment.confirmObserversCallback((VaminoSelectedLoanDetailsFragment) this.target, (CalculateAdvanceMoneyDto) obj);
            case 22:
                return VaminoWagePrePayFragment.setupResponseCollectorCallback((VaminoWagePrePayFragment) this.target, (GetRequestedProductWageResponse) obj);
            case 23:
                // Kinds from 23 on serve main page, bank service and card features rather than
                // loan screens, and kind 23 pairs with a repository rather than a fragment.
                return MainPageRepositoryImpl.markTokenUpdateStatusCallback((MainPageRepositoryImpl) this.target, (UnitResult) obj);
            case 24:
                // The target is cast to MainPageViewModel while the handler lives in
                // MainPageViewModelCallbacks, so this kind needs the view model instance as its
                // target.
                return MainPageViewModelCallbacks.suggestionsObserverCallback((MainPageViewModel) this.target, (UserDetailDto) obj);
            case 25:
                return PayaSummeryFragment.bindObserversCallback((PayaSummeryFragment) this.target, (String) obj);
            case 26:
                return SatnaSummeryFragment.bindSuggestionsCallback((SatnaSummeryFragment) this.target, (String) obj);
            case 27:
                return ManageBankCardTypeSelectionFragment.observeResetSuggestionsCallback((ManageBankCardTypeSelectionFragment) this.target, (Boolean) obj);
            case 28:
                // Unlike its neighbours, this kind expects a Failure value rather than a response
                // object or a flag.
                return ManageCardTransactionsFragment.bindTransactionHistoryCallback((ManageCardTransactionsFragment) this.target, (Failure) obj);
            default:
                // As the default, this branch also receives any unlisted kind, so such a kind must
                // come with a RenewCardGuid1PinFragment target and a SetCardPin1OtpResult value,
                // or the casts throw.
                return RenewCardGuid1PinFragment.confirmObserversCallback((RenewCardGuid1PinFragment) this.target, (SetCardPin1OtpResult) obj);
        }
    }
}
