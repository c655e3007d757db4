/*
 * Serves the transfer features: it loads banks, saved destinations, transaction reasons and
 * account details, and it submits and confirms internal, Paya and Satna transfers and receipts.
 * Each remote method is a suspend call that wraps one API request in safeCallMapped, inherited
 * from SafeApiCaller. Most requests go through the TransactionApi client, and one goes through a
 * separate TransactionReasonsApi client. Local state has two sources: the bank list is read and
 * written through BankListStore, and boolean flags are read and written through
 * ProfilePreferences.
 */
package digital.neobank.features.mobileBankServices

import androidx.lifecycle.LiveData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.BankAccountVerifyfDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.Either
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.GeneralTransactionReasonsDto
import digital.neobank.core.util.VerifyAccountRequestDto
import digital.neobank.features.accountTransactions.ReceiptRequest
import digital.neobank.features.accountTransactions.ReceiptResponse
import digital.neobank.features.profile.ProfilePreferences
import digital.neobank.platform.NetworkChecker

/**
 * Implementation of [TransactionRepository].
 */
class MobileBankServicesRepository(
    private val network: TransactionApi,
    private val prefManager: ProfilePreferences,
    private val ananymousNetwork: TransactionReasonsApi,
    private val dao: BankListStore,
    networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler), TransactionRepository {

    /**
     * Every remote method follows the same pattern. safeCallMapped runs the request through
     * SafeApiCaller, which is built with the NetworkChecker, and returns an Either of Failure or a
     * value. The default is the typed empty value passed alongside the call, and most
     * transforms are identity.
     */
    override suspend fun fetchDestinationsByType(type: String): Either<Failure, List<GeneralTransactionReasonsDto>> {
        // Passes the type string unchanged to the API's fetchTransactionReasonsByIban endpoint and
        // returns the resulting list without mapping it.
        return safeCallMapped(
            block = { network.fetchTransactionReasonsByIban(type) },
            transform = { it },
            default = emptyList()
        )
    }

    override suspend fun fetchIbanDetails(iban: String): Either<Failure, BankAccountBriefDto> {
        return safeCallMapped(
            block = { network.fetchIbanDetails(iban) },
            transform = { it },
            default = BankAccountBriefDto.empty()
        )
    }

    /**
     * The request's id is sent as a separate argument next to the whole request object, so the two
     * come from the same object and cannot disagree.
     */
    override suspend fun confirmSatnaTransaction(transactionId: TransactionConfirmRequestDto): Either<Failure, TransactionConfrimResultDto> {
        return safeCallMapped(
            block = { network.confirmSatnaTransaction(transactionId.id, transactionId) },
            transform = { it },
            default = TransactionConfrimResultDto.empty()
        )
    }

    /**
     * This is the only remote method whose transform does real work; the others hand the API
     * result back through an identity lambda.
     */
    override suspend fun fetchBanks(): Either<Failure, List<BankDto>> {
        return safeCallMapped(
            block = { network.fetchBanks() },
            // Converts the server's bank list to local BankDto entries
            transform = { banks ->
                banks.map {
                    // Each server bank is flattened into a BankDto. A missing logos block or
                    // medium logo becomes an empty string, and the cardPrefix list is joined with
                    // commas, so ["111111", "222222"] becomes "111111,222222". The arguments are
                    // positional, so reordering BankDto's constructor parameters could silently
                    // swap fields whose types match.
                    BankDto(
                        it.id,
                        it.title,
                        it.logos?.medium ?: "",
                        it.startColor,
                        it.endColor,
                        it.cardPrefix.joinToString(","),
                        it.bankAccountWildCard,
                        it.shebaCodePrefix,
                    )
                }
            },
            default = emptyList()
        )
    }

    /**
     * Satna and Paya submissions, see submitPayaTransaction below, take the same
     * PayaSatnaRequestDto and differ only in the endpoint called. The result type is shared with
     * internal transfers.
     */
    override suspend fun submitSatnaTransaction(transaction: PayaSatnaRequestDto): Either<Failure, InternalTransactionResultDto> {
        return safeCallMapped(
            block = { network.submitSatnaTransaction(transaction) },
            transform = { it },
            default = InternalTransactionResultDto.defaultInstance()
        )
    }

    /**
     * The default here is a ReceiptResponse built with no arguments, where the other methods use
     * an empty() or defaultInstance() factory.
     */
    override suspend fun submitReceipt(receiptRequest: ReceiptRequest): Either<Failure, ReceiptResponse> {
        return safeCallMapped(
            block = { network.submitReceipt(receiptRequest) },
            transform = { it },
            default = ReceiptResponse()
        )
    }

    /**
     * Asks the destinations endpoint for entries of the literal type SHEBA.
     * fetchTransactionReasons below sends BANK_ACCOUNT to the same endpoint, so the two calls
     * differ only in that string.
     */
    override suspend fun fetchBankListWithDetails(): Either<Failure, List<FavoriteDestiantionDto>> {
        return safeCallMapped(
            block = { network.fetchDestinations("SHEBA") },
            transform = { it },
            default = emptyList()
        )
    }

    override suspend fun submitInternalTransaction(transaction: InternalTransactionRequestDto): Either<Failure, InternalTransactionResultDto> {
        return safeCallMapped(
            block = { network.submitInternalTransaction(transaction) },
            transform = { it },
            default = InternalTransactionResultDto.defaultInstance()
        )
    }

    /**
     * Wraps the raw account number in a VerifyAccountRequestDto for the verify endpoint.
     * fetchBankAccountDetails instead passes the bare string to a separate endpoint.
     */
    override suspend fun fetchAccountByNumber(accountNumber: String): Either<Failure, BankAccountVerifyfDto> {
        return safeCallMapped(
            block = { network.verifyBankAccount(VerifyAccountRequestDto(accountNumber)) },
            transform = { it },
            default = BankAccountVerifyfDto.empty()
        )
    }

    override suspend fun fetchTransactionPinCheck(): Either<Failure, TransactionPinCheckResultDto> {
        return safeCallMapped(
            block = { network.fetchTransactionPinCheck() },
            transform = { it },
            default = TransactionPinCheckResultDto.empty()
        )
    }

    override suspend fun fetchTransactionReasons(): Either<Failure, List<FavoriteDestiantionDto>> {
        return safeCallMapped(
            block = { network.fetchDestinations("BANK_ACCOUNT") },
            transform = { it },
            default = emptyList()
        )
    }

    override suspend fun submitPayaTransaction(payaRequest: PayaSatnaRequestDto): Either<Failure, InternalTransactionResultDto> {
        return safeCallMapped(
            block = { network.submitPayaTransaction(payaRequest) },
            transform = { it },
            default = InternalTransactionResultDto.defaultInstance()
        )
    }
    /**
     * This is the only call made through ananymousNetwork, the separate TransactionReasonsApi
     * client, rather than the main TransactionApi.
     */
    override suspend fun fetchTransactionReasonsFromServer(): Either<Failure, List<TransactionReason>> {
        return safeCallMapped(
            block = { ananymousNetwork.fetchTransactionReasons() },
            transform = { it },
            default = emptyList()
        )
    }

    override suspend fun fetchBankAccountDetails(accountNumber: String): Either<Failure, BankAccountDetilDto> {
        return safeCallMapped(
            block = { network.fetchBankAccountDetails(accountNumber) },
            transform = { it },
            default = BankAccountDetilDto.empty()
        )
    }

    /**
     * Internal confirmation takes an InternalTransactionConfirmRequestDto, while Satna and Paya
     * confirmations share TransactionConfirmRequestDto. All three return a
     * TransactionConfrimResultDto.
     */
    override suspend fun confirmInternalTransaction(transactionId: InternalTransactionConfirmRequestDto): Either<Failure, TransactionConfrimResultDto> {
        return safeCallMapped(
            block = { network.confirmInternalTransaction(transactionId.id,transactionId) },
            transform = { it },
            default = TransactionConfrimResultDto.empty()
        )
    }

    override suspend fun confirmPayaTransaction(transactionId: TransactionConfirmRequestDto): Either<Failure, TransactionConfrimResultDto> {
        return safeCallMapped(
            block = { network.confirmPayaTransaction(transactionId.id, transactionId) },
            transform = { it },
            default = TransactionConfrimResultDto.empty()
        )
    }

    override fun getTransactionType(): String {
        return prefManager.getUserEmail()
    }

    override fun setPinVerified(pinVerified: Boolean) {
        prefManager.setPrivacyModeEnabled(pinVerified)
    }

    override fun setSaveDestination(saveDestination: Boolean) {
        prefManager.setMarketingEnabled(saveDestination)
    }
    override fun setConfirmed(confirmed: Boolean) {
        prefManager.setTwoFactorEnabled(confirmed)
    }

    /**
     * Reads straight from BankListStore with no network call. In this class only saveBanks writes
     * to the store; fetchBanks returns its mapped list without persisting it.
     */
    override fun getBanksLiveData(): LiveData<List<BankDto>> {
        return dao.getBanksLiveData()
    }

    /**
     * Unlike saveBanks, this read is not a suspend function, and it returns a plain list instead
     * of LiveData.
     */
    override fun getBanks(): List<BankDto> {
        return dao.getBanks()
    }

    override suspend fun saveBanks(banks: List<BankDto>) {
        dao.saveBanks(banks)
    }

    override fun isPinVerified(): Boolean {
        return prefManager.isHideBalanceEnabled()
    }

    override fun isSaveDestination() :Boolean {
        return prefManager.isCafeBazaarComment()
    }

    override fun isConfirmed(): Boolean {
        return prefManager.isSessionActive()
    }
}
