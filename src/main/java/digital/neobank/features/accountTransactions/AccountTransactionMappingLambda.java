/*
 * Packs many single-argument mapping callbacks into one class. An index picks which static helper
 * receives the value: transaction, address, advance money or bank data code. Each case casts the
 * incoming Object to the type its helper expects, so pairing an index with the wrong value type
 * fails with ClassCastException at that cast. The helper's result is returned as Object to whoever
 * calls invoke.
 */
package digital.neobank.features.accountTransactions;

import callbacks.ValueCallback;

import common.Unit;

import digital.neobank.features.address.AddressRepositoryImpl;
import digital.neobank.features.advanceMoney.AdvanceMoneyAdapter;
import digital.neobank.features.advanceMoney.AdvanceMoneyDto;
import digital.neobank.features.advanceMoney.AdvanceMoneyRepositoryImpl;
import digital.neobank.features.advanceMoney.BankDao_Impl;
import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto;
import digital.neobank.features.advanceMoney.GetLoanRequestHistoryAvailabilityResponse;
import digital.neobank.features.advanceMoney.GetPaymentInvoiceResponse;
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse;
import digital.neobank.features.advanceMoney.IntroduceGuarantorResponse;
import digital.neobank.features.advanceMoney.LoanInquiryResponseDto;
import digital.neobank.features.advanceMoney.LoanProductResult;
import digital.neobank.features.advanceMoney.RequestSettleAdvanceMoneyResultDto;
import digital.neobank.features.advanceMoney.UserRequestHistoryResponse;
import digital.neobank.features.myCards.NewCardSetDeliveryAddressResponse;
import digital.neobank.features.openAccount.UpdateOpenAccountResponse;
import digital.neobank.features.openAccount.UpdateUserAddressResponse;
import digital.neobank.features.openAccount.UserProfileDto;
import digital.neobank.features.points.ProductInfo;

import java.util.List;

import state.FormState;

public final /* synthetic */ class AccountTransactionMappingLambda implements ValueCallback {
    /**
     * Set once in the constructor and no other state is kept, so an instance always dispatches to
     * the same helper.
     */
    public final /* synthetic */ int index;

    /**
     * Only the index is taken, and nothing limits it to the listed cases.
     */
    public AccountTransactionMappingLambda(int index2) {
        this.index = index2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0: {
                // Indexes 0 and 1 hand a list to the transaction repository's two list helpers.
                return AccountTransactionRepositoryImpl.passTagList((List) obj);
            }
            case 1: {
                return AccountTransactionRepositoryImpl.keepList((List) obj);
            }
            case 2: {
                // Indexes 2 to 10 go to the address repository. Cases 6 and 8 pass the value on
                // without a cast, so they accept any type.
                return AddressRepositoryImpl.passThroughUserAddressResponse((UpdateUserAddressResponse) obj);
            }
            case 3: {
                return AddressRepositoryImpl.passThroughUserProfile((UserProfileDto) obj);
            }
            case 4: {
                // List casts check only the raw type: a list with the wrong element type passes
                // here and fails only where its elements are used.
                return AddressRepositoryImpl.passThroughCityList((List) obj);
            }
            case 5: {
                return AddressRepositoryImpl.passThroughList((List) obj);
            }
            case 6: {
                return AddressRepositoryImpl.passThroughAny(obj);
            }
            case 7: {
                return AddressRepositoryImpl.passThroughCardSetResponse((NewCardSetDeliveryAddressResponse) obj);
            }
            case 8: {
                return AddressRepositoryImpl.passThroughValue(obj);
            }
            case 9: {
                return AddressRepositoryImpl.passThroughAddressList((List) obj);
            }
            case 10: {
                return AddressRepositoryImpl.passThroughOpenAccountResponse((UpdateOpenAccountResponse) obj);
            }
            case 11: {
                // Indexes 11 to 15 send an AdvanceMoneyDto to the adapter helper and its four view
                // holder helpers.
                return AdvanceMoneyAdapter.lambdaUnusedDto((AdvanceMoneyDto) obj);
            }
            case 12: {
                return AdvanceMoneyAdapter.NotSettledViewHolder.ignoreDtoNotSettled((AdvanceMoneyDto) obj);
            }
            case 13: {
                return AdvanceMoneyAdapter.PendingViewHolder.ignoreDtoPending((AdvanceMoneyDto) obj);
            }
            case 14: {
                return AdvanceMoneyAdapter.SettledViewHolder.ignoreDtoSettled((AdvanceMoneyDto) obj);
            }
            case 15: {
                return AdvanceMoneyAdapter.WaitForSettledViewHolder.ignoreDtoWaitForSettled((AdvanceMoneyDto) obj);
            }
            case 16: {
                // Index 16 is the only case that takes a FormState, which it hands to the bank DAO
                // helper.
                return BankDao_Impl.queryAllBanks((FormState) obj);
            }
            case 17: {
                // Indexes 17 to 28 and the default go to the advance money repository, each with
                // its own response type.
                return AdvanceMoneyRepositoryImpl.passThroughPaymentInvoice((GetPaymentInvoiceResponse) obj);
            }
            case 18: {
                return AdvanceMoneyRepositoryImpl.passThroughUnit((Unit) obj);
            }
            case 19: {
                return AdvanceMoneyRepositoryImpl.passThroughSyncedGuaranteeFlowSteps((GetSyncedGuaranteeFlowStepsResponse) obj);
            }
            case 20: {
                return AdvanceMoneyRepositoryImpl.passThroughProductInfo((ProductInfo) obj);
            }
            case 21: {
                return AdvanceMoneyRepositoryImpl.passThroughLoanRequestHistoryAvailability((GetLoanRequestHistoryAvailabilityResponse) obj);
            }
            case 22: {
                return AdvanceMoneyRepositoryImpl.passThroughLoanProductResult((LoanProductResult) obj);
            }
            case 23: {
                return AdvanceMoneyRepositoryImpl.passThroughServerBankList((List) obj);
            }
            case 24: {
                return AdvanceMoneyRepositoryImpl.passThroughIntroduceGuarantor((IntroduceGuarantorResponse) obj);
            }
            case 25: {
                return AdvanceMoneyRepositoryImpl.passThroughLoanInquiry((LoanInquiryResponseDto) obj);
            }
            case 26: {
                return AdvanceMoneyRepositoryImpl.passThroughSettleResult((RequestSettleAdvanceMoneyResultDto) obj);
            }
            case 27: {
                return AdvanceMoneyRepositoryImpl.passThroughLoanList((List) obj);
            }
            case 28: {
                return AdvanceMoneyRepositoryImpl.passThroughUserRequestHistory((UserRequestHistoryResponse) obj);
            }
            // Every index outside 0 to 28, for example 29 or -1, lands here and casts to
            // GeneralLoanTypesResponseDto, so a stray index carrying another value type fails at
            // this cast.
            default: {
                return AdvanceMoneyRepositoryImpl.passThroughGeneralLoanTypes((GeneralLoanTypesResponseDto) obj);
            }
        }
    }
}
