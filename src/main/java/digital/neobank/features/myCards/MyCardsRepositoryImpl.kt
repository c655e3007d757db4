/*
 * Implements the card data source by forwarding each operation either to the remote CardsApi or to
 * the local RenewCardDataSource. Every remote call except refreshBankCards goes through
 * safeCallMapped from SafeApiCaller, which is built with the NetworkChecker passed in. Each such
 * call gets a mapper and an empty value of the result type, and most mappers return the response
 * unchanged. The few mappers that do transform data turn server banks, digital accounts and
 * favorite destinations into the BankDto, BankAccount and BankCardDto shapes. Local storage calls
 * go straight to the dao without that wrapper, and getRenewCardTypes answers from stored card
 * properties rather than from the server.
 */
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
 * Takes the API, the local data source and the network checker; the checker goes only to the
 * SafeApiCaller superclass, while dao stays a public property.
 */
class MyCardsRepositoryImpl(
    private val network: CardsApi,
    val dao: RenewCardDataSource,
    networkHandler: NetworkChecker
) : SafeApiCaller(networkHandler),
    CardsDataSource {

    /**
     * Writes straight to the dao; none of the SafeApiCaller handling applies to local storage
     * calls in this class.
     */
    override suspend fun saveCardProperties(cards: CardProperties) {
        dao.saveCard(cards)
    }

    /**
     * Sends the card number wrapped in an ActivateCardRequestDto to the activateCard endpoint and
     * returns the response unmapped, paired with BankCardDto.empty() as the empty value.
     */
    override suspend fun getCardAddresses(cardNumber: String) = safeCallMapped(
        { network.activateCard(ActivateCardRequestDto(cardNumber)) },
        { it },
        BankCardDto.empty()
    )

    override suspend fun validateBankCard(cardNumber: String) = safeCallMapped(
        { network.validateBankCard(cardNumber) },
        { it },
        BankCardValidateResultDto.empty()
    )

    /**
     * Requests the addresses endpoint and hands its list back unchanged, with an empty list as the
     * empty value.
     */
    override suspend fun fetchCardTypes() = safeCallMapped(
        { network.getAddresses() },
        { it },
        emptyList()
    )

    /**
     * Both address calls yield a string payload, so an empty string is the paired empty value.
     */
    override suspend fun addAddressInfo(addressInfoDto: AddressInfoDto) = safeCallMapped(
        { network.addAddress(addressInfoDto) },
        { it },
        ""
    )

    override suspend fun updateAddressFor(id: String, addressInfoDto: AddressInfoDto) = safeCallMapped(
        { network.updateAddress(id, addressInfoDto) },
        { it },
        ""
    )

    override suspend fun blockCard(cardNumber: String) = safeCallMapped(
        { network.blockCard(cardNumber) },
        { it },
        BlockCardResponseDto.getDefault()
    )

    /**
     * BalanceDto(0.0) is the empty value here, mirroring the zero CardbalanceResultDto used by
     * getCardBalance.
     */
    override suspend fun getAccountBalance() = safeCallMapped(
        { network.getAccountBalance() },
        { it },
        BalanceDto(0.0)
    )

    override suspend fun getRenewCardDetails(cardNumber: String) =
        safeCallMapped(
            { network.getRenewCardStatus(cardNumber) },
            { it },
            RenewCardStatusResultDto.createEmpty()
        )

    /**
     * Runs getSourceCards and getMyCards through safeCallWithBody, each with its own empty
     * ArrayList, and merges the lists. distinctBy keeps the first entry per number and source
     * cards come first. So source [A, B] and own [B2, C], where B and B2 share a number, give [A,
     * B, C]. All cards with a null number share one key, so only the first of them survives.
     */
    override suspend fun refreshBankCards() = safeCallWithBody(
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
     * Fetches only the user's own cards, without the source-card merge that refreshBankCards
     * performs.
     */
    override suspend fun reloadCards() = safeCallMapped(
        { network.getMyCards() },
        { it },
        ArrayList()
    )

    /**
     * Shares OtpResultDto.createDefault() as the empty value with requestCardOtp.
     */
    override suspend fun setPinExpiry(cardNumber: String) = safeCallMapped(
        { network.setPinExpiry(cardNumber) },
        { it },
        OtpResultDto.createDefault()
    )

    override suspend fun setCardPin(cardId: String, pinDto: GeneratePin1Dto) = safeCallMapped(
        { network.setCardPin(cardId, pinDto) },
        { it },
        GeneratePinResultDto.createEmpty()
    )

    override suspend fun updateRenewCardDesign(cardNumber: String, designDto: CardDesignDto) =
        safeCallMapped(
            { network.updateRenewCardDesign(cardNumber, designDto) },
            { it },
            ""
        )

    override suspend fun requestPinOtp(cardNumber: String) = safeCallMapped(
        { network.requestPinOtp(cardNumber) },
        { it },
        RequestPin1ResultDto.empty()
    )

    override suspend fun requestCardOtp(request: OtpRequestDto) = safeCallMapped(
        { network.requestCardOtp(request) },
        { it },
        OtpResultDto.createDefault()
    )

    /**
     * Calls the same requestPinOtp endpoint with the same empty RequestPin1ResultDto as
     * requestPinOtp above, so both methods send an identical request.
     */
    override suspend fun getPinStatus(cardNumber: String) = safeCallMapped(
        { network.requestPinOtp(cardNumber) },
        { it },
        RequestPin1ResultDto.empty()
    )

    override suspend fun getRenewCardPayments(cardNumber: String) = safeCallMapped(
        { network.getPaymentAmounts(cardNumber) },
        { it },
        WageDto.empty()
    )

    /**
     * The only remote call here that reshapes server data into the app's bank model; its result
     * can be stored through saveBanks.
     */
    override suspend fun getBanks() = safeCallMapped(
        { network.getBanks() },
        { banks: List<ServerBankDto> ->
            banks.map {
                // A missing logos object yields an empty logo string, and the prefix collection is
                // flattened into one comma-separated string. For example, ["1111", "2222"] becomes
                // "1111,2222", and an empty collection becomes "".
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

    override suspend fun getCardLimits(cardNumber: String) = safeCallMapped(
        { network.getCardLimits(cardNumber) },
        { it },
        emptyList()
    )

    /**
     * Converts each digital account into a BankAccount; an empty list is the empty value.
     */
    override suspend fun getBankAccounts() = safeCallMapped(
        { network.getDigitalAccounts() },
        { accounts: List<DigitalAccountDto> ->
            accounts.map {
                // Arguments are positional. A null bankName becomes an empty string only in the
                // second position and is passed as is elsewhere. A null bankId becomes 0L, the
                // third argument is always empty, accountNumber fills two positions and the
                // boolean flags are fixed for every account.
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
                    it.showAccountBalanceInHomeLayout,
                    it.coreAccountStatus
                )
            }
        },
        emptyList()
    )

    /**
     * Searches favorite destinations using the literal type CARD_NUMBER and the given pan as
     * search text.
     */
    override suspend fun getCardDetails(pan: String) = safeCallMapped(
        { network.searchFavoriteDestinations(pan, "CARD_NUMBER") },
        { destinations: List<FavoriteDestiantionDto> ->
            destinations.map {
                // Only bank id, bank name, number and holder name come from the destination; the
                // id is rendered with toString(), the first field is 0.0 and the rest are null,
                // empty strings or false.
                BankCardDto(
                    0.0, it.id.toString(), it.bankId, it.bankName, it.number, it.holderName, null, "", "",
                    null, null, null, null, "", false, false
                )
            }
        },
        emptyList()
    )

    /**
     * Reads the stored card properties directly; getRenewCardTypes searches this same list.
     */
    override suspend fun getCardProperties() = dao.getCards()

    /**
     * Non-suspending, unlike the other methods; it hands back whatever observable the dao exposes
     * for card status.
     */
    override fun getCardsLiveData() = dao.getCardStatusLiveData()

    override suspend fun getCardDesigns() =
        safeCallMapped({ network.getCardDesigns() }, { it }, emptyList())

    override suspend fun getCardBalance(cardNumber: String) = safeCallMapped(
        { network.getCardBalance(cardNumber) },
        { it },
        CardbalanceResultDto(0.0)
    )

    /**
     * Both renewal calls use ReqeustRenewCardResult.createEmpty() as the empty value.
     */
    override suspend fun createRenewCard(renewCardRequest: NewCardRequestDto) = safeCallMapped(
        { network.createRenewCardRequest(renewCardRequest) },
        { it },
        ReqeustRenewCardResult.createEmpty()
    )

    /**
     * The two flags are forwarded to the API unchanged alongside the card id.
     */
    override suspend fun renewCard(
        cardId: String,
        preferInternalTransaction: Boolean,
        useOldPan: Boolean
    ) = safeCallMapped(
        { network.renewCard(cardId, preferInternalTransaction, useOldPan) },
        { it },
        ReqeustRenewCardResult.createEmpty()
    )

    /**
     * suspendCard and unsuspendCard, like blockCard, use BlockCardResponseDto.getDefault() as the
     * empty value.
     */
    override suspend fun suspendCard(id: String) =
        safeCallMapped({ network.suspendCard(id) }, { it }, BlockCardResponseDto.getDefault())

    override suspend fun unsuspendCard(id: String) =
        safeCallMapped({ network.unsuspendCard(id) }, { it }, BlockCardResponseDto.getDefault())

    /**
     * Only clears the dao's stored data; it makes no request and returns Unit.
     */
    override suspend fun getCardsResult() {
        dao.clearData()
    }

    /**
     * activateHarim, getHarimStatus and deactivateHarim all share
     * ActivateHarimResponseDto.createEmpty() as the empty value.
     */
    override suspend fun activateHarim(cardNumber: String) =
        safeCallMapped({ network.activateHarim(cardNumber) }, { it }, ActivateHarimResponseDto.createEmpty())

    override suspend fun getHarimStatus(cardNumber: String) =
        safeCallMapped({ network.getHarimStatus(cardNumber) }, { it }, ActivateHarimResponseDto.createEmpty())

    override suspend fun getSourceCards() =
        safeCallMapped({ network.getSourceCards() }, { it }, ArrayList())

    override suspend fun getProvinces() =
        safeCallMapped({ network.getProvinces() }, { it }, emptyList())

    override suspend fun getCities(cardNumber: String) =
        safeCallMapped({ network.getCities(cardNumber) }, { it }, emptyList())

    /**
     * The empty config is built inline from empty strings and false, and updateCardConfig uses the
     * same literal.
     */
    override suspend fun getCardConfig(cardNumber: String) = safeCallMapped(
        { network.getCardConfig(cardNumber) },
        { it },
        CardPropertiesConfigDto("", false, "")
    )

    override suspend fun deactivateHarim(cardNumber: String) =
        safeCallMapped({ network.deactivateHarim(cardNumber) }, { it }, ActivateHarimResponseDto.createEmpty())

    /**
     * Despite the name, this posts to addBankCard, while addBankCard below posts to updateBankCard;
     * callers depend on the endpoint, not the method name.
     */
    override suspend fun updateCard(card: BankCardDto) =
        safeCallMapped({ network.addBankCard(card) }, { it }, "")

    /**
     * addDestination, updateCardLimits and removeDestination return string payloads, with an empty
     * string as the empty value.
     */
    override suspend fun addDestination(request: FavoriteDestiantionDto) =
        safeCallMapped({ network.addFavoriteDestination(request) }, { it }, "")

    override suspend fun updateCardLimits(request: CardTransactionLimitRequestDto, cardNumber: String) =
        safeCallMapped({ network.updateCardLimits(request, cardNumber) }, { it }, "")

    override suspend fun removeDestination(cardNumber: String) =
        safeCallMapped({ network.removeDestination(cardNumber) }, { it }, "")

    override suspend fun getRenewCardPermission(cardNumber: String) = safeCallMapped(
        { network.getRenewCardPermission(cardNumber) },
        { it },
        CheckRenewCardWithSamePanIsPermittedResponse()
    )

    /**
     * The card number with every dash removed becomes the path value, so 1111-2222-3333-4444
     * becomes 1111222233334444. A null number becomes an empty string, while the full card object,
     * dashes intact, goes as the second argument.
     */
    override suspend fun addBankCard(card: BankCardDto) = safeCallMapped(
        { network.updateBankCard(card.cardNumber?.replace("-", "") ?: "", card) },
        { it },
        ""
    )

    override suspend fun updateCardConfig(request: UpdateUserConfigRequest, cardNumber: String) = safeCallMapped(
        { network.updateCardConfig(request, cardNumber) },
        { it },
        CardPropertiesConfigDto("", false, "")
    )

    /**
     * Loads all favorite destinations of type CARD_NUMBER without a search term and maps each one
     * exactly as getCardDetails does.
     */
    override suspend fun fetchPermissions() = safeCallMapped(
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

    /**
     * resendRenewCard and submitRenewCard share SubmitRenewCardResult.empty() as the empty value.
     */
    override suspend fun resendRenewCard(cardNumber: String) =
        safeCallMapped({ network.resendRenewCard(cardNumber) }, { it }, SubmitRenewCardResult.empty())

    override suspend fun updateCardOtpQuickAccess(
        request: ChangeCardOtpQuickAccessSettingRequestDto,
        cardNumber: String
    ) = safeCallMapped(
        { network.updateCardOtpQuickAccess(request, cardNumber) },
        { it },
        ChangeCardOtpQuickAccessSettingResponseDto.createBlank()
    )

    /**
     * Wraps the whole id list in one DeleteDestinationRequest, so every id goes in a single call;
     * an empty list is sent as is.
     */
    override suspend fun deleteCards(ids: List<Long>) = safeCallMapped(
        { network.removeFavoriteDestinations(DeleteDestinationRequest(ids)) },
        { it },
        ResultDeleteCards.empty()
    )

    override suspend fun submitRenewCard(cardNumber: String) =
        safeCallMapped({ network.submitRenewCard(cardNumber) }, { it }, SubmitRenewCardResult.empty())

    /**
     * Needs no card number and shares RenewCardStatusResultDto.createEmpty() with
     * getRenewCardDetails.
     */
    override suspend fun getLastRenewCardStatus() =
        safeCallMapped({ network.getLastRenewCardStatus() }, { it }, RenewCardStatusResultDto.createEmpty())

    override suspend fun uploadRenewCardVideo(cardNumber: String, dto: RenewCardUploadVideoRequestDto) =
        safeCallMapped({ network.uploadRenewCardVideo(cardNumber, dto) }, { it }, UploadRenewCardVideoResult.empty())

    /**
     * Answers from local storage only and always returns Either.Right. It holds the first stored
     * card whose number matches exactly, or null when none does, so no network failure is ever
     * reported.
     */
    override suspend fun getRenewCardTypes(cardNumber: String) =
        Either.Right(dao.getCards().firstOrNull { it.cardNumber == cardNumber })

    /**
     * The report type is forwarded unchanged; an instance from the no-argument constructor is the
     * empty value, as in setDeliveryAddress.
     */
    override suspend fun getRenewCardWages(cardId: String, type: ReportRequestType) =
        safeCallMapped({ network.getRenewCardWages(cardId, type) }, { it }, CalculateRenewCardWagesResponse())

    override suspend fun setDeliveryAddress(cardNumber: String, address: RenewCardDeliveryAddressDto) =
        safeCallMapped(
            { network.setRenewCardDeliveryAddress(cardNumber, address) },
            { it },
            NewCardSetDeliveryAddressResponse()
        )

    /**
     * Forwards the card number to dao.submitOtp and returns Unit; no network request is made.
     */
    override suspend fun getCardPropertiesResult(cardNumber: String) {
        dao.submitOtp(cardNumber)
    }

    override suspend fun deleteRenewCard(cardNumber: String) =
        safeCallMapped({ network.deleteRenewCard(cardNumber) }, { it }, "")

    /**
     * Stores an already mapped BankDto list locally, such as the result produced by getBanks.
     */
    override suspend fun saveBanks(banks: List<BankDto>) { dao.saveBanks(banks) }
}
