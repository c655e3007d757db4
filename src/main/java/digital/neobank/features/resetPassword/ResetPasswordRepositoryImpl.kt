/*
 * Backs the password-change flow. The change is sent over the network through SafeApiCaller, while
 * the saved value is read and cleared through the injected ResetPasswordView.
 */
package digital.neobank.features.resetPassword

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.platform.NetworkChecker

class ResetPasswordRepositoryImpl(
    private val network: ResetPasswordApi, private val resetPasswordPreferenceManager: ResetPasswordView,
    networkHandler: NetworkChecker
) : SafeApiCaller(networkHandler), ResetPasswordRepository {


    override suspend fun submitNewPassword(resetPasswordRequestDto: ResetPasswordRequestDto): Either<Failure, Unit> {
        // The response is mapped to Unit, so callers learn only success or a Failure.
        return safeCallMapped(
            { network.changePassword(resetPasswordRequestDto) },
            { Unit },
            Unit
        )
    }

    override fun isResetAllowed(): Boolean {
        // True whenever the stored value differs from the empty default, and also when getPassword
        // returns null.
        return resetPasswordPreferenceManager.getPassword() != ""
    }

    override fun clearSavedSession() {
        resetPasswordPreferenceManager.hideLoading()
    }
}
