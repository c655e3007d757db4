/*
 * Drives the home screen and the screens opened from it. Its loaders call the home, profile, card,
 * campaign and signature sources in viewModelScope, publish each result to a LiveData or
 * EventLiveData, send failures to onFailure and switch the progress flag around most requests. The
 * account path runs in a fixed order: the home layout loads first, then the accounts, whose
 * balance account is placed into the layout's account section before the primary account and its
 * active card are published. Dormant reactivation is chained through stored results: sendOtp opens
 * a request, verifyOtp checks the code against its id, and uploadVideo sends the face video to the
 * verified request's id. Account-dependent calls also wait for setIntroDone(true).
 */
package digital.neobank.features.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.CoreAccountStatus
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto
import digital.neobank.core.util.CreateProtectedRequestAction
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.CreateResetTransactionPinResponse
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import digital.neobank.core.util.VerifyReactiveDormantResponse
import digital.neobank.core.util.encodeFileBase64
import digital.neobank.core.util.HomeAccountSection
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.core.util.Section
import digital.neobank.core.util.ServiceItem
import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.campaign.CampaignRepository
import digital.neobank.features.campaign.GetLatestCampaignResponse
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.features.myAccounts.AccountClosingReasonDto
import digital.neobank.features.myAccounts.AccountClosingReasonResponse
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinCheckResultDto
import digital.neobank.features.profile.UserProfileDto
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import android.os.CountDownTimer
import android.util.Base64
import java.io.File

/**
 * The payment repository goes only to the BankCardPaymentViewModel parent; the other sources stay
 * public properties and are called from the loaders below.
 */
class HomeViewModel(
    val homeDataSource: HomeDataSource,
    val digitalSignatureRepository: DigitalSignatureRepository,
    val campaignRepository: CampaignRepository,
    val profileRepository: ProfileApiService,
    val myCardsRepository: CardsDataSource,
    bankPaymentRepository: BankCardPaymentRepository
) : BankCardPaymentViewModel(bankPaymentRepository) {

    val loanTypesLiveData: MutableLiveData<GeneralLoanTypesResponseDto> = MutableLiveData()
    val reviewCommentsLiveData: EventLiveData<List<String>?> = EventLiveData()
    /**
     * The reactivation result lands here or in reactivateLiveData, depending on the dialog flag
     * passed to reactivateAccount (see protectedRequestLoaded).
     */
    val protectedRequestLiveData: MutableLiveData<CreateProtectedResultDto> = MutableLiveData()
    val reactivateLiveData: MutableLiveData<CreateProtectedResultDto> = MutableLiveData()
    val accountsLiveData: EventLiveData<List<BankAccount>> = EventLiveData()

    // Cards of the home screen: one card goes to the banner, several to the list
    val bannerLiveData: MutableLiveData<BankCardDto> = MutableLiveData()
    val digitalCardsLiveData: MutableLiveData<List<BankCardDto>> = MutableLiveData()
    /**
     * Filled by getPinExpiryCards with the single card when exactly one card has pin expiry
     * activated; with more, the list goes to pinExpiryCardsLiveData instead.
     */
    val pinExpiryCardLiveData: MutableLiveData<BankCardDto> = MutableLiveData()
    val pinExpiryCardsLiveData: MutableLiveData<List<BankCardDto>> = MutableLiveData()
    /**
     * Filled by getOtpCards in the same way, using the cards whose OTP quick access is on.
     */
    val otpCardLiveData: MutableLiveData<BankCardDto> = MutableLiveData()
    val otpCardsLiveData: MutableLiveData<List<BankCardDto>> = MutableLiveData()
    // The active card of the primary account (see checkCardAndFetch)
    val primaryCardLiveData: MutableLiveData<BankCardDto> = MutableLiveData()

    /**
     * The cache that getCampaign checks; campaignOnLoaded writes here only when its flag is false.
     */
    val campaignLiveData: MutableLiveData<GetLatestCampaignResponse> = MutableLiveData()
    val homeCampaignLiveData: MutableLiveData<GetLatestCampaignResponse> = MutableLiveData()
    // The layout's campaign flag (see applyHomeLayout)
    val flagBLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Filled by closeAccountOnProtectedResult, together with the video sentence below.
     */
    val protectedResultLiveData: MutableLiveData<CreateProtectedResultDto> = MutableLiveData()
    val videoSentenceLiveData: MutableLiveData<String> = MutableLiveData()

    private var retryAction: (() -> Unit)? = null
    private var firstLoad = true
    /**
     * Holds the coroutine started by protectedRequestLoader, so that a new reactivateAccount call
     * can cancel a request still in flight.
     */
    private var reactivateJob: Job? = null

    /**
     * Left empty, so nothing loads through the base class hook; data comes only from the loader
     * methods of this class.
     */
    override fun loadData() {}

    val homeLayoutLiveData: MutableLiveData<HomeLayoutDto?> = MutableLiveData()
    val homeSections: MutableLiveData<List<Section>> = MutableLiveData()
    /**
     * The first account of the latest fetched list, kept private and exposed through
     * primaryAccountLiveData.
     */
    private val primaryAccount: MutableLiveData<BankAccount?> = MutableLiveData()
    val digitalSignatureLiveData: EventLiveData<GetLastRequestUserDigitalSignatureResponse> =
        EventLiveData()
    fun primaryAccountLiveData(): MutableLiveData<BankAccount?> {
        return primaryAccount
    }

    /**
     * Until this is true, homeAccountsLoader does not fetch accounts and reactivateAccount sends
     * no request.
     */
    private var introDone = false
    fun setIntroDone(done: Boolean) {
        this.introDone = done
    }

    /**
     * Reads the account that showAccounts put into the layout's account section, so it returns
     * false before any accounts have loaded (null account) and when no layout is stored.
     */
    fun isReactivateAccountDialogVisible(): Boolean {
        val currentLayout =
            homeLayoutLiveData.value
        if (currentLayout != null && currentLayout.sections != null) {
            val bankAccountInfoHomeSectionChild =
                currentLayout.sections.first { it is HomeAccountSection } as HomeAccountSection
            // Only a dormant account can be reactivated
            return bankAccountInfoHomeSectionChild.account?.coreAccountStatus == CoreAccountStatus.DORMANT

        } else return false
    }

    fun reactivateAccount(dialog: Boolean) {
        setRetryAction { this.reactivateAccount(dialog) }
        setProgressFlag(true)
        // A pending reactivation request is cleared before the new attempt is launched, and the retry action is
        // set first so a retry repeats this same call with the same dialog flag.
        reactivateJob?.cancel()
        viewModelScope.launch {
            // Without the intro done, the progress shown above is cleared and no request is made.
            if (introDone) {
                protectedRequestLoader(dialog)
            } else {
                setProgressFlag(false)
            }
        }
    }

    /**
     * Loads the layout and then, if the intro is done, the accounts, ending in showAccounts or
     * accountsFailed.
     */
    fun homeAccountsLoader(
        refresh: Boolean = false,
        isAppLaunch: Boolean = false,
        faildAccounts: Boolean = false,
        user: Boolean = false
    ) {
        viewModelScope.launch {
            // Stays null unless the loaded layout has an account section, so showAccounts leaves
            // homeSections alone for layouts without one, which are published directly below.
            var layout: HomeLayoutDto? = null

            // the layout is loaded first; the accounts are only fetched once it is done
            async {
                // On failure the layout stays null, yet the accounts are still fetched below, so
                // the primary account can be set without any sections being shown.
                homeDataSource.loadStories().fold(
                    { onFailure(it) },
                    { homeLayoutDto ->

                        applyHomeLayout(homeLayoutDto)

                        if (homeLayoutDto.sections.any { it is HomeAccountSection } == true) {
                            layout = homeLayoutDto
                            homeLayoutLiveData.value = homeLayoutDto
                        } else {
                            homeSections.value = homeLayoutDto.sections
                        }
                    }
                )
            }.await()

            if (introDone)
                homeDataSource.fetchCards().fold(
                    {
                        accountsFailed(it)
                    },
                    {
                        accountsLoaded(layout, it)
                    })
            else
                loadingState.value = false
        }
    }

    /**
     * Both the failure path and the success path end the first load; the refresh path leaves
     * firstLoad unchanged.
     */
    private fun accountsFailed(failure: Failure) {
        onFailure(failure)
        setFirstLoad(false)
    }

    private fun accountsLoaded(
        layout: HomeLayoutDto?,
        accountList: List<BankAccount>
    ) {
        setFirstLoad(false)
        showAccounts(layout, accountList)
    }

    /**
     * A refresh reuses the layout last stored in homeLayoutLiveData, rather than loading a new
     * one.
     */
    private fun accountsRefreshed(accountList: List<BankAccount>) {
        showAccounts(homeLayoutLiveData.value, accountList)
    }

    /**
     * Example: for accounts [A (showAccountBalanceInHomeLayout false), B (true)], the account
     * section shows B while the primary account is A and the card looked up is A's first card.
     */
    private fun showAccounts(layout: HomeLayoutDto?, accountList: List<BankAccount>) {
        //set account in liveData and, set first account
        if (layout != null && layout.sections != null && layout.sections.any { it is HomeAccountSection }) {
            (layout.sections.first { it is HomeAccountSection } as HomeAccountSection).account =
                accountList.firstOrNull { it.showAccountBalanceInHomeLayout == true }
            // The section object is changed in place and is the same one held by
            // homeLayoutLiveData, which is why isReactivateAccountDialogVisible sees the account
            // afterwards.
            homeSections.value = layout.sections
        }
        loadingState.value = false

        // An empty list leaves the previous primary account and primary card as they were.
        if (accountList.isNotEmpty()) {
            primaryAccount.value = accountList[0]
            val cardNumber: String = accountList[0].cards?.getOrNull(0)?.cardNumber.orEmpty()
            checkCardAndFetch(cardNumber)
        }
    }

    private fun setRetryAction(action: () -> Unit) {
        retryAction = action
    }

    private fun setFirstLoad(first: Boolean) {
        firstLoad = first
    }

    // The layout's feature flags that this view model acts on: the campaign is fetched only when
    // the layout enables it (getCampaign).
    private fun applyHomeLayout(layout: HomeLayoutDto) {
        flagBLiveData.value = layout.isCampaignEnabled
    }

    // Publishes the active card with this number; a number that matches no active card (an
    // account without cards passes "") publishes nothing.
    private fun checkCardAndFetch(cardNumber: String) {
        viewModelScope.launch {
            // Loads the home cards again and compares numbers exactly as given, without the dash
            // stripping the card-list loaders use.
            homeDataSource.loadHomeData().fold({ onFailure(it) }) { cards ->
                cards.firstOrNull { it.cardNumber == cardNumber }?.let { primaryCardLiveData.value = it }
            }
        }
    }

    // The story screen (StoryMainFragment): the general stories, a reload asked for when the
    // screen resets, the user's profile (its phone number tops up a mobile) and whether a
    // transaction pin exists.
    val storiesLiveData: MutableLiveData<List<UserStoriesItemResponse>> = MutableLiveData()
    val reloadStoriesLiveData: EventLiveData<Boolean> = EventLiveData()
    val userProfileLiveData: MutableLiveData<UserProfileDto> = MutableLiveData()
    val transactionPinLiveData: EventLiveData<TransactionPinCheckResultDto> = EventLiveData()
    var transactionPinExist = false

    /**
     * Progress is cleared here only on success; a failure goes to onFailure.
     */
    fun loadStories() {
        viewModelScope.launch {
            setProgressFlag(true)
            homeDataSource.fetchStories("", StoryType.GENERAL).fold(::onFailure) {
                setProgressFlag(false)
                storiesLiveData.value = it
            }
        }
    }

    /**
     * A false reload does nothing.
     */
    fun resetState(reload: Boolean) {
        if (reload) reloadStoriesLiveData.value = true
    }

    fun loadUserProfile() {
        viewModelScope.launch { profileRepository.getUserProfile().fold(::onFailure) { userProfileLiveData.value = it } }
    }

    // The phone number of a profile already loaded; empty until then.
    fun getSharedViewModel(): String = userProfileLiveData.value?.phoneNumber ?: ""

    // A pin already known to exist needs no new check.
    fun isTokenEmpty(): Boolean = transactionPinExist

    /**
     * Publishes the server's pin status, but does not change transactionPinExist.
     */
    fun requestToken() {
        viewModelScope.launch {
            profileRepository.getTransactionPinStatus().fold(::onFailure) { transactionPinLiveData.value = it }
        }
    }

    // The story screen reports each story it shows unseen; the answer changes nothing here.
    fun markStoriesSeen(request: SeenUserStoriesRequest) {
        viewModelScope.launch { MarkStoriesSeenCoroutine(this@HomeViewModel, request).runCoroutine() }
    }

    /**
     * No progress flag is shown for a refresh; results go through accountsRefreshed.
     */
    fun homeAccountsRefresher() {
        viewModelScope.launch {

            homeDataSource.fetchCards().fold(
                { refreshFailed(it) },
                { accountsRefreshed(it) }
            )

        }
    }

    private fun refreshFailed(failure: Failure) {
        onFailure(failure)
    }

    /**
     * Publishes the last digital signature request as an event and clears progress on success.
     */
    fun digitalSignatureLoader() {
        viewModelScope.launch {
            digitalSignatureRepository.getLastDigitalSignature().fold(
                { digitalSignatureFailed(it) },
                { digitalSignatureLoaded(it) }
            )
        }
    }

    private fun digitalSignatureLoaded(digitalSignatureResponseDto: GetLastRequestUserDigitalSignatureResponse) {
        setProgressFlag(false)
        digitalSignatureLiveData.value = digitalSignatureResponseDto
    }

    private fun digitalSignatureFailed(failure: Failure) {
        onFailure(failure)
    }

    /**
     * The result of refreshBalance is published as the loan types.
     */
    fun loanTypesLoader() {
        viewModelScope.launch {
            homeDataSource.refreshBalance().fold(
                { loanTypesFailed(it) },
                { loanTypesLoaded(it) }
            )
        }
    }

    private fun loanTypesLoaded(generalLoanTypesResponseDto: GeneralLoanTypesResponseDto) {
        setProgressFlag(false)
        loanTypesLiveData.value = generalLoanTypesResponseDto
    }

    private fun loanTypesFailed(failure: Failure) {
        onFailure(failure)
    }

    private fun protectedRequestLoader(isReactivateDialog: Boolean = false) {
        // The job is kept so a later reactivateAccount call can cancel this request.
        reactivateJob = viewModelScope.launch {

            setProgressFlag(true)
            // This loader only ever sends the dormant-account reactivation action.
            val actionType: CreateProtectedRequestAction =
                CreateProtectedRequestAction.REACTIVATE_DORMANT_ACCOUNT

            homeDataSource.submitProtectedRequest(actionType).fold(
                { protectedRequestFailed(it) },
                { protectedRequestLoaded(isReactivateDialog, it) }
            )
        }
    }

    private fun protectedRequestLoaded(
        isReactivateDialog: Boolean,
        createProtectedResultDto: CreateProtectedResultDto
    ) {
        // The dialog flag only selects the target LiveData; review comments are published in both
        // cases.
        if (isReactivateDialog) {
            reactivateLiveData.value = createProtectedResultDto
        } else {
            protectedRequestLiveData.value = createProtectedResultDto
        }
        reviewCommentsLiveData.value = createProtectedResultDto.reviewComments
        setProgressFlag(false)
    }

    private fun protectedRequestFailed(failure: Failure) {
        onFailure(failure)
    }


    /**
     * Fetches only when no campaign is cached and the layout enabled campaigns. Example: with flag
     * true, the result goes to homeCampaignLiveData, campaignLiveData stays null and the next call
     * fetches again; with flag false, later calls re-emit the cached value.
     */
    fun getCampaign(flag: Boolean) {
        viewModelScope.launch {
            if (campaignLiveData.value == null && flagBLiveData.value == true)
                campaignRepository.getLatestCampaign().fold(::campaignOnFailure) {
                    campaignOnLoaded(flag, it)
                }
            else {
                setProgressFlag(false)
                // Re-emit the cached campaign so observers are notified again
                if (campaignLiveData.value != null)
                    campaignLiveData.value = campaignLiveData.value
            }
        }
    }

    /**
     * Sends a close-account protected request for the account's id with the given video list,
     * which is passed on unchanged.
     */
    fun closeAccount(
        bankAccountDetilDto: BankAccountDetilDto?,
        videosList: List<String>
    ) {
        viewModelScope.launch {
            if (bankAccountDetilDto == null)
                return@launch
            // A missing account or id ends the call silently: no request, no failure and no
            // progress change.
            val id = bankAccountDetilDto.id ?: return@launch

            profileRepository.createProtectedCloseAccount(
                CreateProtectedCloseAccountRequestDto(
                    CreateProtectedRequestAction.CLOSE_ACCOUNT,
                    id,
                    videosList
                )
            ).fold(::closeAccountOnFailure, ::closeAccountOnProtectedResult)

        }
    }

    // Reactivating a dormant account (the dormant screens): the code sent for it and its
    // countdown, the verified request (its id and video sentence) and the face video's upload.
    val createOtpResponse: MutableLiveData<CreateResetTransactionPinResponse> = MutableLiveData()
    /**
     * The verified reactivation request; uploadVideo reads its id, and verifyReactiveDormantResult
     * gets the same value as an event.
     */
    val reactiveDormantResponse: MutableLiveData<VerifyReactiveDormantResponse> = MutableLiveData()
    val verifyReactiveDormantResult: EventLiveData<VerifyReactiveDormantResponse> = EventLiveData()
    val otpFailureEvent: MutableLiveData<Failure?> = MutableLiveData()
    val countDownTimer: MutableLiveData<Int> = MutableLiveData()
    val timerFinished: MutableLiveData<Boolean?> = MutableLiveData()
    private val videoUploaded: MutableLiveData<Boolean> = MutableLiveData()
    private val mediaPermissions: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * At most one timer runs, because startCountDown cancels the previous one before starting
     * another.
     */
    private var timer: CountDownTimer? = null

    /**
     * The code goes by SMS unless another line is given; the response's id is what verifyOtp uses.
     */
    fun sendOtp(line: OtpLine = OtpLine.SMS) {
        viewModelScope.launch {
            setProgressFlag(true)
            homeDataSource.submitOtp(line).fold(::onFailure) {
                setProgressFlag(false)
                createOtpResponse.value = it
            }
        }
    }

    // The code is verified against the request that sendOtp opened.
    fun verifyOtp(code: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            // The id comes from the last sendOtp response, so sendOtp must have succeeded first. A
            // failure goes both to otpFailureEvent for the screen and to onFailure.
            homeDataSource.submitNameChange(createOtpResponse.value?.id.orEmpty(), code).fold({
                otpFailureEvent.value = it
                onFailure(it)
            }) {
                setProgressFlag(false)
                reactiveDormantResponse.value = it
                verifyReactiveDormantResult.value = it
            }
        }
    }

    // Ticks the seconds left each second; timerFinished is null while the code is still valid.
    fun startCountDown(seconds: Int?) {
        // The old timer is stopped and the finished flag reset, so two timers never write
        // countDownTimer at once.
        timer?.cancel()
        timerFinished.value = null
        // Example: 120 seconds gives a 120000 ms timer with 1000 ms ticks; a null count gives a
        // zero-length timer that finishes at once.
        timer = object : CountDownTimer((seconds ?: 0) * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down; 119400 ms left is shown as 119.
                countDownTimer.value = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                timerFinished.value = true
            }
        }.start()
    }

    override fun onCleared() {
        // Stops the timer so that no tick writes to LiveData after the view model is cleared.
        timer?.cancel()
        super.onCleared()
    }

    /**
     * Stores the permission result for the video screen to observe through mediaPermissionsResult.
     */
    fun setMediaPermissionsGranted(granted: Boolean) {
        mediaPermissions.value = granted
    }

    fun mediaPermissionsResult(): MutableLiveData<Boolean> = mediaPermissions

    /**
     * Set to true after a successful upload; nothing here sets it to false.
     */
    fun videoUploadResult(): MutableLiveData<Boolean> = videoUploaded

    // The recorded video goes to the verified reactivation request.
    fun uploadVideo(filePath: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            // The whole file is read and Base64-encoded with NO_WRAP, meaning no line breaks, and
            // sent with the verified request's id. This needs verifyOtp to have succeeded first.
            homeDataSource.uploadVideo(
                ProtectedRequestUploadVideoDto(
                    File(filePath).encodeFileBase64(Base64.NO_WRAP),
                    reactiveDormantResponse.value?.id.orEmpty(),
                    "video/mp4"
                )
            ).fold(::onFailure) {
                setProgressFlag(false)
                videoUploaded.value = true
            }
        }
    }

    //region Home
    fun getDigitalCardsList() = viewModelScope.launch {

        // Progress is cleared as soon as the home cards arrive, before the stored card properties
        // are merged in.
        progressFlag.value = true

        homeDataSource.loadHomeData().fold({ onFailure(it) }) { homeCards ->
            progressFlag.value = false

            // A home card with a null isDigital is treated as not digital.
            val cards = homeCards.filter { it.isDigital == true }

            // The merge runs in a new coroutine on the main dispatcher, so its LiveData writes
            // happen there.
            viewModelScope.launch(Dispatchers.Main) {
                val cardProperties = myCardsRepository.getCardProperties()
                if (cardProperties.isNotEmpty()){

                    // Fill in the stored expiry date and cvv2 of each matching card
                    for (property in cardProperties) {
                        for (card in cards) {
                            // Example: the card "1111-2222-3333-4444" becomes "1111222233334444"
                            // and then matches a stored property with that number; matched card
                            // objects are changed in place.
                            if (card.cardNumber?.replace("-", "") == property.cardNumber) {
                                card.expirationMonth = property.expMonth
                                card.expirationYear = property.expYear
                                card.cvv2 = property.cvv2
                            }
                        }
                    }
                }

                when {
                    // With no digital card, neither LiveData is written, so observers keep any
                    // earlier value.
                    cards.count() == 1 -> bannerLiveData.value = cards[0]
                    cards.count() > 1 -> digitalCardsLiveData.value = cards
                }

            }
        }
    }

    /**
     * Same flow as getDigitalCardsList, but it keeps the cards with pin expiry activated and
     * publishes to the pin-expiry LiveData.
     */
    fun getPinExpiryCards() = viewModelScope.launch {

        setProgressFlag(true)

        homeDataSource.loadHomeData().fold({ onFailure(it) }) { homeCards ->
            setProgressFlag(false)

            val cards = homeCards.filter { it.pinExpiryActivated }


            viewModelScope.launch(Dispatchers.Main) {
                val cardProperties = myCardsRepository.getCardProperties()
                if (cardProperties.isNotEmpty()) {
                    for (property in cardProperties) {
                        for (card in cards) {
                            if (card.cardNumber?.replace("-", "") == property.cardNumber) {
                                card.expirationMonth = property.expMonth
                                card.expirationYear = property.expYear
                                card.cvv2 = property.cvv2
                            }
                        }
                    }
                }
                when {
                    cards.count() == 1 -> pinExpiryCardLiveData.value = cards[0]
                    cards.count() > 1 -> pinExpiryCardsLiveData.value = cards
                }
            }
        }
    }

    /**
     * Same flow again, keeping the cards whose OTP quick access is on.
     */
    fun getOtpCards() = viewModelScope.launch {

        setProgressFlag(true)

        homeDataSource.loadHomeData().fold({ onFailure(it) }) { homeCards ->
            setProgressFlag(false)

            val cards = homeCards.filter { it.otpQuickAccessStatus }


            viewModelScope.launch(Dispatchers.Main) {
                val cardProperties = myCardsRepository.getCardProperties()
                if (cardProperties.isNotEmpty()) {
                    for (property in cardProperties) {
                        for (card in cards) {
                            if (card.cardNumber?.replace("-", "") == property.cardNumber) {
                                card.expirationMonth = property.expMonth
                                card.expirationYear = property.expYear
                                card.cvv2 = property.cvv2
                            }
                        }
                    }
                }
                when {
                    cards.count() == 1 -> otpCardLiveData.value = cards[0]
                    cards.count() > 1 -> otpCardsLiveData.value = cards
                }
            }
        }
    }
    //endregion

    private fun campaignOnFailure(failure: Failure) {
        onFailure(failure)
    }

    /**
     * The flag picks the target: true writes homeCampaignLiveData, false writes the cached
     * campaignLiveData.
     */
    private fun campaignOnLoaded(flag: Boolean, getLatestCampaignResponse: GetLatestCampaignResponse) {
        if (flag)
            homeCampaignLiveData.value = getLatestCampaignResponse
        else
            campaignLiveData.value = getLatestCampaignResponse
        setProgressFlag(false)
    }

    private fun closeAccountOnFailure(failure: Failure) {
        onFailure(failure)
    }

    // The profile's closing causes (ProfileAccountClosingReasonsFragment): the bank's causes for
    // closing an account, and the list with the causes the customer ticked (closeAccount sends them).
    val reasonsLiveData = MutableLiveData<AccountClosingReasonResponse>()
    val closingReasonsList = MutableLiveData<List<AccountClosingReasonDto>?>()

    /**
     * Asks for the closing reasons of the close-account action, passing its string form; failures
     * share the close-account handler.
     */
    fun loadClosingReasons() {
        viewModelScope.launch {
            profileRepository.getAccountClosingReasons(CreateProtectedRequestAction.CLOSE_ACCOUNT.toString())
                .fold(::closeAccountOnFailure) { reasonsLiveData.value = it }
        }
    }

    fun setClosingReasons(items: List<AccountClosingReasonDto>) {
        closingReasonsList.value = items
    }

    /**
     * Null rather than an empty list marks that no causes are chosen.
     */
    fun clearCauses() {
        closingReasonsList.value = null
    }

    private fun closeAccountOnProtectedResult(result: CreateProtectedResultDto) {
        protectedResultLiveData.value = result
        // A missing sentence is published as empty, so observers never receive null.
        videoSentenceLiveData.value = result.videoSentence ?: ""
        setProgressFlag(false)
    }

    // The wallet home of another version (WalletHomeFragment): no file holds the bank's calls for the wallet's
    // services or its sync (only the services' ServiceItem), so those report a failure and their LiveData stay empty.
    private val walletServices = MutableLiveData<List<ServiceItem>>()
    private val walletSynced = MutableLiveData<Boolean>()

    /**
     * Exposed as read-only LiveData so observers cannot write to it.
     */
    fun servicesLiveData(): LiveData<List<ServiceItem>> = walletServices

    fun syncResultLiveData(): LiveData<Boolean> = walletSynced

    fun fetchServices() = onFailure(Failure.InternalError)

    fun syncWallet() = onFailure(Failure.InternalError)
}
