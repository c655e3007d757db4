/*
 * Coordinates biometric enrollment, password verification and user detail loading for the UI,
 * which observes the read-only LiveData getters. Each action runs in viewModelScope and sets the
 * base class progress flag when it starts. Password check and unlock results go through
 * EventLiveData, while user detail uses plain MutableLiveData.
 */
package digital.neobank.features.biometric

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.UserDetailDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.profile.ProfileApiService
import javax.crypto.Cipher
import kotlinx.coroutines.launch

class BiometricViewModel(
    private val repository: BiometricPasswordRepository,
    private val profileRepository: ProfileApiService,
    private val biometricUtility: BiometricKeyEncryptor
) : BaseViewModel() {

    /**
     * Emits only true, and only after the encryptor reports client-side success; no event is sent
     * on failure.
     */
    private val unlockResult: EventLiveData<Boolean> = EventLiveData()
    private val passwordCheckResult: EventLiveData<CheckPasswordResultDto> = EventLiveData()
    private val userDetail: MutableLiveData<UserDetailDto> = MutableLiveData()

    override fun loadData() {}

    private fun createCipher() = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")

    private fun storePassword(password: String) {
        repository.setPassword(password)
    }

    @SuppressLint("NewApi")
    fun enrollBiometric(passwrod: String, nationalId: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            biometricUtility.storeEncryptedCredentials(enteredUsername = nationalId, enteredPassword = passwrod) { isClientSideSuccess ->
                setProgressFlag(false)
                if (isClientSideSuccess) {
                    unlockResult.value = true
                }
            }
        }
    }

    fun verifyPassword(pass: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            // On success the result is posted as an event even when it is an unsuccessful
            // CheckPasswordResultDto, and the progress flag is then cleared.
            repository.checkPassword(CheckPasswordRequestDto(pass)).fold({
                onFailure(it as Failure)
            }) { res ->
                res?.let {
                    passwordCheckResult.value = it as CheckPasswordResultDto
                }
                setProgressFlag(false)
            }
        }
    }

    fun getUnlockResult(): LiveData<Boolean> {
        return unlockResult
    }

    fun getPasswordCheckResult(): LiveData<CheckPasswordResultDto> {
        return passwordCheckResult
    }

    fun loadUserDetail() {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.fetchUserDetails().fold({
                onFailure(it as Failure)
            }, {
                // Plain MutableLiveData keeps the last loaded detail, so observers attached later
                // still receive it.
                it?.let { userDetail.value = it as UserDetailDto }
                setProgressFlag(false)
            })
        }
    }

    fun getUserDetail(): LiveData<UserDetailDto> {
        return userDetail
    }

    fun refreshProfile() {
        // Only clears the profile cache; the user detail held here is not reloaded.
        profileRepository.clearCache()
    }
}
