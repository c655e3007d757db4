/*
 * Reads session values from AuthSessionStore and sends the refresh call through safeCallMapped,
 * passing an identity mapping and a new EncryptedRequest as the third argument.
 */
package digital.neobank.features.oAuth2Feature

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.security.EncryptedRequest
import digital.neobank.platform.NetworkChecker

class OAuthRepositoryImpl(
    private val refreshTokenNetwork: RefreshTokenApi,
    private val ouathPrefensManager: AuthSessionStore,
    networkHandler: NetworkChecker
) : SafeApiCaller(networkHandler),
    RefreshTokenRepository {

    override suspend fun refreshSession(request: EncryptedRefreshTokenRequest) =
        safeCallMapped(
            block = { refreshTokenNetwork.refreshSession(request) },
            { it },
            EncryptedRequest()
        )

    /**
     * Returns true whenever a non-empty encrypted pass is stored.
     */
    override fun isRefreshing(): Boolean = ouathPrefensManager.encryptedPass != ""

    override fun getAccessToken(): String = ouathPrefensManager.accessToken

    /**
     * The device id returned here is the stored public key value.
     */
    override fun getDeviceId(): String = ouathPrefensManager.publicKey

    /**
     * This reads the same stored encrypted pass that isRefreshing checks.
     */
    override fun getEncryptedRefreshToken(): String = ouathPrefensManager.encryptedPass

    override fun setEncryptedRefreshToken(token: String) {
        ouathPrefensManager.accessToken = token
    }
}
