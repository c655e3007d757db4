package digital.neobank.features.cardToCard

import androidx.lifecycle.LiveData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankCardValidateResultDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.CardToCardTransferResultDto
import digital.neobank.core.util.Either
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.OtpRequestDto
import digital.neobank.core.util.OtpResultDto
import digital.neobank.core.util.ServerBankDto
import digital.neobank.features.accountTransactions.ReceiptRequest
import digital.neobank.features.accountTransactions.ReceiptResponse
import digital.neobank.features.profile.ProfilePreferences
import digital.neobank.platform.NetworkChecker

class CardToCardRepositoryImpl constructor(
    private val network: CardToCardApi,
    val dao: CardPropertiesRepository,
    networkHandler: NetworkChecker,
    private val prefManager: ProfilePreferences,
) : SafeApiCaller(networkHandler), CardToCardRepository {

    override suspend fun saveBanks(banksDao: List<BankDto>) {
        dao.saveBanks(banksDao)
    }

    /**
     * Each network call goes through safeApiCall, which wraps the outcome as an Either; the
     * default value is the fallback passed for when the response yields no usable body.
     */
    override suspend fun loadBanks(): Either<Failure, List<BankDto>> =
        safeCallMapped(
            { network.getBanks() },
            transform = { mapServerBanks(it) },
            default = emptyList()
        )

    override suspend fun submitTransfer(body: CardToCardSubmitRequestDto): Either<Failure, CardToCardSubmitResultDto> =
        safeCallMapped(
            { network.submitCardToCardTransfer(body) },
            transform = { mapSubmitResult(it) },
            default = CardToCardSubmitResultDto.empty()
        )

    override suspend fun confirmTransfer(
        body: CardToCardConfirmRequestDto,
        otpCode: String
    ): Either<Failure, CardToCardTransferResultDto> =
        safeCallMapped(
            { network.confirmCardToCardTransfer(body, otpCode) },
            transform = { mapTransferResult(it) },
            default = CardToCardTransferResultDto.empty()
        )

    override suspend fun requestOtp(body: OtpRequestDto): Either<Failure, OtpResultDto> =
        safeCallMapped(
            { network.requestCardOtp(body) },
            transform = { mapOtpResult(it) },
            default = OtpResultDto.empty()
        )

    override suspend fun fetchUserCards(): Either<Failure, List<BankCardDto>> =
        safeCallMapped(
            { network.getActiveCards() },
            transform = { mapBankList(it) },
            default = emptyList()
        )

    override suspend fun validateCardNumber(cardNumber: String): Either<Failure, BankCardValidateResultDto> =
        safeCallMapped(
            { network.fetchCardInfo(cardNumber) },
            transform = { mapValidateResult(it) },
            default = BankCardValidateResultDto.empty()
        )

    override suspend fun getCardInfo(destinationId: String): Either<Failure, List<FavoriteDestiantionDto>> =
        safeCallMapped(
            { network.getDestinations(destinationId, "CARD_NUMBER") },
            transform = { mapFavoriteList(it) },
            default = emptyList()
        )

    override suspend fun fetchCardHolder(
        cardNumber: String
    ): Either<Failure, CardProperties> {
        // Linear scan over every stored card, matched by exact string equality on the card number;
        // the first match wins when duplicates exist.
        val cardHolder = dao.getCardProperties().find { it.cardNumber == cardNumber }
        // A card number that is not stored locally is reported as Failure.InternalError, with no
        // network lookup as fallback.
        return if (cardHolder != null)
            Either.Right(cardHolder)
        else
            Either.Left(Failure.InternalError)
    }

    override fun getStatus(): LiveData<MutableList<CardProperties>> {
        return dao.getCardsLiveData()
    }

    override suspend fun getSavedCards(): List<CardProperties> {
        return dao.getCardProperties()
    }

    /**
     * The flag passed here goes to the security-alert preference, so callers toggling progress
     * visibility also change that stored setting.
     */
    override fun setProgressVisible(enable: Boolean) {
        prefManager.setSecurityAlertEnabled(enable)
    }

    /**
     * The result comes from the analytics preference, not from any in-flight request state of this
     * repository.
     */
    override fun isLoading(): Boolean {
        return prefManager.isAnalyticsEnabled()
    }

    override suspend fun saveCardProperties(cardHolderNetworkData: CardProperties) {
        dao.saveCardProperties(cardHolderNetworkData)
    }

    override suspend fun submitReceipt(body: ReceiptRequest): Either<Failure, ReceiptResponse> =
        safeCallMapped(
            { network.requestReceipt(body) },
            transform = { mapReceipt(it) },
            default = ReceiptResponse()
        )

    companion object {
        private fun mapServerBanks(list: List<ServerBankDto>): List<BankDto> =
            list.map {
                BankDto(
                    id = it.id,
                    title = it.title,
                    iconUrl = it.logos?.medium.orEmpty(),
                    startColor = it.startColor,
                    endColor = it.endColor,
                    prefix = it.cardPrefix.joinToString(","),
                    bankAccountWildCard = it.bankAccountWildCard,
                )
            }

        // These identity mappers keep every call on the same safeApiCall shape, so a real mapping
        // can later be added in one place.
        private fun mapOtpResult(dto: OtpResultDto): OtpResultDto = dto
        private fun mapSubmitResult(dto: CardToCardSubmitResultDto): CardToCardSubmitResultDto = dto
        private fun mapTransferResult(dto: CardToCardTransferResultDto): CardToCardTransferResultDto = dto
        private fun mapFavoriteList(list: List<FavoriteDestiantionDto>): List<FavoriteDestiantionDto> = list
        private fun mapValidateResult(dto: BankCardValidateResultDto): BankCardValidateResultDto = dto
        private fun mapBankList(list: List<BankCardDto>): List<BankCardDto> = list
        private fun mapReceipt(dto: ReceiptResponse): ReceiptResponse = dto
    }
}
