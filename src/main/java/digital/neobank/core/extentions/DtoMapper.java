/*
 * Holds one single-argument function, chosen by kind at construction, that maps or handles a
 * value. invoke casts the value to the type the chosen branch needs and returns that branch's
 * result. The kinds fall into groups: 0 and 1 are view-extension handlers, 2 to 4 paging mappers,
 * 5 and 6 version-check conversions, 7 to 21 transaction-report export helpers, 22 and 23
 * report-history click defaults, and 24 and above account-transaction adapter and repository
 * helpers. A value of the wrong type fails with ClassCastException at the cast.
 */
package digital.neobank.core.extentions;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.PagingMappers;
import digital.neobank.core.util.WageDto;
import digital.neobank.features.UpdateApp.VersionRepository;
import digital.neobank.features.accountTransactionReportExport.CalculateTransactionReportWagesResponse;
import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse;
import digital.neobank.features.accountTransactionReportExport.TransactionReportDetailsResponse;
import digital.neobank.features.accountTransactionReportExport.TransactionReportExportRepositoryImpl;
import digital.neobank.features.accountTransactionReportExport.TransactionReportHistoryItemsDto;
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.TransactionReportHistoryAdapter;
import digital.neobank.features.accountTransactions.AccountTransactionAdapter;
import digital.neobank.features.accountTransactions.AccountTransactionDto;
import digital.neobank.features.accountTransactions.AccountTransactionRepositoryImpl;
import digital.neobank.features.accountTransactions.MonthlyAggregatedAccountTransactionResultDto;
import digital.neobank.features.accountTransactions.ReceiptResponse;
import digital.neobank.features.accountTransactions.TransactionDescriptionDto;
import digital.neobank.features.splash.CheckVersionDto;

import java.util.List;

import kotlin.Unit;

public final class DtoMapper implements Function1 {

    public final int kind;

    public DtoMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {

        switch (kind) {
            // Kind 0 expects an Integer and kind 1 a Boolean.
            case 0 ->
                    { return ViewExtensionsKt.handleIntValue((Integer) value); }

            case 1 ->
                    { return ViewExtensionsKt.handleBooleanValue((Boolean) value); }

            // Kinds 2 to 4 take the same paging type and differ only in which PagingMappers entry
            // maps it.
            case 2 ->
                    {return PagingMappers.BillHistory.map((androidx.paging.l_2) value); }

            case 3 ->
                    { return PagingMappers.BillEstateHistory.map((androidx.paging.l_2) value); }

            case 4 ->
                    {return PagingMappers.WithdrawalHistory.map((androidx.paging.l_2) value); }

            // Both version branches take a CheckVersionDto; 5 goes through toBaseUrlVersion and 6
            // through passVersion.
            case 5 ->
                    { return VersionRepository.toBaseUrlVersion((CheckVersionDto) value); }

            case 6 ->
                    { return VersionRepository.passVersion((CheckVersionDto) value); }

            // Only kind 7 applies no cast, so it accepts a value of any type.
            case 7 ->
                    { return TransactionReportExportRepositoryImpl.passObject(value); }

            // Kinds 8, 10, 11 and 21 all take a TransactionReportDetailsResponse and differ only
            // in the helper called, so choose the kind by the helper wanted.
            case 8 ->
                    { return TransactionReportExportRepositoryImpl.passReportDetailsUpdated((TransactionReportDetailsResponse) value); }

            case 9 ->
                    { return TransactionReportExportRepositoryImpl.passUnit((Unit) value); }

            case 10 ->
                    { return TransactionReportExportRepositoryImpl.passReportDetailsResult((TransactionReportDetailsResponse) value); }

            case 11 ->
                    { return TransactionReportExportRepositoryImpl.passReportDetails((TransactionReportDetailsResponse) value); }

            // Kinds 12, 13 and 15 cast to a raw List, so element types are not checked here. A
            // list of the wrong items passes the cast and fails, if at all, only when an element
            // is used.
            case 12 ->
                    { return TransactionReportExportRepositoryImpl.passList((List) value); }

            case 13 ->
                    { return TransactionReportExportRepositoryImpl.passProvinces((List) value); }

            case 14 ->
                    { return TransactionReportExportRepositoryImpl.passTransactionReport((GetTransactionReportResponse) value); }

            case 15 ->
                    { return TransactionReportExportRepositoryImpl.passCities((List) value); }

            // Kind 16 takes a BalanceDto and kind 17 a WageDto.
            case 16 ->
                    { return TransactionReportExportRepositoryImpl.passBalance((BalanceDto) value); }

            case 17 ->
                    { return TransactionReportExportRepositoryImpl.passWageDto((WageDto) value); }

            // Kinds 18 and 20 both take an AddressInfoDto and differ only in the helper called.
            case 18 ->
                    { return TransactionReportExportRepositoryImpl.passAddress((AddressInfoDto) value); }

            case 19 ->
                    { return TransactionReportExportRepositoryImpl.passWagesResponse((CalculateTransactionReportWagesResponse) value); }

            case 20 ->
                    { return TransactionReportExportRepositoryImpl.passAddressInfo((AddressInfoDto) value); }

            case 21 ->
                    { return TransactionReportExportRepositoryImpl.passReportDetailsResponse((TransactionReportDetailsResponse) value); }

            // Kinds 22 and 23 take a history item; 22 goes through the adapter and 23 through its
            // view holder.
            case 22 ->
                    { return TransactionReportHistoryAdapter.createDefaultClick((TransactionReportHistoryItemsDto) value); }

            case 23 ->
                    { return TransactionReportHistoryAdapter.TransactionReportHistoryViewHolder.defaultItemClick((TransactionReportHistoryItemsDto) value); }

            // Kinds 24 and 25 both take an AccountTransactionDto.
            case 24 ->
                    { return AccountTransactionAdapter.ignoreItem((AccountTransactionDto) value); }

            case 25 ->
                    { return AccountTransactionAdapter.skipItem((AccountTransactionDto) value); }

            case 26 ->
                    { return AccountTransactionRepositoryImpl.keepReceipt((ReceiptResponse) value); }

            case 27 ->
                    { return AccountTransactionRepositoryImpl.keepAggregated((MonthlyAggregatedAccountTransactionResultDto) value); }

            case 28 ->
                    { return AccountTransactionRepositoryImpl.passDescription((TransactionDescriptionDto) value); }

            // Kind 29, any larger value and any negative value land here and expect a List.
            default ->
                    { return AccountTransactionRepositoryImpl.keepBankAccounts((List) value); }
        }

    }

}
