/*
 * Answers OkHttp authentication challenges by refreshing the session and retrying the failed
 * request. While the repository reports a refresh in progress and the application holds a cipher,
 * it decrypts the stored access token, sends an encrypted refresh request, decrypts the reply and
 * installs the new token. Otherwise it clears the encrypted refresh token and retries with an
 * empty Authorization header.
 */
package digital.neobank.features.oAuth2Feature

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.core.util.security.EncryptedRequest
import digital.neobank.platform.AndroidApplication
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val refreshTokenRepository: RefreshTokenRepository,
    private val ctx: Context,
    private val gson: Gson,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Casts the injected Context directly, so it must be the AndroidApplication instance or a
        // ClassCastException is thrown.
        val androidApplication = ctx as AndroidApplication
        val cipher = androidApplication.getCipherValue()
        // A var because a successful refresh replaces it, while the old value still goes into the
        // refresh request.
        var currentToken = androidApplication.authToken

        if (refreshTokenRepository.isRefreshing && cipher != null) {
            // authenticate must return synchronously, so runBlocking holds the OkHttp thread until
            // the refresh call finishes.
            return runBlocking(Dispatchers.IO) {
                val encUserToken = refreshTokenRepository.accessToken

                try {
                    val userToken = CipherUtils.decrypt(
                        Base64.decode(
                            encUserToken,
                            Base64.NO_WRAP
                        ), cipher
                    )

                    val uuid = UUID.randomUUID().toString()

                    // Pairs the current token with the decrypted access token cut at the marker
                    // text, then encrypts it under a random UUID with the public key decoded from
                    // deviceId.
                    val encryptedRefreshToken = CipherUtils.encryptMessage(
                        gson.toJson(
                            RefreshTokenRequest(
                                currentToken ?: "",
                                userToken!!.substringBefore("??????")
                            )
                        ),
                        uuid,
                        CipherUtils.parsePublicKey(
                            Base64.decode(
                                refreshTokenRepository.deviceId,
                                Base64.NO_WRAP
                            )
                        )
                    )

                    // Only the second fold branch replaces the token; the first does nothing, so
                    // the retry then carries the old token.
                    refreshTokenRepository.refreshSession(
                        EncryptedRefreshTokenRequest(
                            "0.0.1-SNAPSHOT",
                            encryptedRefreshToken
                        )
                    ).fold({}, { data ->
                        val refreshResponse =
                            gson.fromJson(
                                CipherUtils.decryptMessage(
                                    data as EncryptedRequest,
                                    CipherUtils.getPrivateKey()
                                ).body, RefreshTokenResponse::class.java)
                        (ctx.applicationContext as AndroidApplication).setAuthTokenLocked(
                            refreshResponse.token)
                        currentToken = refreshResponse.token
                    })

                    return@runBlocking response.request.newBuilder()
                        .header("Authorization", "Bearer $currentToken")
                        .build()


                } catch (e: Exception) {
                }
                // Reached only after an exception in the try block, which is discarded.
                refreshTokenRepository.encryptedRefreshToken = ""
                return@runBlocking response.request.newBuilder()
                    .header("Authorization", "").build()

            }
        }

        // Reached when no refresh is in progress or the cipher is null.
        refreshTokenRepository.encryptedRefreshToken = ""
        return response.request.newBuilder()
            .header("Authorization", "").build()
    }
}
