/*
 * Drives the credit score screens and the phone number change flow. For the report,
 * fetchSelectedBankAccount picks the first card as the account, createIcsReport and
 * confirmScoreReport send requests to the credit score repository, and fetchLatestReport and
 * observeScoreReports load the latest report and the paged history. For the phone change,
 * requestOtp stores the number and asks for an OTP, startCountDown times the code's expiry, and
 * verifyChangePhoneNumber sends the code. Call order matters: verifyChangePhoneNumber reads the
 * number that requestOtp saved, and confirmScoreReport does nothing until an account has been
 * selected. Results go out through LiveData and EventLiveData fields, and failures go to the
 * inherited onFailure.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.home.HomeDataSource
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ChangePhoneNumberOTPRequest
import digital.neobank.features.profile.ChangePhoneNumberResultDto
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.VerifyChangePhoneNumberRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IranianCreditScoreViewModel(
    private val profileRepository: ProfileApiService,
    private val bankPaymentRepository: BankCardPaymentRepository,
    private val iranianCreditScoreRepository: IranianCreditScoreRepository,
    private val mobileBankServicesRepository: TransactionRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    private val homeRepository: HomeDataSource,
) : BankCardPaymentViewModel(bankPaymentRepository) {
    /**
     * Holds at most one running timer; startCountDown cancels the old one before it replaces it.
     */
    private var countDownTimer: CountDownTimer? = null

    private val _countDownSeconds = MutableLiveData<Long>()
    val countDownSeconds: LiveData<Long> = _countDownSeconds

    private val _countDownFinished = MutableLiveData<Boolean?>()
    val countDownFinished: LiveData<Boolean?> = _countDownFinished

    private val _otpRequestEvents = EventLiveData<Unit>()
    val otpRequestEvents: LiveData<Unit> = _otpRequestEvents

    /**
     * Set from the OTP response and used by startCountDown as its default length.
     */
    private val expireInSeconds = MutableLiveData<Int>()

    private val _otpSent = EventLiveData<Boolean>()
    val otpSent: LiveData<Boolean> = _otpSent

    private val _phoneNumber = EventLiveData<String>()
    val phoneNumber: LiveData<String> = _phoneNumber

    private val _numberChangeRequested = EventLiveData<Boolean>()
    val numberChangeRequested: LiveData<Boolean> = _numberChangeRequested

    private val _updatedPhoneNumber = EventLiveData<String>()
    val updatedPhoneNumber: LiveData<String> = _updatedPhoneNumber

    private val _selectedBankAccount = MutableLiveData<BankAccount>()
    val selectedBankAccount = _selectedBankAccount

    private val _createdIcsReport = EventLiveData<ICSCreateResponseDto>()
    val createdIcsReport: EventLiveData<ICSCreateResponseDto> = _createdIcsReport

    private val _latestIcsReport = EventLiveData<LatestICSResponseDto>()
    val latestIcsReport: EventLiveData<LatestICSResponseDto> = _latestIcsReport

    private val _confirmedIcsReport = EventLiveData<ConfirmICSResponseDto>()
    val confirmedIcsReport: EventLiveData<ConfirmICSResponseDto> = _confirmedIcsReport

    /**
     * Pairs each page snapshot with the isRefreshing flag from the observeScoreReports call that
     * produced it.
     */
    private var _pagingResult = MutableLiveData<Pair<PagingData<ItemICSReport>, Boolean>>()
    val pagingResults: LiveData<Pair<PagingData<ItemICSReport>, Boolean>> = _pagingResult

    private val _transactionPinSet = EventLiveData<Boolean>()
    val transactionPinSet: LiveData<Boolean> = _transactionPinSet

    private val _transactionPin = EventLiveData<String>()
    val transactionPin: LiveData<String> = _transactionPin

    /**
     * Declared as MutableLiveData, but the object itself is an EventLiveData.
     */
    private val _pinValidated: MutableLiveData<Boolean> = EventLiveData<Boolean>()
    val pinValidated: LiveData<Boolean> = _pinValidated

    private var _pinInput: EventLiveData<String> = EventLiveData<String>()
    val pinInput: MutableLiveData<String> get() = _pinInput

    private fun changeNumberRequestDone(dto: ChangePhoneNumberResultDto) {
        _otpSent.value = true
        _numberChangeRequested.value = true
        // The response must carry expireInSeconds, because the !! throws on null before the
        // progress flag is cleared.
        expireInSeconds.value = dto.expireInSeconds!!

        setProgressFlag(false)
    }

    fun startCountDown(seconds: Int? = null) {
        // Example: with expireInSeconds at 120 the timer runs 120000 ms, and with it unset it runs
        // 60000 ms; a seconds argument of 30 overrides both and gives 30000 ms.
        var countDownSeconds = (expireInSeconds.value ?: 60) * 1000L
        if (seconds != null) {
            countDownSeconds = seconds * 1000L
        }

        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }

        // Ticks every 200 ms, so each whole second is posted several times; for example, 59800 ms
        // left gives 59800 / 1000 = 59.
        countDownTimer = object : CountDownTimer(countDownSeconds, 200) {
            override fun onFinish() {
                // Stays true until resetCountDownFinished or clearCountDownFinished sets it back
                // to null.
                _countDownFinished.value = true
            }

            override fun onTick(millisUntilFinished: Long) {
                _countDownSeconds.value = millisUntilFinished / 1000
            }
        }
        countDownTimer?.start()
    }

    /** Stops the code's countdown (the phone code screen leaving). */
    fun stopTimer() {
        countDownTimer?.cancel()
    }

    fun setPinInput(pin: String) {
        _pinInput.value = pin
    }

    fun resetCountDownFinished() {
        _countDownFinished.value = null
    }

    /**
     * Does the same thing as resetCountDownFinished.
     */
    fun clearCountDownFinished() {
        _countDownFinished.value = null
    }

    /**
     * Copies all ten fields of a list item into a ConfirmICSResponseDto, so a report chosen from
     * history reaches confirmedIcsReport observers in the same form as a freshly confirmed one.
     */
    fun publishConfirmedIcsReport(confirmICSResponseDto: ItemICSReport) {
        _confirmedIcsReport.value = ConfirmICSResponseDto(
            id = confirmICSResponseDto.id,
            userId = confirmICSResponseDto.userId,
            createDate = confirmICSResponseDto.createDate,
            score = confirmICSResponseDto.score,
            scoreBadge = confirmICSResponseDto.scoreBadge,
            scoreBadgeUrl = confirmICSResponseDto.scoreBadgeUrl,
            expirationDate = confirmICSResponseDto.expirationDate,
            reportReference = confirmICSResponseDto.reportReference,
            status = confirmICSResponseDto.status,
            reportFile = confirmICSResponseDto.reportFile,
        )
    }

    /**
     * On success it clears the progress flag, publishes the submitted pin, and then signals that
     * the pin is set.
     */
    fun confirmTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        viewModelScope.launch {
            setProgressFlag(true)
            profileRepository.confirmTransactionPin(transactionPinSetRequestDto).fold(
                ::onFailure
            ) {
                setProgressFlag(false)
                _transactionPin.value = transactionPinSetRequestDto.transactionPin
                _transactionPinSet.value = true
            }
        }
    }

    /**
     * requestOtp must run first, because _phoneNumber.value!! throws if no number was stored.
     */
    fun verifyChangePhoneNumber(otp: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            profileRepository.generateOtpToChangePhoneNumber(
                _phoneNumber.value!!,
                VerifyChangePhoneNumberRequest(otp = otp)
            ).fold(
                ::onFailure
            ) {
                // Only the success path turns the spinner off here; on failure it is left to
                // onFailure.
                setProgressFlag(false)
                _updatedPhoneNumber.value = it.updatePhoneNumber
            }
        }
    }

    @SuppressLint("NewApi")
    fun validatePin(pin: String) {
        // Runs on Dispatchers.Default, and storeEncryptedPin reports its result through the
        // callback, whose boolean is published unchanged.
        viewModelScope.launch(Dispatchers.Default) {
            setProgressFlag(true)
            biometricUtility.storeEncryptedPin(pin) { isValidated ->
                setProgressFlag(false)
                if (isValidated) {
                    _pinValidated.value = true
                } else {
                    _pinValidated.value = false
                }
            }
        }
    }

    /**
     * Stores the number before the request so that verifyChangePhoneNumber can send it with the
     * code; the line defaults to SMS.
     */
    fun requestOtp(phoneNumber: String, otpLine: OtpLine = OtpLine.SMS) {
        _phoneNumber.value = phoneNumber
        setProgressFlag(true)
        viewModelScope.launch {
            profileRepository.changePhoneNumberWithOtp(
                ChangePhoneNumberOTPRequest(
                    phoneNumber,
                    otpLine
                )
            ).fold(::onFailure) {
                // On success this marks the OTP as sent, stores the expiry and clears the progress
                // flag.
                changeNumberRequestDone(it)
            }
        }
    }

    fun getTransactionType(): String {
        return mobileBankServicesRepository.getTransactionType()
    }

    fun isTransactionTypeSet(): Boolean {
        // True only when the repository returns a non-empty transaction type.
        return getTransactionType() != ""
    }

    fun confirmScoreReport(pin: String) {
        // Returns without a request while no account is selected; the account id is sent as a
        // string.
        val accountId = selectedBankAccount.value?.id?.toString() ?: return
        viewModelScope.launch {
            val confirmICSRequestDto =
                ConfirmICSRequestDto(transactionPin = pin, accountId = accountId)
            // Unlike the other report calls, this one never sets the progress flag.
            iranianCreditScoreRepository.confirmScoreReport(confirmICSRequestDto).fold(
                ::onFailure, {
                    _confirmedIcsReport.value = it
                }
            )
        }
    }

    fun createIcsReport(id: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            // The given id is sent as the account id of the new report.
            val serviceIcsDto = ICSCreateRequestDto(accountId = id)
            iranianCreditScoreRepository.createScoreReport(serviceIcsDto).fold(
                ::onFailure, {
                    setProgressFlag(false)
                    _createdIcsReport.value = it
                }
            )
        }
    }

    fun clearDeviceToken() {
        // Overwrites the stored device token with an empty string.
        profileRepository.saveDeviceToken("")
    }

    fun fetchSelectedBankAccount() {
        setProgressFlag(true)

        // On the main dispatcher: the result is set into LiveData, which only the main thread may do.
        viewModelScope.launch {
            homeRepository.fetchCards().fold(::onFailure) {
                // The first card becomes the selected account; an empty list keeps any earlier
                // selection and only clears the progress flag.
                if (it.isNotEmpty())
                    _selectedBankAccount.value = it[0]
                setProgressFlag(false)
            }
        }
    }

    private var scoreReportsJob: Job? = null

    /**
     * Each call cancels the earlier collection and starts a new one that runs until the next call
     * or until viewModelScope is cancelled.
     */
    fun observeScoreReports(status: Status? = null, isRefreshing: Boolean = false) {
        // Stops the previous collection so that two flows never post to _pagingResult at once.
        scoreReportsJob?.cancel()
        scoreReportsJob = viewModelScope.launch(Dispatchers.Default) {

            val scoreRecordsFlow = iranianCreditScoreRepository.watchScoreReports(status)

            // Caching is tied to viewModelScope rather than to this job, so the cached pages
            // outlive the job until the view model is cleared.
            val newFlow = scoreRecordsFlow.cachedIn(viewModelScope)

            newFlow.collect {
                // postValue is used because the collection runs on Dispatchers.Default, not the
                // main thread.
                _pagingResult.postValue(Pair(it, isRefreshing))
            }

        }
    }

    fun fetchLatestReport(status: Status? = null) {
        setProgressFlag(true)
        viewModelScope.launch {
            // The status filter is passed straight to the repository; null is the default.
            iranianCreditScoreRepository.getLatestScoreReport(status).fold(
                ::onFailure, {
                    setProgressFlag(false)
                    _latestIcsReport.value = it
                }
            )
        }
    }

    /**
     * Left empty, so nothing loads on its own; screens have to call the fetch methods themselves.
     */
    override fun loadData() {}

}
