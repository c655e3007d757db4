/*
 * Backs biometric password handling. getPassword and setPassword delegate to the PasswordListener
 * store. checkPassword and fetchUserDetails call AccountService through safeCallMapped, which is
 * inherited from SafeApiCaller.
 */
package digital.neobank.features.biometric

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.core.util.UserDetailDto
import digital.neobank.platform.NetworkChecker

class BiometricRepositoryImpl(
    networkHandler: NetworkChecker,
    private val prefManager: PasswordListener,
    private val network: AccountService,
) : SafeApiCaller(networkHandler), BiometricPasswordRepository {

    override fun getPassword(): String {
        return prefManager.password
    }

    override fun setPassword(pass: String) {
        prefManager.onPasswordEntered(pass)
    }

    override suspend fun checkPassword(request: CheckPasswordRequestDto): Either<Failure, CheckPasswordResultDto> =
        safeCallMapped({ network.checkPassword(request) }, { it }, CheckPasswordResultDto(false))

    override suspend fun fetchUserDetails(): Either<Failure, UserDetailDto> =
        safeCallMapped({ network.getUserDetails() }, { it }, UserDetailDto.empty())
}
