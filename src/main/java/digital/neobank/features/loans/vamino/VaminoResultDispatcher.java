/*
 * Groups thirty stateless callbacks behind one invoke(Object) entry point. The case index given at
 * construction picks a static method, the argument is cast to that method's parameter type, and
 * the method's result is returned. No fragment or adapter instance is held, so every target is a
 * static method on the named class. Indices 0 to 19 reach loan-feature adapters, fragments and
 * views, 20 to 25 reach main-page classes, and 26 onward reach classes from the mobileBankServices
 * package.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountVerifyfDto;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.features.advanceMoney.AdvanceMoneyResponseInfo;
import digital.neobank.features.advanceMoney.LoanResponseInfo;
import digital.neobank.features.advanceMoney.VaminoHistoryResponse;
import digital.neobank.features.mainPage.MainPageFailureHandler;
import digital.neobank.features.mainPage.MainPageFallbackFailureHandler;
import digital.neobank.features.mainPage.MainPageRepositoryImpl;
import digital.neobank.features.mobileBankServices.BankDtoDaoImpl;
import digital.neobank.features.mobileBankServices.MobileBankServicesRepository;
import digital.neobank.features.mobileBankServices.TransactionConfrimResultDto;

import java.util.List;

public final class VaminoResultDispatcher implements Z3.l_2 {
    /**
     * Any value outside 0 to 28, including negatives, selects the default branch,
     * mapTransactionConfirmResultSecond.
     */
    public final int caseIndex;

    public VaminoResultDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p) {
        // Each cast relies on the index matching the argument type. A mismatched pair throws
        // ClassCastException before the target runs, while null passes every cast unchanged.
        switch (this.caseIndex) {
            case 0:
                return AdvanceStatusAdapter.LoanViewHolder.noOpItemClick((LoanResponseInfo)p);
            case 1:
                return AdvanceStatusAdapter.AdvanceMoneyViewHolder.noOpAdvanceMoneyItemClick((AdvanceMoneyResponseInfo)p);
            case 2:
                return AdvanceStatusAdapter.SettledLoanViewHolder.noOpSettledClick((LoanResponseInfo)p);
            case 3:
                return AdvanceStatusAdapter.WaitingLoanViewHolder.noOpWaitingClick((LoanResponseInfo)p);
            case 4:
                return AdvanceMoneyAdapter.ignoreInfoAdapter((AdvanceMoneyResponseInfo)p);
            case 5:
                return AdvanceMoneyAdapter.AdvanceMoneyViewHolder.ignoreInfoBind((AdvanceMoneyResponseInfo)p);
            case 6:
                return VaminoCollateralsFragment.onBooleanChanged((Boolean)p);
            case 7:
                return VaminoConditionsFragment.onBooleanChanged((Boolean)p);
            case 8:
                return VaminoConfirmedInquiryFragment.onFlagChanged((Boolean)p);
            case 9:
                return VaminoContractFragment.onBooleanChanged((Boolean)p);
            case 10:
                return VaminoGuideFragment.onCodeAction((Integer)p);
            case 11:
                return VaminoInquiryFragment.onBooleanChanged((Boolean)p);
            case 12:
                return VaminoInquiryRejectedFragment.onBackPressedResult((Boolean)p);
            case 13:
                return VaminoHistoryAdapter.ignoreResponseAdapter((VaminoHistoryResponse)p);
            case 14:
                return VaminoHistoryAdapter.VaminoHistoryViewHolder.ignoreResponseBind((VaminoHistoryResponse)p);
            case 15:
                return VaminoSelectProductDetailsFragment.ignoreBoolean((Boolean)p);
            case 16:
                return VaminoStepView.runIndexed((Integer)p);
            case 17:
                return VaminoStepsFragment.handleBooleanResult((Boolean)p);
            case 18:
                return VaminoWagePrePayFragment.onFlagChanged((Boolean)p);
            case 19:
                return VaminoWaitingForInquiryFragment.onInquiryFlag((Boolean)p);
            case 20:
                // The raw List cast carries no element type, so element types are not checked at
                // this point.
                return MainPageRepositoryImpl.identityList((List)p);
            case 21:
                return MainPageRepositoryImpl.discardUnit((R3.z_2)p);
            case 22:
                return MainPageRepositoryImpl.discardFailure((Failure)p);
            case 23:
                return MainPageRepositoryImpl.identityUserDetail((UserDetailDto)p);
            case 24:
                return MainPageFailureHandler.onFailure((Failure)p);
            case 25:
                return MainPageFallbackFailureHandler.onFailure((Failure)p);
            case 26:
                // Cases 26 and 27 take the same parameter type and differ only in the target
                // method.
                return BankDtoDaoImpl.selectAllCopy((i0.b_2)p);
            case 27:
                return BankDtoDaoImpl.selectAll((i0.b_2)p);
            case 28:
                return MobileBankServicesRepository.mapBankAccountVerify((BankAccountVerifyfDto)p);
            default: {
                // Reached for index 29 and for every other unlisted index.
                return MobileBankServicesRepository.mapTransactionConfirmResultSecond((TransactionConfrimResultDto)p);
            }
        }
    }
}
