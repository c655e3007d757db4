/*
 * Runs repository calls for the open-account follow-up and card renewal flows in viewModelScope
 * coroutines, and publishes each result through MutableLiveData or EventLiveData fields that are
 * exposed as read-only LiveData. Most actions set the progress flag to true before launching. The
 * success branch of each fold then stores the result and clears the flag, while failures go to
 * BaseViewModel's onFailure. Several calls combine caller arguments with ids that the repositories
 * hold, such as the renew card id and the open-account request id.
 */
package digital.neobank.features.followAccounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.SubmitRenewCardResult
import digital.neobank.core.util.WageDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.myAccounts.MyAccountsRepository
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.features.myCards.RenewCardDeliveryAddressDto
import digital.neobank.features.openAccount.CreateOpenAccountRequest
import digital.neobank.features.openAccount.CreateOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import digital.neobank.core.util.UserAccountDto

class FollowAccountsViewModel(
    private val repository: FollowOpenAccountRepository, private  val accountRepository: MyAccountsRepository,
    private val openAccountRepository: OpenAccountRepository, private  val myCardsRepository: CardsDataSource
) : BaseViewModel() {
    private val _accounts = MutableLiveData<Any>()
    private val _banks = EventLiveData<List<BankCardDto>>()
    /**
     * Starts at 0, so observers of openAccountState receive a value as soon as they subscribe.
     */
    private val _result = MutableLiveData<Int>().apply { value = 0 }
    private val _wage = MutableLiveData<WageDto>()
    private val _progress = EventLiveData<Boolean>()
    private val successLiveData = EventLiveData<Boolean>()
    private val accountSuccessLiveData = EventLiveData<CreateOpenAccountResponse>()
    private val accountsSuccess = MutableLiveData<List<AddressInfoDto>>()
    private val submitResultLiveData = EventLiveData<SubmitRenewCardResult>()
    private val renewResultLiveData = EventLiveData<Boolean>()
    private val checkSuccessLiveData = EventLiveData<Boolean>()
    private val cardSuccessLiveData = EventLiveData<BankAccountBriefDto>()
    private val selectedAccountLiveData = MutableLiveData<String>()
    private val cancelOpenAccountLiveData = EventLiveData<CancelOpenAccountResponse>()

    fun getSelectedAccountId(): LiveData<String> = selectedAccountLiveData
    var address: AddressInfoDto? = null
    val progress: LiveData<Boolean> get() = _progress
    val success: LiveData<Boolean> get() = successLiveData
    /**
     * Exposes the account repository's banksLiveData itself, not a field of this view model.
     */
    fun getAccounts() = accountRepository.banksLiveData
    var renewing: Boolean = false
    fun getCancelOpenAccountDetails(): LiveData<CancelOpenAccountResponse> = cancelOpenAccountLiveData
    val openAccountState: LiveData<Int> get() = _result
    val accountSuccess: LiveData<CreateOpenAccountResponse> get() = accountSuccessLiveData
    val state: LiveData<Any> get() = _accounts
    val getBanks: LiveData<List<BankCardDto>> get() = _banks
    val getCardSuccess: LiveData<BankAccountBriefDto> get() = cardSuccessLiveData
    val check: LiveData<Boolean> get() = checkSuccessLiveData
    val renewResult: LiveData<Boolean> get() = renewResultLiveData
    val submitResult: LiveData<SubmitRenewCardResult> get() = submitResultLiveData
    val wageState: LiveData<List<AddressInfoDto>> get() = accountsSuccess
    val wage: LiveData<WageDto> get() = _wage
    var currentId: String = ""
        private set
    /**
     * The BaseViewModel hook is left empty, so data loads only when a caller invokes one of the
     * methods below.
     */
    override fun loadData() {
    }

    // The customer's open-account requests (the follow-up steps screen shows the first).
    private val userAccounts = MutableLiveData<List<UserAccountDto>>()

    fun getUserAccounts(): LiveData<List<UserAccountDto>> = userAccounts

    /**
     * Runs on viewModelScope's default dispatcher and does not touch the progress flag; a failed
     * getProfileStatus goes to onFailure and leaves userAccounts unchanged.
     */
    fun loadUserAccounts() {
        viewModelScope.launch {
            openAccountRepository.getProfileStatus().fold(::onFailure) { userAccounts.value = it }
        }
    }

    /**
     * createOpenAccount parses this value with toInt, so "12" gives 12, and a value that is not a
     * decimal integer throws NumberFormatException inside that coroutine.
     */
    private fun fetchAccountTypeId() = openAccountRepository.getCityName()

    /**
     * This overload writes the value that the no-argument getSelectedAccountId returns as
     * LiveData.
     */
    fun getSelectedAccountId(accountId: String) {
        selectedAccountLiveData.value = accountId
    }

    fun selectAccountType(accountTypeId: String) {
        // Hands the chosen account type id to the follow-up repository's saveToken.
        repository.saveToken(accountTypeId)
    }

    /**
     * Builds the request from the stored account type id and publishes the response through
     * accountSuccess.
     */
    fun createOpenAccount() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            openAccountRepository.createOpenAccountRequest(
                CreateOpenAccountRequest(
                    fetchAccountTypeId().toInt()
                )
            ).fold(::onFailure) {
                accountSuccessLiveData.value = it
                // Keeps the new openAccountId in the open-account repository so later calls can
                // refer to this request.
                openAccountRepository.setRequestId(it.openAccountId)
                // The progress flag is cleared on success.
                setProgressFlag(false)
            }
        }
    }


    /**
     * The renew flag picks the path: false, the default, calls setNewPin with the stored renew
     * card id, and true fetches renew card details for identity. Both paths post true to success.
     */
    fun loadAccount(identity: String, renew: Boolean=false) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {

            if(!renew){
                repository.setNewPin(identity, repository.getRenewCardId()).fold(::onFailure)
                {
                    successLiveData.value = true
                    setProgressFlag(false)
                }
            }else{
                myCardsRepository.getRenewCardDetails(identity).fold(::onFailure)
                {
                    successLiveData.value = true
                    setProgressFlag(false)
                }
            }
        }
    }

    /**
     * Wraps the sheba in a CancelOpenAccountRequest and sends it together with the stored renew
     * card id; the response is exposed through getCancelOpenAccountDetails.
     */
    fun cancelOpenAccount(sheba: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.cancelOpenAccount(CancelOpenAccountRequest(sheba), repository.getRenewCardId()).fold(::onFailure)
            {
                cancelOpenAccountLiveData.value = it
                setProgressFlag(false)
            }
        }
    }


    /**
     * Sends renewRequestId to requestOtp and publishes the returned SubmitRenewCardResult through
     * submitResult.
     */
    fun renewCard(renewRequestId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.requestOtp(renewRequestId).fold(::onFailure)
            {
                submitResultLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    /**
     * Wraps addressId in a RenewCardDeliveryAddressDto for the given renewal request and posts
     * true to renewResult on success.
     */
    fun renewCardDeliveryAddress(addressId: String, renewRequestId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateDeliveryAddress(renewRequestId, RenewCardDeliveryAddressDto(addressId)).fold(::onFailure)
            {
                renewResultLiveData.value = true
                setProgressFlag(false)
            }
        }
    }

    /**
     * Calls verifyOtp with renewRequestId and exposes the WageDto through wage.
     */
    fun getWage(renewRequestId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.verifyOtp(renewRequestId).fold(::onFailure)
            {
                // The flag is cleared before the wage is set, so observers see progress stop
                // before the value arrives.
                setProgressFlag(false)
                _wage.value = it
            }
        }
    }

    /**
     * The address list returned by submitFollowUp is exposed through wageState.
     */
    fun loadWageState() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.submitFollowUp().fold(::onFailure)
            {
                accountsSuccess.value = it
                setProgressFlag(false)
            }
        }
    }


    fun loadAccountBrief(sheba: String, token: Boolean) {
        setProgressFlag(true)
        viewModelScope.launch {
            accountRepository.getAccountBrief(sheba, token).fold(::onFailure)
            {
                // The brief is set before check becomes true, so a check observer can already read
                // getCardSuccess.
                cardSuccessLiveData.value = it
                checkSuccessLiveData.value = true
                setProgressFlag(false)
            }
        }
    }

    fun loadList() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getLastOpenAccount().fold(::onFailure) {
                // Merging local card data runs in a nested coroutine. The outer block clears the
                // progress flag without waiting for it, so the flag can drop before getBanks
                // emits.
                viewModelScope.launch(Dispatchers.IO) {
                    // Copy locally stored expiry and CVV2 onto cards with a matching number
                    val localCards = repository.getCardProperties()
                    // Each locally stored card is compared against every server card. A server
                    // card that matches several local entries keeps the values of the last one.
                    for (card in localCards) {
                        if (it.isNotEmpty()) {
                            for (element in it) {
                                // Dashes are removed from the server number only, so "1234-5678"
                                // matches a stored "12345678".
                                if (element.cardNumber?.replace("-", "") == card.cardNumber) {
                                    element.expirationMonth = card.expMonth
                                    element.expirationYear = card.expYear
                                    element.cvv2 = card.cvv2
                                }
                            }
                        }
                    }
                    // The list is published even when no card matched, and an empty server list is
                    // published unchanged.
                    _banks.value = it
                }
                setProgressFlag(false)
            }
        }
    }

    fun loadBanks() {
        setProgressFlag(true)
        viewModelScope.launch {
            accountRepository.fetchServerBanks().fold(::onFailure) {
                // A null server bank list is ignored, and the progress flag is cleared in that case.
                it?.let {
                    // For a non-null list, the flag is cleared only after saveBanks returns.
                    viewModelScope.launch {
                        accountRepository.saveBanks(it)
                        setProgressFlag(false)
                    }
                } ?: setProgressFlag(false)
            }
        }
    }
}
