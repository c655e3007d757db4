/*
 * Implements the follow-open-account repository, forwarding each suspend request to
 * FollowAccountsApi through safeCallMapped and keeping a few values in the OpenAccountView
 * preferences. Every network method passes an identity mapper, so results reach callers unchanged,
 * and passes an empty value of the result type as the third argument. saveToken and
 * getSessionToken share one stored value, so a token must be saved before it can be read back.
 */
package digital.neobank.features.followAccounts

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.SubmitRenewCardResult
import digital.neobank.core.util.UserAccountDto
import digital.neobank.core.util.WageDto
import digital.neobank.features.myCards.RenewCardDataSource
import digital.neobank.features.myCards.RenewCardDeliveryAddressDto
import digital.neobank.features.openAccount.OpenAccountView
import digital.neobank.platform.NetworkChecker

class FollowAccountsRepositoryImpl(
    private val networkService: FollowAccountsApi,
    networkHandler: NetworkChecker,
    val cardDao: RenewCardDataSource,
    private val openAccountPrefManager: OpenAccountView
) : SafeApiCaller(networkHandler), FollowOpenAccountRepository {

    override suspend fun getLastOpenAccount() = safeCallMapped(
        { networkService.getBankCards() },
        { it },
        arrayListOf<BankCardDto>()
    )

    override suspend fun requestOtp(input: String) = safeCallMapped(
        { networkService.resendRenewCard(input) },
        { it },
        SubmitRenewCardResult.empty()
    )

    override suspend fun getRenewCards() = safeCallMapped(
        { networkService.getUserAccounts() },
        { it },
        listOf<UserAccountDto>()
    )

    /**
     * The token is wrapped in ActiveAccountDto while the pin travels as a separate argument.
     */
    override suspend fun setNewPin(token: String, pin: String) = safeCallMapped(
        { networkService.activateOpenAccount(ActiveAccountDto(token), pin) },
        { it },
        ""
    )

    override suspend fun cancelOpenAccount(request: CancelOpenAccountRequest, token: String) = safeCallMapped(
        { networkService.cancelOpenAccount(request, token) },
        { it },
        CancelOpenAccountResponse("")
    )

    /**
     * The id goes in through setCityName, the same entry getSessionToken reads, so the two methods
     * pair as write and read.
     */
    override fun saveToken(id: String) {
        openAccountPrefManager.setCityName(id)
    }

    override suspend fun updateDeliveryAddress(token: String, dto: RenewCardDeliveryAddressDto) = safeCallMapped(
        { networkService.updateRenewCardDeliveryAddress(token, dto) },
        { it },
        ""
    )

    /**
     * Read from preferences rather than the network, so it returns whatever request id was stored
     * last.
     */
    override fun getRenewCardId() = openAccountPrefManager.getRequestId()

    override suspend fun submitFollowUp() = safeCallMapped(
        { networkService.getUserAddresses() },
        { it },
        listOf<AddressInfoDto>()
    )

    override fun getSessionToken(): String = openAccountPrefManager.getCityName()

    override suspend fun verifyOtp(input: String) = safeCallMapped(
        { networkService.getRenewCardPayment(input) },
        { it },
        WageDto.empty()
    )

    /**
     * Reads local card data directly, outside safeCallMapped, so any exception from cardDao
     * reaches the caller.
     */
    override suspend fun getCardProperties(): List<CardProperties> {
        return cardDao.getCards()
    }
}
