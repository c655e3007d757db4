/*
 * Runs splash-screen startup. loadData signals retryCheckVersion, then continueStartup branches on
 * whether a token is stored. Logged-in users get their profile fetched on the IO dispatcher, with
 * the result posted to userDetailResult or passed to onFailure. Everyone else goes through the
 * intro check, which reports on loggedInResult. Update-popup counts and version data go to the
 * store, badge calls to ScreenController, and the theme mode is read from the sign-up session's
 * email.
 */
package digital.neobank.features.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.ScreenController
import digital.neobank.core.util.UserDetailDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.register.SignUpSessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel(
    private val repository: SplashStore,
    private val badgeRepository: ScreenController,
    private val signUpPrefManager: SignUpSessionStore,
) : BaseViewModel() {

    private val initLiveData = EventLiveData<Boolean>()
    private val userDetailLiveData = EventLiveData<UserDetailDto>()
    private val navigationLiveData = EventLiveData<Boolean>()

    val retryCheckVersion: LiveData<Boolean> get() = initLiveData

    fun getThemeMode(): String? = signUpPrefManager.getEmail()

    val userDetailResult: LiveData<UserDetailDto> get() = userDetailLiveData

    val loggedInResult: LiveData<Boolean> get() = navigationLiveData

    fun getUpdatePopupShownCount(userId: String? = "") = repository.getVersionCode(userId)

    fun increaseUpdatePopupShownCount(userId: String? = "") = repository.setUserId(userId)

    override fun loadData() = initLiveData.setValue(true)

    fun continueStartup() = if (repository.isLoggedIn())
        fetchUserDetailAsync()
    else
        checkIntroAndVersion()


    private fun checkIntroAndVersion() {
        // A stored true emits true. Otherwise the flag and a launch count of 145 are saved before
        // emitting false, so the next run takes the true branch.
        if (repository.isFirstLaunch()) {
            navigationLiveData.value = true
        } else {
            repository.setFirstLaunch(true)
            repository.setLaunchCount(145)
            navigationLiveData.value = false
        }
    }

    fun fetchUserDetailAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            // The Left side goes to BaseViewModel.onFailure, and the Right side becomes the
            // userDetailResult event.
            repository.fetchUserProfile().fold(
                    { onFailure(it) }, { userDetailLiveData.setValue(it) })
        }
    }

    fun onUpdateAvailable() = badgeRepository.refresh()

    fun onNoUpdate() = badgeRepository.hide()

    fun saveCheckVersion(fcmData: String?) {
        repository.setFcmToken(fcmData)
    }

}
