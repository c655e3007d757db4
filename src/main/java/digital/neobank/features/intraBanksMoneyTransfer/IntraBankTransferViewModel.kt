package digital.neobank.features.intraBanksMoneyTransfer

import android.annotation.SuppressLint
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.TransferTypesDto
import digital.neobank.core.util.getBankNameByIban
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.mobileBankServices.TransactionType
import digital.neobank.features.myAccounts.MyAccountsRepository
import digital.neobank.features.openAccount.OpenAccountStepActions
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Holds the state of an intra-bank or Satna transfer flow across screens. Outcomes go out through
 * LiveData, and one-shot outcomes use EventLiveData so a screen that re-subscribes does not replay
 * a finished submit, upload or confirmation.
 */
class IntraBankTransferViewModel(
    private val repository: SatnaPlusRepository,
    private val mobileBankServicesRepository: TransactionRepository,
    private val myAccountsRepository: MyAccountsRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    private val profileRepository: ProfileApiService,
    private val digitalSignatureRepository: DigitalSignatureRepository,
    private val citiesRepository: OpenAccountStepActions,
) : BaseViewModel() {

    private var transferName: String? = null
    private var amount: Double? = null
    private var intraTransferType: IntraTransferTypeDto? = null
    private var submitRequest: IntraTransferSubmitRequestDto? = null
    private var pendingSubmitRequest: IntraTransferSubmitRequestDto? = null
    private var personFormRequest: UploadSatnaPlusPersonFormRequest? = null
    private var organizationFormRequest: UploadSatnaPlusOrganizationFormRequest? = null
    private var satnaUltraTransferTypeValue: TransferTypesDto? = null
    private var satnaPlusTransferTypeValue: TransferTypesDto? = null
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

    private var _transferReceipt: MutableLiveData<String> = EventLiveData()
    val transferReceipt: LiveData<String>
        get() = _transferReceipt

    private val _bankByIban = MutableLiveData<BankDto>()
    val bankByIban: LiveData<BankDto>
        get() = _bankByIban

    private var selectedBank: BankDto = BankDto.createDefault()

    private val _bankAccountDetails = MutableLiveData<BankAccountDetilDto>()
    val bankAccountDetails: LiveData<BankAccountDetilDto>
        get() = _bankAccountDetails

    private val _transferCheck = MutableLiveData<Boolean>()
    val transferCheck: MutableLiveData<Boolean>
        get() = _transferCheck

    private val _satnaPlusDeleted = EventLiveData<Boolean>()
    val satnaPlusDeleted: LiveData<Boolean>
        get() = _satnaPlusDeleted

    var selectedAccountBrief: BankAccountBriefDto = BankAccountBriefDto.empty()
        private set

    private var _confirmResult = EventLiveData<Boolean>()
    val confirmResult: EventLiveData<Boolean>
        get() = _confirmResult

    private var _intraTransferTypes = MutableLiveData<IntraTransferTypeResponseDto>()
    val intraTransferTypes: LiveData<IntraTransferTypeResponseDto>
        get() = _intraTransferTypes

    private var _sehbaInquiry = EventLiveData<Boolean>()
    val sehbaInquiry: LiveData<Boolean>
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

    private val _satnaPlusRequests = MutableLiveData<PagingData<SatnaPlusRecordResponse>>()
    val satnaPlusRequests: LiveData<PagingData<SatnaPlusRecordResponse>>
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

    private var destinationIban: String = ""

    private var _satnaPlusRecords = MutableLiveData<List<SatnaPlusRecordResponse>>()
    val satnaPlusRecords: LiveData<List<SatnaPlusRecordResponse>> = _satnaPlusRecords

    private var _satnaPlusRecord = EventLiveData<SatnaPlusRecordResponse>()
    val satnaPlusRecord: EventLiveData<SatnaPlusRecordResponse> = _satnaPlusRecord

    private var _satnaPlusDetailsById = MutableLiveData<GetSatnaPlusDetailsResponseDto>()
    val satnaPlusDetailsById: LiveData<GetSatnaPlusDetailsResponseDto> = _satnaPlusDetailsById

    private var _submitResult = EventLiveData<Boolean>()
    val submitResult: EventLiveData<Boolean> = _submitResult

    private var _organizationFormUploaded = MutableLiveData<Boolean>()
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

    private var pinRequired: Boolean? = false
    var signedData: String = ""
    private var description: String = ""

    private val _satnaPlusCreated = EventLiveData<Boolean>()
    val satnaPlusCreated: LiveData<Boolean>
        get() = _satnaPlusCreated

    fun loadBankByIban(iban: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _bankByIban.postValue(repository.getBankByIban(iban))
        }
    }

    /**
     * Raises the progress flag, but nothing in this class lowers it. Clearing it is left to the
     * caller or the base class.
     */
    override fun loadData() {
        this.setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _banks.postValue(repository.getBanks())
        }
    }

    /**
     * Starts three independent loads. They finish in no fixed order.
     */
    fun refreshData() {
        loadData()
        loadTransferTypes()
        loadBankAccounts()
    }

    fun loadTransferTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            _transferTypes.postValue(repository.getTransferTypes())
        }
    }

    fun loadFavoriteDestinations() {
        this.setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _favoriteDestinations.postValue(repository.getFavoriteDestinations())
        }
    }

    /**
     * The first brief account becomes the default selection. An empty list keeps the previous
     * selection. The selection is written from the IO thread, while the list is posted to the main
     * thread.
     */
    fun loadBankAccounts() {
        viewModelScope.launch(Dispatchers.IO) {
            val accounts = myAccountsRepository.getAccountsBrief()
            _sourceAccounts.postValue(accounts)
            accounts.firstOrNull()?.let { selectedAccountBrief = it }
        }
    }

    fun loadAccountDetails() {
        this.setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _bankAccountDetails.postValue(myAccountsRepository.getAccountDetails())
        }
    }

    fun loadSatnaPlusRecords() {
        viewModelScope.launch(Dispatchers.IO) {
            _satnaPlusRecords.postValue(repository.getSatnaPlusRecords())
        }
    }

    fun loadAccountsSet() {
        this.setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _accounts.postValue(myAccountsRepository.getAccounts())
        }
    }

    val isMobileBankingEnabled: Boolean
        get() {
            return mobileBankServicesRepository.isMobileBankingEnabled()
        }

    val isBiometricEnabled: Boolean
        get() {
            return mobileBankServicesRepository.isBiometricEnabled()
        }

    val transferTypeName: String
        get() {
            return mobileBankServicesRepository.getTransferTypeName()
        }

    fun getMobileBankServices() = mobileBankServicesRepository.getMobileBankServices()

    /**
     * Stores an empty PIN code in the profile repository rather than removing the stored entry.
     */
    fun clearPinCode() {
        profileRepository.setPinCode("")
    }

    fun getBankAccountId(): String? {
        return selectedBankAccount?.id
    }

    /**
     * True when the repository reports any non-empty transfer type name.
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
     * Sets the value synchronously, so this must be called on the main thread. The upload methods
     * read the id right after this call.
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

    /**
     * A null flag counts as not required.
     */
    fun isPinRequiredFlag(): Boolean {
        return pinRequired ?: false
    }

    fun setSatnaPlusEnabled(flag: Boolean) {
        _satnaPlusEnabled.postValue(flag)
    }

    fun setLoading(flag: Boolean) {
        loadingState.postValue(flag)
    }

    fun setSignatureRequired(flag: Boolean) {
        mobileBankServicesRepository.setSignatureRequired(flag)
    }

    fun setNotificationEnabled(flag: Boolean) {
        mobileBankServicesRepository.setNotificationEnabled(flag)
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
     * The IBAN field is set at once, but observers see the details only after postValue is
     * dispatched.
     */
    fun setSatnaPlusDetails(details: GetSatnaPlusDetailsResponseDto) {
        // Kept as a plain field so getDestinationIban can answer synchronously. A null IBAN is
        // stored as an empty string.
        destinationIban = details.destinationIban ?: ""
        _satnaPlusDetails.postValue(details)
    }

    fun setBankAccountDetails(bankAccountDetilDto: BankAccountDetilDto) {
        _bankAccountDetails.postValue(bankAccountDetilDto)
    }

    // Leaves the previous value untouched when the account has no transfer types
    fun selectSatnaUltraTransferType(dto: BankAccountDetilDto) {
        setSelectedBankAccount(dto)

        val transferTypes = dto.transferTypes
        if (transferTypes != null) {
            // The first matching type wins. When no type matches, the value is set to null even
            // though the list is present.
            satnaUltraTransferTypeValue =
                transferTypes.firstOrNull { it.processingType == TransactionType.SATNA_ULTRA }
        }
    }

    /**
     * Unlike the Satna Ultra variant, an account with null transfer types clears any earlier Satna
     * Plus selection to null. getSatnaPlusTransferType then returns a default TransferTypesDto.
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
     * in a single pass. A file of 0 bytes gets a 0-byte buffer and encodes to an empty string. A
     * file over Int.MAX_VALUE bytes cannot be held by this buffer.
     */
    fun encodeFileToBase64(fileName: String): String {
        val inputStream: InputStream
        // A missing path makes FileInputStream throw before the try block, so the exception
        // reaches the caller.
        inputStream = FileInputStream(fileName)
        val bytes: ByteArray
        val buffer = ByteArray(File(fileName).length().toInt())
        val baos = ByteArrayOutputStream()
        try {
            var n: Int
            // read returns -1 only at end of stream. Each chunk is written with its real count n,
            // because the last read can fill only part of the buffer.
            while (inputStream.read(buffer).also { n = it } != -1) {
                baos.write(buffer, 0, n)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        bytes = baos.toByteArray()
        inputStream.close()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * Builds a create request from an existing record's details and the chosen account. The bank
     * name comes from typeName when it is given. Otherwise it is derived from the destination
     * IBAN, or is empty when there is no IBAN. The pin flag is read once, when the request is
     * built.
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
        // Captured here, so a later setPinRequired does not change a request that is already
        // launched.
        val pinRequiredFlag = isPinRequiredFlag()

        val requestDto = CreateSatnaPlusRequestDto(
            amount, accountId, customTransactionId,
            destinationDescription, destinationIban, id, reason,
            typeName ?: (satnaDetails.destinationIban?.let { getBankNameByIban(it) } ?: ""),
            confirmed, satnaType, sourceAccountNo, sourceDescription, pinRequiredFlag
        )

        viewModelScope.launch(Dispatchers.IO) {
            _satnaPlusCreated.postValue(repository.createSatnaPlus(requestDto))
        }
    }

    fun deleteSatnaPlusRecords(ids: List<Long>) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _satnaPlusDeleted.postValue(repository.deleteSatnaPlusRecords(ids))
        }
    }

    /**
     * Each call starts a new collection and keeps the earlier one running until viewModelScope
     * ends. Every page stream posts into the same LiveData. cachedIn keeps loaded pages across
     * configuration changes. A null status is passed on to the repository unchanged. flag is not
     * read.
     */
    fun collectRequestStatus(status: SatnaPlusRequestStatus? = null, flag: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSatnaPlusRequests(status)
                .cachedIn(viewModelScope)
                .collect { requests ->
                    _satnaPlusRequests.postValue(requests)
                }
        }
    }

    fun fetchSatnaPlusDocument(satnaPlusId: String, satnaPlusDocumentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _satnaPlusDocument.postValue(repository.getSatnaPlusDocument(satnaPlusId, satnaPlusDocumentId))
        }
    }

    fun fetchSatnaPlusRecord(satnaPlusId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _satnaPlusDetailsById.postValue(repository.getSatnaPlusDetails(satnaPlusId))
        }
    }

    fun loadSatnaPlusRecordById(satnaPlusId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _satnaPlusRecord.postValue(repository.getSatnaPlusRecord(satnaPlusId))
        }
    }

    /**
     * Uses a synchronous set, so this must be called on the main thread.
     */
    fun postSatnaPlusRecord(satnaPlusRecordResponse: SatnaPlusRecordResponse) {
        _satnaPlusRecordHolder.value = satnaPlusRecordResponse
    }

    /**
     * Does nothing until setSatnaPlusRecordId has been called. The id is read from LiveData, so
     * setSatnaPlusRecordId must run on the main thread before this call.
     */
    fun uploadOrganizationForm(request: UploadSatnaPlusOrganizationFormRequest) {
        if (satnaPlusId.value == null) return
        viewModelScope.launch(Dispatchers.IO) {
            _organizationFormUploaded.postValue(
                repository.uploadOrganizationForm(_satnaPlusId.value.orEmpty(), request)
            )
        }
    }

    /**
     * Follows the same rule as uploadOrganizationForm: it returns silently while no record id is
     * set.
     */
    fun uploadPersonForm(request: UploadSatnaPlusPersonFormRequest) {
        if (satnaPlusId.value == null) return
        viewModelScope.launch(Dispatchers.IO) {
            _personFormUploaded.postValue(
                repository.uploadPersonForm(_satnaPlusId.value.orEmpty(), request)
            )
        }
    }

    fun uploadSignedRequestForm(satnaPlusId: String, signedRequestFormDigest: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _signedRequestFormUploaded.postValue(
                repository.uploadSignedRequestForm(satnaPlusId, signedRequestFormDigest)
            )
        }
    }

    fun uploadDocument(documentValue: String, satnaPlusId: String, type: String?, version: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _documentUploaded.postValue(
                repository.uploadSatnaPlusDocument(documentValue, type, satnaPlusId, version)
            )
        }
    }

    fun uploadVideoAddress(videoAddress: String, satnaPlusId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _videoUploaded.postValue(repository.uploadSatnaPlusVideo(videoAddress, satnaPlusId))
        }
    }

    /**
     * Sends the PIN as the transaction PIN through the profile repository. The biometric store is
     * not touched here.
     */
    fun verifyPin(pin: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _pinSet.postValue(profileRepository.setTransactionPin(pin))
        }
    }

    /**
     * Saves the PIN through the biometric key encryptor. Lint's API-level check is suppressed for
     * this call.
     */
    @SuppressLint("NewApi")
    fun verifyPinCode(pin: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _pinVerified.postValue(biometricUtility.savePin(pin))
        }
    }

    fun submitIntraTransfer(requestDto: IntraTransferSubmitRequestDto) {
        this.setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _submitResult.postValue(repository.submitIntraTransfer(requestDto))
        }
    }

    fun confirmIntraTransfer(requestDto: IntraTransferConfirmRequestDto) {
        this.setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _confirmResult.postValue(repository.confirmIntraTransfer(requestDto))
        }
    }

    /**
     * A null id is ignored, and the progress flag is not raised.
     */
    fun fetchTransferReceipt(transferId: String?) {
        if (transferId != null) {
            setProgressFlag(true)
            viewModelScope.launch(Dispatchers.IO) {
                _transferReceipt.postValue(repository.getTransferReceipt(transferId))
            }
        }
    }

    fun checkSehba(sehba: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _sehbaInquiry.postValue(repository.inquirySehba(sehba))
        }
    }

    fun submitSehba(sehba: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _sehbaSubmitResult.postValue(repository.submitSehba(sehba))
        }
    }

    fun cancelSatnaPlus(satnaPlusId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _satnaPlusCanceled.postValue(repository.cancelSatnaPlus(satnaPlusId))
        }
    }

    fun transferToFavorite(account: FavoriteDestiantionDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _favoriteAdded.postValue(repository.addFavoriteDestination(account))
        }
    }

    /**
     * The repository takes the account number first and the transaction id second, the reverse of
     * this method's parameters.
     */
    fun cancelTransaction(transactionId: String, accountNumber: String) {
        // Posts the flag directly instead of calling setProgressFlag, so the change is applied
        // asynchronously.
        progressFlag.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            _transactionCanceled.postValue(repository.cancelTransaction(accountNumber, transactionId))
        }
    }

    /**
     * Only asks the repository to check the transfer. The result goes to transferCheck, and no
     * funds are moved here.
     */
    fun transferFunds(amountValue: Double, sourceAccountNumber: String, destinationIban: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            _transferCheck.postValue(
                repository.checkTransfer(amountValue, sourceAccountNumber, destinationIban)
            )
        }
    }

    /**
     * Left empty: a reload does not refetch anything for this screen.
     */
    fun reload() {}
}
