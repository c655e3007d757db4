/*
 * Holds the state for exporting and managing account transaction reports and exposes it to screens
 * as LiveData, inheriting bank card payment behaviour from its parent view model. Each load or
 * submit method turns on the progress flag, launches a coroutine in viewModelScope and calls the
 * transaction report repository or the profile service. Each call's result is folded: failures go
 * to the inherited onFailure, and success publishes into one of the LiveData fields and clears the
 * progress flag. Plain fields such as the draft flag, submitted flag, current report id and report
 * information let screens hand values to each other through this shared instance. Paged report
 * history is collected separately into its own LiveData.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.DocumentCategory
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.ProvinceCityDto
import digital.neobank.core.util.TransactionType
import digital.neobank.core.util.WageDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.myCards.UserAddressCategory
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.UserProfileDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountTransactionReportViewModel(
    private val accountTranRepository: TransactionReportRepository,
    private val profileRepository: ProfileApiService,
    bankPaymentRepository: BankCardPaymentRepository,
) : BankCardPaymentViewModel(bankPaymentRepository) {

    /**
     * Plain fields below are not observable; callers read them through getters and see only the
     * last value set.
     */
    private var addressInfo: AddressInfoDto? = null
    private var submitted: Boolean? = null
    private var draft = false
    private val validationPassed = EventLiveData<Boolean>()
    private val reviewList = MutableLiveData<List<String>>()
    /**
     * Only setLoading and setLoadingState change this, and isLoading reads only this field, so it
     * is independent of the inherited progress flag.
     */
    private var loadingFlag: Boolean = false
    private var savedServerError: GeneralServerError? = null
    private val balance = MutableLiveData<Any>()
    private var reportInformation: TransactionReportsInformation? = null
    private val reportSaved = EventLiveData<Boolean>()
    private val reportLanguage = MutableLiveData<TransactionReportLanguage>()
    private val deliveryAddressInput = MutableLiveData<AddressInfoDto?>()
    private val homeAddressInput = EventLiveData<AddressInfoDto?>()
    private val workAddressInput = MutableLiveData<AddressInfoDto?>()
    private val provinces = EventLiveData<List<ProvinceCityDto?>>()
    private val reportHistory = EventLiveData<MutableList<AddressInfoDto?>>()
    private var selectedReportId: String = ""
    private val reportSummaries = EventLiveData<List<ProvinceCityDto?>>()
    private val deliveryAddress = MutableLiveData<AddressInfoDto?>()
    private val billingAddress = MutableLiveData<AddressInfoDto?>()
    private val exportResult = EventLiveData<Any>()
    private val reportDetailsResponse = EventLiveData<GetTransactionReportResponse>()
    /**
     * Receives each PagingData page set emitted while loadPagedReports is collecting.
     */
    private var pagingData = MutableLiveData<PagingData<TransactionReportHistoryItemsDto>>()
    private val userProfile = MutableLiveData<UserProfileDto?>()
    private var wageFlowCategory: WageFlowCategory? = null
    private val wageInfo = MutableLiveData<WageDto?>()
    private val wagesResult = EventLiveData<CalculateTransactionReportWagesResponse?>()
    private val updateResult = EventLiveData<TransactionReportDetailsResponse?>()
    private val reportGenerated = EventLiveData<Unit>()
    private val reportDetailsUpdate = EventLiveData<TransactionReportDetailsResponse?>()
    private val reportDetailsData = EventLiveData<TransactionReportDetailsResponse>()
    /**
     * Set from a successful createTransactionReport or by setCurrentReportId; starts empty until
     * one of them runs.
     */
    private var currentReportId: String = ""
    private val transactionReportResponse = EventLiveData<GetTransactionReportResponse>()
    private val addressCategory = EventLiveData<UserAddressCategory?>()
    private val homeAddress = EventLiveData<AddressInfoDto?>()
    private val workAddress = EventLiveData<AddressInfoDto?>()
    private val otherAddress = EventLiveData<AddressInfoDto?>()

    fun setWageFlowCategory(wageFlowCategory: WageFlowCategory) {
        this.wageFlowCategory = wageFlowCategory
    }

    fun setAddressCategory(otherAddress: UserAddressCategory?) {
        this.addressCategory.value = otherAddress
    }

    fun getAddressCategory(): EventLiveData<UserAddressCategory?> {
        return addressCategory
    }

    /**
     * The target LiveData depends on the category of the request, not the response. A category
     * containing "DELIVERY_ADDRESS" publishes to deliveryAddress. Any other value, including null
     * (turned into an empty string by orEmpty), publishes to billingAddress.
     */
    fun saveAddress(data: AddressInfoDto) {
        setProgressFlag(true)

        viewModelScope.launch {
            accountTranRepository.addAddress(data).fold(::onFailure) { response ->
                response?.let {
                    if (data.category.orEmpty().contains("DELIVERY_ADDRESS")) {
                        deliveryAddress.value = it
                    } else {
                        billingAddress.value = it
                    }
                }
                // Progress is cleared only inside the success branch here.
                setProgressFlag(false)
            }
        }
    }

    /**
     * The order of the checks sets priority: a category containing both "HOME_ADDRESS" and
     * "WORK_ADDRESS" goes to homeAddress. A null or unmatched category goes to otherAddress.
     */
    fun updateAddress(id: String, data: AddressInfoDto) {
        setProgressFlag(true)

        viewModelScope.launch {
            accountTranRepository.updateAddress(id, data).fold(::onFailure) { response ->
                response?.let {
                    if (data.category.orEmpty().contains("HOME_ADDRESS")) {
                        homeAddress.value = it
                    } else if(data.category.orEmpty().contains("WORK_ADDRESS")) {
                        workAddress.value = it
                    } else {
                        otherAddress.value = it
                    }
                }
                setProgressFlag(false)
            }
        }
    }

    fun getDeliveryAddress(): LiveData<AddressInfoDto?>? {
        return deliveryAddress
    }

    fun getExportResult(): LiveData<Any> {
        return exportResult
    }


    fun getBillingAddress(): LiveData<AddressInfoDto?>? {
        return billingAddress
    }

    /**
     * Only the balance field of the returned object is published, so observers see that value and
     * not the whole response.
     */
    fun loadBalance() {
        setProgressFlag(true)

        viewModelScope.launch {
            accountTranRepository.getBalance().fold(::onFailure) { balanceDto ->
                balance.value = balanceDto.balance
                setProgressFlag(false)
            }
        }
    }

    /**
     * The report id is stored before the response is published. Observers of reportDetailsData
     * that call getCurrentReportId therefore see the new id. A null id leaves the previous id in
     * place.
     */
    fun createTransactionReport(request: CreateTransactionReportRequest) {
        setProgressFlag(true)

        viewModelScope.launch {
            accountTranRepository.createReport(request).fold(::onFailure) { response ->
                response.id?.let { setCurrentReportId(it) }
                reportDetailsData.value = response
                setProgressFlag(false)
            }
        }
    }

    /**
     * A null response publishes nothing to reportGenerated, so its observers are not triggered for
     * that call.
     */
    fun generateReport(request: TransactionsReportRequestDto) {
        setProgressFlag(true)

        viewModelScope.launch {
            accountTranRepository.createReportRequest(request).fold(::onFailure) { response ->
                if (response != null) {
                    reportGenerated.value = response
                }
                setProgressFlag(false)
            }
        }
    }

    /**
     * Exposes the mutable holder itself, so callers can write to it directly as well as through
     * setInputText.
     */
    fun getInputTextMutable(): MutableLiveData<String> {
        return inputTextMutable
    }

    /**
     * Publishes to reportDetailsResponse. loadTransactionReport calls the same repository method
     * but publishes to a different LiveData, so each screen observes its own result.
     */
    fun loadReportDetails(accountTransactionReportId: String) {
        setProgressFlag(true)

        viewModelScope.launch {
            accountTranRepository.getReport(accountTransactionReportId).fold(::onFailure) {
                reportDetailsResponse.value = it
                setProgressFlag(false)
            }
        }
    }

    /**
     * Despite the fetch wording, this calls submitReport on the repository and publishes its
     * result for update observers.
     */
    fun fetchReportDetailsForUpdate(accountTransactionReportId: String) {
        setProgressFlag(true)

        viewModelScope.launch {
            accountTranRepository.submitReport(accountTransactionReportId).fold(::onFailure) {
                reportDetailsUpdate.value = it
                setProgressFlag(false)
            }
        }
    }

    fun getWorkAddress(): LiveData<AddressInfoDto?>? {
        return workAddress
    }

    /**
     * Turns the four checkbox flags into comma-joined request strings. When neither format flag is
     * set, the format falls back to EXCEL; when neither credit nor debit is set, the type falls
     * back to DEBIT. For example, credit=true, debit=false, excel=true, pdf=true gives one CREDIT
     * type and the two formats EXCEL and PDF.
     */
    fun exportAccountTransactionReport(
        fromDate: String,
        toDate: String,
        credit: Boolean,
        debit: Boolean,
        excel: Boolean,
        pdf: Boolean,
        accountNumber: String,
    ) {
        // Order matters: the combined case is tested first, so pdf alone only matches when excel
        // is false.
        val documentCategories = when {
            excel && pdf -> listOf(DocumentCategory.EXCEL, DocumentCategory.PDF)
            pdf -> listOf(DocumentCategory.PDF)
            else -> listOf(DocumentCategory.EXCEL)
        }

        val transactionTypes = when {
            credit && debit -> listOf(TransactionType.CREDIT, TransactionType.DEBIT)
            credit -> listOf(TransactionType.CREDIT)
            else -> listOf(TransactionType.DEBIT)
        }

        setProgressFlag(true)

        viewModelScope.launch {
            // Each list is joined into one string using the enum values' string forms separated by
            // commas. The account number is sent in the request body.
            accountTranRepository.createTransactionReport(
                fromDate,
                toDate,
                transactionTypes.joinToString(separator = ","),
                documentCategories.joinToString(separator = ","),
                AccountTransactionReportRequestDto(accountNumber)
            ).fold(::onFailure) {
                // Only a success flag is published; the response value itself is not kept.
                reportSaved.value = true
                setProgressFlag(false)
            }
        }
    }

    fun loadWageInfo() {
        setProgressFlag(true)

        viewModelScope.launch {
            accountTranRepository.getPayments().fold(::onFailure) { response ->
                response?.let { wageInfo.value = it }
                setProgressFlag(false)
            }
        }
    }

    /**
     * The category is passed straight through as an argument. The stored wageFlowCategory field is
     * not read here.
     */
    fun calculateWages(accountTransactionReportId: String, wageFlowCategory: WageFlowCategory) {
        setProgressFlag(true)

        viewModelScope.launch {
            accountTranRepository.calculateWages(accountTransactionReportId, wageFlowCategory).fold(::onFailure) {
                wagesResult.value = it
                setProgressFlag(false)
            }
        }
    }

    /**
     * Unlike the other loaders, this sets the progress flag inside the coroutine. It also clears
     * the flag before publishing the profile, so observers of both see loading end first.
     */
    fun loadUserProfile() {
        viewModelScope.launch {
            setProgressFlag(true)
            profileRepository.getUserProfile().fold(::onFailure) { profile ->
                setProgressFlag(false)
                userProfile.value = profile
            }
        }
    }

    fun updateReportDetails(accountTransactionReportId: String, request: UpdateTransactionReportDetailsRequest) {
        setProgressFlag(true)

        viewModelScope.launch {
            accountTranRepository.updateReportDetails(accountTransactionReportId, request).fold(::onFailure) {
                updateResult.value = it
                setProgressFlag(false)
            }
        }
    }

    fun getUserProfile(): LiveData<UserProfileDto?> {
        return userProfile
    }

    /**
     * Left empty, so nothing loads automatically through this hook; screens call the specific load
     * methods instead.
     */
    override fun loadData() {}

    fun getReportSummaries(): LiveData<List<ProvinceCityDto?>> {
        return reportSummaries
    }

    fun setSelectedReportId(id: String) {
        selectedReportId = id
    }

    /**
     * Each call starts a new collector that runs until the returned Job or viewModelScope is
     * cancelled. cachedIn keeps the paged data in viewModelScope so it can be collected again
     * without reloading. Cancel the previous Job before calling again to avoid two collectors
     * writing to pagingData.
     */
    fun loadPagedReports(): Job {
        return viewModelScope.launch {
            accountTranRepository.observe().cachedIn(viewModelScope).collect {
                pagingData.value = it
            }
        }
    }

    fun loadReportSummaries() {
        setProgressFlag(true)

        viewModelScope.launch {
            // A null list is not published, but progress is still cleared.
            accountTranRepository.getProvinces().fold(::onFailure) {
                if (it != null) {
                    reportSummaries.value = it
                }
                setProgressFlag(false)
            }
        }
    }

    fun getReportSaved(): LiveData<Boolean> {
        return reportSaved
    }

    fun getReportDetailsResponseView(): LiveData<GetTransactionReportResponse> = reportDetailsResponse

    fun getReviewList(): LiveData<List<String>> {
        return reviewList
    }

    fun getAddressInfo(): AddressInfoDto? {
        return addressInfo
    }

    fun getSavedServerError(): GeneralServerError? {
        return savedServerError
    }

    fun isLoading(): Boolean {
        return loadingFlag
    }

    fun getReportGenerated(): LiveData<Unit> {
        return reportGenerated
    }

    fun getReportDetailsUpdateView(): LiveData<TransactionReportDetailsResponse?> {
        return reportDetailsUpdate
    }

    fun getPagingData(): LiveData<PagingData<TransactionReportHistoryItemsDto>> {
        return pagingData
    }

    /**
     * showProgress defaults to false, so a default call sets the flag to false and refreshes
     * silently. Passing true shows progress until a successful response clears it.
     */
    fun loadTransactionReport(transactionReportId: String, showProgress: Boolean = false) {
        setProgressFlag(showProgress)

        viewModelScope.launch {
            accountTranRepository.getReport(transactionReportId).fold(::onFailure) {
                transactionReportResponse.value = it
                setProgressFlag(false)
            }
        }
    }

    fun getCurrentReportId(): String {
        return currentReportId
    }

    fun getWagesResultView(): LiveData<CalculateTransactionReportWagesResponse?> {
        return wagesResult
    }

    fun getReportInformation(): TransactionReportsInformation? {
        return reportInformation
    }

    fun getReportLanguage(): LiveData<TransactionReportLanguage> {
        return reportLanguage
    }

    fun getUpdateResultView(): LiveData<TransactionReportDetailsResponse?> {
        return updateResult
    }

    fun getWageFlowCategory(): WageFlowCategory? {
        return wageFlowCategory
    }

    fun getWageInfo(): LiveData<WageDto?> {
        return wageInfo
    }

    /**
     * Writes to the same holder that getInputText and getInputTextMutable return.
     */
    fun setInputText(value: String) {
        inputTextMutable.value = value
    }

    fun setDeliveryAddressInput(data: AddressInfoDto?) {
        deliveryAddressInput.value = data
    }

    fun setHomeAddressInput(data: AddressInfoDto?) {
        homeAddressInput.value = data
    }

    fun setWorkAddressInput(data: AddressInfoDto?) {
        workAddressInput.value = data
    }

    fun setDraft(isDraft: Boolean) {
        this.draft = isDraft
    }

    fun isDraft(): Boolean {
        return draft
    }

    fun clearHomeAddress() {
        homeAddress.value = null
    }

    fun clearUserProfile() {
        userProfile.value = null
    }

    fun clearWorkAddress() {
        workAddress.value = null
    }

    /**
     * A null argument is stored as is; observers of getValidationPassed may receive null even
     * though the type says Boolean.
     */
    fun setValidationPassed(flag: Boolean?) {
        validationPassed.value = flag
    }

    fun getValidationPassed(): LiveData<Boolean> {
        return validationPassed
    }

    /**
     * Declared below methods that use it, which works because all property initializers run during
     * construction, before any of these methods can be called.
     */
    private val inputTextMutable = MutableLiveData<String>()

    fun getInputText(): LiveData<String> {
        return inputTextMutable
    }

    fun getHomeAddress(): LiveData<AddressInfoDto?>? {
        return homeAddress
    }

    fun getOtherAddress(): LiveData<AddressInfoDto?>? {
        return otherAddress
    }

    /**
     * Publishes the repository's getAddresses result as a mutable copy, so observers can change
     * the list without touching the repository's list.
     */
    fun loadReportHistory() {
        setProgressFlag(true)

        viewModelScope.launch {
            accountTranRepository.getAddresses().fold(::onFailure) {
                reportHistory.value = it.toMutableList()
                setProgressFlag(false)
            }
        }
    }

    fun getReportHistory(): LiveData<MutableList<AddressInfoDto?>> {
        return reportHistory
    }

    /**
     * The argument goes to getCities and the result is published to provinces; a null result
     * publishes nothing.
     */
    fun loadProvinces(provinceId: String) {
        setProgressFlag(true)

        viewModelScope.launch {
            accountTranRepository.getCities(provinceId).fold(::onFailure) {
                if (it != null) {
                    provinces.value = it
                }
                setProgressFlag(false)
            }
        }
    }

    fun getProvinces(): LiveData<List<ProvinceCityDto?>> {
        return provinces
    }

    /**
     * Replaces any earlier report information entirely; it does not merge with it.
     */
    fun updateReportInformation(
        id: String,
        fromDate: String,
        totalRecords: Long,
        toDate: String,
        transactionType: String,
        reportLanguage: String,
        englishFirstName: String,
        englishLastName: String    ) {
        // Arguments are passed by position in the constructor's order, which puts the two English
        // names before the transaction type and language. This is not the order of this method's
        // parameters, so keep them aligned with the constructor's order when editing.
        reportInformation = TransactionReportsInformation(
            id,
            fromDate,
            totalRecords,
            toDate,
            englishFirstName,
            englishLastName,
            transactionType,
            reportLanguage
        )
    }

    fun setAddressInfo(addressInfo: AddressInfoDto?) {
        this.addressInfo = addressInfo
    }

    fun getSubmitted(): Boolean? {
        return submitted
    }

    fun setSubmitted(submitted: Boolean?) {
        this.submitted = submitted
    }

    fun setReportLanguage(type: TransactionReportLanguage) {
        reportLanguage.value = type
    }

    fun setLoading(isLoading: Boolean) {
        loadingFlag = isLoading
    }

    fun getTransactionReportResponseView(): LiveData<GetTransactionReportResponse> {
        return transactionReportResponse
    }

    fun setServerError(serverError: GeneralServerError) {
        savedServerError = serverError
    }

    fun getDeliveryAddressInput(): LiveData<AddressInfoDto?> {
        return deliveryAddressInput
    }

    /**
     * Same effect as setLoading; both write only loadingFlag.
     */
    fun setLoadingState(loading: Boolean) {
        loadingFlag = loading
    }

    fun getHomeAddressInput(): EventLiveData<AddressInfoDto?> {
        return homeAddressInput
    }

    fun getWorkAddressInput(): LiveData<AddressInfoDto?> {
        return workAddressInput
    }

    /**
     * Also called from createTransactionReport on success, so a later manual call overwrites the
     * id set there.
     */
    fun setCurrentReportId(id: String) {
        currentReportId = id
    }

    fun setReviewList(reviewList: List<String>) {
        this.reviewList.value = reviewList
    }

    /**
     * Typed as Any because loadBalance publishes the raw balance field of the repository response.
     */
    fun getBalance(): LiveData<Any> = balance

    /**
     * Filled only by createTransactionReport on success.
     */
    fun getReportDetails(): LiveData<TransactionReportDetailsResponse> = reportDetailsData
}
