/*
 * Exposes the report feature's calls at the domain level. Each method is a suspend-style call
 * (Continuation in, Object out) whose result is an Either holding a Failure or the payload, in
 * place of a raw Retrofit Response. Methods line up by name and parameters with the endpoints they
 * wrap. observe instead yields a Flow of PagingData over history items rather than one page.
 */
package digital.neobank.features.accountTransactionReportExport;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.ProvinceCityDto;
import digital.neobank.core.util.WageDto;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TransactionReportRepository {

    // ─── Payments ──────────────────────────────────────────────────────────────

    Object getPayments(Continuation<? super Either<Failure, WageDto>> continuation);

    // ─── Account transaction report flow ───────────────────────────────────────

    Object createReport(CreateTransactionReportRequest request, Continuation<? super Either<Failure, TransactionReportDetailsResponse>> continuation);
    /**
     * Takes the report id apart from the request, matching the id path segment of the update
     * endpoint.
     */
    Object updateReportDetails(
            String accountTransactionReportId,
            UpdateTransactionReportDetailsRequest request,
            Continuation<? super Either<Failure, TransactionReportDetailsResponse>> continuation);

    Object submitReport(String accountTransactionReportId, Continuation<? super Either<Failure, TransactionReportDetailsResponse>> continuation);
    /**
     * The category is passed through so the wages match the flow that asks for them.
     */
    Object calculateWages(
            String accountTransactionReportId,
            WageFlowCategory wageFlowCategory,
            Continuation<? super Either<Failure, CalculateTransactionReportWagesResponse>> continuation);

    Object resendReport(String accountTransactionReportId, Continuation<? super Either<Failure, TransactionReportDetailsResponse>> continuation);

    /**
     * Looks up one report by its id.
     */
    Object getReport(String transactionReportId, Continuation<? super Either<Failure, GetTransactionReportResponse>> continuation);

    /**
     * The success value is typed Object, as in the endpoint, so callers must check or cast it
     * themselves.
     */
    Object createTransactionReport(
            String fromDate,
            String toDate,
            String transactionType,
            String exportDocumentType,
            AccountTransactionReportRequestDto requestDto,
            Continuation<? super Either<Failure, Object>> continuation);

    /**
     * Returns the balance or a Failure, with no arguments.
     */
    Object getBalance(Continuation<? super Either<Failure, BalanceDto>> continuation);

    // ─── Province / City ───────────────────────────────────────────────────────

    Object getProvinces(Continuation<? super Either<Failure, List<ProvinceCityDto>>> continuation);
    /**
     * Lists the cities of the province with the given id, or a Failure.
     */
    Object getCities(String provinceId, Continuation<? super Either<Failure, List<ProvinceCityDto>>> continuation);

    // ─── Address ───────────────────────────────────────────────────────────────

    Object getAddresses(Continuation<? super Either<Failure, List<AddressInfoDto>>> continuation);
    Object updateAddress(String addressId, AddressInfoDto addressInfoDto, Continuation<? super Either<Failure, AddressInfoDto>> continuation);
    /**
     * The success side carries Unit, so only a Failure holds information.
     */
    Object createReportRequest(TransactionsReportRequestDto reportRequest, Continuation<? super Either<Failure, kotlin.Unit>> continuation);
    Object addAddress(AddressInfoDto addressInfoDto, Continuation<? super Either<Failure, AddressInfoDto>> continuation);

    /**
     * Takes no page index or size, unlike the history endpoint. The Flow emits PagingData, which
     * the paging library fills page by page while it is collected.
     */
    Object observe(Continuation<? super kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<TransactionReportHistoryItemsDto>>> continuation);

}
