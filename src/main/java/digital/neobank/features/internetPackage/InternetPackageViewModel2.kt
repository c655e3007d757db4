/*
 * Runs the internet package and saved phone number flows by launching repository calls in
 * viewModelScope on the main dispatcher and publishing each result to its own LiveData. Most
 * actions follow one pattern. They raise the inherited progress flag, fold one repository result,
 * post the value and lower the flag on success, and hand any failure to the inherited onFailure.
 * Saved-number lists, status results and paged records are posted as pairs with the caller's
 * refresh flag. confirmInternetPurchase needs selectedPhoneNumber to be set first, and
 * fetchPackagesByOperator may chain into fetchUserProfile.
 */
package digital.neobank.features.internetPackage

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.UserProfileDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InternetPackageViewModel2(
    private val biometricUtility: BiometricKeyEncryptor,
    private val internetPackageRepository: InternetPackageService,
    private val mobileBankServicesRepository: TransactionRepository,
    private val profileRepository: ProfileApiService,
    bankPaymentRepository: BankCardPaymentRepository
) : BankCardPaymentViewModel(bankPaymentRepository) {
    /**
     * Left empty, so this class loads nothing through this hook; its data arrives only through the
     * public methods below.
     */
    override fun loadData() {
    }

    /**
     * The constructor parameter goes to BankCardPaymentViewModel and is also kept here as a
     * private property of this class.
     */
    private val bankPaymentRepository= bankPaymentRepository
    private val _internetValidation = EventLiveData<InternetValidationResponse>()
    val internetValidation: LiveData<InternetValidationResponse> get() = _internetValidation
    private val _savedNumbers = EventLiveData<Pair<SavedNumberListResponse, Boolean>>()
    val savedNumbers: LiveData<Pair<SavedNumberListResponse, Boolean>> get() = _savedNumbers
    private val _savedNumberDetail = EventLiveData<SavedNumberResponse>()
    val savedNumberDetail: LiveData<SavedNumberResponse> get() = _savedNumberDetail
    private val _savedNumberUpdate = EventLiveData<SavedNumberResponse>()
    val savedNumberUpdate: LiveData<SavedNumberResponse> get() = _savedNumberUpdate
    private val _savedNumber = EventLiveData<SavedNumberResponse>()
    val savedNumber: LiveData<SavedNumberResponse> get() = _savedNumber
    private val _generalStatus = EventLiveData<Pair<GeneralStatus, Boolean>>()
    val generalStatus: LiveData<Pair<GeneralStatus, Boolean>> get() = _generalStatus
    private val _internetPackages = EventLiveData<InternetPackagesResponse>()
    val internetPackages: LiveData<InternetPackagesResponse> get() = _internetPackages
    private val _internetConfirmation = EventLiveData<InternetConfirmationResponse>()
    val internetConfirmation: LiveData<InternetConfirmationResponse> get() = _internetConfirmation
    private val _purchaseResult = EventLiveData<PurchaseResponse>()
    val purchaseResult: LiveData<PurchaseResponse> get() = _purchaseResult
    private val _pinStatus: MutableLiveData<Boolean> = EventLiveData()
    val pinStatus: LiveData<Boolean> get() = _pinStatus
    private var _mobileNumberInput = EventLiveData<String>()
    val mobileNumberInput: LiveData<String> get() = _mobileNumberInput
    private val _receipt = EventLiveData<ReceiptResponse>()
    val receipt: LiveData<ReceiptResponse> get() = _receipt
    private val _userProfile = MutableLiveData<UserProfileDto>()
    /**
     * Unlike the other outputs, this is exposed as MutableLiveData, so observers can also write
     * it. fetchPackagesByOperator reads its value to decide whether a profile fetch is needed.
     */
    val userProfile: MutableLiveData<UserProfileDto> get() = _userProfile
    private val _enabledOperatorTypes = EventLiveData<EnabledOperatorTypeResponse>()
    val enabledOperatorTypes: LiveData<EnabledOperatorTypeResponse> get() = _enabledOperatorTypes

    /**
     * Holds the latest PagingData from loadSavedNumbers paired with that call's refresh flag.
     * pagingSource exposes the same object read-only.
     */
    private var pagingData = MutableLiveData<Pair<PagingData<InternetPackageRecordResponse>, Boolean>>()
    val pagingSource: LiveData<Pair<PagingData<InternetPackageRecordResponse>, Boolean>> = pagingData
    private val _purchaseResponse = EventLiveData<PurchaseResponse>()
    val purchaseResponse: LiveData<PurchaseResponse> get() = _purchaseResponse

    /**
     * Read again from getTransactionType() on every access, so hasMobileNumber sees the
     * repository's current value rather than a cached copy.
     */
    val phoneNumber: String
        get() {
            return mobileBankServicesRepository.getTransactionType()
        }

    /**
     * Raises progress, fetches the profile and stores it. The flag is lowered only in the success
     * branch, and a failure goes to onFailure.
     */
    fun fetchUserProfile() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            profileRepository.getUserProfile().fold({
                onFailure(it)
            }, {
                _userProfile.value = it
                setProgressFlag(false)
            })

        }
    }

    fun fetchPackagesByOperator(
        status: OperatorType? = null,
        page: Int? = null,
        pageSize: Int? = null,
        refresh: Boolean
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            internetPackageRepository.fetchInternetTypes(
                status,
                page,
                pageSize
            ).fold(::onFailure) {
                // For example, a list arriving with refresh true is posted as the pair (list,
                // true). If the profile's phoneNumber is then null, fetchUserProfile raises
                // progress again, so the indicator stays on until the profile arrives. Otherwise
                // the flag is lowered here.
                _savedNumbers.value = it to refresh
                // The profile is loaded only while its phone number is still unknown
                if (userProfile.value?.phoneNumber.isNullOrEmpty())
                    fetchUserProfile()
                else setProgressFlag(false)
            }
        }
    }

    /**
     * The id is passed to validatePhoneNumber, and whatever it returns is posted as the receipt.
     */
    fun fetchReceipt(
        id: String
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // The progress flag is cleared on success once the receipt arrives, as in the other
            // fetches.
            internetPackageRepository.validatePhoneNumber(id).fold(::onFailure) {
                _receipt.value = it
                setProgressFlag(false)
            }
        }
    }

    /**
     * The number is sent to fetchOperatorForNumber, and the response is posted to
     * internetValidation.
     */
    fun validateMobileNumber(mobileNumber: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            internetPackageRepository.fetchOperatorForNumber(mobileNumber).fold(::onFailure) {
                _internetValidation.value = it
                setProgressFlag(false)

            }
        }
    }

    fun confirmTransaction(
        transactionId: String
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // The transaction id goes to fetchSimInfo. The result is posted to purchaseResponse, a
            // stream separate from the purchaseResult that purchasePackage fills.
            internetPackageRepository.fetchSimInfo(transactionId).fold(::onFailure) {
                _purchaseResponse.value = it
                setProgressFlag(false)
            }

        }
    }


    /**
     * Posts the typed number, which may be null, straight to mobileNumberInput without any
     * request.
     */
    fun setMobileNumber(number: String?) {
        _mobileNumberInput.value = number
    }

    fun purchasePackage(
        phoneNumber: String,
        internetOperatorType: OperatorType,
        packageCode: String,
        simCardType: SimCardType,
        purchaseRequest: PurchaseRequest
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // All five arguments are forwarded unchanged to purchaseInternetPackage.
            internetPackageRepository.purchaseInternetPackage(
                phoneNumber,
                internetOperatorType,
                packageCode,
                simCardType,
                purchaseRequest
            ).fold(::onFailure) { response ->
                _purchaseResult.value = response
                setProgressFlag(false)
            }
        }
    }

    fun deleteSavedNumbers(items: List<SavedNumberResponse>, refresh: Boolean) {
        setProgressFlag(true)
        // Builds one string from the ids, with each id followed by a comma. For example, ids 12
        // and 34 give "12,34,".
        val ids = StringBuilder("")
        items.forEach { ids.append(it.id).append(",") }
        viewModelScope.launch(Dispatchers.Main) {
            // The joined ids go to fetchNumberDetails, and the GeneralStatus result is posted
            // paired with the caller's refresh flag.
            internetPackageRepository.fetchNumberDetails(ids.toString()).fold(::onFailure) {
                _generalStatus.value = it to refresh
                setProgressFlag(false)
            }
        }
    }

    fun addSavedNumber(savedNumberRequest: SavedNumberRequest) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // Posts to savedNumberUpdate, while updateSavedNumber posts to savedNumber, so adding
            // and editing are observed on separate streams.
            internetPackageRepository.saveNumber(savedNumberRequest).fold(::onFailure) { response ->
                _savedNumberUpdate.value = response
                setProgressFlag(false)
            }
        }
    }

    /**
     * The lint NewApi check is suppressed for this method. Progress is raised inside the
     * coroutine, and storeEncryptedPin reports back through a callback that lowers the flag and
     * posts its Boolean to pinStatus. If that callback never runs, the flag stays raised.
     */
    @SuppressLint("NewApi")
    fun verifyPin(pin: String) {
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            biometricUtility.storeEncryptedPin(pin) {
                setProgressFlag(false)
                _pinStatus.value = it
            }
        }
    }


    fun hasMobileNumber(): Boolean = phoneNumber != ""

    fun clearPhoneNumber() {
        profileRepository.saveDeviceToken("")
    }

    fun updateSavedNumber(id: String, savedNumberRequest: SavedNumberRequest) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            internetPackageRepository.updateSavedNumber(id, savedNumberRequest).fold(::onFailure) {
                _savedNumber.value = it
                setProgressFlag(false)
            }

        }
    }

    fun loadSavedNumbers(status: Status? = null, refresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            // No progress flag is used here. cachedIn keeps the loaded pages in viewModelScope, so
            // new collectors reuse them instead of reloading. Each emission is posted paired with
            // refresh. Each call launches another collector, and earlier ones keep running until
            // the scope ends.
            internetPackageRepository.observePurchaseStatus(status)
                .cachedIn(viewModelScope).collect {
                    pagingData.value = it to refresh
                }
        }
    }


    /**
     * Read by confirmInternetPurchase as the client id. While it is null, that method lowers
     * progress and sends nothing.
     */
    internal var selectedPhoneNumber: String? = null
    fun fetchInternetPackages(
        phoneNumber: String,
        internetOperatorType: OperatorType,
        simCardType: SimCardType
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // Sends the number, operator and SIM type to fetchPackageList and posts the returned
            // package list.
            internetPackageRepository.fetchPackageList(
                phoneNumber,
                internetOperatorType,
                simCardType
            ).fold(::onFailure) {
                _internetPackages.value = it
                setProgressFlag(false)
            }
        }
    }


    fun confirmInternetPurchase(
        phoneNumber: String,
        internetOperatorType: OperatorType,
        packageCode: String,
        simCardType: SimCardType
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // Nothing is requested until a phone number has been selected
            val clientId = (selectedPhoneNumber ?: run {
                setProgressFlag(false)
                return@launch
            })
            // The phoneNumber parameter and the selected number are passed separately, with the
            // selected number as the last argument.
            internetPackageRepository.fetchInternetPackages(
                phoneNumber,
                internetOperatorType,
                packageCode,
                simCardType,
                clientId
            ).fold(::onFailure) { response ->
                _internetConfirmation.value = response
                setProgressFlag(false)
            }
        }
    }

    fun fetchEnabledOperatorTypes() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // Posts the returned operator types to enabledOperatorTypes.
            internetPackageRepository.getOperatorList().fold(::onFailure) {
                _enabledOperatorTypes.value = it
                setProgressFlag(false)
            }
        }
    }

    fun fetchSavedNumber(
        id: String
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // Passes the id to fetchUserInternetPackages and posts the result as
            // savedNumberDetail.
            internetPackageRepository.fetchUserInternetPackages(
                id
            ).fold(::onFailure
            ) {
                _savedNumberDetail.value = it
                setProgressFlag(false)
            }
        }
    }

}
