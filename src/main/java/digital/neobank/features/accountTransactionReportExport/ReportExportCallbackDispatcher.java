/*
 * Serves as the success and failure callback for the report view model's remote calls. One class
 * covers many handler pairs, and the index fixed at construction selects which static handler
 * receives the value. Each handler pair takes an even index for onFailure and the next odd index
 * for onSuccess, except AddressRequestHandler, which has only onFailure at 0, and
 * AddressUpdateHandler, whose failure is at 17. Every handler gets the captured view model and the
 * value cast to the type it expects.
 */
package digital.neobank.features.accountTransactionReportExport;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.WageDto;
import digital.neobank.features.profile.UserProfileDto;

import java.util.List;

public final class ReportExportCallbackDispatcher implements ValueCallback {
    /**
     * Selects the handler and, through it, the expected type of the value, so an index must be
     * paired with a call whose result has that type.
     */
    public final int index;

    public final AccountTransactionReportViewModel viewModel;

    public ReportExportCallbackDispatcher(AccountTransactionReportViewModel accountTransactionReportViewModel, int index) {
        this.index = index;
        this.viewModel = accountTransactionReportViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // Failure branches cast to Failure and success branches to their DTO type. A value that
        // does not match its index throws ClassCastException.
        switch (this.index) {
            case 0:
                return AddressRequestHandler.onFailure(this.viewModel, (Failure) value);
            case 1:
                return ReportDetailsHandler.onFailure(this.viewModel, (Failure) value);
            case 2:
                return ReportDetailsHandler.onSuccess(this.viewModel, (TransactionReportDetailsResponse) value);
            case 3:
                return ReportListHandler.onFailure(this.viewModel, (Failure) value);
            case 4:
                // Lists are passed as raw List, with no check of their element type.
                return ReportListHandler.onSuccess(this.viewModel, (List) value);
            case 5:
                return RequestListHandler.onFailure(this.viewModel, (Failure) value);
            case 6:
                return RequestListHandler.onSuccess(this.viewModel, (List) value);
            case 7:
                return WageHandler.onFailure(this.viewModel, (Failure) value);
            case 8:
                return WageHandler.onSuccess(this.viewModel, (WageDto) value);
            case 9:
                return UserProfileHandler.onFailure(this.viewModel, (Failure) value);
            case 10:
                return UserProfileHandler.onSuccess(this.viewModel, (UserProfileDto) value);
            case 11:
                return HistoryListHandler.onFailure(this.viewModel, (Failure) value);
            case 12:
                return HistoryListHandler.onSuccess(this.viewModel, (List) value);
            case 13:
                return TransactionReportHandler.onFailure(this.viewModel, (Failure) value);
            case 14:
                return TransactionReportHandler.onSuccess(this.viewModel, (GetTransactionReportResponse) value);
            case 15:
                return BalanceHandler.onFailure(this.viewModel, (Failure) value);
            case 16:
                return BalanceHandler.onSuccess(this.viewModel, (BalanceDto) value);
            case 17:
                return AddressUpdateHandler.onFailure(this.viewModel, (Failure) value);
            case 18:
                return ReportRequestHandler.onFailure(this.viewModel, (Failure) value);
            case 19:
                return ReportRequestHandler.onSuccess(this.viewModel, (TransactionReportDetailsResponse) value);
            case 20:
                return EmptyResultHandler.onFailure(this.viewModel, (Failure) value);
            case 21:
                // Casts to R3.z_2 before handing the value to EmptyResultHandler.onSuccess.
                return EmptyResultHandler.onSuccess(this.viewModel, (R3.z_2) value);
            case 22:
                return ReportSubmitHandler.onFailure(this.viewModel, (Failure) value);
            case 23:
                return ReportSubmitHandler.onSuccess(this.viewModel, (TransactionReportDetailsResponse) value);
            case 24:
                return GenericResultHandler.onFailure(this.viewModel, (Failure) value);
            case 25:
                // The only branch that passes the value on without a cast, so any type, including
                // null, reaches GenericResultHandler.onSuccess.
                return GenericResultHandler.onSuccess(this.viewModel, value);
            case 26:
                return WageCalculationHandler.onFailure(this.viewModel, (Failure) value);
            case 27:
                return WageCalculationHandler.onSuccess(this.viewModel, (CalculateTransactionReportWagesResponse) value);
            case 28:
                return ReportFinalizeHandler.onFailure(this.viewModel, (Failure) value);
            // Index 29 and any larger or negative value all land here and are treated as
            // report-details success for ReportFinalizeHandler.
            default:
                return ReportFinalizeHandler.onSuccess(this.viewModel, (TransactionReportDetailsResponse) value);
        }
    }
}
