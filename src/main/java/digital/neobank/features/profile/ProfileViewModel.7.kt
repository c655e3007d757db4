package digital.neobank.features.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.UserDetailDto
import digital.neobank.features.broker.BrokerDataSource
import digital.neobank.features.broker.ChangeSejamShebaSubmitRequest
import digital.neobank.features.myCards.CardsDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val profileRepository: ProfileApiService,
    private val brokerDataSource: BrokerDataSource,
    private val cardsDataSource: CardsDataSource
) : BaseViewModel() {

    /**
     * Despite its name this is a plain list, not LiveData; it is sent as-is with every QR code
     * submission and is empty unless filled elsewhere.
     */
    private var faqListLiveData = ArrayList<QuestionAndAnswerDto>()

    private var layoutLiveData: MutableLiveData<LayoutDto> = MutableLiveData()

    private var cardDetailLiveData = MutableLiveData<BankAccountDetilDto>()

    /**
     * Starts empty, so a QR submission made before a PIN is stored sends an empty PIN value.
     */
    private var lastPinValue: String = ""

    fun getUserCardDetail(cardId: String) {
        setProgressFlag(true)

        viewModelScope.launch(Dispatchers.IO) {

            profileRepository.fetchCardDetails(cardId).fold(
                { error -> handleProfileFailures(error) },
                { data ->
                    // Without a card number, the last renew-card status is loaded before the detail is published
                    if (data.cardNumber.isNullOrEmpty())
                        // The nested launch runs the renew-status call after the card fetch, so
                        // the detail, progress flag and done signal are posted only once both
                        // calls succeed; if the status call fails, the card detail is never
                        // published.
                        viewModelScope.launch(Dispatchers.IO) {
                            cardsDataSource.getLastRenewCardStatus().fold(
                                { errorPackage -> handleProfileFailures(errorPackage) },
                                { dataInner ->
                                    changeSejamSmokeState.postValue(dataInner)
                                    // The renew-status result is posted before the card detail, so
                                    // an observer of the detail can already read the status.
                                    cardDetailLiveData.postValue(data)

                                    setProgressFlag(false)

                                    changeSejamAirState.postValue(true)
                                }
                            )
                        }
                    else {
                        cardDetailLiveData.postValue(data)

                        setProgressFlag(false)

                        changeSejamAirState.postValue(true)
                    }
                }
            )
        }
    }

    fun SejamShebaState(
        request: ChangeSejamShebaSubmitRequest,
        key: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            // No progress flag is raised here, yet success clears it; on failure the flag is left
            // to handleProfileFailures.
            brokerDataSource.submitSejamSheba(key, request).fold(
                { error -> handleProfileFailures(error) },
                { data ->
                    setProgressFlag(false)

                    changeSejamLashState.postValue(data)
                }
            )
        }
    }

    fun submitQrCode() {
        setProgressFlag(true)

        viewModelScope.launch(Dispatchers.IO) {

            profileRepository.submitQrCode(
                SubmitQrCodeRequestDto(
                    lastPinValue,
                    faqListLiveData
                )
            ).fold(
                { error -> handleProfileFailures(error) },
                {
                    setProgressFlag(false)

                    // Both document states are reset to empty only after the server accepts the QR
                    // code, so a failed submit keeps them.
                    changeSejamDocState4("")
                    changeSejamDocState3("")
                    changeSejamTurnState.postValue(Unit)
                }
            )
        }
    }

    fun loadUserDetail(provideCardId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(true)

            // Reading .value from the IO thread gives whatever was last set, possibly null, since
            // postValue updates are delivered later on the main thread.
            val userDetail = changeSejamRefundState.value as UserDetailDto?

            profileRepository.fetchSmsTemplates().fold(
                { error -> handleProfileFailures(error) },
                {
                    changeSejamBindState.postValue(true)
                    setProgressFlag(false)
                }
            )

        }
    }


    fun profileKeyState(key: String) {
        viewModelScope.launch(Dispatchers.IO) {

            profileRepository.submitProfileKey(key).fold(
                { error -> handleProfileFailures(error) },
                {
                    changeSejamPourState.postValue(true)
                    setProgressFlag(false)
                }
            )
        }
    }

    fun getAccountList() {
        setProgressFlag(true)

        viewModelScope.launch(Dispatchers.IO) {
            val userDetail = changeSejamRefundState.value as UserDetailDto?

            profileRepository.fetchAccountList().fold(
                { error -> handleProfileFailures(error) },
                { data ->
                    data?.let {
                        // A null account list is skipped, leaving the previous layout in place
                        // while the progress flag is still cleared.
                        layoutLiveData.postValue(it)
                    }

                    setProgressFlag(false)
                }
            )

        }
    }

    fun submitChangeEmailRequest(request: EditEmailRequestDto) {
        setProgressFlag(true)

        viewModelScope.launch(Dispatchers.IO) {

            profileRepository.editEmail(request).fold(
                { error -> handleProfileFailures(error) },
                {
                    // Both the download state and the attr state are set before the progress flag
                    // is cleared.
                    changeSejamDownloadState.postValue(true)
                    changeSejamAttrState(true)

                    setProgressFlag(false)
                }
            )
        }
    }

}
