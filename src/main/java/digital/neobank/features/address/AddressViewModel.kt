/*
 * Connects the address screens to two repositories. Each public action launches a coroutine on
 * viewModelScope and calls one repository method. It folds the result, passing the left side to
 * onFailure and posting the right side on a private EventLiveData that screens observe through a
 * read-only LiveData. Methods that start with setProgressFlag(true) clear the flag again on their
 * success branch, so it stays set for the whole request. loadAddresses and updateUserAddress take
 * isOpenAccount and openAccountId as parameters to choose between profile and open-account
 * endpoints, while openAccountState is only stored and read back through its setter and getters.
 */
package digital.neobank.features.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.ProvinceCityDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse
import digital.neobank.features.accountTransactionReportExport.TransactionReportDetailsResponse
import digital.neobank.features.accountTransactionReportExport.TransactionReportRepository
import digital.neobank.features.accountTransactionReportExport.UpdateTransactionReportDetailsRequest
import digital.neobank.features.myCards.NewCardSetDeliveryAddressResponse
import digital.neobank.features.myCards.RenewCardDeliveryAddressDto
import digital.neobank.features.openAccount.UpdateOpenAccountRequestDto
import digital.neobank.features.openAccount.UpdateOpenAccountResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Uses the address repository for profile, open-account and card-delivery calls, and the
 * transaction-report repository only for loadTransactionReport and updateTransactionReport.
 */
class AddressViewModel(
    private val repository: AddressRepository,
    private val transactionRepository: TransactionReportRepository
) : BaseViewModel() {

    var addressDetails: AddressDetails? = null

    private val _cities = EventLiveData<List<ProvinceCityDto>>()
    val cities: LiveData<List<ProvinceCityDto>> = _cities

    private val _provinces = EventLiveData<List<ProvinceCityDto>>()
    val provinces: LiveData<List<ProvinceCityDto>> = _provinces

    private val _addresses = EventLiveData<List<AddressInfoDto>?>()
    val addresses: LiveData<List<AddressInfoDto>?> = _addresses

    /**
     * Exposed as addressesLoaded; it signals only that a load requested with showLoading finished
     * successfully.
     */
    private val _loading = EventLiveData<Unit>()
    val addressesLoaded: LiveData<Unit> = _loading

    private val _addressUpdate = EventLiveData<Unit>()
    val addressUpdate: LiveData<Unit> = _addressUpdate

    private val _submitDone = EventLiveData<Unit>()
    val submitDone: LiveData<Unit> = _submitDone

    private val _savedAddress = EventLiveData<AddressInfoDto>()
    val savedAddress: LiveData<AddressInfoDto> = _savedAddress

    private val _transactionReportDetails = EventLiveData<TransactionReportDetailsResponse>()
    val transactionReportDetails: LiveData<TransactionReportDetailsResponse> = _transactionReportDetails

    private val _transactionReport = EventLiveData<GetTransactionReportResponse>()
    val transactionReport: LiveData<GetTransactionReportResponse> = _transactionReport

    private val _newCardAddress = EventLiveData<NewCardSetDeliveryAddressResponse>()
    val newCardAddress: LiveData<NewCardSetDeliveryAddressResponse> = _newCardAddress

    private val _updateOpenAccountResult = EventLiveData<UpdateOpenAccountResponse>()
    val updateOpenAccountResult: LiveData<UpdateOpenAccountResponse> =
        _updateOpenAccountResult

    /**
     * detect if we want to send open account address or profile address
     */
    private var openAccountState: Pair<Boolean, String> = Pair(false, "")

    /**
     * Replaces both parts of the pair together. Until this is first called the state is false with
     * an empty id, so getOpenAccountStateId returns an empty string.
     */
    fun setOpenAccountState(state: Boolean, openAccountId: String) {
        openAccountState = Pair(state, openAccountId)
    }

    fun getOpenAccountState() = openAccountState.first

    fun getOpenAccountStateId() = openAccountState.second


    /**
     * Left empty, so nothing is fetched when the view model is created. Each screen must call the
     * load methods it needs.
     */
    override fun loadData() {
    }

    /**
     * Does not set the progress flag itself and only clears it on success. Callers such as
     * updateUserAddress set it beforehand. On failure, submitDone is not posted.
     */
    fun submitAddress(data: AddressInfoDto) {
        viewModelScope.launch(Dispatchers.Main) {
            repository.addAddress(data)
                .fold({ onFailure(it) }, {
                    _submitDone.postValue(Unit)
                    setProgressFlag(false)
                })
        }
    }

    fun saveAddressInfo(addressInfoDto: AddressInfoDto) {
        // Only republishes the given object on savedAddress, with no repository call. postValue
        // hands the value to the main thread, so launching on Dispatchers.IO still delivers it to
        // observers there.
        viewModelScope.launch(Dispatchers.IO) {
            _savedAddress.postValue(addressInfoDto)
        }
    }

    fun loadAddresses(
        showLoading: Boolean,
        isOpenAccount: Boolean = false,
        openAccountId: String = ""
    ) {
        // Set before the branch so the profile and open-account loads share it. isOpenAccount
        // picks the source: false reads the user's saved addresses, and true fetches the address
        // status for openAccountId. If a caller passes true but omits the id, the default empty
        // string is sent.
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            if (!isOpenAccount) {
                repository.getUserAddresses()
                    .fold({ onFailure(it) }, {
                        // showLoading only decides whether the addressesLoaded event fires; the progress
                        // flag is toggled either way.
                        if (showLoading) {
                            _loading.postValue(Unit)
                        }
                        _addresses.postValue(it)
                        setProgressFlag(false)
                    })
            } else {
                // The open-account path maps the profile's addresses with toAddressInfoList; a null
                // userAddresses list is posted as null rather than an empty list, so observers
                // must handle both.
                repository.fetchAddressStatus(openAccountId)
                    .fold({ onFailure(it) }, {
                        if (showLoading) {
                            _loading.postValue(Unit)
                        }
                        _addresses.postValue(it.userAddresses?.toAddressInfoList())
                        setProgressFlag(false)
                    })
            }
        }
    }

    /**
     * Publishes the cities for one province without touching the progress flag, and loadProvinces
     * does the same for provinces.
     */
    fun loadCities(provinceId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            repository.getCityList(provinceId)
                .fold({ onFailure(it) }, {
                    _cities.postValue(it)
                })
        }
    }

    fun loadProvinces() {
        viewModelScope.launch(Dispatchers.Main) {
            repository.getProvinceList()
                .fold({ onFailure(it) }, {
                    _provinces.postValue(it)
                })
        }
    }

    /**
     * The report id is passed through unchanged. The success value is cast to
     * GetTransactionReportResponse before posting, and the failure value is cast to Failure before
     * onFailure.
     */
    fun loadTransactionReport(transactionReportId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            transactionRepository.getReport(transactionReportId)
                .fold({ onFailure(it as Failure) }, {
                    _transactionReport.postValue(it as GetTransactionReportResponse)
                    setProgressFlag(false)
                })
        }
    }

    /**
     * The argument order differs from this method's: the repository takes renewRequestId first,
     * then a RenewCardDeliveryAddressDto that wraps only addressId.
     */
    fun renewCardDeliveryAddress(addressId: String, renewRequestId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.renewCardDeliveryAddress(
                renewRequestId, RenewCardDeliveryAddressDto(
                    addressId = addressId
                )
            ).fold({ onFailure(it) }, {
                // As with the other progress-setting calls, success here clears the
                // progress flag.
                _newCardAddress.postValue(it)
                setProgressFlag(false)
            })
        }
    }

    fun updateTransactionReport(
        accountTransactionReportId: String,
        request: UpdateTransactionReportDetailsRequest
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            // The response is cast to TransactionReportDetailsResponse and posted to
            // transactionReportDetails, separate from the transactionReport stream filled by
            // loadTransactionReport.
            transactionRepository.updateReportDetails(accountTransactionReportId, request)
                .fold({ onFailure(it as Failure) }, {
                    // Success clears the progress flag set above.
                    _transactionReportDetails.postValue(it as TransactionReportDetailsResponse)
                    setProgressFlag(false)
                })
        }
    }

    /**
     * openAccountStep and stepId are passed by position into UpdateOpenAccountRequestDto, so
     * swapping them changes the request. The whole response goes to updateOpenAccountResult.
     */
    fun updateOpenAccountStep(
        openAccountId: String,
        openAccountStep: String,
        stepId: String
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.updateOpenAccount(
                openAccountId,
                UpdateOpenAccountRequestDto(
                    openAccountStep,
                    stepId
                )
            ).fold({ onFailure(it) }, {
                _updateOpenAccountResult.postValue(it)
                setProgressFlag(false)
            })
        }
    }

    /**
     * Chooses among three calls. With isOpenAccount false and isNewAdd true, it calls
     * updateAddress on addressId. With isOpenAccount false and isNewAdd false, it calls
     * submitAddress, which ignores addressId. With isOpenAccount true, it calls updateUserAddress
     * on openAccountId using data.toUpdateRequest(), ignoring both addressId and isNewAdd.
     */
    fun updateUserAddress(
        addressId: String,
        data: AddressInfoDto,
        isOpenAccount: Boolean = false,
        openAccountId: String = "",
        isNewAdd: Boolean
    ) {
        setProgressFlag(true)
        if (!isOpenAccount) {
            // for profile
            if (isNewAdd) {
                viewModelScope.launch(Dispatchers.Main) {
                    repository.updateAddress(addressId, data)
                        .fold({ onFailure(it) }, {
                            // Both update paths post addressUpdate, but the submitAddress path
                            // posts submitDone instead. A screen using this method must observe
                            // both streams to see every success.
                            _addressUpdate.postValue(Unit)
                            setProgressFlag(false)
                        })
                }
            } else {
                // The progress flag set above is cleared by submitAddress, which also posts
                // submitDone on success.
                submitAddress(data)
            }

        } else {
            // for open account
            viewModelScope.launch(Dispatchers.Main) {
                // The open-account path sends a converted request rather than the AddressInfoDto
                // itself, keyed by openAccountId instead of an address id.
                repository.updateUserAddress(openAccountId, data.toUpdateRequest())
                    .fold({ onFailure(it) }, {
                        _addressUpdate.postValue(Unit)
                        setProgressFlag(false)
                    })
            }
        }

    }

}
