/*
 * Implements SplashStore by forwarding every preference operation unchanged to the injected
 * SplashPreferences. On top of that it adds two data sources. One is the user-detail API, called
 * through the inherited SafeApiCaller, which is built with the given NetworkChecker. The other is
 * ComingNotificationRepository, looked up by national code. Results from these sources come back
 * as Either values, which callers fold into failure or success.
 */
package digital.neobank.features.splash

import com.google.gson.Gson
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.ComingNotificationDto
import digital.neobank.core.util.Either
import digital.neobank.core.util.UserDetailDto
import digital.neobank.features.firebaseNotification.ComingNotificationRepository
import digital.neobank.platform.NetworkChecker

class SplashRepository(
    private val network: UserDetailApi,
    private val versioningNetwork: VersionApi,
    private val prefManager: SplashPreferences,
    private val gson: Gson,
    private val notificationDao: ComingNotificationRepository,
    networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler), SplashStore {

    override fun isFirstLaunch() = prefManager.isFirstLaunch()

    override fun isLoggedIn() = prefManager.isLoggedIn()

    override fun getVersionInfo() = prefManager.getCheckVersion()

    override fun setFirstLaunch(showed: Boolean) = prefManager.setFirstLaunch(showed)

    override fun setLaunchCount(lastVersion: Int) = prefManager.setLaunchCount(lastVersion)

    override fun getVersionCode(userId: String) = prefManager.getVersionCode(userId)

    override fun getLaunchCount() = prefManager.getLaunchCount()

    override fun setUserId(userId: String) = prefManager.setUserId(userId)

    override fun saveToken(token: String?) = prefManager.saveToken(token)

    /**
     * The mapper is the identity, so a successful call yields the API's UserDetailDto unchanged.
     * UserDetailDto.empty() is handed to safeCallMapped as its third argument.
     */
    override suspend fun fetchUserProfile() = safeCallMapped(
        { network.getUserDetails() },
        { it },
        UserDetailDto.empty())

    /**
     * Fetches the stored notification whose id is the national code and returns it wrapped in
     * Either.Right.
     */
    override suspend fun getUserProfile(nationalCode: String): Either<Failure, ComingNotificationDto> {
        val notification = notificationDao.getById(nationalCode)
        return try {
            Either.Right(notification)
        } catch (e: Exception) {
            Either.Left(Failure.InternalError)
        }
    }

    override fun setFcmToken(fcmData: String?) = prefManager.setFcmToken(fcmData)
}
