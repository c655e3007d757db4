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
import digital.neobank.features.splash.SplashStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
    private val _appVersionInfo = MutableLiveData<Any?>()

    val lifeStyleItems: LiveData<List<Any?>>
        get() = _lifeStyleServices

    val accountVisible: LiveData<Boolean>
        get() = _failWallet

    val profileLiveData: LiveData<MutableList<MainNotificationModel>>
        get() = profileRepository.getProfileLiveData()

    val hasBadges: LiveData<Boolean>
        get() = _badgesHasNewNotification

    val pageSize: LiveData<Int?>
        get() = _pageSize

    val unreadCount: LiveData<Int>
        get() = _unreadNotifications

    val versionState: LiveData<Any?>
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
                        _failWallet.value = false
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
            _pageSize.value = value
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
                            _lifeStyleServices.value = it
                        }
                    }
                },
            )
        }
    }

    fun observeProfile() {
        viewModelScope.launch(Dispatchers.Default) {
            // Collection lasts until viewModelScope is cancelled.
            profileLiveData.asFlow().collect { list ->
                // Only entries explicitly marked as unread are counted
                _unreadNotifications.value = list.count { it.isRead == false }
            }
        }
    }

    fun registerToken(simPin: String) {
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
}
