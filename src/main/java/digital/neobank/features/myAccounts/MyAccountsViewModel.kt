/*
 * Connects account screens to the repositories: each public method launches a coroutine in
 * viewModelScope that calls one repository method and folds the result. Failures go to the
 * inherited onFailure. Successes are written into one of the private LiveData fields, usually
 * followed by clearing the progress flag; the getters at the end expose those fields read-only.
 * Some work runs in private suspend helpers or small inner action classes, and the rest is passed
 * to separate functions that receive this view model. The close-account flow is ordered: the
 * private closeAccount stores its result in pageEvent, and UploadVideoAction later reads that
 * value's id.
 */
package digital.neobank.features.myAccounts

import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto
import digital.neobank.core.util.CreateProtectedRequestAction
import digital.neobank.features.mobileBankServices.AddBankAccountKycDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.util.Base64
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.encodeFileBase64
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import java.io.File
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankAccountVerifyfDto
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.mobileBankServices.AddBankAccountDto
import digital.neobank.features.profile.ProfileApiService

/**
 * Only two collaborators are held: repository serves every account, bank and destination call,
 * while profileRepository is used only for the signature flag and the two-step check.
 */
class MyAccountsViewModel(
    private val repository: MyAccountsRepository,
    private val profileRepository: ProfileApiService,
    ) : BaseViewModel() {
    /**
     * Progress is cleared only on the success branch here; on failure, handling the flag is left
     * to onFailure.
     */
    private suspend fun loadFavorites() {
        repository.getFavoriteDestinations().fold({
            onFailure(it)
        }) {
            favorites.value = it
            setProgressFlag(false)
        }
    }

    /**
     * The result of getDigitalAccounts is published through closingReasons, not a field of its
     * own.
     */
    private suspend fun loadDigitalAccounts() {
        repository.getDigitalAccounts().fold({
            onFailure(it)
        }) {
            closingReasons.value = it
            setProgressFlag(false)
        }
    }

    /**
     * The progress flag is raised before the checks below, so either early return leaves it set
     * with no request sent.
     */
    private suspend fun closeAccount(closingCauses:List<String>) {
        setProgressFlag(true)

        if (bankList.value == null) {
            return
        }

        val accountId = bankList.value?.id
        if (accountId == null){
            return
        }

        // The request carries the CLOSE_ACCOUNT action, the id read from bankList as its target,
        // and the cause strings unchanged as its description.
        val param = CreateProtectedCloseAccountRequestDto(
            action = CreateProtectedRequestAction.CLOSE_ACCOUNT,
            target = accountId,
            description = closingCauses,
        )

        repository.createProtectedCloseAccount(param)
            .fold(::onFailure){
                // The whole result is stored in pageEvent because UploadVideoAction later casts
                // pageEvent.value to CreateProtectedResultDto and uses its id, so this call has to
                // succeed before a video upload.
                pageEvent.value = it
                // A missing video sentence becomes an empty string rather than null.
                bankAccountBrief.value=  it.videoSentence?:""
                setProgressFlag(false)
            }
    }

    /**
     * The layout result is written into closingCauses, the same field setClosingCauses writes, so
     * whichever runs last wins.
     */
    private suspend fun loadMobileBankServices() {
        repository.getMobileBankServicesLayout().fold({
            onFailure(it)
        }) {
            closingCauses.value = it
            setProgressFlag(false)
        }
    }

    /**
     * The two repository calls run one after the other in the same coroutine, and the second
     * starts once the first has folded, whether it succeeded or not. Because both success branches
     * clear the progress flag, it can drop after the first call while the second is still running.
     */
    private suspend fun loadNonDigitalAccounts() {
        // Only accounts not flagged as digital are kept here
        repository.getBankAccountList()
            .fold(::onFailure, {
                // A null list becomes empty, and the filter keeps entries whose isDigital is false
                // or null. For example, flags [true, false, null] keep the last two.
                accounts.value = it?.filter { it.isDigital != true } ?: listOf()
                setProgressFlag(false)
            })
        repository.fetchBankAccounts()
            .fold(::onFailure, {
                // A null response is replaced by an empty list, so observers of allAccounts always
                // receive a list.
                allAccounts.value = it ?: listOf()
                setProgressFlag(false)
            })
    }

    // Stores the fetched banks in the background
    private fun launchSaveBanks(data: List<BankDto>?): Any {
        // With null data nothing is launched and an empty list is returned; otherwise the launched
        // Job is returned. The Any return type covers both, and the caller ignores the value.
        if (data == null) return emptyList<Any>()
        // Saving runs on the IO dispatcher inside viewModelScope, so it is cancelled when the view
        // model is cleared.
        return viewModelScope.launch(Dispatchers.IO) {
            repository.saveBanks(data)
        }
    }

    /**
     * Neither branch touches the progress flag; the fetched banks go straight to the background
     * save.
     */
    private suspend fun saveBanks() {
        repository.fetchServerBanks().fold({
            onFailure(it)
        }) {
            launchSaveBanks(it)
        }
    }

    /**
     * Success is reported only as closeEvent set to true; the response body is not kept.
     */
    private suspend fun addBankAccountKyc(addBankAccountKycDto: AddBankAccountKycDto) {
        repository.addBankAccountKyc(addBankAccountKycDto).fold(::onFailure) {
            closeEvent.value = true
            setProgressFlag(false)
        }
    }

    /**
     * Unlike most public methods, this does not raise progress first, but the success callback
     * still sets it to false.
     */
    fun loadAccounts(sourceCardNumber: String, destCardNumber: String) {
        viewModelScope.launch { LoadAccountsAction(sourceCardNumber, destCardNumber).execute() }
    }

    /**
     * Each inner action class holds its arguments, calls one repository method in execute and
     * folds into two callbacks. It is inner so the callbacks can write the view model's fields.
     */
    private inner class LoadAccountsAction(
        private val sourceCardNumber: String,
        private val destCardNumber: String
    ) {
        /**
         * searchDestinations receives both card numbers in this order, and a success list goes to
         * successEvent.
         */
        suspend fun execute() = repository.searchDestinations(sourceCardNumber, destCardNumber).fold(::failureCallback, ::accountsCallback)
        private fun failureCallback(failure: Failure) = onFailure(failure)
        private fun accountsCallback(list: List<TransferListItemDto>) {
            // The progress field is written directly here instead of through setProgressFlag.
            successEvent.value = list
            progress.value = false
        }
    }

    /**
     * The work goes through RemoveAccountAction, which calls setDefaultBankAccount with this id.
     */
    fun removeAccount(id: Long) {
        viewModelScope.launch { RemoveAccountAction(id).execute() }
    }

    fun uploadVideo(videoPath: String) {
        viewModelScope.launch { UploadVideoAction(videoPath).execute() }
    }

    private inner class UploadVideoAction(private val videoInput: String) {
        suspend fun execute() {
            // The file is read and Base64-encoded off the main thread with NO_WRAP, so the string
            // has no line breaks. The !! throws a NullPointerException if encoding yields null.
            val encodedVideo = withContext(Dispatchers.IO) { File(videoInput).encodeFileBase64(Base64.NO_WRAP)!! }
            // pageEvent.value!! throws if no close-account result has been stored yet, and the
            // cast fails if pageEvent holds anything else. A null id is sent as an empty string,
            // and the content type is fixed as video/mp4.
            val videoRequestDto = ProtectedRequestUploadVideoDto(encodedVideo, (pageEvent.value!! as CreateProtectedResultDto).id ?: "", "video/mp4")
            val result = repository.uploadClosingVideo(videoRequestDto)
            result.fold(::onFailure, ::uploadCallback)
        }

        /**
         * The upload response is ignored; only messageEvent and progress change.
         */
        private fun uploadCallback(any:Any?) {
            messageEvent.value = true
            progress.value = false
        }

    }

    /**
     * Progress is raised inside execute, then setDefaultBankAccount runs with the id, and success
     * is signalled through tags.
     */
    private inner class RemoveAccountAction(private val id: Long) {
        suspend fun execute() {
            progress.value = true
            val result =
                repository.setDefaultBankAccount(id)
            result.fold(::failureCallback, ::successCallback)
        }

        private fun successCallback(data: Unit) {
            tags.value = true
            progress.value = false
        }

        private fun failureCallback(failure: Failure) = onFailure(failure)
    }

    fun archiveAccount(id: Long) {
        viewModelScope.launch { ArchiveAccountAction(id).execute() }
    }

    /**
     * The repository call is setWithdrawalDefault, and success is signalled by setting the
     * inherited errors field to true.
     */
    private inner class ArchiveAccountAction(private val id: Long) {
        suspend fun execute() {
            progress.value = true
            repository.setWithdrawalDefault(id)
                .fold(::failureCallback, ::successCallback)
        }

        private fun failureCallback(failure: Failure) = onFailure(failure)
        private fun successCallback(unit: Unit) {
            errors.value = true
            progress.value = false
        }
    }

    fun updateShowBalanceSetting(isFavorite: Boolean, accNumber: String) {
        viewModelScope.launch { UpdateShowBalanceAction(isFavorite, accNumber).execute() }
    }

    /**
     * The isFavorite flag becomes the request body and accNumber is passed beside it; success is
     * signalled through refreshEvent.
     */
    private inner class UpdateShowBalanceAction(
        private val isFavorite: Boolean,
        private val accNumber: String
    ) {
        suspend fun execute() {
            progress.value = true

            repository.updateShowBalanceSetting(
                UpdateAccountShowBalanceSettingRequestDto(isFavorite),
                accNumber
            )
                .fold(::failureCallback, ::successCallback)
        }

        private fun failureCallback(failure: Failure) = onFailure(failure)
        private fun successCallback(unit: Unit) {
            refreshEvent.value = true
            progress.value = false
        }
    }

    /**
     * Fields created as EventLiveData are sometimes declared with the MutableLiveData type; the
     * getters below hand all of them out as LiveData, so observers cannot write to them.
     */
    private val accounts = MutableLiveData<AllBankAccountsResponse>()
    private val cardStatus: MutableLiveData<BankAccountVerifyfDto> = EventLiveData()
    private val updates = MutableLiveData<List<AccountUpdatesDto>>()
    private val saveEvent = EventLiveData<List<DestinationDto>>()
    private val favoriteAddedEvent = EventLiveData<Boolean>()
    private val bankList = MutableLiveData<List<BankDto>>()
    private val accountVerification: MutableLiveData<BankAccountVerificationResponse> = EventLiveData()
    private val messageEvent = EventLiveData<String>()
    private val bankAccountBrief: MutableLiveData<BankAccountBriefDto> = EventLiveData()
    private val accountDetails: MutableLiveData<Boolean> = EventLiveData()
    private val refreshEvent = EventLiveData<String>()

    private val reasonList = MutableLiveData<List<ReasonDto>>()
    private val closingReasons: MutableLiveData<List<AccountClosingReasonDto>> = EventLiveData()
    private val addAccountEvent = EventLiveData<String>()
    private val closeEvent = EventLiveData<Any>()
    private val deletedEvent = EventLiveData<String>()
    private val selectedItems = MutableLiveData<List<AccountTypeDto>>()
    /**
     * Declared var, but only its value is reassigned, by loadMobileBankServices and
     * setClosingCauses.
     */
    private var closingCauses = MutableLiveData<List<AccountClosingReasonDto>>()
    private val counts = MutableLiveData<List<TxListsAccountsDto>>()
    private val tags = MutableLiveData<List<TxListsAccountsDto>>()
    private val favorites: MutableLiveData<List<FavoriteDestiantionDto>> = EventLiveData()
    private val successEvent = EventLiveData<Any>()
    private val dialogEvent = EventLiveData<Any>()
    private val loadingStatus = MutableLiveData<Boolean>()
    private val pageEvent = EventLiveData<List<Int>>()
    private val kycResult: MutableLiveData<Any> = EventLiveData()
    private val videoResult: MutableLiveData<Any> = EventLiveData()
    private val showBalanceResult = MutableLiveData<Any>()


    /**
     * Plain mutable state read and written by callers directly; title can also be set through
     * updateTitle.
     */
    var title = ""
    var selectedAccountId: String? = null
    var ready = false

    /**
     * No loading happens here; each screen starts its own request through the public methods
     * below.
     */
    override fun loadData() {
    }

    /**
     * Passes straight through to profileRepository.setSignatureEnabled.
     */
    fun setProfileFlag(isVerified: Boolean) = profileRepository.setSignatureEnabled(isVerified)

    /**
     * The progress flag is raised on the caller's thread before launching on Dispatchers.c(). The
     * work is done by loadMobileBankServicesCoroutine, which receives this view model, not by the
     * private suspend helper above.
     */
    fun loadMobileBankServices(){
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
                loadMobileBankServicesCoroutine(this@MyAccountsViewModel)
        }
    }

    /**
     * Despite its name, this delegates to fetchClosingReasonAction.
     */
    fun loadFavorites(){
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
                fetchClosingReasonAction(this@MyAccountsViewModel)
        }
    }

    /**
     * The work is delegated to fetchAllAccountsAction, which receives this view model.
     */
    fun loadCounts(){
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
            fetchAllAccountsAction(this@MyAccountsViewModel)
        }
    }

    /**
     * The work is delegated to refreshAccountsAction, which receives this view model.
     */
    fun refreshAccounts(){
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
            refreshAccountsAction(this@MyAccountsViewModel)
        }
    }

    /**
     * The two launches are independent and may finish in either order, so nothing here guarantees
     * that banks are saved before or after the account lists arrive.
     */
    fun loadAccountsAndCounts(){
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
            loadNonDigitalAccountsCoroutine(this@MyAccountsViewModel)
        }
        viewModelScope.launch(Dispatchers.c()) {
            saveBanksLauncher(this@MyAccountsViewModel)
        }
    }

    /**
     * No progress flag is raised before fetchAccountsOrEmptyAction runs.
     */
    fun loadAccounts(){
        viewModelScope.launch(Dispatchers.c()) {
            fetchAccountsOrEmptyAction(this@MyAccountsViewModel)
        }
    }

    /**
     * The progress flag is raised before refreshClosingReasonsCoroutine runs.
     */
    fun refreshClosingReasons(){
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
                refreshClosingReasonsCoroutine(this@MyAccountsViewModel)
        }
    }

    /**
     * loadBanks delegates to pinCheckAction, and loadReasons below delegates to
     * createCloseAccountRequestAction; neither raises the progress flag first.
     */
    fun loadBanks() {
        viewModelScope.launch(Dispatchers.c()) {
            pinCheckAction(this@MyAccountsViewModel)
        }
    }

    fun loadReasons() {
        viewModelScope.launch(Dispatchers.c()) {
            createCloseAccountRequestAction(this@MyAccountsViewModel)
        }
    }

    /**
     * The path is forwarded unchanged to uploadVideoAction after raising progress.
     */
    fun loadVideo(videoAddress:String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
                uploadVideoAction(videoAddress,this@MyAccountsViewModel)

        }
    }

    /**
     * The cause strings go to closeAccountCoroutine without raising the progress flag here.
     */
    fun submitClosingCauses(causes: List<String>) {
        viewModelScope.launch(Dispatchers.c()) {
                closeAccountCoroutine(this@MyAccountsViewModel, causes)
        }
    }



    /**
     * The query and type strings are passed in that order to searchAccountsAction.
     */
    fun loadAccountsAction(quesry: String, type: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
                searchAccountsAction(this@MyAccountsViewModel, quesry, type)

        }
    }

    /**
     * requestAccountById delegates to removeAccountAction, and requestDeleteById below delegates
     * to archiveAccountAction; each passes the id and raises no progress flag.
     */
    fun requestAccountById(id: Long) {
        viewModelScope.launch(Dispatchers.c()) {
                removeAccountAction(
                    this@MyAccountsViewModel,
                    id
                )
        }
    }

    fun requestDeleteById(id: Long) {
        viewModelScope.launch(Dispatchers.c()) {
                archiveAccountAction(
                    this@MyAccountsViewModel,
                    id
                )
        }
    }

    /**
     * The mutable id list is handed over as is, so changes the caller makes afterwards may be seen
     * by removeItemsByIdsAction.
     */
    fun removeAccounts(ids: MutableList<Long>) {
        viewModelScope.launch(Dispatchers.c()) {
                removeItemsByIdsAction(
                    this@MyAccountsViewModel,
                    ids
                )
        }
    }

    fun addBankAccountKyc(kyc: AddBankAccountKycDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
                addBankAccountKycCoroutine(
                    this@MyAccountsViewModel,
                    kyc
                )
        }
    }

    /**
     * Success is reported as favoriteAddedEvent set to true; the response value is discarded.
     */
    fun addFavorite(account: FavoriteDestiantionDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
            repository.addDestination(account).fold({
                onFailure(it)
            }, {
                favoriteAddedEvent.value = true
                setProgressFlag(false)
            })
        }
    }

    /**
     * This public overload takes an id and delegates to loadAccountByIdAction; it is separate from
     * the private suspend closeAccount that takes closing causes.
     */
    fun closeAccount(id: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
                loadAccountByIdAction(this@MyAccountsViewModel,
                    id
                )
        }
    }

    /**
     * On success, accountDetails is set to true as a completion signal, not filled with details.
     */
    fun addBankAccount(account: AddBankAccountDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
               repository.addBankAccount(account).fold({
                   onFailure(it)
               }, {
                   accountDetails.value = true
                   setProgressFlag(false)
               })
        }
    }

    fun removeFavorite(id: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
                fetchBankAccountDetailAction(
                    this@MyAccountsViewModel,
                    id
                )
        }
    }

    /**
     * The id list is passed unchanged to deleteCardsByIdsAction after raising progress.
     */
    fun archiveAccounts(ids: MutableList<Long>) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
                deleteCardsByIdsAction(this@MyAccountsViewModel,
                    ids
                )
        }
    }

    /**
     * The account number is sent to repository.deleteBankAccounts, and the returned value is
     * published through cardStatus.
     */
    fun verifyBankAccount(accountNo: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
            repository.deleteBankAccounts(accountNo).fold({
                onFailure(it)
            }, {
                cardStatus.value = it
                setProgressFlag(false)
            })

        }
    }

    /**
     * The argument is forwarded unchanged, and a success result replaces bankAccountBrief's value.
     */
    fun fetchBankAccountBrief(sehba: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.c()) {
            repository.fetchBankAccountBrief(sehba).fold(
                {
                    onFailure(it)
                },
                {
                    bankAccountBrief.value = it
                    setProgressFlag(false)

                })
        }
    }

    /**
     * No progress flag is raised; state and id are forwarded in that order to
     * updateShowBalanceAction.
     */
    fun updateFavorite(
        state: Boolean,
        id: String
    ) {
        viewModelScope.launch(Dispatchers.c()) {
                updateShowBalanceAction(this@MyAccountsViewModel,
                    state, id
                )
        }
    }

    fun updateTitle(title: String) {
        this.title = title
    }

    /**
     * Each getter returns its field typed as LiveData, so screens can observe but not set values.
     */
    fun getAccounts(): LiveData<AllBankAccountsResponse> {
        return accounts
    }

    fun getFavorites(): LiveData<List<FavoriteDestiantionDto>> {
        return favorites
    }

    fun getBankList(): LiveData<List<BankDto>> {
        return bankList
    }

    fun setClosingCauses(causes: List<AccountClosingReasonDto>) {
        closingCauses.value = causes
    }

    fun getCounts(): LiveData<List<TxListsAccountsDto>> {
        return counts
    }

    fun getTags(): LiveData<List<TxListsAccountsDto>> {
        return tags
    }

    /**
     * This returns the repository's own LiveData rather than a field of this view model, so it
     * reflects the repository's stored banks.
     */
    fun getRepositoryResult(): LiveData<List<BankDto>> {
        return repository.getBanksLiveData()
    }

    fun getCardStatus(): LiveData<BankAccountVerifyfDto> {
        return cardStatus
    }

    fun getAccountDetails(): LiveData<Boolean> {
        return accountDetails
    }

    fun getSelectedItems(): LiveData<List<AccountTypeDto>> {
        return selectedItems
    }

    fun getBankAccountBrief(): LiveData<BankAccountBriefDto> {
        return bankAccountBrief
    }

    fun getReasons(): LiveData<List<ReasonDto>> {
        return reasonList
    }

    fun getClosingReasons(): LiveData<List<AccountClosingReasonDto>> {
        return closingReasons
    }

    /**
     * Unlike the other getters, this returns the EventLiveData type itself.
     */
    fun getDeletedEvent(): EventLiveData<String> {
        return deletedEvent
    }

    fun getClosingCauses(): LiveData<List<AccountClosingReasonDto>> {
        return closingCauses
    }

    fun getFavoriteAddedEvent(): LiveData<Boolean> {
        return favoriteAddedEvent
    }

    fun getAccountVerification(): LiveData<BankAccountVerificationResponse> {
        return accountVerification
    }

    fun getSaveEvent(): LiveData<List<DestinationDto>> {
        return saveEvent
    }

    fun getSuccessEvent(): LiveData<Any> {
        return successEvent
    }

    fun getDialogEvent(): LiveData<Any> {
        return dialogEvent
    }

    fun getMessageEvent(): LiveData<String> {
        return messageEvent
    }

    fun getLoadingStatus(): LiveData<Boolean> {
        return loadingStatus
    }

    fun getCloseEvent(): LiveData<Any> {
        return closeEvent
    }

    fun getAddAccountEvent(): LiveData<String> {
        return addAccountEvent
    }

    fun getUpdates(): LiveData<List<AccountUpdatesDto>> {
        return updates
    }

    fun getPageEvent(): LiveData<List<Int>> {
        return pageEvent
    }

    fun getKycResult(): LiveData<Any> {
        return kycResult
    }

    fun getVideoResult(): LiveData<Any> {
        return videoResult
    }

    fun getShowBalanceResult(): LiveData<Any> {
        return showBalanceResult
    }

    fun getRefreshEvent(): LiveData<String> {
        return refreshEvent
    }

    /**
     * Passes straight through to profileRepository.isTwoStepEnabled.
     */
    fun verify2(): Boolean {
        return profileRepository.isTwoStepEnabled()
    }
}
