/*
 * Holds the state and server calls behind a money transfer flow and a satna plus request flow, and
 * exposes each result as LiveData for screens to observe. Plain private fields keep form choices
 * such as the amount, the selected account, submit requests and flags; setters write them and
 * getters read them back. Every network call runs in viewModelScope, passes failures to onFailure
 * and posts successes. A transfer runs in order: transferFunds computes the transfer types,
 * submitIntraTransfer stores the returned transaction id, confirmIntraTransfer sends that id, and
 * fetchTransferReceipt loads the receipt. Satna plus requests are created by
 * submitSatnaPlusFromDetails, whose returned id satnaPlusId holds for the later form uploads;
 * documents, a video, a generated form digest and a signed status report follow.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.annotation.SuppressLint
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.GeneralTransactionReasonsDto
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.TransferTypesDto
import digital.neobank.core.util.SHEBA_CODE_END
import digital.neobank.core.util.SHEBA_CODE_START
import digital.neobank.core.util.findBankNameByShebaNumber
import digital.neobank.features.accountTransactions.ReceiptRequest
import digital.neobank.features.accountTransactions.ReceiptResponse
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.mobileBankServices.TransactionType
import digital.neobank.features.myAccounts.MyAccountsRepository
import digital.neobank.features.openAccount.CityDto
import digital.neobank.features.openAccount.OpenAccountStepActions
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.core.exception.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import digital.neobank.features.internetPackage.GeneralStatus
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class IntraBankTransferViewModel(
    private val repository: SatnaPlusRepository,
    private val mobileBankServicesRepository: TransactionRepository,
    private val myAccountsRepository: MyAccountsRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    private val profileRepository: ProfileApiService,
    private val digitalSignatureRepository: DigitalSignatureRepository,
    private val citiesRepository: OpenAccountStepActions,
) : BaseViewModel() {

    /**
     * The plain fields from here to digitalSignatureFlag are not observable, so a caller only sees
     * a value through its getter after another call has set it; each starts as null.
     */
    private var transferName: String? = null
    private var amount: Double? = null
    private var intraTransferType: IntraTransferTypeDto? = null
    private var submitRequest: IntraTransferSubmitRequestDto? = null
    private var pendingSubmitRequest: IntraTransferSubmitRequestDto? = null
    private var personFormRequest: UploadSatnaPlusPersonFormRequest? = null
    private var organizationFormRequest: UploadSatnaPlusOrganizationFormRequest? = null
    /**
     * Filled only by selectSatnaUltraTransferType and selectSatnaPlusTransferType. The getters
     * turn null into a blank TransferTypesDto(), so callers never get null.
     */
    private var satnaUltraTransferTypeValue: TransferTypesDto? = null
    private var satnaPlusTransferTypeValue: TransferTypesDto? = null
    /**
     * Its id is the account id that loadTransferTypes and loadAccountDetails send. While it is
     * null, both send an empty string.
     */
    private var selectedBankAccount: BankAccountDetilDto? = null
    private var secondaryFlag: Boolean? = null
    private var digitalSignatureFlag: Boolean? = null

    private val _banks = MutableLiveData<List<BankDto>>()
    val banks: LiveData<List<BankDto>>
        get() = _banks

    private val _sourceAccounts = MutableLiveData<List<BankAccountBriefDto>>()
    val sourceAccounts: LiveData<List<BankAccountBriefDto>>
        get() = _sourceAccounts

    private var _sehbaSubmitResult = EventLiveData<Boolean>()
    val sehbaSubmitResult: EventLiveData<Boolean>
        get() = _sehbaSubmitResult

    /**
     * Declared as MutableLiveData but built as an EventLiveData, so the public LiveData type hides
     * which kind it is.
     */
    private var _transferReceipt: MutableLiveData<ReceiptResponse> = EventLiveData()
    val transferReceipt: LiveData<ReceiptResponse>
        get() = _transferReceipt

    private val _generalTransactionReasonList = MutableLiveData<List<GeneralTransactionReasonsDto>>()
    val generalTransactionReasonList: LiveData<List<GeneralTransactionReasonsDto>>
        get() = _generalTransactionReasonList

    private val _bankByIban = MutableLiveData<BankDto>()
    val bankByIban: LiveData<BankDto>
        get() = _bankByIban

    /**
     * Starts from BankDto.createDefault(), so getSelectedBank never returns null even before
     * setSelectedBank is called.
     */
    private var selectedBank: BankDto = BankDto.createDefault()

    private val _bankAccountDetails = MutableLiveData<BankAccountDetilDto>()
    val bankAccountDetails: LiveData<BankAccountDetilDto>
        get() = _bankAccountDetails

    /**
     * Posted true by transferFunds only after the computed types have been posted. It is exposed
     * as MutableLiveData, so a screen can also write it.
     */
    private val _transferCheck = MutableLiveData<Boolean>()
    val transferCheck: MutableLiveData<Boolean>
        get() = _transferCheck

    private val _satnaPlusDeleted = EventLiveData<Boolean>()
    val satnaPlusDeleted: LiveData<Boolean>
        get() = _satnaPlusDeleted

    /**
     * Replaced by the first account whenever loadBankAccounts gets a non-empty list. Outside code
     * can read it but not set it.
     */
    var selectedAccountBrief: BankAccountBriefDto = BankAccountBriefDto.empty()
        private set

    // Held (not a one-off event): the receipt screen reads the confirmed transfer after the PIN
    // screen has moved on to it.
    private var _confirmResult = MutableLiveData<IntraTransferConfirmResponseDto>()
    val confirmResult: LiveData<IntraTransferConfirmResponseDto>
        get() = _confirmResult

    private var _intraTransferTypes = MutableLiveData<IntraTransferTypeResponseDto>()
    val intraTransferTypes: LiveData<IntraTransferTypeResponseDto>
        get() = _intraTransferTypes

    private var _sehbaInquiry = EventLiveData<BankAccountBriefDto>()
    val sehbaInquiry: LiveData<BankAccountBriefDto>
        get() = _sehbaInquiry

    private var _accounts = MutableLiveData<List<BankAccountDetilDto>>()

    private var _transferTypes = MutableLiveData<List<TransferTypesDto>>()
    val transferTypes: LiveData<List<TransferTypesDto>>
        get() = _transferTypes

    private val _favoriteAdded: MutableLiveData<Boolean> = EventLiveData()
    val favoriteAdded: LiveData<Boolean>
        get() = _favoriteAdded

    private val _destinationResult = MutableLiveData<Boolean>()
    val destinationResult: MutableLiveData<Boolean>
        get() = _destinationResult

    private val _satnaPlusCanceled = EventLiveData<Boolean>()
    val satnaPlusCanceled: LiveData<Boolean>
        get() = _satnaPlusCanceled

    private val _favoriteDestinations: MutableLiveData<List<FavoriteDestiantionDto>> = EventLiveData()
    val favoriteDestinations: LiveData<List<FavoriteDestiantionDto>>
        get() = _favoriteDestinations

    private val _pinVerified = EventLiveData<Boolean>()
    val pinVerified: LiveData<Boolean>
        get() = _pinVerified

    // Each page stream with whether a status filter is applied.
    private val _satnaPlusRequests = MutableLiveData<Pair<PagingData<SatnaPlusRecordResponse>, Boolean>>()
    val satnaPlusRequests: LiveData<Pair<PagingData<SatnaPlusRecordResponse>, Boolean>>
        get() = _satnaPlusRequests

    private val _satnaPlusEnabled = EventLiveData<Boolean>()
    val satnaPlusEnabled: LiveData<Boolean>
        get() = _satnaPlusEnabled

    private val _digitalSignatureResponse = EventLiveData<GetLastRequestUserDigitalSignatureResponse>()
    val digitalSignatureResponse: EventLiveData<GetLastRequestUserDigitalSignatureResponse>
        get() = _digitalSignatureResponse

    private var _satnaPlusDetails = MutableLiveData<GetSatnaPlusDetailsResponseDto>()
    val satnaPlusDetails: LiveData<GetSatnaPlusDetailsResponseDto>
        get() = _satnaPlusDetails

    /**
     * Written only by setSatnaPlusDetails; it becomes an empty string when the details carry no
     * IBAN.
     */
    private var destinationIban: String = ""

    // The submitted transfer's id, which its confirmation is sent for.
    private var transactionId: String = ""

    private var _satnaPlusRecords = MutableLiveData<List<SatnaPlusRecordResponse>>()
    val satnaPlusRecords: LiveData<List<SatnaPlusRecordResponse>> = _satnaPlusRecords

    private var _satnaPlusRecord = EventLiveData<SatnaPlusRecordResponse>()
    val satnaPlusRecord: EventLiveData<SatnaPlusRecordResponse> = _satnaPlusRecord

    private var _satnaPlusDetailsById = MutableLiveData<GetSatnaPlusDetailsResponseDto>()
    val satnaPlusDetailsById: LiveData<GetSatnaPlusDetailsResponseDto> = _satnaPlusDetailsById

    private var _submitResult = EventLiveData<Boolean>()
    val submitResult: EventLiveData<Boolean> = _submitResult

    private var _organizationFormUploaded = EventLiveData<Boolean>()
    val organizationFormUploaded: LiveData<Boolean> = _organizationFormUploaded

    private var _personFormUploaded = EventLiveData<Boolean>()
    val personFormUploaded: LiveData<Boolean> = _personFormUploaded

    private var _signedRequestFormUploaded = EventLiveData<Boolean>()
    val signedRequestFormUploaded: LiveData<Boolean> = _signedRequestFormUploaded

    private var _documentUploaded = EventLiveData<Boolean>()
    val documentUploaded: LiveData<Boolean> = _documentUploaded

    private var _videoUploaded = EventLiveData<Boolean>()
    val videoUploaded: LiveData<Boolean> = _videoUploaded

    private var _pinSet = EventLiveData<Boolean>()
    val pinSet: LiveData<Boolean> = _pinSet

    private var _satnaPlusId = MutableLiveData<String>()
    val satnaPlusId: LiveData<String> = _satnaPlusId

    private var _satnaPlusRecordHolder = EventLiveData<SatnaPlusRecordResponse>()
    val satnaPlusRecordHolder: LiveData<SatnaPlusRecordResponse> = _satnaPlusRecordHolder

    private var _satnaPlusStatus = EventLiveData<Boolean>()
    val satnaPlusStatus: LiveData<Boolean> = _satnaPlusStatus

    private var _satnaPlusForm = EventLiveData<Boolean>()
    val satnaPlusForm: LiveData<Boolean> = _satnaPlusForm

    private var _satnaPlusVerification = EventLiveData<Boolean>()
    val satnaPlusVerification: LiveData<Boolean> = _satnaPlusVerification

    private val _transactionCanceled = MutableLiveData<Boolean>()
    val transactionCanceled: LiveData<Boolean>
        get() = _transactionCanceled

    private val _accountLimits = EventLiveData<Boolean>()
    val accountLimits: LiveData<Boolean>
        get() = _accountLimits

    private val _satnaPlusDocument = EventLiveData<Boolean>()
    val satnaPlusDocument: LiveData<Boolean>
        get() = _satnaPlusDocument

    /**
     * Nullable, yet it starts at false and setPinRequired only stores non-null values.
     * isPinRequiredFlag still maps null to false, and submitSatnaPlusFromDetails sends the result.
     */
    private var pinRequired: Boolean? = false
    /**
     * Publicly settable both directly and through updateSignedData; this class itself never reads
     * it.
     */
    var signedData: String = ""
    private var description: String = ""

    private val _satnaPlusCreated = EventLiveData<CreateSatnaPlusResponseDto>()
    val satnaPlusCreated: LiveData<CreateSatnaPlusResponseDto>
        get() = _satnaPlusCreated

    private val _pinStatusLiveValue = MutableLiveData<GetDigestAndHashAlgorithmResponse>()
    /** A request's generated form: the digest the PIN step signs and its hash algorithm. */
    val pinStatusLiveValue: LiveData<GetDigestAndHashAlgorithmResponse> = _pinStatusLiveValue

    /** Has the bank generate the request form of satna plus request [satnaPlusId] (the terms' sign button). */
    fun loadSatnaPlusRecordById(satnaPlusId: String) {
        // Progress is cleared only in the success branch. A failure is handed to onFailure with
        // the flag still set here.
        setProgressFlag(true)
        viewModelScope.launch {
            repository.generateRequestForm(satnaPlusId).fold({ onFailure(it as Failure) }) {
                setProgressFlag(false)
                _pinStatusLiveValue.postValue(it as GetDigestAndHashAlgorithmResponse)
            }
        }
    }

    /**
     * Starts two independent coroutines with no order between them, so bankByIban and the reasons
     * list may arrive in either order.
     */
    fun loadBankByIban(iban: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            // replace removes every "IR" in the string, not only a leading one. substring throws
            // StringIndexOutOfBoundsException inside this coroutine if what remains is shorter
            // than SHEBA_CODE_END.
            val shebaCode = iban.replace("IR", "").substring(SHEBA_CODE_START, SHEBA_CODE_END)
            // When no bank's shebaCodePrefix equals the extracted code, nothing is posted and
            // bankByIban keeps its previous value.
            mobileBankServicesRepository.getBanks().firstOrNull { it.shebaCodePrefix == shebaCode }
                ?.let { _bankByIban.postValue(it) }
        }
        // The reasons the bank accepts for a (smart) transfer to this IBAN, for the summary's picker.
        viewModelScope.launch {
            mobileBankServicesRepository.fetchDestinationsByType(iban)
                .fold(::onFailure) { _generalTransactionReasonList.postValue(it) }
        }
    }

    /**
     * Runs on Dispatchers.IO, so it must use postValue. The posted list is also what
     * submitSatnaPlusFromDetails searches through _banks.value, so until this has posted, that
     * lookup sees an empty list.
     */
    override fun loadData() {
        this.setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _banks.postValue(mobileBankServicesRepository.getBanks())
        }
    }

    /**
     * Banks and transfer types load concurrently, and neither waits for the other.
     */
    fun refreshData() {
        loadData()
        loadTransferTypes()
    }

    /**
     * Needs setSelectedBankAccount, or one of the select methods, called first; otherwise it asks
     * for account "". A null transferTypes is posted as an empty list.
     */
    fun loadTransferTypes() {
        viewModelScope.launch {
            mobileBankServicesRepository.fetchBankAccountDetails(getBankAccountId().orEmpty())
                .fold(::onFailure) { _transferTypes.postValue(it.transferTypes.orEmpty()) }
        }
    }

    fun loadFavoriteDestinations() {
        this.setProgressFlag(true)
        viewModelScope.launch {
            myAccountsRepository.getFavoriteDestinations()
                .fold({ onFailure(it as Failure) }) { _favoriteDestinations.postValue(it as List<FavoriteDestiantionDto>) }
        }
    }

    /**
     * The customer's accounts, briefly, as the transfer form's sources; the first becomes the
     * default selection.
     */
    fun loadBankAccounts() {
        viewModelScope.launch {
            // An empty account list leaves selectedAccountBrief unchanged and posts an empty list.
            // A null bankName becomes "", and the fourth field is always "".
            myAccountsRepository.getAllAccounts().fold({ onFailure(it as Failure) }) { list ->
                val accounts = (list as List<BankAccount>).map { BankAccountBriefDto(it.accountNo, it.bankName ?: "", it.sheba, "", it.title) }
                accounts.firstOrNull()?.let { selectedAccountBrief = it }
                _sourceAccounts.postValue(accounts)
            }
        }
    }

    fun loadAccountDetails() {
        this.setProgressFlag(true)
        viewModelScope.launch {
            myAccountsRepository.getBankAccountDetails(getBankAccountId().orEmpty())
                .fold({ onFailure(it as Failure) }) { _bankAccountDetails.postValue(it as BankAccountDetilDto) }
        }
    }

    /**
     * Each getter from here on asks the repository on every read; nothing is cached in this class.
     */
    val isMobileBankingEnabled: Boolean
        get() {
            return mobileBankServicesRepository.isConfirmed()
        }

    val isBiometricEnabled: Boolean
        get() {
            return mobileBankServicesRepository.isPinVerified()
        }

    val transferTypeName: String
        get() {
            return mobileBankServicesRepository.getTransactionType()
        }

    /**
     * Stores an empty device token in the profile repository rather than removing the stored entry.
     */
    fun clearPinCode() {
        // Writes through saveDeviceToken, so anything reading the device token afterwards gets an
        // empty string.
        profileRepository.saveDeviceToken("")
    }

    fun getBankAccountId(): String? {
        return selectedBankAccount?.id
    }

    /**
     * True when the repository's transaction type name is anything but the empty string.
     */
    fun hasAccountNumber(): Boolean {
        return transferTypeName != ""
    }

    fun getSatnaPlusTransferType(): TransferTypesDto {
        return satnaPlusTransferTypeValue ?: TransferTypesDto()
    }

    fun getSatnaUltraTransferType(): TransferTypesDto {
        return satnaUltraTransferTypeValue ?: TransferTypesDto()
    }

    fun setSelectedBankAccount(bankAccountDetailsDto: BankAccountDetilDto) {
        selectedBankAccount = bankAccountDetailsDto
    }

    fun getSelectedBankAccountValue(): BankAccountDetilDto? {
        return selectedBankAccount
    }

    fun updateSignedData(data: String) {
        signedData = data
    }

    /**
     * Uses setValue, so it must run on the main thread. uploadOrganizationForm and
     * uploadPersonForm read this id and do nothing while it is null.
     */
    fun setSatnaPlusRecordId(satnaPlusId: String) {
        _satnaPlusId.value = satnaPlusId
    }

    fun setTransferName(name: String) {
        transferName = name
    }

    fun getTransferName(): String? {
        return transferName
    }

    fun setAmount(amountValue: Double) {
        amount = amountValue
    }

    fun getAmount(): Double? {
        return amount
    }

    fun setSecondaryFlag(flag: Boolean) {
        secondaryFlag = flag
    }

    fun getSecondaryFlag(): Boolean? {
        return secondaryFlag
    }

    fun setDigitalSignatureFlag(flag: Boolean) {
        digitalSignatureFlag = flag
    }

    fun getDigitalSignatureFlag(): Boolean? {
        return digitalSignatureFlag
    }

    fun setPinRequired(flag: Boolean) {
        pinRequired = flag
    }

    fun isPinRequiredFlag(): Boolean {
        return pinRequired ?: false
    }

    fun setSatnaPlusEnabled(flag: Boolean) {
        _satnaPlusEnabled.postValue(flag)
    }

    /**
     * Writes BaseViewModel's loadingState directly, separate from setProgressFlag.
     */
    fun setLoading(flag: Boolean) {
        loadingState.postValue(flag)
    }

    /**
     * Stores the flag through the profile repository's setSignatureEnabled; nothing in this class
     * reads it back.
     */
    fun setSignatureRequired(flag: Boolean) {
        profileRepository.setSignatureEnabled(flag)
    }

    /**
     * Writes the same repository value that isMobileBankingEnabled reads through isConfirmed. For
     * example, after setNotificationEnabled(false), isMobileBankingEnabled returns false.
     */
    fun setNotificationEnabled(flag: Boolean) {
        mobileBankServicesRepository.setConfirmed(flag)
    }

    fun setSelectedBank(bankDto: BankDto) {
        selectedBank = bankDto
    }

    fun getSelectedBank(): BankDto {
        return selectedBank
    }

    fun getDestinationIban(): String {
        return destinationIban
    }

    fun setPendingSubmitRequest(dto: IntraTransferSubmitRequestDto?) {
        pendingSubmitRequest = dto
    }

    fun getPendingSubmitRequest(): IntraTransferSubmitRequestDto? {
        return pendingSubmitRequest
    }

    fun setSubmitRequest(requestDto: IntraTransferSubmitRequestDto) {
        submitRequest = requestDto
    }

    fun getSubmitRequest(): IntraTransferSubmitRequestDto? {
        return submitRequest
    }

    fun setIntraTransferType(intraTransferType: IntraTransferTypeDto) {
        this.intraTransferType = intraTransferType
    }

    fun getIntraTransferType(): IntraTransferTypeDto? {
        return intraTransferType
    }

    fun setIntraTransferTypes(types: IntraTransferTypeResponseDto) {
        _intraTransferTypes.postValue(types)
    }

    fun getOrganizationFormRequest(): UploadSatnaPlusOrganizationFormRequest? {
        return organizationFormRequest
    }

    fun setOrganizationFormRequest(request: UploadSatnaPlusOrganizationFormRequest?) {
        organizationFormRequest = request
    }

    fun getPersonFormRequest(): UploadSatnaPlusPersonFormRequest? {
        return personFormRequest
    }

    fun setPersonFormRequest(request: UploadSatnaPlusPersonFormRequest?) {
        personFormRequest = request
    }

    fun setDigitalSignatureResponse(userDigitalSignatureResponse: GetLastRequestUserDigitalSignatureResponse) {
        _digitalSignatureResponse.postValue(userDigitalSignatureResponse)
    }

    /**
     * destinationIban is set synchronously before the post, so getDestinationIban is current at
     * once, even before observers receive the details.
     */
    fun setSatnaPlusDetails(details: GetSatnaPlusDetailsResponseDto) {
        destinationIban = details.destinationIban ?: ""
        _satnaPlusDetails.postValue(details)
    }

    fun setBankAccountDetails(bankAccountDetilDto: BankAccountDetilDto) {
        _bankAccountDetails.postValue(bankAccountDetilDto)
    }

    // Leaves the previous value untouched when the account has no transfer types
    fun selectSatnaUltraTransferType(dto: BankAccountDetilDto) {
        // Also replaces the selected account, which changes the account id later loads use.
        setSelectedBankAccount(dto)

        val transferTypes = dto.transferTypes
        if (transferTypes != null) {
            // A non-null list without a SATNA_ULTRA entry still sets the value to null.
            satnaUltraTransferTypeValue =
                transferTypes.firstOrNull { it.processingType == TransactionType.SATNA_ULTRA }
        }
    }

    /**
     * Unlike the ultra variant, a null transferTypes list clears the previous value, so
     * getSatnaPlusTransferType then returns a blank TransferTypesDto().
     */
    fun selectSatnaPlusTransferType(dto: BankAccountDetilDto) {
        setSelectedBankAccount(dto)

        val transferTypes = dto.transferTypes
        satnaPlusTransferTypeValue =
            transferTypes?.firstOrNull { it.processingType == TransactionType.SATNA_PLUS }
    }

    /**
     * Reads the whole file into memory and returns it as one Base64 line. NO_WRAP keeps line
     * breaks out of the string. The buffer is sized to the file length, so a typical file is read
     * in a single pass. A file of 0 bytes gets a 1-byte buffer and encodes to an empty string. A
     * file over Int.MAX_VALUE bytes cannot be held by this buffer.
     */
    fun encodeFileToBase64(fileName: String): String {
        val inputStream: InputStream
        // FileInputStream is opened before the try, so a missing file throws
        // FileNotFoundException, an IOException, which uploadDocument catches.
        inputStream = FileInputStream(fileName)
        val bytes: ByteArray
        val buffer = ByteArray(File(fileName).length().toInt().coerceAtLeast(1))
        val baos = ByteArrayOutputStream()
        try {
            var n: Int
            while (inputStream.read(buffer).also { n = it } != -1) {
                baos.write(buffer, 0, n)
            }
        } catch (e: IOException) {
            // The stream is closed on a read failure and the exception rethrown; on success it is
            // closed after the bytes are copied.
            inputStream.close()
            throw e
        }
        bytes = baos.toByteArray()
        inputStream.close()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * Copies the details' fields into a create request, but with accountId in place of the
     * details' source account id and the caller's confirmed flag. The stored pin-required flag is
     * added.
     */
    fun submitSatnaPlusFromDetails(
        satnaDetails: GetSatnaPlusDetailsResponseDto,
        accountId: String,
        confirmed: Boolean,
        typeName: String?
    ) {
        val amount = satnaDetails.amount
        val customTransactionId = satnaDetails.customTransactionId
        val destinationDescription = satnaDetails.destinationDescription
        val destinationIban = satnaDetails.destinationIban
        val id = satnaDetails.id
        val reason = satnaDetails.reason
        val satnaType = satnaDetails.satnaType
        val sourceAccountNo = satnaDetails.sourceAccountNo
        val sourceDescription = satnaDetails.sourceDescription
        val pinRequiredFlag = isPinRequiredFlag()

        // The eighth argument falls back in steps. It is typeName when that is non-null, otherwise
        // findBankNameByShebaNumber over the loaded banks for the destination IBAN, otherwise "".
        // For example, with typeName null and destinationIban null it is "".
        val requestDto = CreateSatnaPlusRequestDto(
            amount, accountId, customTransactionId,
            destinationDescription, destinationIban, id, reason,
            typeName ?: (satnaDetails.destinationIban?.let { _banks.value.orEmpty().findBankNameByShebaNumber(it) } ?: ""),
            confirmed, satnaType, sourceAccountNo, sourceDescription, pinRequiredFlag
        )

        viewModelScope.launch {
            // The id is posted before the full response, so uploads that read satnaPlusId can use
            // the new request.
            repository.createSatnaPlus(requestDto).fold({ onFailure(it as Failure) }) { _satnaPlusId.postValue((it as CreateSatnaPlusResponseDto).satnaPlusId); _satnaPlusCreated.postValue(it) }
        }
    }

    /** The customer's last digital signature request, which a satna plus transfer needs approved. */
    fun fetchLastDigitalSignatureRequest() {
        viewModelScope.launch {
            digitalSignatureRepository.getLastDigitalSignature().fold(::onFailure) { _digitalSignatureResponse.postValue(it) }
        }
    }

    /**
     * Sends the ids to myAccountsRepository.deleteDestinations as given, an empty list included,
     * and posts true only on success.
     */
    fun deleteSatnaPlusRecords(ids: List<Long>) {
        setProgressFlag(true)
        viewModelScope.launch {
            myAccountsRepository.deleteDestinations(ids).fold({ onFailure(it as Failure) }) {
                setProgressFlag(false)
                _satnaPlusDeleted.postValue(true)
            }
        }
    }

    /**
     * Each call starts a new collection and cancels the earlier one. Every page stream posts
     * into the same LiveData. cachedIn keeps loaded pages across
     * configuration changes. A null status is passed on to the repository unchanged; flag goes
     * with each page, telling the list whether it is filtered.
     */
    fun collectRequestStatus(status: SatnaPlusRequestStatus? = null, flag: Boolean = false) {
        // Cancelling the previous job ends its collection before the new one starts posting, so
        // pages for an older status do not keep arriving.
        requestStatusJob?.cancel()
        requestStatusJob = viewModelScope.launch(Dispatchers.IO) {
            (repository.getSatnaPlusRequestsByStatus(status) as Flow<PagingData<SatnaPlusRecordResponse>>)
                .cachedIn(viewModelScope)
                .collect { requests ->
                    _satnaPlusRequests.postValue(requests to flag)
                }
        }
    }

    /**
     * Declared after the function that uses it. It holds the current page collection so the next
     * collectRequestStatus call can cancel it.
     */
    private var requestStatusJob: Job? = null

    /**
     * Posts into satnaPlusDetailsById, which is separate from satnaPlusDetails, the value
     * setSatnaPlusDetails fills.
     */
    fun fetchSatnaPlusRecord(satnaPlusId: String) {
        viewModelScope.launch {
            repository.getSatnaPlusDetails(satnaPlusId)
                .fold({ onFailure(it as Failure) }) { _satnaPlusDetailsById.postValue(it as GetSatnaPlusDetailsResponseDto) }
        }
    }

    fun postSatnaPlusRecord(satnaPlusRecordResponse: SatnaPlusRecordResponse) {
        // Uses setValue despite the method's name, so it must be called on the main thread.
        _satnaPlusRecordHolder.value = satnaPlusRecordResponse
    }

    fun uploadOrganizationForm(request: UploadSatnaPlusOrganizationFormRequest) {
        // Returns with no event and no failure when no satna plus id has been set yet.
        if (satnaPlusId.value == null) return
        viewModelScope.launch {
            repository.uploadOrganizationForm(request, _satnaPlusId.value.orEmpty())
                .fold({ onFailure(it as Failure) }) { _organizationFormUploaded.postValue(true) }
        }
    }

    fun uploadPersonForm(request: UploadSatnaPlusPersonFormRequest) {
        // Same guard as the organization form: without an id, nothing is sent and nothing is
        // posted.
        if (satnaPlusId.value == null) return
        viewModelScope.launch {
            repository.uploadPersonForm(request, _satnaPlusId.value.orEmpty())
                .fold({ onFailure(it as Failure) }) { _personFormUploaded.postValue(true) }
        }
    }

    fun uploadSignedRequestForm(satnaPlusId: String, signedRequestFormDigest: String) {
        viewModelScope.launch {
            // The signed digest goes to reportSatnaPlusStatus for the given id, and success posts
            // true.
            repository.reportSatnaPlusStatus(satnaPlusId, signedRequestFormDigest)
                .fold({ onFailure(it as Failure) }) { _signedRequestFormUploaded.postValue(true) }
        }
    }

    /** Sends the photo at [url] (as base64) for satna plus request [satnaPlusId], replacing [satnaPlusDocumentId] when given. */
    fun uploadDocument(url: String, satnaPlusId: String, satnaPlusDocumentId: String?, position: Int) {
        viewModelScope.launch {
            // Encoding runs on Dispatchers.IO. Only IOException is caught here; any other
            // exception from reading propagates out of the coroutine.
            val documentValue = try {
                withContext(Dispatchers.IO) { encodeFileToBase64(url) }
            } catch (e: IOException) {
                // A file that cannot be read posts null for its row, and no upload is attempted.
                _uploadDocumentRes.postValue(null to position)
                return@launch
            }
            repository.uploadDocument(UploadSatnaPlusDocumentRequestDto(documentValue, satnaPlusDocumentId, "image/jpg"), satnaPlusId)
                .fold({ onFailure(it as Failure); _uploadDocumentRes.postValue(null to position) }) {
                    _documentUploaded.postValue(true)
                    // Success posts twice: the general documentUploaded flag and the response
                    // paired with the photo's row.
                    _uploadDocumentRes.postValue((it as SatnaPlusUploadDocumentResponseDto) to position)
                }
        }
    }

    fun uploadVideoAddress(videoAddress: String, satnaPlusId: String) {
        viewModelScope.launch {
            // Only the address string is sent, labelled video/mp4; no file is read here.
            repository.uploadVideo(UploadSatnaPlusVideoRequestDto(videoAddress, "video/mp4"), satnaPlusId)
                .fold({ onFailure(it as Failure) }) { _videoUploaded.postValue(true) }
        }
    }

    /**
     * Checks the PIN against the customer's transaction PIN through the profile repository. The
     * biometric store is not touched here.
     */
    fun verifyPin(pin: String) {
        viewModelScope.launch {
            profileRepository.confirmTransactionPin(TransactionPinSetRequestDto(pin))
                .fold(::onFailure) { _pinSet.postValue(true) }
        }
    }

    @SuppressLint("NewApi")
    fun verifyPinCode(pin: String) {
        viewModelScope.launch {
            // The encryptor reports its outcome through the callback, and that Boolean is posted
            // as is.
            biometricUtility.storeEncryptedPin(pin) { _pinVerified.postValue(it) }
        }
    }

    fun submitIntraTransfer(requestDto: IntraTransferSubmitRequestDto) {
        this.setProgressFlag(true)
        viewModelScope.launch {
            // The transaction id from this response is the one confirmIntraTransfer sends later. A
            // null id is stored as "".
            repository.submitIntraTransfer(requestDto).fold({ onFailure(it as Failure) }) {
                transactionId = (it as IntraTransferSubmitResponseDto).transactionId.orEmpty()
                setProgressFlag(false)
                _submitResult.postValue(true)
            }
        }
    }

    fun confirmIntraTransfer(requestDto: IntraTransferConfirmRequestDto) {
        this.setProgressFlag(true)
        viewModelScope.launch {
            // Sends the transaction id from the last successful submitIntraTransfer. If that
            // submit has not succeeded yet, this sends "" or the previous transfer's id.
            repository.confirmIntraTransfer(requestDto, requestDto.saveDestinationSheba, transactionId)
                .fold({ onFailure(it as Failure) }) {
                    setProgressFlag(false)
                    _confirmResult.postValue(it as IntraTransferConfirmResponseDto)
                }
        }
    }

    fun fetchTransferReceipt(transferId: String?) {
        // A null transferId does nothing at all, not even the progress flag.
        if (transferId != null) {
            setProgressFlag(true)
            viewModelScope.launch {
                // Uses the transferId argument, not the stored transactionId from
                // submitIntraTransfer.
                mobileBankServicesRepository.submitReceipt(ReceiptRequest(transactionId = transferId))
                    .fold(::onFailure) {
                        setProgressFlag(false)
                        _transferReceipt.postValue(it)
                    }
            }
        }
    }

    fun checkSehba(sehba: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            // The IBAN inquiry result is posted as is to sehbaInquiry.
            mobileBankServicesRepository.fetchIbanDetails(sehba).fold(::onFailure) {
                setProgressFlag(false)
                _sehbaInquiry.postValue(it)
            }
        }
    }

    fun cancelSatnaPlus(satnaPlusId: String) {
        viewModelScope.launch {
            repository.cancelSatnaPlus(satnaPlusId).fold({ onFailure(it as Failure) }) { _satnaPlusCanceled.postValue(true) }
        }
    }

    fun transferToFavorite(account: FavoriteDestiantionDto) {
        setProgressFlag(true)
        viewModelScope.launch {
            // Adds the account as a favorite destination and posts true once the repository
            // accepts it.
            myAccountsRepository.addDestination(account).fold({ onFailure(it as Failure) }) {
                setProgressFlag(false)
                _favoriteAdded.postValue(true)
            }
        }
    }

    fun transferFunds(amountValue: Double, sourceAccountNumber: String, destinationIban: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            // Computes which transfer types apply to this amount, source and destination before
            // any submit.
            repository.calculateIntraTransferType(amountValue, sourceAccountNumber, destinationIban)
                .fold({ onFailure(it as Failure) }) {
                    it as IntraTransferTypeResponseDto
                    // A null displaySaveDestination leaves satnaPlusEnabled unposted, keeping
                    // whatever it last held.
                    it.displaySaveDestination?.let { display -> setSatnaPlusEnabled(display) }
                    setIntraTransferTypes(it)
                    setProgressFlag(false)
                    // Posted last, after the types, so an observer of transferCheck can read
                    // intraTransferTypes once it fires.
                    _transferCheck.postValue(true)
                }
        }
    }

    fun reload() {}

    // The satna-over-200-million document photos' calls (satnaMoreThan200/SatnaPlusPickDocumentsPhotoFragment; its uploads: uploadDocument).
    private val _uploadDocumentRes = EventLiveData<Pair<SatnaPlusUploadDocumentResponseDto?, Int>>()
    /** A document photo's upload: the bank's answer (null: the upload failed) and the photo's row. */
    val uploadDocumentRes: LiveData<Pair<SatnaPlusUploadDocumentResponseDto?, Int>> = _uploadDocumentRes

    private val _deleteDocumentResult = EventLiveData<Pair<GeneralStatus, String>>()
    /** A deleted document: the bank's answer and the document's id. */
    val deleteDocumentResult: LiveData<Pair<GeneralStatus, String>> = _deleteDocumentResult

    fun deleteDocument(satnaPlusId: String, satnaPlusDocumentId: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.deleteDocument(satnaPlusId, satnaPlusDocumentId).fold({ onFailure(it as Failure) }) {
                setProgressFlag(false)
                // The answer is paired with the deleted document's id so the screen knows which
                // document it refers to.
                _deleteDocumentResult.postValue((it as GeneralStatus) to satnaPlusDocumentId)
            }
        }
    }

    // The satna-over-200-million declaration forms' city list (satnaMoreThan200/SatnaPlusTransferToPersonFragment,
    // SatnaPlusTransferToCompanyFragment: place of birth, place of registration).
    private val _cities = MutableLiveData<ArrayList<CityDto>>()

    /** The bank's cities, once [loadSatnaPlusRecords] has them. */
    fun getPinSubmitStatusLive(): LiveData<ArrayList<CityDto>> = _cities

    /** Loads the bank's cities (the open account's city list). */
    fun loadSatnaPlusRecords() {
        setProgressFlag(true)
        viewModelScope.launch {
            citiesRepository.confirmWithDocuments().fold({ onFailure(it as Failure) }) {
                setProgressFlag(false)
                // The cast is unchecked, so the element type is not verified at runtime; a list of
                // another element type would only fail when an element is read as a CityDto.
                @Suppress("UNCHECKED_CAST")
                _cities.postValue(it as ArrayList<CityDto>)
            }
        }
    }
}
