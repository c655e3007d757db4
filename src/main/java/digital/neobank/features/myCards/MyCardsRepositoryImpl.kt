package digital.neobank.features.myCards

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.BalanceDto
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankCardValidateResultDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.CardPropertiesConfigDto
import digital.neobank.core.util.DeleteDestinationRequest
import digital.neobank.core.util.DigitalAccountDto
import digital.neobank.core.util.Either
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.OtpRequestDto
import digital.neobank.core.util.OtpResultDto
import digital.neobank.core.util.ResultDeleteCards
import digital.neobank.core.util.ServerBankDto
import digital.neobank.core.util.SubmitRenewCardResult
import digital.neobank.core.util.WageDto
import digital.neobank.features.profile.UpdateUserConfigRequest
import digital.neobank.platform.NetworkChecker

/**
 * Remote calls go through SafeApiCaller with the given NetworkChecker, and each one supplies the
 * value to use in place of a missing response body. Local card properties, banks and renew card
 * data are read and written through dao.
 */
class MyCardsRepositoryImpl(
    private val network: CardsApi,
    val dao: RenewCardDataSource,
    networkHandler: NetworkChecker
) : SafeApiCaller(networkHandler),
    CardsDataSource {

    override suspend fun saveCardProperties(cards: CardProperties) {
        dao.saveCard(cards)
    }

    /**
     * Every safeApiCall here passes the request, a mapper (usually identity) and the value that
     * stands in when the response body is absent.
     */
    override suspend fun activateCard(cardNumber: String) = safeApiCall(
        { network.activateCard(ActivateCardRequestDto(cardNumber)) },
        { it },
        BankCardDto.empty()
    )

    override suspend fun validateBankCard(cardNumber: String) = safeApiCall(
        { network.validateBankCard(cardNumber) },
        { it },
        BankCardValidateResultDto.empty()
    )

    override suspend fun getAddresses() = safeApiCall(
        { network.getAddresses() },
        { it },
        emptyList()
    )

    override suspend fun addAddressInfo(addressInfoDto: AddressInfoDto) = safeApiCall(
        { network.addAddress(addressInfoDto) },
        { it },
        ""
    )

    override suspend fun updateAddressFor(id: String, addressInfoDto: AddressInfoDto) = safeApiCall(
        { network.updateAddress(id, addressInfoDto) },
        { it },
        ""
    )

    override suspend fun removeBankCard(cardNumber: String) = safeApiCall(
        { network.removeBankCard(cardNumber) },
        { it },
        ""
    )

    /**
     * A balance of 0.0 is the stand in value, so an empty body reads like a zero balance.
     */
    override suspend fun getAccountBalance() = safeApiCall(
        { network.getAccountBalance() },
        { it },
        BalanceDto(0.0)
    )

    override suspend fun getRenewCardStatus(cardNumber: String) =
        safeApiCall(
            { network.getRenewCardStatus(cardNumber) },
            { it },
            RenewCardStatusResultDto.empty()
        )

    /**
     * Source cards come first in the concatenation, so on a duplicate card number distinctBy keeps
     * the entry from getSourceCards and drops the one from getMyCards. Each call falls back to its
     * own empty ArrayList.
     */
    override suspend fun getAllCards() = safeCombinedApiCall(
        { network.getSourceCards() },
        { sourceCards: List<BankCardDto>, myCards: List<BankCardDto> ->
            // Both lists together, one entry per card number
            (sourceCards + myCards).distinctBy { it.cardNumber }
        },
        { network.getMyCards() },
        ArrayList(),
        ArrayList()
    )

    /**
     * Unlike getAllCards, this fetches only getMyCards and leaves out source cards.
     */
    override suspend fun reloadCards() = safeApiCall(
        { network.getMyCards() },
        { it },
        ArrayList()
    )

    override suspend fun setPinExpiry(cardNumber: String) = safeApiCall(
        { network.setPinExpiry(cardNumber) },
        { it },
        ""
    )

    override suspend fun setCardPin(cardId: String, pinDto: GeneratePin1Dto) = safeApiCall(
        { network.setCardPin(cardId, pinDto) },
        { it },
        GeneratePinResultDto.empty()
    )

    override suspend fun updateRenewCardDesign(cardNumber: String, designDto: CardDesignDto) =
        safeApiCall(
            { network.updateRenewCardDesign(cardNumber, designDto) },
            { it },
            ""
        )

    override suspend fun requestPinOtp(cardNumber: String) = safeApiCall(
        { network.requestPinOtp(cardNumber) },
        { it },
        OtpResultDto.empty()
    )

    override suspend fun requestOtp(request: OtpRequestDto) = safeApiCall(
        { network.requestOtp(request) },
        { it },
        OtpResultDto.empty()
    )

    override suspend fun requestPin1(cardNumber: String) = safeApiCall(
        { network.requestPin1(cardNumber) },
        { it },
        RequestPin1ResultDto.empty()
    )

    override suspend fun getPaymentAmounts(cardNumber: String) = safeApiCall(
        { network.getPaymentAmounts(cardNumber) },
        { it },
        WageDto.empty()
    )

    override suspend fun getBanks() = safeApiCall(
        { network.getBanks() },
        { banks: List<ServerBankDto> ->
            banks.map {
                // The card prefixes are flattened into one comma separated string, for example
                // prefixes 603799 and 589210 become "603799,589210". A missing logo set becomes an
                // empty logo string.
                BankDto(
                    it.id,
                    it.title,
                    it.logos?.medium ?: "",
                    it.startColor,
                    it.endColor,
                    it.cardPrefix.joinToString(","),
                    it.bankAccountWildCard
                )
            }
        },
        emptyList()
    )

    override suspend fun getCardLimits(cardNumber: String) = safeApiCall(
        { network.getCardLimits(cardNumber) },
        { it },
        emptyList()
    )

    override suspend fun getBankAccounts() = safeApiCall(
        { network.getDigitalAccounts() },
        { accounts: List<DigitalAccountDto> ->
            accounts.map {
                // Each digital account is mapped to a BankAccount whose number is filled from
                // accountNumber twice and whose display name falls back to an empty string when
                // bankName is null. A null bankId becomes 0.
                BankAccount(
                    it.id,
                    it.bankName ?: "",
                    "",
                    it.accountNumber,
                    it.bankName,
                    true,
                    it.accountNumber,
                    false,
                    false,
                    false,
                    it.bankId ?: 0L,
                    null,
                    true,
                    it.bankName,
                    it.type,
                    it.cards,
                    it.balance,
                    it.withdrawableBalance,
                    it.freezeBalance,
                    description = null
                )
            }
        },
        emptyList()
    )

    /**
     * Card details come from favorite destinations filtered by the pan with type CARD_NUMBER, so a
     * card not saved as a favorite gives an empty list rather than an error.
     */
    override suspend fun getCardDetails(pan: String) = safeApiCall(
        { network.searchFavoriteDestinations(pan, "CARD_NUMBER") },
        { destinations: List<FavoriteDestiantionDto> ->
            destinations.map {
                // Favorite destinations carry no balance, so balance is 0.0, the numeric id
                // becomes the string id, and the remaining card fields are set to null, empty or
                // false.
                BankCardDto(
                    0.0, it.id.toString(), it.bankId, it.bankName, it.number, it.holderName, null, "", "",
                    null, null, null, null, "", false, false
                )
            }
        },
        emptyList()
    )

    /**
     * Reads only the local store; no network call is made.
     */
    override suspend fun getCardProperties() = dao.getCards()

    /**
     * LiveData comes straight from dao, so observers see local changes, not server state.
     */
    override fun getCardsLiveData() = dao.getCardStatusLiveData()

    override suspend fun getCardDesigns() =
        safeApiCall({ network.getCardDesigns() }, { it }, emptyList())

    /**
     * As with getAccountBalance, the fallback is a zero balance.
     */
    override suspend fun getCardBalance(cardNumber: String) = safeApiCall(
        { network.getCardBalance(cardNumber) },
        { it },
        CardbalanceResultDto(0.0)
    )

    override suspend fun createRenewCard(renewCardRequest: NewCardRequestDto) = safeApiCall(
        { network.createRenewCardRequest(renewCardRequest) },
        { it },
        ReqeustRenewCardResult.empty()
    )

    /**
     * Both NFC flags are passed through unchanged to the server.
     */
    override suspend fun renewCard(
        cardNumber: String,
        isNfcSupportForUser: Boolean,
        isNfcSupportForCard: Boolean
    ) = safeApiCall(
        { network.renewCard(cardNumber, isNfcSupportForUser, isNfcSupportForCard) },
        { it },
        ReqeustRenewCardResult.empty()
    )

    override suspend fun suspendCard(id: String) =
        safeApiCall({ network.suspendCard(id) }, { it }, BlockCardResponseDto.empty())

    override suspend fun unsuspendCard(id: String) =
        safeApiCall({ network.unsuspendCard(id) }, { it }, BlockCardResponseDto.empty())

    /**
     * Clears only the local store; nothing is sent to the server.
     */
    override suspend fun clearData() {
        dao.clearData()
    }

    override suspend fun activateHarim(cardNumber: String) =
        safeApiCall({ network.activateHarim(cardNumber) }, { it }, ActivateHarimResponseDto.empty())

    override suspend fun getHarimStatus(cardNumber: String) =
        safeApiCall({ network.getHarimStatus(cardNumber) }, { it }, ActivateHarimResponseDto.empty())

    /**
     * Returns only source cards, without merging or deduplicating against getMyCards.
     */
    override suspend fun getBankCards() =
        safeApiCall({ network.getSourceCards() }, { it }, ArrayList())

    override suspend fun getProvinces() =
        safeApiCall({ network.getProvinces() }, { it }, emptyList())

    override suspend fun getCities(cardNumber: String) =
        safeApiCall({ network.getCities(cardNumber) }, { it }, emptyList())

    /**
     * The same empty config is the fallback for updateCardConfig below.
     */
    override suspend fun getCardConfig(cardNumber: String) = safeApiCall(
        { network.getCardConfig(cardNumber) },
        { it },
        CardPropertiesConfigDto("", false, "")
    )

    override suspend fun deactivateHarim(cardNumber: String) =
        safeApiCall({ network.deactivateHarim(cardNumber) }, { it }, ActivateHarimResponseDto.empty())

    /**
     * Despite the name, this posts to addBankCard, while addCard below posts to updateBankCard;
     * callers depend on the endpoint, not the method name.
     */
    override suspend fun updateCard(card: BankCardDto) =
        safeApiCall({ network.addBankCard(card) }, { it }, "")

    override suspend fun addFavoriteDestiation(request: FavoriteDestiantionDto) =
        safeApiCall({ network.addFavoriteDestination(request) }, { it }, "")

    override suspend fun updateCardLimits(request: CardTransactionLimitRequestDto, cardNumber: String) =
        safeApiCall({ network.updateCardLimits(request, cardNumber) }, { it }, "")

    override suspend fun removeDestination(cardNumber: String) =
        safeApiCall({ network.removeDestination(cardNumber) }, { it }, "")

    override suspend fun getRenewCardPermission(cardNumber: String) = safeApiCall(
        { network.getRenewCardPermission(cardNumber) },
        { it },
        CheckRenewCardWithSamePanIsPermittedResponse()
    )

    /**
     * Dashes are stripped from the card number only for the path argument; the card object is sent
     * with the number as given. A null number becomes an empty path segment.
     */
    override suspend fun addCard(card: BankCardDto) = safeApiCall(
        { network.updateBankCard(card.cardNumber?.replace("-", "") ?: "", card) },
        { it },
        ""
    )

    override suspend fun updateCardConfig(request: UpdateUserConfigRequest, cardNumber: String) = safeApiCall(
        { network.updateCardConfig(request, cardNumber) },
        { it },
        CardPropertiesConfigDto("", false, "")
    )

    /**
     * Uses the same mapping as getCardDetails, but lists every favorite of type CARD_NUMBER with
     * no pan filter.
     */
    override suspend fun getFavoriteCards() = safeApiCall(
        { network.getFavoriteDestinations("CARD_NUMBER") },
        { destinations: List<FavoriteDestiantionDto> ->
            destinations.map {
                BankCardDto(
                    0.0, it.id.toString(), it.bankId, it.bankName, it.number, it.holderName, null, "", "",
                    null, null, null, null, "", false, false
                )
            }
        },
        emptyList()
    )

    override suspend fun resendRenewCard(cardNumber: String) =
        safeApiCall({ network.resendRenewCard(cardNumber) }, { it }, SubmitRenewCardResult.empty())

    override suspend fun updateCardOtpQuickAccess(
        request: ChangeCardOtpQuickAccessSettingRequestDto,
        cardNumber: String
    ) = safeApiCall(
        { network.updateCardOtpQuickAccess(request, cardNumber) },
        { it },
        ChangeCardOtpQuickAccessSettingResponseDto.empty()
    )

    /**
     * The ids are favorite destination ids, not card numbers, and all are sent in one request.
     */
    override suspend fun deleteCards(ids: List<Long>) = safeApiCall(
        { network.removeFavoriteDestinations(DeleteDestinationRequest(ids)) },
        { it },
        ResultDeleteCards.empty()
    )

    override suspend fun submitRenewCard(cardNumber: String) =
        safeApiCall({ network.submitRenewCard(cardNumber) }, { it }, SubmitRenewCardResult.empty())

    override suspend fun getLastRenewCardStatus() =
        safeApiCall({ network.getLastRenewCardStatus() }, { it }, RenewCardStatusResultDto.empty())

    override suspend fun uploadRenewCardVideo(cardNumber: String, dto: RenewCardUploadVideoRequestDto) =
        safeApiCall({ network.uploadRenewCardVideo(cardNumber, dto) }, { it }, UploadRenewCardVideoResult.empty())

    /**
     * This never goes through safeApiCall, so it is always a Right; a card number with no saved
     * properties yields Right(null), not a failure. The match is exact, so a formatted number with
     * dashes will not match an unformatted one.
     */
    override suspend fun findCardProperties(cardNumber: String) =
        Either.Right(dao.getCards().firstOrNull { it.cardNumber == cardNumber })

    override suspend fun getRenewCardWages(cardId: String, type: CardFlowType) =
        safeApiCall({ network.getRenewCardWages(cardId, type) }, { it }, CalculateRenewCardWagesResponse())

    override suspend fun setRenewCardDeliveryAddress(cardNumber: String, address: RenewCardDeliveryAddressDto) =
        safeApiCall(
            { network.setRenewCardDeliveryAddress(cardNumber, address) },
            { it },
            NewCardSetDeliveryAddressResponse()
        )

    /**
     * Despite the name, this only records the card number in the local store and makes no network
     * call.
     */
    override suspend fun submitOtpForNewPassword(cardNumber: String) {
        dao.submitOtp(cardNumber)
    }

    override suspend fun deleteRenewCard(cardNumber: String) =
        safeApiCall({ network.deleteRenewCard(cardNumber) }, { it }, "")

    /**
     * Banks are written locally as given; mapping from ServerBankDto happens in getBanks.
     */
    override suspend fun saveBanks(banks: List<BankDto>) { dao.saveBanks(banks) }
}
