package digital.neobank.features.broker

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.DigitalAccountDto
import digital.neobank.core.util.Either
import digital.neobank.features.billPayment.BillPaymentMapper
import digital.neobank.features.profile.ProfilePreferences
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow

/**
 * Each remote operation goes through safeCallMapped from SafeApiCaller with a call, a mapper and a
 * fallback. The three preference methods are synchronous and make no network call.
 */
class BrokerRepositoryImpl(
    private val api: BrokerApi,
    networkHandler: NetworkChecker,
    private val prefManager: ProfilePreferences
) : SafeApiCaller(networkHandler), BrokerDataSource {

    /**
     * Mappers come in two kinds, BrokerResultMapper and BillPaymentMapper, each built with an
     * integer argument. Each method uses a different kind and number, so keep each pairing as it
     * is when moving code.
     */
    override suspend fun getSejamInquiry(): Either<Failure, BrokerIntroResponseDto> =
        safeCallMapped(
            call = { api.getBrokerIntro() },
            mapper = BrokerResultMapper(2),
            fallback = BrokerIntroResponseDto.empty()
        )

    /**
     * The fallback is an empty String, which is why the result type is Any and not a specific DTO.
     */
    override suspend fun linkSejamAccount(
        deliverySmsSent: String,
        requestId: String
    ): Either<Failure, Any> =
        safeCallMapped(
            call = { api.registerFundWithSejam(deliverySmsSent, requestId) },
            mapper = BrokerResultMapper(5),
            fallback = ""
        )

    override suspend fun fetchBrokerIntro(): Either<Failure, List<GetFundListResponseDto?>?> =
        safeCallMapped(
            call = { api.getFundList() },
            mapper = BillPaymentMapper(21),
            fallback = emptyList()
        )

    /**
     * The fallback is CheckCustomerFundsResponseDto(false).
     */
    override suspend fun fetchFundList(): Either<Failure, CheckCustomerFundsResponseDto?> =
        safeCallMapped(
            call = { api.checkCustomerFunds() },
            mapper = BrokerResultMapper(0),
            fallback = CheckCustomerFundsResponseDto(false)
        )


    override suspend fun fetchUnitDetails(requestId: String): Either<Failure, BrokerSejamOtpResponse?> =
        safeCallMapped(
            call = { api.getSejamOtp(requestId) },
            mapper = BillPaymentMapper(24),
            fallback = BrokerSejamOtpResponse(null)
        )

    override suspend fun verifySejamOtp(otp: String): Either<Failure, FundDetailsResponseDto> =
        safeCallMapped(
            call = { api.getFundDetails(otp) },
            mapper = BillPaymentMapper(26),
            fallback = FundDetailsResponseDto.empty()
        )

    override suspend fun resendSejamOtp(fundCode: String): Either<Failure, Unit> =
        safeCallMapped(
            call = { api.registerFund(fundCode) },
            mapper = BrokerResultMapper(7),
            fallback = Unit
        )

    override suspend fun downloadContract(brokerId: String): Either<Failure, BrokerCustomerFundDto?> =
        safeCallMapped(
            call = { api.getCustomerFund(brokerId) },
            mapper = BillPaymentMapper(27),
            fallback = BrokerCustomerFundDto.empty()
        )

    override suspend fun fetchContractDetails(contractId: String): Either<Failure, DownloadCustomerFundCertificateResponseDto?> =
        safeCallMapped(
            call = { api.downloadFundCertificate(contractId) },
            mapper = BrokerResultMapper(4),
            fallback = DownloadCustomerFundCertificateResponseDto("")
        )

    /**
     * A new BrokerPagingSource is built for each factory call because Paging 3 needs a fresh
     * source after every invalidation. It asks for 20 items per page and loads the next page once
     * the list comes within 2 items of the end. No network check is made here, so paging errors
     * come through the PagingData stream rather than as a Failure.
     */
    override suspend fun fetchBrokerReports(request: BrokerReportRequestDto): Flow<PagingData<BrokerReportDto>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 2
            ),
            pagingSourceFactory = { BrokerPagingSource(api, request) }
        ).flow
    }

    override suspend fun fetchSejamStatus(bankAccountId: String): Either<Failure, DownloadCustomerFundContractResponseDto?> =
        safeCallMapped(
            call = { api.downloadFundContract(bankAccountId) },
            mapper = BrokerResultMapper(6),
            fallback = DownloadCustomerFundContractResponseDto("")
        )

    override suspend fun fetchInvoice(brokerId: String): Either<Failure, List<BrokerCustomerActionDto?>?> =
        safeCallMapped(
            call = { api.getCustomerActions(brokerId) },
            mapper = BillPaymentMapper(23),
            fallback = emptyList()
        )

    override suspend fun fetchWaitingInvoice(brokerId: String): Either<Failure, GetBrokerContractResponseDto?> =
        safeCallMapped(
            call = { api.getBrokerContract(brokerId) },
            mapper = BillPaymentMapper(28),
            fallback = GetBrokerContractResponseDto.empty()
        )

    /**
     * The fallback has every flag false and a null bankAccountId, so the caller sees no intro, no
     * forced registration, no action, no contract and no funds.
     */
    override suspend fun fetchCancellationStatus(brokerId: String): Either<Failure, CheckSejamResponseDto?> =
        safeCallMapped(
            call = { api.checkSejam(brokerId) },
            mapper = BrokerResultMapper(8),
            fallback = CheckSejamResponseDto(
                shouldShowSejamIntro = false,
                shouldShowForceRegistration = false,
                hasCustomerAction = false,
                hasActiveBrokerContract = false,
                hasFunds = false,
                bankAccountId = null
            )
        )


    /**
     * The fallback reports a zero amount, which cannot be told apart from a real zero estimate.
     */
    override suspend fun increaseInvoice(
        brokerId: String,
        amount: Long
    ): Either<Failure, CancellationEstimatedAmount?> =
        safeCallMapped(
            call = { api.estimateCancellationAmount(brokerId, amount) },
            mapper = BillPaymentMapper(29),
            fallback = CancellationEstimatedAmount(0L)
        )

    /**
     * A zero-unit fallback here cannot be told apart from a real zero-unit estimate.
     */
    override suspend fun withdrawFunds(
        brokerId: String,
        amount: Long
    ): Either<Failure, CancellationEstimatedNumberOfUnits?> =
        safeCallMapped(
            call = { api.getCancelEstimatedNumber(brokerId, amount) },
            mapper = BillPaymentMapper(25),
            fallback = CancellationEstimatedNumberOfUnits(0L)
        )

    override suspend fun cancelUnit(
        brokerId: String,
        cancelBrokerRequest: CancelUnitRequestDto
    ): Either<Failure, SaveUnitRequestResponse?> =
        safeCallMapped(
            call = { api.cancelFundUnits(brokerId, cancelBrokerRequest) },
            mapper = BrokerResultMapper(9),
            fallback = SaveUnitRequestResponse.empty()
        )


    /**
     * The fallback carries 0L and an empty String, the same value requestSaveOtp uses.
     */
    override suspend fun verifyCancelOtp(
        brokerId: String,
        otpRequest: CancelUnitOtpRequestDto
    ): Either<Failure, BrokerCancellationOtpResponse?> =
        safeCallMapped(
            call = { api.requestCancelOtp(brokerId, otpRequest) },
            mapper = BrokerResultMapper(10),
            fallback = BrokerCancellationOtpResponse(0L, "")
        )

    /**
     * As with the cancellation estimates, the fallback is zero units.
     */
    override suspend fun releaseUnit(
        brokerId: String,
        amount: Long
    ): Either<Failure, EstimatedNumberOfUnits?> =
        safeCallMapped(
            call = { api.estimateOrderUnits(brokerId, amount) },
            mapper = BillPaymentMapper(22),
            fallback = EstimatedNumberOfUnits(0L)
        )


    override suspend fun fetchBrokerStatus(brokerId: String): Either<Failure, SaveUnitRequestResponse?> =
        safeCallMapped(
            call = { api.getCustomerAction(brokerId) },
            mapper = BrokerResultMapper(11),
            fallback = SaveUnitRequestResponse.empty()
        )


    override suspend fun requestSaveOtp(
        brokerId: String,
        otpRequest: CancelUnitOtpRequestDto
    ): Either<Failure, BrokerCancellationOtpResponse?> =
        safeCallMapped(
            call = { api.requestSaveOtp(brokerId, otpRequest) },
            mapper = BrokerResultMapper(13),
            fallback = BrokerCancellationOtpResponse(0L, "")
        )

    override suspend fun saveUnit(
        brokerId: String,
        saveUnitRequest: SaveUnitRequestDto
    ): Either<Failure, SaveUnitRequestResponse?> =
        safeCallMapped(
            call = { api.saveFundUnits(brokerId, saveUnitRequest) },
            mapper = BillPaymentMapper(20),
            fallback = SaveUnitRequestResponse.empty()
        )

    /**
     * The fallback is a mutable arrayListOf(), while the other list methods use emptyList().
     */
    override suspend fun loadBrokerSummary(): Either<Failure, List<DigitalAccountDto?>?> =
        safeCallMapped(
            call = { api.getBankAccounts() },
            mapper = BrokerResultMapper(14),
            fallback = arrayListOf()
        )


    /**
     * The fallback is a default-constructed RequestReceiptResponse.
     */
    override suspend fun requestReceipt(
        reportId: String,
        requestReceiptRequest: ReceiptRequestType
    ): Either<Failure, RequestReceiptResponse?> = safeCallMapped(
        call = { api.getRequestReceipt(reportId, requestReceiptRequest) },
        mapper = BrokerResultMapper(12),
        fallback = RequestReceiptResponse()
    )

    override suspend fun submitSejamSheba(
        ibanId: String,
        changeSejamShebaSubmitRequest: ChangeSejamShebaSubmitRequest
    ): Either<Failure, ChangeSejamShebaSubmitResponse?> =
        safeCallMapped(
            call = { api.submitSejamShebaChange(ibanId, changeSejamShebaSubmitRequest) },
            mapper = BillPaymentMapper(19),
            fallback = ChangeSejamShebaSubmitResponse()
        )


    override suspend fun refreshAccounts(): Either<Failure, ChangeSejamShebaOtpResponse?> =
        safeCallMapped(
            call = { api.requestSejamShebaOtp() },
            mapper = BrokerResultMapper(1),
            fallback = ChangeSejamShebaOtpResponse()
        )

    /**
     * The answer comes from the location-sharing preference. Whatever else reads or writes that
     * preference changes this result too.
     */
    override fun hasAcceptedTerms(): Boolean {
        return prefManager.isLocationSharingEnabled()
    }

    /**
     * This writes the device-tracking preference, while hasAcceptedTerms reads the
     * location-sharing one. A value set here is read back there only if the two preferences share
     * storage.
     */
    override fun setTermsAccepted(accepted: Boolean) {
        prefManager.setDeviceTrackingEnabled(accepted)
    }
    /**
     * This writes the SMS-alerts preference, so anything else that reads that flag sees this
     * value.
     */
    override fun setShouldRefresh(should: Boolean) {
        prefManager.setSmsAlertsEnabled(should)
    }

    /**
     * Despite the name, nothing local is cleared. This only fetches the customer action list, and
     * on the fallback path it returns an empty list.
     */
    override suspend fun clearSession(): Either<Failure, List<BrokerCustomerActionDto?>?> {
        return safeCallMapped(
            call = { api.getCustomerActionList() },
            mapper = BrokerResultMapper(3),
            fallback = emptyList()
        )
    }

    /**
     * The answer comes from the email-verified preference, not from any server response.
     */
    override fun isSejamLinked(): Boolean {
        return prefManager.isEmailVerified()
    }

}
