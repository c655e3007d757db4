/*
 * Implements SmartTransactionService by sending each remote operation through SafeApiCaller's
 * safeCallMapped, using the NetworkChecker handed to the superclass. Nearly every call goes to
 * SmartTransactionApi, but saved destinations come from TransactionReasonsApi. Most responses pass
 * through an identity mapper. Banks are reshaped into BankDto, and the two write calls drop the
 * response body. The non-suspending members skip the network and read or write ProfilePreferences
 * directly.
 */
package digital.neobank.features.smartTransaction

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.DeleteDestinationRequest
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.OtpRequestDto
import digital.neobank.core.util.OtpResultDto
import digital.neobank.core.util.ResultDeleteCards
import digital.neobank.features.cardToCard.CardToCardSubmitRequestDto
import digital.neobank.features.cardToCard.CardToCardSubmitResultDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeResponseDto
import digital.neobank.features.mobileBankServices.TransactionReasonsApi
import digital.neobank.features.profile.ProfilePreferences
import digital.neobank.platform.NetworkChecker

/**
 * networkHandler is only passed on to SafeApiCaller and is not kept as a property, unlike the
 * other three constructor arguments.
 */
class SmartTransactionRepositoryImpl(
    val network: SmartTransactionApi,
    val ananymousNetwork: TransactionReasonsApi,
    val profilePreferenceManager: ProfilePreferences,
    networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler), SmartTransactionService {

    /**
     * Every call goes through safeCallMapped with the raw call, a mapper (identity here) and a
     * default value of the declared result type: an empty list, empty() or Unit.
     */
    override suspend fun getActiveCards() = safeCallMapped({ network.getActiveCards() }, { it }, emptyList())

    /**
     * Each bank is rebuilt as a BankDto: a null logos yields an empty logo string, and both prefix
     * lists are joined with commas. The limit of -1 means no truncation, so the "..." marker is
     * never added; for example ["12","34"] becomes "12,34".
     */
    override suspend fun getBanks() =
        safeCallMapped({ network.getBanks() }, { it ->
            val result = it.map { bank ->
                BankDto(
                    id = bank.id,
                    name = bank.title,
                    logo = bank.logos?.medium ?: "",
                    startColor = bank.startColor,
                    endColor = bank.endColor,
                    cardPrefixes = bank.cardPrefix.joinToString(",", "", "", -1, "..."),
                    bankAccountWildCard = bank.bankAccountWildCard,
                    shebaCodePrefix = bank.shebaCodePrefix,
                    accountPrefix = bank.accountPrefix.joinToString(",", "", "", -1, "..."),
                )
            }
            // The mapped list is the lambda's value, so an empty network list gives an empty
            // result rather than the default.
            result
        }, emptyList())

    override suspend fun getFavoriteDestinations() =
        safeCallMapped({ network.getFavoriteDestinations() }, { it }, emptyList())

    override suspend fun searchCustomerContacts(userInput: String) =
        safeCallMapped({ network.searchCustomerContacts(userInput) }, { it }, emptyList())

    override suspend fun syncCustomerContacts(request: SyncCustomerContactsRequest) =
        safeCallMapped(
            {
                network.syncCustomerContacts(
                    request
                )
            }, { it }, SyncCustomerContactsResponse.empty()
        )

    override suspend fun validateSmartDestination(destinationNumber: String) =
        safeCallMapped({ network.validateSmartDestination(destinationNumber) }, { it }, ValidateSmartDestinationNumberResponse())

    override suspend fun deleteDestination(request: DeleteDestinationRequest) =
        safeCallMapped({ network.deleteDestination(request) }, { it }, ResultDeleteCards.empty())

    /**
     * The mapper has an empty body, so it returns Unit and the response value is discarded;
     * addFavoriteDestination below does the same with { }.
     */
    override suspend fun deleteCustomerContacts(request: DeleteCustomerContactsRequest) =
        safeCallMapped({ network.deleteCustomerContacts(request) }, {

        }, Unit)

    override suspend fun addFavoriteDestination(request: FavoriteDestiantionDto) =
        safeCallMapped({ network.addFavoriteDestination(request) }, { }, Unit)

    /**
     * This is the only call routed through ananymousNetwork rather than network.
     */
    override suspend fun getSavedDestinations() =
        safeCallMapped({ ananymousNetwork.fetchTransactionReasons() }, { it }, emptyList())

    override suspend fun getBankAccountDetails(accountNo: String) =
        safeCallMapped({ network.getBankAccountDetails(accountNo) }, { it }, BankAccountDetilDto.empty())


    /**
     * The two nulls fill API parameters that this method does not expose, so callers can never set
     * them.
     */
    override suspend fun calculateTransferType(
        amount: Double,
        isShaba: Boolean,
        source: String,
        destination: String,
        allowCustomRoutes: Boolean
    ) =
        safeCallMapped(
            {
                // the network call takes the destination before the source
                network.calculateTransferType(
                    amount,
                    isShaba,
                    destination,
                    source,
                    null,
                    null,
                    allowCustomRoutes
                )
            },
            { it },
            IntraTransferTypeResponseDto.empty()
        )

    override suspend fun submitCardToCard(result: CardToCardSubmitRequestDto) =
        safeCallMapped(
            { network.submitCardToCard(result) }, { it }, CardToCardSubmitResultDto.defaultInstance()
        )

    override suspend fun requestCardOtp(request: OtpRequestDto) =
        safeCallMapped(
            {
                network.requestCardOtp(
                    request
                )
            }, { it }, OtpResultDto.createDefault()
        )

    /**
     * These accessors bypass safeCallMapped, so any exception from ProfilePreferences reaches the
     * caller unwrapped. isSelected returns the analytics flag.
     */
    override fun isSelected(): Boolean = profilePreferenceManager.isAnalyticsEnabled()
    /**
     * setLoading writes the auto-logout setting, which isError below reads, while isLoading reads
     * the device-tracking flag.
     */
    override fun setLoading(isLoading: Boolean) =
        profilePreferenceManager.setAutoLogoutEnabled(isLoading)

    override fun isLoading(): Boolean =
        profilePreferenceManager.isDeviceTrackingEnabled()

    override fun isError(): Boolean =
        profilePreferenceManager.isAutoLogoutEnabled()

    /**
     * Both refresh and clearSelection return whatever saveSettings and clearCache return, with no
     * mapping.
     */
    override fun refresh() =
        profilePreferenceManager.saveSettings()

    override fun clearSelection() =
        profilePreferenceManager.clearCache()

}
