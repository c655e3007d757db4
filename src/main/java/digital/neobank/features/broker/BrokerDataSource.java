/*
 * Declares the data operations the broker feature relies on: fund lists, unit save, cancel,
 * increase and withdraw requests, receipts, contracts, reports, and linking a Sejam account with
 * an OTP. Most methods are Kotlin suspend functions seen from Java: the trailing Continuation
 * receives the outcome, and the Object return is either the value or the coroutine suspension
 * marker. Results come as Either, with a Failure on one side and the response type on the other,
 * so callers must handle both branches. A few members are plain synchronous flags.
 */
package digital.neobank.features.broker;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.DigitalAccountDto;
import digital.neobank.core.util.Either;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BrokerDataSource {
    Object clearSession(Continuation<? super Either<Failure, List<BrokerCustomerActionDto>>> continuation);

    Object fetchBrokerIntro(Continuation<? super Either<Failure, List<GetFundListResponseDto>>> continuation);

    /**
     * Unlike the other calls, reports come back as a Flow rather than as a single Either, so the
     * caller collects a stream of values.
     */
    Object fetchBrokerReports(BrokerReportRequestDto brokerReportRequestDto, Continuation<? super kotlinx.coroutines.flow.Flow> continuation);

    Object refreshAccounts(Continuation<? super Either<Failure, ChangeSejamShebaOtpResponse>> continuation);

    /**
     * This setter and setTermsAccepted run synchronously and take no Continuation.
     */
    void setShouldRefresh(boolean shouldRefresh);

    void setTermsAccepted(boolean accepted);

    Object cancelUnit(String unitId, CancelUnitRequestDto request, Continuation<? super Either<Failure, SaveUnitRequestResponse>> continuation);

    Object fetchCancellationStatus(String unitId, Continuation<? super Either<Failure, CheckSejamResponseDto>> continuation);

    Object fetchUnitDetails(String unitId, Continuation<? super Either<Failure, BrokerSejamOtpResponse>> continuation);

    Object saveUnit(String unitId, SaveUnitRequestDto request, Continuation<? super Either<Failure, SaveUnitRequestResponse>> continuation);

    /**
     * increaseInvoice, withdrawFunds and releaseUnit all take the amount as a long, but each
     * returns a different estimate type.
     */
    Object increaseInvoice(String unitId, long amount, Continuation<? super Either<Failure, CancellationEstimatedAmount>> continuation);

    Object downloadContract(String unitId, Continuation<? super Either<Failure, BrokerCustomerFundDto>> continuation);

    Object requestReceipt(String unitId, ReceiptRequestType requestType, Continuation<? super Either<Failure, RequestReceiptResponse>> continuation);

    Object getSejamInquiry(Continuation<? super Either<Failure, BrokerIntroResponseDto>> continuation);

    Object linkSejamAccount(String nationalId, String shebaNumber, Continuation<? super Either<Failure, Object>> continuation);

    Object resendSejamOtp(String requestId, Continuation<? super Either<Failure, kotlin.Unit>> continuation);

    Object verifySejamOtp(String verifyCode, Continuation<? super Either<Failure, FundDetailsResponseDto>> continuation);

    Object fetchFundList(Continuation<? super Either<Failure, CheckCustomerFundsResponseDto>> continuation);

    Object fetchInvoice(String nationalId, Continuation<? super Either<Failure, List<BrokerCustomerActionDto>>> continuation);

    Object fetchContractDetails(String unitNumber, Continuation<? super Either<Failure, DownloadCustomerFundCertificateResponseDto>> continuation);

    Object fetchSejamStatus(String unitNumber, Continuation<? super Either<Failure, DownloadCustomerFundContractResponseDto>> continuation);

    Object fetchWaitingInvoice(String unitId, Continuation<? super Either<Failure, GetBrokerContractResponseDto>> continuation);

    /**
     * isSejamLinked and hasAcceptedTerms return at once rather than suspending, so code outside a
     * coroutine can read them.
     */
    boolean isSejamLinked();

    boolean hasAcceptedTerms();

    Object loadBrokerSummary(Continuation<? super Either<Failure, List<DigitalAccountDto>>> continuation);

    Object fetchBrokerStatus(String id, Continuation<? super Either<Failure, SaveUnitRequestResponse>> continuation);

    Object withdrawFunds(String unitId, long amount, Continuation<? super Either<Failure, CancellationEstimatedNumberOfUnits>> continuation);

    Object releaseUnit(String unitId, long amount, Continuation<? super Either<Failure, EstimatedNumberOfUnits>> continuation);

    Object submitSejamSheba(String id, ChangeSejamShebaSubmitRequest request, Continuation<? super Either<Failure, ChangeSejamShebaSubmitResponse>> continuation);

    /**
     * verifyCancelOtp and requestSaveOtp take the same request type and yield the same response
     * type; only the operation differs.
     */
    Object verifyCancelOtp(String unitId, CancelUnitOtpRequestDto request, Continuation<? super Either<Failure, BrokerCancellationOtpResponse>> continuation);

    Object requestSaveOtp(String unitId, CancelUnitOtpRequestDto request, Continuation<? super Either<Failure, BrokerCancellationOtpResponse>> continuation);
}
