/*
 * Drives the password-change screen. changePassword sends both passwords through the repository
 * and reports success on resetResult, and loadUserDetail fetches the user's details into
 * userDetail. setupBiometric stores the credentials with the encryptor and reports on
 * passwordChangeResult. Progress is switched on for each request and off on success, while
 * failures go to BaseViewModel.onFailure. The saved-value check and clear pass straight to the
 * repository.
 */
package digital.neobank.features.resetPassword

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.UserDetailDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.biometric.BiometricPasswordRepository
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    private val repository: ResetPasswordRepository,
    private val biometricRepository: BiometricPasswordRepository,
    private val biometricUtility: BiometricKeyEncryptor
) : BaseViewModel() {


    /**
     * Both result fields are posted only with true, after success; a failure never writes to them,
     * so observers see no false value.
     */
    private val resetResult = EventLiveData<Boolean>()
    private val userDetail = MutableLiveData<UserDetailDto>()
    private val passwordChangeResult = MutableLiveData<Boolean>()

    /**
     * Delegates to isResetAllowed, which is true when the stored value is not the empty default.
     */
    fun hasSavedPassword(): Boolean = repository.isResetAllowed()

    fun getPasswordChangeResult(): LiveData<Boolean> = passwordChangeResult

    fun getResetResult(): LiveData<Boolean> = resetResult

    fun loadUserDetail() {
        setProgressFlag(true)
        viewModelScope.launch {
            biometricRepository.fetchUserDetails().fold(
                { failure -> onFailure(failure as Failure) },
                { userDetailDto ->
                    userDetail.postValue(userDetailDto as UserDetailDto)
                    // On failure progress is left to onFailure.
                    setProgressFlag(false)
                }
            )
        }
    }

    fun getUserDetail(): LiveData<UserDetailDto> = userDetail

    /**
     * Suppresses lint's API-level warning, so calls needing a newer API than the minimum are not
     * flagged in this method.
     */
    @SuppressLint("NewApi")
    fun setupBiometric(passwrod: String, nationalId: String) {
        viewModelScope.launch {
            // Progress is set inside the coroutine here, unlike the other calls that set it before
            // launching.
            setProgressFlag(true)
            // The national ID is stored as the username. Progress is cleared on both outcomes, but
            // a false result posts nothing to passwordChangeResult.
            biometricUtility.storeEncryptedCredentials(
                enteredUsername = nationalId,
                enteredPassword = passwrod,
                onSaved = { isSuccessful: Boolean ->
                    setProgressFlag(false)
                    if (isSuccessful) {
                        passwordChangeResult.postValue(true)
                    }
                }
            )
        }
    }

    fun clearSavedPassword() {
        repository.clearSavedSession()
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            // The DTO takes newPassword first, so the arguments are swapped relative to this
            // method's parameter order; keep them that way.
            repository.submitNewPassword(ResetPasswordRequestDto(newPassword, oldPassword)).fold(
                { failure -> onFailure(failure as Failure) },
                {
                    setProgressFlag(false)
                    resetResult.postValue(true)
                }
            )
        }
    }


    /**
     * Overridden with an empty body, so data arrives only when loadUserDetail or the other calls
     * are made.
     */
    override fun loadData() {
    }
}
