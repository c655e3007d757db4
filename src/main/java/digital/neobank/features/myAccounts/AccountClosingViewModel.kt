package digital.neobank.features.myAccounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CreateProtectedRequestAction
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.features.mobileBankServices.MobileBankServicesLayoutDto
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinCheckResultDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.util.Base64
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import digital.neobank.core.util.encodeFileBase64
import java.io.File
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.mobileBankServices.AddBankAccountDto
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.ResultDeleteCards
import digital.neobank.core.util.BankAccountVerifyfDto

/**
 * Shared by MyAccountsActivity and its account screens. The activity stores what its extras ask
 * for before it navigates: the digital-accounts filter and the title of the select screens. The
 * account's detail screen loads its account, its services, its pending close request and the
 * transaction-PIN check through it.
 */
class AccountClosingViewModel(
    private val repository: MyAccountsRepository,
    private val profileRepository: ProfileApiService,
) : BaseViewModel() {

    private var filterDigitalAccounts = false
    private var selectAccountTitle = ""
    private var shareText: String? = null
    private var hasTransactionPin = false

    private var accountDetail = MutableLiveData<BankAccountDetilDto>()
    private val servicesLayout = MutableLiveData<MobileBankServicesLayoutDto>()
    private val closeAccountRequest = MutableLiveData<CreateProtectedResultDto?>()
    private val transactionPinCheck = MutableLiveData<TransactionPinCheckResultDto>()

    // The accounts lists: the customer's own (Bankino) accounts and those the select screen
    // allows, the banks and the customer's accounts at other banks, and the list's search toolbar.
    private val myAccounts = MutableLiveData<List<BankAccount>>()
    private val allowedAccounts = MutableLiveData<List<BankAccount>>()
    val accountList = MutableLiveData<List<BankDto>>()
    val accountsWithBanks = MutableLiveData<List<BankAccount>>()
    private val searchMode = MutableLiveData<Boolean?>()
    private val searchIconMode = MutableLiveData<Boolean?>()

    val toolbarTitle: String get() = selectAccountTitle

    fun myAccounts(): LiveData<List<BankAccount>> = myAccounts

    fun allowedAccounts(): LiveData<List<BankAccount>> = allowedAccounts

    fun searchMode(): LiveData<Boolean?> = searchMode

    fun searchIconMode(): LiveData<Boolean?> = searchIconMode

    /** The customer's own accounts (GET bank-accounts/me) afresh; only digital ones are allowed when the activity asks for that filter. */
    fun resetAccounts() = load({ repository.getAllAccounts() }) { list: List<BankAccount> ->
        myAccounts.value = list
        allowedAccounts.value = if (filterDigitalAccounts) list.filter { it.type == "DIGITAL" } else list
    }

    /** The banks (to show each account's bank), then the customer's accounts at other banks. */
    fun loadAccounts() = load({ repository.fetchServerBanks() }) { banks: List<BankDto> ->
        accountList.value = banks
        load({ repository.getBankAccountList() }) { list: List<BankAccount> -> accountsWithBanks.value = list }
    }

    fun setFilterDigitalAccounts(filter: Boolean) {
        filterDigitalAccounts = filter
    }

    fun setSelectAccountTitle(title: String) {
        selectAccountTitle = title
    }

    fun selectAccountTitle(): String = selectAccountTitle

    fun getShareText(): String? = shareText

    fun setShareText(text: String) {
        shareText = text
    }

    fun hasTransactionPin(): Boolean = hasTransactionPin

    fun setHasTransactionPin(exist: Boolean) {
        hasTransactionPin = exist
    }

    /** Drops the account shown before, so the next screen's observer sees only its own load. */
    fun resetAccountDetail() {
        accountDetail = MutableLiveData()
    }

    fun getAccountDetailResult(): LiveData<BankAccountDetilDto> = accountDetail

    fun getServicesLayoutResult(): LiveData<MobileBankServicesLayoutDto> = servicesLayout

    fun getCloseAccountRequestResult(): LiveData<CreateProtectedResultDto?> = closeAccountRequest

    fun getTransactionPinCheckResult(): LiveData<TransactionPinCheckResultDto> = transactionPinCheck

    /** GET bank-accounts/{id}/details. */
    fun getAccountDetail(id: String) = load({ repository.getBankAccountDetails(id) }) { dto: BankAccountDetilDto ->
        accountDetail.value = dto
    }

    /** The bank's layout of the mobile-bank services, whose BankServices section fills the grid. */
    fun getServicesLayout() = load({ repository.getMobileBankServicesLayout() }) { dto: MobileBankServicesLayoutDto ->
        servicesLayout.value = dto
    }

    /** The customer's last close-account request (an empty answer stands for none). */
    fun getCloseAccountRequest() = load({ profileRepository.createProtectedBankAccountDeclineRequest(CreateProtectedRequestAction.CLOSE_ACCOUNT) }) { dto: CreateProtectedResultDto ->
        closeAccountRequest.value = dto.takeIf { it.id != null }
    }

    // Closing an account: the bank's causes, the close request for the account shown (its video
    // sentence), then the customer's video for that request.
    private val closingRequest = MutableLiveData<CreateProtectedResultDto>()
    val accountReasons = MutableLiveData<AccountClosingReasonResponse>()
    val callbackAccountClosingReasonsList = MutableLiveData<List<AccountClosingReasonDto>?>()
    val callbackAccountClosingCreated: LiveData<CreateProtectedResultDto> = closingRequest
    val callbackVideoAddress = MutableLiveData<String?>()
    val callbackRequestSubmitted = MutableLiveData<Boolean?>()
    val bankAccountDetail: LiveData<BankAccountDetilDto> get() = accountDetail

    fun getAccountClosingReasons() = load({ repository.getClosingCauses(CreateProtectedRequestAction.CLOSE_ACCOUNT.toString()) }) { dto: AccountClosingReasonResponse ->
        accountReasons.value = dto
    }

    fun updateReasonList(list: List<AccountClosingReasonDto>) {
        callbackAccountClosingReasonsList.value = list
    }

    fun postAccountClosingRequest(causes: List<String>) = load({
        repository.createProtectedCloseAccount(CreateProtectedCloseAccountRequestDto(CreateProtectedRequestAction.CLOSE_ACCOUNT, accountDetail.value?.id ?: "", causes))
    }) { dto: CreateProtectedResultDto ->
        callbackVideoAddress.value = dto.videoSentence ?: ""
        closingRequest.value = dto
    }

    /** The picked video (a file path), base64, for the close request made above. */
    fun updateAgentCallInquiryRequest(videoPath: String) = load({
        repository.uploadClosingVideo(ProtectedRequestUploadVideoDto(withContext(Dispatchers.IO) { File(videoPath).encodeFileBase64(Base64.NO_WRAP) }, closingRequest.value?.id ?: "", "video/mp4"))
    }) { _: Any? -> callbackRequestSubmitted.value = true }

    // Adding the customer's account at another bank: its IBAN looked up, then added on the customer's confirm.
    val accountBrief = EventLiveData<BankAccountBriefDto>()
    val addAccountResult = EventLiveData<Boolean>()

    fun fetchAccountBrief(iban: String) = load({ repository.getAccountBrief(iban, true) }) { dto: BankAccountBriefDto ->
        accountBrief.value = dto
    }

    fun addBankAccount(account: AddBankAccountDto) = load({ repository.addBankAccount(account) }) { _: Any? ->
        addAccountResult.value = true
    }

    // Another bank's account confirmed with the code that bank gave (KycAccountFragment).
    private val kycResult = EventLiveData<Unit>()
    fun kycResult(): LiveData<Unit> = kycResult

    fun addBankAccountKyc(data: digital.neobank.features.mobileBankServices.AddBankAccountKycDto) =
        load({ repository.addBankAccountKyc(data) }) { _: Any? -> kycResult.value = Unit }

    fun checkTransactionPin() = load({ profileRepository.getTransactionPinStatus() }) { dto: TransactionPinCheckResultDto ->
        transactionPinCheck.value = dto
    }

    // The favourite IBANs (the sheba picker, EXTRA_SELECT_SHEBA): the banks (each IBAN's logo by its
    // prefix) and the customer's saved SHEBA destinations; one added or several deleted.
    val banks = MutableLiveData<List<BankDto>?>()
    val favoriteDestinations = MutableLiveData<List<FavoriteDestiantionDto>?>()
    val bankAccountSelected = EventLiveData<BankAccountBriefDto>()
    val deleteCardsResult = EventLiveData<ResultDeleteCards>()

    fun refresh() = load({ repository.fetchServerBanks() }) { list: List<BankDto> ->
        banks.value = list
        load({ repository.getDigitalAccounts() }) { saved: List<FavoriteDestiantionDto> -> favoriteDestinations.value = saved }
    }

    /** A destination saved from the add screens (an IBAN or an account); they close on its answer. */
    val addDestinationResult = EventLiveData<Boolean>()

    fun addFavoriteDestination(destination: FavoriteDestiantionDto) = load({ repository.addDestination(destination) }) { _: Any? ->
        addDestinationResult.value = true
    }

    // The favourite (destination) accounts (EXTRA_SELECT_ACCOUNT without the digital filter): the banks,
    // then the saved BANK_ACCOUNT destinations; an account looked up by its number before it is added.
    val favoriteAccounts = MutableLiveData<List<FavoriteDestiantionDto>?>()
    val deleteResult = EventLiveData<ResultDeleteCards>()
    val verifiedAccount = EventLiveData<BankAccountVerifyfDto>()

    fun fetchFavoriteAccounts() = load({ repository.fetchServerBanks() }) { list: List<BankDto> ->
        banks.value = list
        load({ repository.getFavoriteDestinations() }) { saved: List<FavoriteDestiantionDto> -> favoriteAccounts.value = saved }
    }

    fun deleteFavoriteAccounts(ids: List<Long>) = load({ repository.deleteDestinations(ids) }) { result: ResultDeleteCards ->
        deleteResult.value = result
    }

    fun verifyAccount(accountNumber: String) = load({ repository.verifyBankAccount(accountNumber) }) { dto: BankAccountVerifyfDto ->
        verifiedAccount.value = dto
    }

    fun addFavoriteAccount(destination: FavoriteDestiantionDto) = load({ repository.addDestination(destination) }) { _: Any? ->
        fetchFavoriteAccounts()
    }

    fun deleteDestinations(ids: List<Long>) = load({ repository.deleteDestinations(ids) }) { result: ResultDeleteCards ->
        deleteCardsResult.value = result
    }

    /** Runs one of the repositories' calls (MyAccountsRepository's answers are raw Eithers) and hands its right side on. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> load(call: suspend () -> Any?, onResult: (T) -> Unit) {
        setProgressFlag(true)
        viewModelScope.launch {
            (call() as Either<Failure, T>).fold(::onFailure) {
                setProgressFlag(false)
                onResult(it)
            }
        }
    }

    override fun loadData() {}
}
