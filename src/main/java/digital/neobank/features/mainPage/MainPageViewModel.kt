package digital.neobank.features.mainPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.MainNotificationModel
import digital.neobank.core.util.ScreenController
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.splash.CheckVersionDto
import digital.neobank.features.splash.SplashStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainPageViewModel(
    private val repository: MainPageRepository,
    private val badgeRepository: ScreenController,
    private val profileRepository: ProfileApiService,
    private val splashRepository: SplashStore
) : BaseViewModel() {
    private val _lifeStyleServices = EventLiveData<List<Any?>>()
    private val _failWallet = EventLiveData<Boolean>()
    private val _badgesHasNewNotification = EventLiveData<Boolean>()
    private val _pageSize = MutableLiveData<Int?>()
    /**
     * Starts at 0 so observers have a count before the first profile emission.
     */
    private val _unreadNotifications = MutableLiveData<Int>(0)
    private val _appVersionInfo = MutableLiveData<CheckVersionDto?>()

    val lifeStyleItems: LiveData<List<Any?>>
        get() = _lifeStyleServices

    val accountVisible: LiveData<Boolean>
        get() = _failWallet

    val profileLiveData: LiveData<List<MainNotificationModel>>
        get() = profileRepository.getProfileLiveData()

    val hasBadges: LiveData<Boolean>
        get() = _badgesHasNewNotification

    val pageSize: LiveData<Int?>
        get() = _pageSize

    val unreadCount: LiveData<Int>
        get() = _unreadNotifications

    val versionState: LiveData<CheckVersionDto?>
        get() = _appVersionInfo

    override fun loadData() {
    }

    fun checkAccountRole() {
        viewModelScope.launch(Dispatchers.Default) {
            repository.getProfile().fold(
                { },
                { profile ->
                    val isAccount = profile.authorities
                        ?.any { it.authority == "ROLE_ACCOUNT" }
                    // isAccount is null when authorities is null, and then nothing happens. An
                    // empty authorities list gives false, so it triggers a reload. The isLoading
                    // check keeps a reload from starting while one is already running.
                    if (isAccount != null && !isAccount && !repository.isLoading()) {
                        _failWallet.postValue(false)
                        repository.reload()
                    }
                },
            )
        }
    }

    /**
     * With no argument the size becomes 1000. An explicit null is passed through as null.
     */
    fun setPageSize(value: Int? = 1000) {
        viewModelScope.launch(Dispatchers.Default) {
            _pageSize.postValue(value)
        }
    }

    fun loadLifeStyleItems() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Default) {
            repository.getAccountSummary().fold(
                { },
                { summary ->
                    summary?.let {
                        // An empty or null summary leaves the previous list in place, and so does
                        // the failure branch. Observers only see non-empty lists.
                        if (it.isNotEmpty()) {
                            _lifeStyleServices.postValue(it)
                        }
                    }
                },
            )
            withContext(Dispatchers.Main) { setProgressFlag(false) }
        }
    }

    fun observeProfile() {
        viewModelScope.launch(Dispatchers.Default) {
            // Collection lasts until viewModelScope is cancelled.
            profileLiveData.asFlow().collect { list ->
                // Only entries explicitly marked as unread are counted
                _unreadNotifications.postValue(list.count { it.isRead == false })
            }
        }
    }

    fun registerToken(simPin: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            repository.submitPin(simPin)
        }
    }

    fun refreshVersionInfo() {
        _appVersionInfo.value = splashRepository.getVersionInfo()
    }

    fun markBadgeRead(position: Int) {
        badgeRepository.setMode(position)
        // The flag is recomputed after setMode, so it stays true only while the count is still
        // above zero.
        _badgesHasNewNotification.value = badgeRepository.count() > 0
    }

    fun refreshBadgeState() {
        _badgesHasNewNotification.value = badgeRepository.count() > 0
    }

    // MainActivity's start: loads the start state its misc-tab badge reads, the version info that
    // the splash's check stored (the stories themselves are loaded by the home tab).
    fun loadStoriesFlow() = refreshVersionInfo()

    // MainActivity's start: checks the account's role again (checkAccountRole), which reloads the
    // session when the role is missing.
    fun refreshVault() = checkAccountRole()

    // A "story" notification: loads the main page's items again.
    fun loadInfo() = loadLifeStyleItems()

    // Stores the unread count that MainActivity counts from profileLiveData (read as unreadCount).
    fun setUnreadNotificationsCount(count: Int) {
        _unreadNotifications.value = count
    }

    // Set by MainActivity when an account top-up notification ("acc-topup") opens the app.
    var isLoading = false

    // Set by MainActivity when a mobile top-up notification ("mobile-topup") opens the app.
    var pointsFlag = false

    private val _subscription = MutableLiveData<Boolean>()

    // The result of a wallet top-up that returns through the charge-wallet-topup deep link.
    val subscription: LiveData<Boolean>
        get() = _subscription

    fun setSubscription(success: Boolean) {
        _subscription.value = success
    }
}
