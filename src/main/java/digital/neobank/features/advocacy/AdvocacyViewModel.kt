/*
 * Drives the advocacy (direct-debit mandate) screens by launching each action in viewModelScope,
 * calling a repository and unwrapping the result with fold. A failure goes to the inherited
 * onFailure handler; a success lowers the progress flag and is stored in a private holder that
 * screens read through a getter. Cancel and revoke both write their message into one shared
 * revokeMessage holder, so an observer of it cannot tell which call produced it. Paged mandate
 * history only reaches getPagingData after observePagedData has started collecting.
 */
package digital.neobank.features.advocacy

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
import digital.neobank.features.directDebit.DirectDebitRepository
import digital.neobank.features.directDebit.RevokeContractResponse
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * ViewModel for the advocacy screens. Each load call raises the progress flag, then routes a
 * failure to onFailure and a success to one LiveData per response type. The calls run on the main
 * thread (the repository's calls are suspending), where LiveData may
 * be set.
 */
class AdvocacyViewModel(
        private val directDebitRepository: DirectDebitRepository,
        private val digitalSignatureRepository: DigitalSignatureRepository,
        private val biometricUtility: BiometricKeyEncryptor,
        private val profileRepository: ProfileApiService,
        private val mobileBankServicesRepository: TransactionRepository,
        private val bankPaymentRepository: BankCardPaymentRepository
) : BankCardPaymentViewModel(bankPaymentRepository) {

    /**
     * Set only through setInProgress and read only by getInProgress; no load method here touches
     * it, so it is separate from the flag raised by setProgressFlag.
     */
    private var inProgress = false


    private val _transactionPin = EventLiveData<String>()


    /**
     * Declared as MutableLiveData but built as EventLiveData; despite its name it holds the
     * Boolean that the biometric pin storage passes to postVerifyResult.
     */
    private val errorMessage: MutableLiveData<Boolean> = EventLiveData()

    private val _cancelResponse = EventLiveData<RevokeContractResponse>()


    private val _advocacyPlans = EventLiveData<AdvocacyPlansResponse>()

    private val _resgisterRequirement = EventLiveData<AdvocacyRegisterRequirementResponse>()

    private val _advocacyRevokeResponse = EventLiveData<RevokeContractResponse>()

    private val _advocacyPlanDetails = EventLiveData<AdvocacyPlanDetailsResponse>()

    private val _advocacyInfoResponse = EventLiveData<AdvocacyInfoResponse>()

    private val _createProxyMandate = EventLiveData<CreateProxyMandateResponse>()


    /**
     * Stays empty until observePagedData runs its collector.
     */
    private val _pagingData = EventLiveData<PagingData<ProxyAccountMandateHistoryItem>>()

    /**
     * Written by both cancelContract and revokeContract with the message of their response.
     */
    private val revokeMessage = EventLiveData<String>()
    private val message = EventLiveData<String>()

    fun setMessage(message: String) {
        this.message.value = message
    }

    /**
     * Calls pauseMandate rather than a delete; on success it fills _cancelResponse and also
     * revokeMessage, so revokeMessage observers fire for a pause as well.
     */
    fun cancelContract(pk: Long) {
        viewModelScope.launch {
            setProgressFlag(true)
            val failureOrcard = directDebitRepository.pauseMandate(pk)
            failureOrcard.fold(this@AdvocacyViewModel::onFailure) {
                setProgressFlag(false)
                _cancelResponse.value = it
                revokeMessage.value = it.message
            }
        }
    }

    fun setInProgress(value:Boolean){
        this.inProgress = value
    }
    /**
     * cachedIn(viewModelScope) keeps loaded pages in this ViewModel's scope so they can be
     * collected again without refetching; each call launches another collector writing into the
     * same holder.
     */
    fun observePagedData() {
        viewModelScope.launch {
            directDebitRepository.getMandatesFlow()
                    .cachedIn(viewModelScope)
                    .collect {
                        _pagingData.value = it
                    }
        }
    }


    /**
     * On success it publishes the pin taken from the request, not a value read from the server
     * response.
     */
    fun setTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        viewModelScope.launch {
            setProgressFlag(true)
            val response = profileRepository.confirmTransactionPin(transactionPinSetRequestDto)
            response.fold(
                    this@AdvocacyViewModel::onFailure,
                    {
                        setProgressFlag(false)
                        _transactionPin.value = transactionPinSetRequestDto.transactionPin
                    }

            )
        }
    }

    /**
     * The coroutine only wraps the call: the outcome comes back through postVerifyResult, passed
     * as the callback, which lowers the progress flag and stores the Boolean.
     */
    @SuppressLint("NewApi")
    fun verifyPin(pin: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            biometricUtility.storeEncryptedPin(
                    pin,
                    this@AdvocacyViewModel::postVerifyResult
            )
        }
    }

    private fun postVerifyResult(isLegal:Boolean) {
        setProgressFlag(false)
        errorMessage.value = isLegal
    }

    /**
     * Uses deleteMandate; on success it fills _advocacyRevokeResponse and the shared
     * revokeMessage.
     */
    fun revokeContract(pk: Long) {
        viewModelScope.launch {
            setProgressFlag(true)
            val failureOrcard = directDebitRepository.deleteMandate(pk)
            failureOrcard.fold(this@AdvocacyViewModel::onFailure) {
                setProgressFlag(false)
                _advocacyRevokeResponse.value = it
                revokeMessage.value = it.message
            }
        }
    }

    /**
     * An empty string means no phone number; any other value, even blank spaces, counts as
     * present.
     */
    fun hasUserPhoneNumber(): Boolean {
        return getUserPhoneNumber() != ""
    }

    /**
     * Wraps merchantID and planId into a CreateMandateRequest, in that order, before sending it.
     */
    fun createProxyMandate(merchantID: String, planId: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            val request = CreateMandateRequest(merchantID, planId)
            val failureOrcard = directDebitRepository.createMandate(request)
            failureOrcard.fold(this@AdvocacyViewModel::onFailure) {
                setProgressFlag(false)
                _createProxyMandate.value = it
            }
        }
    }

    /**
     * Saves an empty device token through profileRepository; it does not reset _transactionPin.
     */
    fun clearTransactionPin() {
        profileRepository.saveDeviceToken("")
    }


    fun getMessage(): MutableLiveData<String> {
        return message
    }

    fun getErrorMessage(): LiveData<Boolean> {
        return errorMessage
    }

    fun getAdvocacyRevokeResponse(): LiveData<RevokeContractResponse> {
        return _advocacyRevokeResponse
    }

    /**
     * The info response comes from refreshMandates.
     */
    fun loadAdvocacyInfo() {
        viewModelScope.launch {
            setProgressFlag(true)
            val failureOrcard = directDebitRepository.refreshMandates()
            failureOrcard.fold(this@AdvocacyViewModel::onFailure) {
                setProgressFlag(false)
                _advocacyInfoResponse.value = it
            }
        }
    }

    fun getAdvocacyInfo(): LiveData<AdvocacyInfoResponse> {
        return _advocacyInfoResponse
    }

    /**
     * The inProgress parameter shadows the field and only chooses whether the progress flag is
     * raised; passing false loads without raising it, but a success still calls
     * setProgressFlag(false). Details come from activateMandate.
     */
    fun loadPlanDetails(pk: Long, inProgress: Boolean = true) {
        viewModelScope.launch {
            setProgressFlag(inProgress)
            val failureOrcard = directDebitRepository.activateMandate(pk)
            failureOrcard.fold(this@AdvocacyViewModel::onFailure) {
                setProgressFlag(false)
                _advocacyPlanDetails.value = it
            }
        }
    }

    fun getPlanDetails(): LiveData<AdvocacyPlanDetailsResponse> {
        return _advocacyPlanDetails
    }

    /**
     * The plans response comes from refreshContracts.
     */
    fun loadPlans() {
        viewModelScope.launch {
            setProgressFlag(true)
            val failureOrcard = directDebitRepository.refreshContracts()
            failureOrcard.fold(this@AdvocacyViewModel::onFailure) {
                setProgressFlag(false)
                _advocacyPlans.value = it
            }
        }
    }

    fun getPlans(): LiveData<AdvocacyPlansResponse> {
        return _advocacyPlans
    }

    /**
     * The register requirement comes from updateMandate for the given pk.
     */
    fun loadRegisterRequirement(pk: Long) {
        viewModelScope.launch {
            setProgressFlag(true)
            val failureOrcard = directDebitRepository.updateMandate(pk)
            failureOrcard.fold(this@AdvocacyViewModel::onFailure) {
                setProgressFlag(false)
                _resgisterRequirement.value = it
            }
        }
    }

    fun getRegisterRequirement(): LiveData<AdvocacyRegisterRequirementResponse> {
        return _resgisterRequirement
    }

    fun getCreateProxyMandate(): LiveData<CreateProxyMandateResponse> {
        return _createProxyMandate
    }

    /**
     * Left empty, so nothing loads by itself; screens must call the load methods.
     */
    override fun loadData() {

    }

    /**
     * Cold flow that waits 1000 ms before each of the values 1 to 25, so a full collection takes
     * about 25 seconds and each new collector starts again from 1.
     */
    fun pagingFlow(): Flow<Int> {
        return flow {
            for (i in 1..25) {
                delay(1000)
                emit(i)
            }
        }
    }

    fun getPagingData(): LiveData<PagingData<ProxyAccountMandateHistoryItem>> {
        return _pagingData
    }

    fun getRevokeMessage(): EventLiveData<String> {
        return revokeMessage
    }

    fun getCancelResponse(): LiveData<RevokeContractResponse> {
        return _cancelResponse
    }

    /**
     * Returns the repository's getTransactionType result unchanged; hasUserPhoneNumber tests this
     * value.
     */
    fun getUserPhoneNumber(): String {
        return mobileBankServicesRepository.getTransactionType()
    }

    fun getTransactionPin(): LiveData<String> {
        return _transactionPin
    }
    fun getInProgress():Boolean{
        return inProgress
    }

}
