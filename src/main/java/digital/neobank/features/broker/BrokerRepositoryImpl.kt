/*
 * Implements BrokerDataSource by forwarding each suspend operation to one BrokerApi call and
 * returning an Either of Failure or the response, with a typed fallback value per call. One
 * operation instead builds a Paging 3 flow of fund actions, and a few plain methods read or write
 * flags in ProfilePreferences. Method names often differ from the API call they forward to
 * (getSejamInquiry calls getBrokerIntro, fetchUnitDetails calls getSejamOtp), so trace behaviour
 * by the block lambda rather than the name. The class holds no mutable state beyond the injected
 * api and prefManager, so it imposes no call order of its own.
 */
package digital.neobank.features.broker

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.DigitalAccountDto
import digital.neobank.core.util.Either
import digital.neobank.features.profile.ProfilePreferences
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow

/**
 * Each remote operation goes through safeCallMapped from SafeApiCaller with a call, a mapper (the
 * body as it comes) and a fallback. The three preference methods are synchronous and make no network call.
 */
class BrokerRepositoryImpl(
    private val api: BrokerApi,
    networkHandler: NetworkChecker,
    private val prefManager: ProfilePreferences
) : SafeApiCaller(networkHandler), BrokerDataSource {

    /**
     * Calls getBrokerIntro with no arguments; the fallback comes from
     * BrokerIntroResponseDto.empty().
     */
    override suspend fun getSejamInquiry(): Either<Failure, BrokerIntroResponseDto> =
        safeCallMapped(
            block = { api.getBrokerIntro() },
            transform = { it },
            default = BrokerIntroResponseDto.empty()
        )

    /**
     * Both strings go to registerFundWithSejam in the same order; the result type is Any and the
     * fallback is an empty String, so a success value carries no typed body.
     */
    override suspend fun linkSejamAccount(
        deliverySmsSent: String,
        requestId: String
    ): Either<Failure, Any> =
        safeCallMapped(
            block = { api.registerFundWithSejam(deliverySmsSent, requestId) },
            transform = { it },
            default = ""
        )

    /**
     * Calls getFundList; both the list and its elements are nullable, and the fallback is an empty
     * list.
     */
    override suspend fun fetchBrokerIntro(): Either<Failure, List<GetFundListResponseDto?>?> =
        safeCallMapped(
            block = { api.getFundList() },
            transform = { it },
            default = emptyList()
        )

    /**
     * Calls checkCustomerFunds; the fallback is built with false as its only argument.
     */
    override suspend fun fetchFundList(): Either<Failure, CheckCustomerFundsResponseDto?> =
        safeCallMapped(
            block = { api.checkCustomerFunds() },
            transform = { it },
            default = CheckCustomerFundsResponseDto(false)
        )


    /**
     * Passes requestId to getSejamOtp; the fallback wraps null.
     */
    override suspend fun fetchUnitDetails(requestId: String): Either<Failure, BrokerSejamOtpResponse?> =
        safeCallMapped(
            block = { api.getSejamOtp(requestId) },
            transform = { it },
            default = BrokerSejamOtpResponse(null)
        )

    /**
     * The otp string is the argument passed to getFundDetails, and the fallback comes from
     * FundDetailsResponseDto.createEmpty().
     */
    override suspend fun verifySejamOtp(otp: String): Either<Failure, FundDetailsResponseDto> =
        safeCallMapped(
            block = { api.getFundDetails(otp) },
            transform = { it },
            default = FundDetailsResponseDto.createEmpty()
        )

    /**
     * Passes fundCode to registerFund; the result is Unit, so success carries no data.
     */
    override suspend fun resendSejamOtp(fundCode: String): Either<Failure, Unit> =
        safeCallMapped(
            block = { api.registerFund(fundCode) },
            transform = { it },
            default = Unit
        )

    /**
     * Looks up a customer fund by brokerId through getCustomerFund, falling back to
     * BrokerCustomerFundDto.createDefault().
     */
    override suspend fun downloadContract(brokerId: String): Either<Failure, BrokerCustomerFundDto?> =
        safeCallMapped(
            block = { api.getCustomerFund(brokerId) },
            transform = { it },
            default = BrokerCustomerFundDto.createDefault()
        )

    /**
     * Passes contractId to downloadFundCertificate; the fallback holds an empty string.
     */
    override suspend fun fetchContractDetails(contractId: String): Either<Failure, DownloadCustomerFundCertificateResponseDto?> =
        safeCallMapped(
            block = { api.downloadFundCertificate(contractId) },
            transform = { it },
            default = DownloadCustomerFundCertificateResponseDto("")
        )

    /**
     * A new FundActionsPagingSource is built for each factory call because Paging 3 needs a fresh
     * source after every invalidation. It asks for 20 items per page and loads the next page once
     * the list comes within 2 items of the end. No network check is made here, so paging errors
     * come through the PagingData stream rather than as a Failure.
     */
    override suspend fun fetchBrokerReports(request: BrokerReportRequestDto): Flow<PagingData<CustomerFundActionsItem>> {
        // The returned flow is cold, so nothing is loaded until it is collected. Every source
        // built by the factory captures the same request, so all pages and every refresh use the
        // same filter.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 2
            ),
            pagingSourceFactory = { FundActionsPagingSource(api, request) }
        ).flow
    }

    /**
     * Passes bankAccountId to downloadFundContract; the fallback holds an empty string.
     */
    override suspend fun fetchSejamStatus(bankAccountId: String): Either<Failure, DownloadCustomerFundContractResponseDto?> =
        safeCallMapped(
            block = { api.downloadFundContract(bankAccountId) },
            transform = { it },
            default = DownloadCustomerFundContractResponseDto("")
        )

    /**
     * Returns the customer actions for brokerId from getCustomerActions, or an empty list as the
     * fallback.
     */
    override suspend fun fetchInvoice(brokerId: String): Either<Failure, List<BrokerCustomerActionDto?>?> =
        safeCallMapped(
            block = { api.getCustomerActions(brokerId) },
            transform = { it },
            default = emptyList()
        )

    /**
     * Calls getBrokerContract for brokerId, falling back to GetBrokerContractResponseDto.empty().
     */
    override suspend fun fetchWaitingInvoice(brokerId: String): Either<Failure, GetBrokerContractResponseDto?> =
        safeCallMapped(
            block = { api.getBrokerContract(brokerId) },
            transform = { it },
            default = GetBrokerContractResponseDto.empty()
        )

    /**
     * The fallback has every flag false and a null sejamWebsiteUrl, so the caller sees no Sejam
     * result, no registration and no sheba change.
     */
    override suspend fun fetchCancellationStatus(brokerId: String): Either<Failure, CheckSejamResponseDto?> =
        safeCallMapped(
            block = { api.checkSejam(brokerId) },
            transform = { it },
            default = CheckSejamResponseDto(
                checkSejamResult = false,
                isSuccessful = false,
                registerWithSejam = false,
                userAlreadyRegistered = false,
                changeSejamDefaultShebaNeeded = false,
                sejamWebsiteUrl = null
            )
        )


    /**
     * Sends brokerId and amount to estimateCancellationAmount; the fallback is an estimate of 0L.
     */
    override suspend fun increaseInvoice(
        brokerId: String,
        amount: Long
    ): Either<Failure, CancellationEstimatedAmount?> =
        safeCallMapped(
            block = { api.estimateCancellationAmount(brokerId, amount) },
            transform = { it },
            default = CancellationEstimatedAmount(0L)
        )

    /**
     * Sends brokerId and amount to getCancelEstimatedNumber; the fallback is 0L units.
     */
    override suspend fun withdrawFunds(
        brokerId: String,
        amount: Long
    ): Either<Failure, CancellationEstimatedNumberOfUnits?> =
        safeCallMapped(
            block = { api.getCancelEstimatedNumber(brokerId, amount) },
            transform = { it },
            default = CancellationEstimatedNumberOfUnits(0L)
        )

    /**
     * Posts the cancel request body to cancelFundUnits. It shares SaveUnitRequestResponse and its
     * newEmpty fallback with saveUnit and fetchBrokerStatus.
     */
    override suspend fun cancelUnit(
        brokerId: String,
        cancelBrokerRequest: CancelUnitRequestDto
    ): Either<Failure, SaveUnitRequestResponse?> =
        safeCallMapped(
            block = { api.cancelFundUnits(brokerId, cancelBrokerRequest) },
            transform = { it },
            default = SaveUnitRequestResponse.newEmpty()
        )


    /**
     * Despite the name, this calls requestCancelOtp. The fallback has 0L and an empty string,
     * which is the same fallback requestSaveOtp uses.
     */
    override suspend fun verifyCancelOtp(
        brokerId: String,
        otpRequest: CancelUnitOtpRequestDto
    ): Either<Failure, BrokerCancellationOtpResponse?> =
        safeCallMapped(
            block = { api.requestCancelOtp(brokerId, otpRequest) },
            transform = { it },
            default = BrokerCancellationOtpResponse(0L, "")
        )

    /**
     * Sends brokerId and amount to estimateOrderUnits; the fallback is 0L units.
     */
    override suspend fun releaseUnit(
        brokerId: String,
        amount: Long
    ): Either<Failure, EstimatedNumberOfUnits?> =
        safeCallMapped(
            block = { api.estimateOrderUnits(brokerId, amount) },
            transform = { it },
            default = EstimatedNumberOfUnits(0L)
        )


    /**
     * Fetches one customer action through getCustomerAction, typed as SaveUnitRequestResponse so
     * it can be handled like the save and cancel results.
     */
    override suspend fun fetchBrokerStatus(brokerId: String): Either<Failure, SaveUnitRequestResponse?> =
        safeCallMapped(
            block = { api.getCustomerAction(brokerId) },
            transform = { it },
            default = SaveUnitRequestResponse.newEmpty()
        )


    /**
     * Uses the same CancelUnitOtpRequestDto body and BrokerCancellationOtpResponse type as the
     * cancel OTP path, but calls requestSaveOtp.
     */
    override suspend fun requestSaveOtp(
        brokerId: String,
        otpRequest: CancelUnitOtpRequestDto
    ): Either<Failure, BrokerCancellationOtpResponse?> =
        safeCallMapped(
            block = { api.requestSaveOtp(brokerId, otpRequest) },
            transform = { it },
            default = BrokerCancellationOtpResponse(0L, "")
        )

    /**
     * Posts the save request body to saveFundUnits for brokerId.
     */
    override suspend fun saveUnit(
        brokerId: String,
        saveUnitRequest: SaveUnitRequestDto
    ): Either<Failure, SaveUnitRequestResponse?> =
        safeCallMapped(
            block = { api.saveFundUnits(brokerId, saveUnitRequest) },
            transform = { it },
            default = SaveUnitRequestResponse.newEmpty()
        )

    /**
     * Calls getBankAccounts; the fallback is an empty ArrayList of DigitalAccountDto.
     */
    override suspend fun loadBrokerSummary(): Either<Failure, List<DigitalAccountDto?>?> =
        safeCallMapped(
            block = { api.getBankAccounts() },
            transform = { it },
            default = arrayListOf()
        )


    /**
     * Passes reportId and the receipt type to getRequestReceipt; the fallback is
     * RequestReceiptResponse with its default constructor.
     */
    override suspend fun requestReceipt(
        reportId: String,
        requestReceiptRequest: ReceiptRequestType
    ): Either<Failure, RequestReceiptResponse?> = safeCallMapped(
        block = { api.getRequestReceipt(reportId, requestReceiptRequest) },
        transform = { it },
        default = RequestReceiptResponse()
    )

    /**
     * Sends the sheba change body for ibanId to submitSejamShebaChange.
     */
    override suspend fun submitSejamSheba(
        ibanId: String,
        changeSejamShebaSubmitRequest: ChangeSejamShebaSubmitRequest
    ): Either<Failure, ChangeSejamShebaSubmitResponse?> =
        safeCallMapped(
            block = { api.submitSejamShebaChange(ibanId, changeSejamShebaSubmitRequest) },
            transform = { it },
            default = ChangeSejamShebaSubmitResponse()
        )


    /**
     * Calls requestSejamShebaOtp with no arguments and stores or clears nothing locally.
     */
    override suspend fun refreshAccounts(): Either<Failure, ChangeSejamShebaOtpResponse?> =
        safeCallMapped(
            block = { api.requestSejamShebaOtp() },
            transform = { it },
            default = ChangeSejamShebaOtpResponse()
        )

    override fun hasAcceptedTerms(): Boolean {
        // Synchronous and makes no network call, so the result is whatever value setTermsAccepted
        // last stored.
        return prefManager.isLocationSharingEnabled()
    }

    /**
     * This writes the key that hasAcceptedTerms reads (isLocationSharingEnabled reads the key
     * setSmsAlertsEnabled writes).
     */
    override fun setTermsAccepted(accepted: Boolean) {
        prefManager.setSmsAlertsEnabled(accepted)
    }
    /**
     * This writes the key that isSejamLinked reads (isEmailVerified reads the key
     * setDeviceTrackingEnabled writes), not the one setTermsAccepted writes.
     */
    override fun setShouldRefresh(should: Boolean) {
        prefManager.setDeviceTrackingEnabled(should)
    }

    override suspend fun clearSession(): Either<Failure, List<BrokerCustomerActionDto?>?> {
        // Makes only the getCustomerActionList call and touches no preference, so no local state
        // is cleared; it returns the action list or an empty-list fallback.
        return safeCallMapped(
            block = { api.getCustomerActionList() },
            transform = { it },
            default = emptyList()
        )
    }

    override fun isSejamLinked(): Boolean {
        // Synchronous read with no network call, so after setShouldRefresh(true) the next call
        // reflects that stored flag.
        return prefManager.isEmailVerified()
    }

}
