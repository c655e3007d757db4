/*
 * Implements HomeDataSource over three backends: remote calls through HomeApiService, local cards
 * in CardRepository, and flags kept in HomePreferences and ProfilePreferences. Each remote method
 * hands safeCallMapped, inherited from SafeApiCaller, a lambda making the request, a mapper from
 * the companion object and an empty or zero default of the result type. Flag methods are one-line
 * delegations, and a getter and setter with matching names may touch different preferences, so
 * pair them by the HomePreferences call. fetchCardProperties and fetchServiceDetails use the card
 * DAO directly and skip safeCallMapped.
 */
package digital.neobank.features.home

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BalanceDto
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.CreateProtectedRequestAction
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.CreateResetTransactionPinResponse
import digital.neobank.core.util.DigitalAccountDto
import digital.neobank.core.util.Either
import digital.neobank.core.util.OtpLineRequestDto
import digital.neobank.core.util.OtpVerifyDormantDto
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import digital.neobank.core.util.UserDetailDto
import digital.neobank.core.util.VerifyReactiveDormantResponse
import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.ProfilePreferences
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse
import digital.neobank.platform.NetworkChecker

/**
 * The NetworkChecker goes to the SafeApiCaller constructor as well as being kept as a field, so
 * every safeCallMapped call here runs with the same checker.
 */
class HomeRepositoryImpl(
    private val network: HomeApiService,
    private val networkHandler: NetworkChecker,
    private val dao: CardRepository,
    private val homePrefManager: HomePreferences,
    private val profilePreferenceManager: ProfilePreferences
) : SafeApiCaller(networkHandler), HomeDataSource {

    // Result mappers handed to safeCallMapped
    companion object {
        /**
         * Identity mappers: each returns its argument unchanged, so the result equals the decoded
         * response; they are passed as function references to fill the mapper parameter.
         */
        private fun passHomeLayout(it: HomeLayoutDto) = it
        private fun passResetPinResponse(it: CreateResetTransactionPinResponse) = it
        private fun <T> passList(it: List<T>) = it
        /**
         * Every account is mapped with the same fixed flags: isDefault and isPrivate are always
         * true, while isShared, hasPin and isFirstAccessToShahkar are always false. shebaPrefix is
         * always empty and sayadCode is always null. An empty input list gives an empty result.
         */
        private fun toBankAccounts(it: List<DigitalAccountDto>) = it.map {
            // Null DTO fields get fallbacks where BankAccount needs values: a null bankName gives
            // an empty title while bankName and bankLabel stay null, a null iban gives an empty
            // sheba, and a null bankId gives 0L.
            BankAccount(
                id = it.id,
                title = it.bankName ?: "",
                shebaPrefix = "",
                accountNo = it.accountNumber,
                bankName = it.bankName,
                isDefault = true,
                sheba = it.iban ?: "",
                isShared = false,
                hasPin = false,
                isFirstAccessToShahkar = false,
                bankId = it.bankId ?: 0L,
                sayadCode = null,
                isPrivate = true,
                bankLabel = it.bankName,
                type = it.type,
                cards = it.cards,
                balance = it.balance,
                withdrawableBalance = it.withdrawableBalance,
                freezeBalance = it.freezeBalance,
                showAccountBalanceInHomeLayout = it.showAccountBalanceInHomeLayout,
                coreAccountStatus = it.coreAccountStatus
            )
        }

        private fun passUserDetail(it: UserDetailDto) = it
        private fun <T> passListItems(it: List<T>) = it
        /**
         * acceptUnit serves submitSeenStories and acceptUnitResult serves uploadVideo; both return
         * the Unit they receive.
         */
        private fun acceptUnit(it: Unit) = it
        private fun acceptUnitResult(it: Unit) = it
        private fun passProtectedResult(it: CreateProtectedResultDto) = it
        private fun passLoanTypes(it: GeneralLoanTypesResponseDto) = it
        private fun passDormantResponse(it: VerifyReactiveDormantResponse) = it
        private fun passSyncContacts(it: SyncCustomerContactsResponse) = it
        private fun passBalance(it: BalanceDto) = it
    }

    /**
     * Writes through setHomeLayoutVersion, which getTabIndex reads back, so these two round-trip:
     * setTabIndex(3) then getTabIndex() gives 3 if nothing else writes that preference.
     */
    override fun setTabIndex(count: Int) = homePrefManager.setHomeLayoutVersion(count)

    override fun setLocationEnabled(value: Boolean) = homePrefManager.setBalanceHidden(value)

    override fun isSyncRequired(): Boolean = homePrefManager.isBalanceHidden()

    /**
     * Both storyId and type go to getUserStories unchanged; the list is passed through as is and
     * emptyList is the default given to safeCallMapped.
     */
    override suspend fun fetchStories(storyId: String, type: StoryType): Either<Failure, List<UserStoriesItemResponse>> =
        safeCallMapped({ network.getUserStories(storyId, type) }, ::passList, emptyList())

    override fun isPinRequired(): Boolean = homePrefManager.isNotificationsEnabled()

    override fun setPinRequired(value: Boolean) = homePrefManager.setBiometricEnabled(value)

    override fun setAdvocacyPopupShown(value: Boolean) = homePrefManager.setDarkModeEnabled(value)

    override fun setCampaignPopupShown(value: Boolean) = homePrefManager.setOnboardingShown(value)

    override suspend fun submitSeenStories(request: SeenUserStoriesRequest): Either<Failure, Unit> =
        safeCallMapped({ network.markUserStoriesSeen(request) }, ::acceptUnit, Unit)

    override fun setBrokerFundSynced(value: Boolean) = homePrefManager.setNotificationsEnabled(value)

    override fun isBrokerFundSynced(): Boolean = homePrefManager.isOnboardingShown()

    override fun isAdvocacyPopupShown(): Boolean = homePrefManager.isBiometricEnabled()

    /**
     * Stores the string via setLastSyncToken; getSelectedCardId reads the same preference back.
     */
    override fun setUserToken(campaignDialogModel: String) = homePrefManager.setLastSyncToken(campaignDialogModel)

    override fun setLoansSynced(value: Boolean) = homePrefManager.setTutorialShown(value)

    override fun setLastSyncTime(time: Long) = homePrefManager.setLastSyncTime(time)

    /**
     * The OtpLine is wrapped in OtpLineRequestDto before reactivateDormantAccount is called, and
     * the response is typed as a reset-transaction-pin response.
     */
    override suspend fun submitOtp(line: OtpLine): Either<Failure, CreateResetTransactionPinResponse> =
        safeCallMapped(
            { network.reactivateDormantAccount(OtpLineRequestDto(line)) },
            ::passResetPinResponse,
            CreateResetTransactionPinResponse.empty()
        )

    override fun isCampaignPopupShown(): Boolean = homePrefManager.isTutorialShown()

    override fun getTabIndex(): Int = homePrefManager.getHomeLayoutVersion()

    override suspend fun loadHomeData(): Either<Failure, List<BankCardDto>> =
        safeCallMapped({ network.getActiveCards() }, ::passListItems, emptyList())

    /**
     * The only flag read from ProfilePreferences rather than HomePreferences, reached through
     * getProfilePrefs; setLoansSynced writes setTutorialShown on HomePreferences instead.
     */
    override fun isLoansSynced(): Boolean = getProfilePrefs().isDeviceTrackingEnabled()

    /**
     * Calls getLoanTypes and returns the loan types DTO as is; the default is a
     * GeneralLoanTypesResponseDto built with no arguments.
     */
    override suspend fun refreshBalance(): Either<Failure, GeneralLoanTypesResponseDto> =
        safeCallMapped({ network.getLoanTypes() }, ::passLoanTypes, GeneralLoanTypesResponseDto())

    override fun setContactsSynced(value: Boolean) = homePrefManager.setSmsEnabled(value)

    override fun isContactsSynced(): Boolean = homePrefManager.isSmsEnabled()

    /**
     * The DTO's id is sent as a separate first argument alongside the whole DTO.
     */
    override suspend fun uploadVideo(video: ProtectedRequestUploadVideoDto): Either<Failure, Unit> =
        safeCallMapped({ network.uploadVideo(video.id, video) }, ::acceptUnitResult, Unit)

    override fun setStoriesSeen(value: Boolean) = homePrefManager.setLocationEnabled(value)

    override fun isStoriesSeen(): Boolean = homePrefManager.isLocationEnabled()

    override fun isLocationEnabled(): Boolean = homePrefManager.isDarkModeEnabled()

    /**
     * The only remote call whose mapper changes the data, turning each DigitalAccountDto into a
     * BankAccount through toBankAccounts.
     */
    override suspend fun fetchCards(): Either<Failure, List<BankAccount>> =
        safeCallMapped({ network.getBankAccounts() }, ::toBankAccounts, emptyList())

    override fun isPinConfigured(): Boolean = homePrefManager.isSyncEnabled()

    /**
     * Calls getBalance; the default handed to safeCallMapped is a BalanceDto holding 0.0.
     */
    override suspend fun fetchProfile(): Either<Failure, BalanceDto> =
        safeCallMapped({ network.getBalance() }, ::passBalance, BalanceDto(0.0))

    /**
     * Delegates straight to dao.removeCard with no Either wrapper, so its return type is whatever
     * removeCard returns and any exception from the DAO reaches the caller.
     */
    override suspend fun fetchCardProperties(properties: CardProperties) =
        dao.removeCard(properties)

    override suspend fun clearCache(): Either<Failure, UserDetailDto> =
        safeCallMapped({ network.getUserDetails() }, ::passUserDetail, UserDetailDto.empty())

    override fun isTokenSaved(): Boolean = homePrefManager.isPinSet()

    override fun isSessionActive(): Boolean = homePrefManager.isCardsLoaded()

    /**
     * The token is passed on its own while the code is wrapped in OtpVerifyDormantDto for
     * verifyReactivateDormant.
     */
    override suspend fun submitNameChange(token: String, code: String): Either<Failure, VerifyReactiveDormantResponse> =
        safeCallMapped(
            { network.verifyReactivateDormant(token, OtpVerifyDormantDto(code)) },
            ::passDormantResponse,
            VerifyReactiveDormantResponse.empty()
        )

    override fun getLastSyncTime(): Long = homePrefManager.getLastSyncTime()

    override suspend fun syncCustomerContacts(request: SyncCustomerContactsRequest): Either<Failure, SyncCustomerContactsResponse> =
        safeCallMapped({ network.syncCustomerContacts(request) }, ::passSyncContacts, SyncCustomerContactsResponse.empty())

    override fun setSmsEnabled(value: Boolean) = homePrefManager.setCardsLoaded(value)

    // Reports whether a locally stored card has the given number
    override suspend fun fetchServiceDetails(cardNumber: String): Either<Failure, Boolean> {
        // Loads every stored card and scans them in order. Nothing wraps this DAO call, so a
        // failure there throws instead of becoming Either.Left.
        val cards = dao.loadCards()
        // Exact string equality with no trimming: a stored "1234" matches "1234" but not " 1234".
        val linkedData = cards.find { it.cardNumber == cardNumber }
        // Both branches return Right, so callers never receive a Failure from this method.
        return if (linkedData != null) Either.Right(true) else Either.Right(false)
    }

    override fun setDormantNotified(value: Boolean) = homePrefManager.setPinSet(value)

    override fun isUserVerified(): Boolean = homePrefManager.isFirstLaunch()

    override fun setBiometricPrompted(value: Boolean) = homePrefManager.setSyncEnabled(value)

    /**
     * Returns the value setUserToken stored under the last sync token preference.
     */
    override fun getSelectedCardId(): String = homePrefManager.getLastSyncToken()

    override suspend fun loadStories(): Either<Failure, HomeLayoutDto> =
        safeCallMapped({ network.getHomeLayout() }, ::passHomeLayout, HomeLayoutDto.createEmpty())

    /**
     * The action is forwarded to getLastProtectedRequest; CreateProtectedResultDto.createEmpty()
     * is the default.
     */
    override suspend fun submitProtectedRequest(action: CreateProtectedRequestAction): Either<Failure, CreateProtectedResultDto> =
        safeCallMapped({ network.getLastProtectedRequest(action) }, ::passProtectedResult, CreateProtectedResultDto.createEmpty())

    override fun setTutorialShown(value: Boolean) = homePrefManager.setFirstLaunch(value)

    /**
     * Exposes the DAO given to the constructor.
     */
    fun getHomeDao(): CardRepository = this.dao

    fun getHomePrefs(): HomePreferences = this.homePrefManager

    /**
     * Also used inside this class by isLoansSynced.
     */
    fun getProfilePrefs(): ProfilePreferences = this.profilePreferenceManager
}
