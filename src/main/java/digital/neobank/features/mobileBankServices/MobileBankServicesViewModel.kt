package digital.neobank.features.mobileBankServices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.Either
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.GeneralTransactionReasonsDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.accountTransactions.ReceiptRequest
import digital.neobank.features.accountTransactions.ReceiptResponse
import digital.neobank.features.myAccounts.MyAccountsRepository
import kotlinx.coroutines.launch

/**
 * Shared by the mobile-bank-services screens (the activity's view model, so each screen of the
 * graph sees what the one before it set). MobileBankServicesActivity stores the request it
 * restores from its submit-details extra here before it opens the submit screen, which reads it.
 * The PAYA form fills the source account, the destination IBAN and the reasons and submits the
 * transfer; its summary confirms it; the receipt screen loads its receipt.
 */
class MobileBankServicesViewModel(
    private val repository: TransactionRepository,
    private val myAccountsRepository: MyAccountsRepository,
) : BaseViewModel() {

    var pendingTransactionRequest: InternalTransactionRequestDto? = null
        private set

    // The activity passes what fromJson gave for InternalTransactionRequestDto.
    fun setPendingTransactionRequest(request: Any?) {
        pendingTransactionRequest = request as InternalTransactionRequestDto?
    }

    /** An account number picked elsewhere, applied as the source when the form resumes. */
    var savedAccountNumber: String = ""
        private set

    fun setSavedAccountNumber(accountNumber: String) {
        savedAccountNumber = accountNumber
    }

    /** The transfer the form submits: SATNA for the home's "satna" service, INTERNAL for "internal", else PAYA. */
    var transferType: TransactionType = TransactionType.PAYA
        private set

    fun setTransferService(service: String?) {
        transferType = when (service) {
            "satna" -> TransactionType.SATNA
            "internal" -> TransactionType.INTERNAL
            else -> TransactionType.PAYA
        }
    }

    private var accounts: List<BankAccount> = emptyList()
    private var destinationBankLogo: String = ""

    val sourceAccount = MutableLiveData<BankAccountDetilDto>()
    val destinationAccount = MutableLiveData<BankAccountBriefDto>()
    val bankList = MutableLiveData<List<BankDto>>()
    val transactionReasons = MutableLiveData<List<TransactionReason>>()

    /** The submitted transfer as the bank answered it (the summary shows it). */
    val bankLiveData = MutableLiveData<InternalTransactionResultDto>()
    val submitResult = MutableLiveData<Boolean?>()

    /** The summary binds once the banks are known. */
    val banksLiveData: LiveData<List<BankDto>> get() = bankList
    val logoLiveData = MutableLiveData<String?>()

    /** Whether the customer has a transaction PIN (the summary's submit goes to the PIN step if so). */
    val loadingLiveData = MutableLiveData<TransactionPinCheckResultDto>()
    val confirmLiveData = MutableLiveData<TransactionConfrimResultDto?>()

    /** Confirm answers that reach the receipt by the PIN step and by the account list. */
    val pinCheckLiveData = MutableLiveData<TransactionConfrimResultDto?>()
    val bankAccountsListLiveData = MutableLiveData<TransactionConfrimResultDto?>()
    /** The receipt, once for each time it is loaded. */
    val accountDetailLiveData = EventLiveData<ReceiptResponse>()
    val transactionResultLiveData: LiveData<TransactionConfrimResultDto?> get() = confirmLiveData
    val bankAccountsLiveData: LiveData<BankAccountDetilDto> get() = sourceAccount

    override fun loadData() {}

    private fun <T> launchCall(call: suspend () -> Either<Failure, T>, onSuccess: (T) -> Unit) {
        setProgressFlag(true)
        viewModelScope.launch {
            call().fold({ setProgressFlag(false); onFailure(it) }) { setProgressFlag(false); onSuccess(it) }
        }
    }

    /** The customer's accounts; the first is the source until another is picked. */
    fun loadSourceAccounts() {
        launchCall({ myAccountsRepository.getAllAccounts() as Either<Failure, List<BankAccount>> }) { list ->
            accounts = list
            list.firstOrNull()?.let { setSourceAccountNumber(it.accountNo) }
        }
        launchCall({ repository.fetchTransactionReasonsFromServer() }) { transactionReasons.postValue(it) }
    }

    /** The source's details (balance and limits), asked by the account's id. */
    fun setSourceAccountNumber(accountNumber: String) {
        val id = accounts.firstOrNull { it.accountNo == accountNumber }?.id?.toString() ?: accountNumber
        launchCall({ repository.fetchBankAccountDetails(id) }) { sourceAccount.postValue(it) }
    }

    fun loadBankList() {
        launchCall({ repository.fetchBanks() }) { bankList.postValue(it) }
    }

    /** The holder of the IBAN, as the bank has it. */
    fun setDestinationSheba(iban: String) {
        launchCall({ repository.fetchIbanDetails(iban) }) { destinationAccount.postValue(it) }
    }

    fun setDestinationBankLogo(logo: String) {
        destinationBankLogo = logo
    }

    fun submitTransfer(request: PayaSatnaRequestDto) {
        // An internal transfer goes to the bank's own account the IBAN names: the internal submit step submits it.
        if (transferType == TransactionType.INTERNAL) {
            val destination = destinationAccount.value
            pendingTransactionRequest = InternalTransactionRequestDto(request.sourceAccountNo, destination?.accountNo.orEmpty(),
                request.amount, request.reason, request.customTransactionId, request.sourceDescription,
                request.destinationDescription, false, "", request.destinationIban, destination?.title.orEmpty())
            submitResult.postValue(true)
            return
        }
        launchCall({
            if (transferType == TransactionType.SATNA) repository.submitSatnaTransaction(request)
            else repository.submitPayaTransaction(request)
        }) {
            bankLiveData.postValue(it)
            submitResult.postValue(true)
        }
    }

    /** The destination bank's logo the form matched from the IBAN. */
    fun loadBanks() {
        logoLiveData.postValue(destinationBankLogo)
    }

    /** The customer's saved account destinations (the summary offers to save a new one). */
    val accountVerifyLiveData = MutableLiveData<List<FavoriteDestiantionDto>?>()

    fun loadAccounts() {
        launchCall({ repository.fetchTransactionReasons() }) { accountVerifyLiveData.postValue(it) }
    }

    /** The reasons the bank allows for a transfer to this IBAN (the internal summary's picker). */
    val ibanReasonsLiveData = MutableLiveData<List<GeneralTransactionReasonsDto>>()

    fun verifyIban(iban: String) {
        launchCall({ repository.fetchDestinationsByType(iban) }) { ibanReasonsLiveData.postValue(it) }
    }

    /** Submits the internal transfer the activity restored; the summary opens the PIN step with its answer. */
    fun requestInternalTransaction(request: InternalTransactionRequestDto) {
        launchCall({ repository.submitInternalTransaction(request) }) { bankLiveData.postValue(it) }
    }

    fun verifyPin() {
        launchCall({ repository.fetchTransactionPinCheck() }) { loadingLiveData.postValue(it) }
    }

    /** Confirmed with the customer's PIN (the PIN step) or without one (the summary, when none is set). */
    fun confirmTransaction(transactionId: Long, saveDistination: Boolean, transactionType: TransactionType, transactionPin: String? = null) {
        val request = TransactionConfirmRequestDto(transactionId, saveDistination, transactionPin)
        launchCall({
            if (transactionType == TransactionType.INTERNAL)
                repository.confirmInternalTransaction(InternalTransactionConfirmRequestDto(transactionId, saveDistination, transactionPin))
            else if (transactionType == TransactionType.SATNA) repository.confirmSatnaTransaction(request)
            else repository.confirmPayaTransaction(request)
        }) { (if (transactionPin == null) confirmLiveData else pinCheckLiveData).postValue(it) }
    }

    fun loadReceipt(transactionId: String, accountNumber: String) {
        launchCall({ repository.submitReceipt(ReceiptRequest(accountNumber = accountNumber, transactionId = transactionId)) }) {
            accountDetailLiveData.postValue(it)
        }
    }

    /** A receipt left from an earlier transfer is not shown for this one. */
    fun clearAccountDetails() {
        accountDetailLiveData.setEventValue(null)
    }

    fun isBiometricEnabled(): Boolean = repository.isConfirmed()

    fun setSatnaEnabled(enabled: Boolean) {
        repository.setConfirmed(enabled)
    }
}
