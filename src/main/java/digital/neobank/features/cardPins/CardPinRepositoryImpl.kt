/*
 * Gives the card PIN screens their data. Cards come from local storage, while PIN, OTP, bank and
 * quick-access requests go to CardPinsApi, each returning a typed fallback when the call fails.
 * The bank list is the only response that gets reshaped. Two flags are read from or written to
 * ProfilePreferences. The class holds no state of its own beyond its injected collaborators, so
 * its methods can be called in any order.
 */
package digital.neobank.features.cardPins

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.OtpRequestDto
import digital.neobank.core.util.OtpResultDto
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingRequestDto
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingResponseDto
import digital.neobank.features.myCards.RenewCardDataSource
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.ProfilePreferences
import digital.neobank.platform.NetworkChecker

/**
 * Card and bank data are read and stored through cardDao, while server calls go through
 * safeCallMapped, each with a mapper and a typed fallback value.
 */
class CardPinRepositoryImpl(
    private val api: CardPinsApi,
    val cardDao: RenewCardDataSource,
    networkHandler: NetworkChecker,
    private val prefManager: ProfilePreferences
) : SafeApiCaller(networkHandler), CardPinsDataSource {

    /**
     * Reads only stored cards and makes no network call, so the list is only as fresh as the last
     * save into cardDao.
     */
    override suspend fun getCardProperties(): List<CardProperties> =
        cardDao.getCards()

    /**
     * The identity mapper passes the server's String through unchanged, and the String fallback
     * keeps the return type aligned with it.
     */
    override suspend fun setCardPin(
        cardId: String, setCardPinRequest: SetCardPin1Request
    ) =
        safeCallMapped(
            { api.setCardPin(cardId, setCardPinRequest) },
            { it },
            ""
        )

    /**
     * Fetches the user's cards through api.getMyCards and returns them unchanged, falling back to
     * an empty ArrayList of BankCardDto.
     */
    override suspend fun requestForgotPinOtp() =
        safeCallMapped(
            { api.getMyCards() },
            { it },
            arrayListOf<BankCardDto>()
        )

    override suspend fun getPinExpiry(id: String) =
        safeCallMapped({ api.getPinExpiry(id) }, { it }, OtpResultDto.createDefault())

    /**
     * The flag is written through setSecurityAlertEnabled on the profile preferences.
     */
    override fun setLoading(isLoading: Boolean) {
        prefManager.setSecurityAlertEnabled(isLoading)
    }

    /**
     * Each server bank becomes a BankDto: its title becomes the name, and the medium logo is used,
     * or an empty string when logos is null. The cardPrefix list is joined with commas; because
     * limit is -1 nothing is truncated, so ["111","222"] becomes "111,222" and "..." never
     * appears.
     */
    override suspend fun getBanks() =
        safeCallMapped({ api.getBanks() },
            { it.map { serverBank ->
                BankDto(
                    id = serverBank.id,
                    name = serverBank.title,
                    logo = serverBank.logos?.medium ?: "",
                    startColor = serverBank.startColor,
                    endColor = serverBank.endColor,
                    cardPrefixes = serverBank.cardPrefix.joinToString(
                        separator = ",",
                        prefix = "",
                        postfix = "",
                        limit = -1,
                        truncated = "..."
                    ),
                    bankAccountWildCard = serverBank.bankAccountWildCard,

                )
            } },
            emptyList()
        )

    override suspend fun requestCardOtp(request: OtpRequestDto) =
        safeCallMapped(
            { api.requestCardOtp(request) },
            { it },
            OtpResultDto.createDefault()
        )

    override suspend fun changeCardPin(
        cardPin2Id: String,
        changeCardPin: ChangeCardPin1Request
    ) =
        safeCallMapped(
            { api.changeCardPin(cardPin2Id, changeCardPin) },
            { it }, ""
        )

    /**
     * getBanks does not store its result, so callers must pass the mapped list here to keep it.
     */
    override suspend fun saveBanks(data: List<BankDto>) {
        cardDao.saveBanks(data)
    }

    /**
     * Not suspending: it returns cardDao's card status LiveData directly.
     */
    override fun getErrorLiveData() =
        cardDao.getCardStatusLiveData()

    /**
     * Reads the value returned by isAnalyticsEnabled on the profile preferences.
     */
    override fun isLoading() =
        prefManager.isAnalyticsEnabled()

    /**
     * orderType is wrapped in ForgotPin1OTPRequest and sent along with cardId, with
     * SetCardPin1OtpResult.empty() as the fallback.
     */
    override suspend fun requestOtpForLine(
        orderType: OtpLine,
        cardId: String
    ) = safeCallMapped(
        { api.requestSetCardPinOtp(ForgotPin1OTPRequest(orderType), cardId) },
        { it }, SetCardPin1OtpResult.empty()
    )

    /**
     * The raw otp is wrapped in SetCardPinValidateOTPRequest before it is sent with cardId.
     */
    override suspend fun validateOtp(cardId: String, otp: String) =
        safeCallMapped(
            { api.validateSetCardPinOtp(cardId, SetCardPinValidateOTPRequest(otp)) },
            { it }, ""
        )

    override suspend fun updateOtpQuickAccessSetting(
        otpQuickAccessDto: ChangeCardOtpQuickAccessSettingRequestDto,
        cardId: String
    ) =
        safeCallMapped(
            { api.updateOtpQuickAccessSetting(otpQuickAccessDto, cardId) },
            { it },
            ChangeCardOtpQuickAccessSettingResponseDto.createBlank()
        )
}
