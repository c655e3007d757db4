package digital.neobank.features.accountTransactionReportExport;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.ProvinceCityDto;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Repository over TransactionReportApi. Every call resolves to an Either, so callers must handle
 * both the failure and the success branch instead of catching exceptions.
 */
public interface TransactionReportRepository {

    // ─── Payments ──────────────────────────────────────────────────────────────

    Object getPayments(Continuation<? super Either> continuation);

    // ─── Account transaction report flow ───────────────────────────────────────

    Object createReport(CreateTransactionReportRequest request, Continuation<? super Either> continuation);
    /**
     * Takes the report id as a path value; it must come from a report that was already created.
     */
    Object updateReportDetails(
            String accountTransactionReportId,
            UpdateTransactionReportDetailsRequest request,
            Continuation<? super Either> continuation);

    Object submitReport(String accountTransactionReportId, Continuation<? super Either> continuation);
    /**
     * Wages are computed per report and per category, so the same report can give different
     * amounts for different categories.
     */
    Object calculateWages(
            String accountTransactionReportId,
            WageFlowCategory wageFlowCategory,
            Continuation<? super Either> continuation);

    Object resendReport(String accountTransactionReportId, Continuation<? super Either> continuation);

    Object getReport(String transactionReportId, Continuation<? super Either> continuation);

    /**
     * Parameters follow the API's query order: fromDate, toDate, transactionType, then document
     * type.
     */
    Object createTransactionReport(
            String fromDate,
            String toDate,
            String transactionType,
            String exportDocumentType,
            AccountTransactionReportRequestDto requestDto,
            Continuation<? super Either> continuation);

    Object getBalance(Continuation<? super Either> continuation);

    // ─── Province / City ───────────────────────────────────────────────────────

    Object getProvinces(Continuation<? super Either<Failure, List<ProvinceCityDto>>> continuation);
    /**
     * provinceId must be an id returned by getProvinces.
     */
    Object getCities(String provinceId, Continuation<? super Either<Failure, List<ProvinceCityDto>>> continuation);

    // ─── Address ───────────────────────────────────────────────────────────────

    Object getAddresses(Continuation<? super Either> continuation);
    /**
     * Updates the address with the given id and returns the stored result through Either.
     */
    Object updateAddress(String addressId, AddressInfoDto addressInfoDto, Continuation<? super Either> continuation);
    Object createReportRequest(TransactionsReportRequestDto reportRequest, Continuation<? super Either> continuation);
    Object addAddress(AddressInfoDto addressInfoDto, Continuation<? super Either> continuation);

    /**
     * Unlike the other methods, this returns a coroutine flow rather than an Either.
     */
    Object observe(Continuation<? super kotlinx.coroutines.flow.Flow> continuation);

}
