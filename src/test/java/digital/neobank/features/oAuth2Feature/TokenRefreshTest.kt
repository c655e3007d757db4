/*
 * Checks that an authenticated call made with an expired session is retried with a refreshed
 * token. The test signs in by hand over the server's open endpoints: it fetches the server's
 * public key, encrypts the credentials using the app's new key pair, and reads the token from the
 * decrypted answer. It then stores credentials the way fingerprint login does and hands the
 * application a decrypt cipher. Finally it sets the token, expires it, and sends a details call
 * through a client built from the app's AuthHeaderInterceptor and TokenAuthenticator.
 */
package digital.neobank.features.oAuth2Feature

import android.content.SharedPreferences
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import digital.neobank.core.di.authenticatedInterceptor
import digital.neobank.core.di.refreshTokenAuthenticator
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.core.util.security.EncryptedRequest
import digital.neobank.features.register.EncryptedLoginRequest
import digital.neobank.platform.AndroidApplication
import digital.neobank.stubs.BankServerStandIn
import java.security.KeyPairGenerator
import java.security.spec.MGF1ParameterSpec
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A request that the bank answers 401 (expired session) is retried with the token that TokenAuthenticator refreshed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApplication::class)
class TokenRefreshTest {

    companion object {
        /**
         * A single server serves the whole class; it is started in startServer and shut down in
         * stopServer.
         */
        private val server = BankServerStandIn()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.startForApp()
            FakeAndroidKeyStore.install()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }

    private val gson = Gson()
    /**
     * A plain client without the app's interceptors, used only for the sign-in calls.
     */
    private val http = OkHttpClient()
    /**
     * Read from the system property named by BASE_URL_SETTING; the !! fails if that property is
     * unset.
     */
    private val base = System.getProperty(BankServerStandIn.BASE_URL_SETTING)!!.toHttpUrl()

    /**
     * Sends a GET, or a JSON POST when body is given, to path resolved against base, and returns
     * the response body as text whatever the status.
     */
    private fun call(path: String, body: String? = null) = http.newCall(
        Request.Builder().url(base.resolve(path)!!)
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }.build()
    ).execute().body!!.string()

    @Test
    fun refreshesTheSessionOn401() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        val koin = GlobalContext.get()
        server.addCustomer("0499370899", "Abcdef1!")

        // Signed in: the session's token, the server's key and the app's key pair in the key store.
        val serverKey = gson.fromJson(call("auth/open/v1/config/1"), JsonObject::class.java)["publicKey"].asString
        // The app's key pair; its public part is sent to the server as clientSecret.
        val appKeys = CipherUtils.createKeyPair()
        val login = JsonObject().apply {
            addProperty("nationalCode", "0499370899")
            addProperty("password", "Abcdef1!")
            addProperty("clientSecret", Base64.encodeToString(appKeys.public.encoded, Base64.NO_WRAP))
        }
        val sealed = CipherUtils.encryptMessage(
            login.toString(), UUID.randomUUID().toString(),
            CipherUtils.parsePublicKey(Base64.decode(serverKey, Base64.NO_WRAP))
        )
        val answer = gson.fromJson(
            call("auth/open/v1/sessions/signin", gson.toJson(EncryptedLoginRequest("0.0.1-SNAPSHOT", sealed))),
            EncryptedRequest::class.java
        )
        // The answer is decrypted with CipherUtils.getPrivateKey, and the session token is read
        // from the decrypted body's JSON.
        val oldToken = gson.fromJson(CipherUtils.decryptMessage(answer, CipherUtils.getPrivateKey()).body, JsonObject::class.java)["token"].asString

        // The credentials as fingerprint login stores them, and the cipher BiometricPrompt released.
        val oaep = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        val fingerprintKeys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // Encrypts the credentials with the fingerprint pair's public key, using OAEP with SHA-1
        // and MGF1. These are the same parameters as the decrypt cipher below, so the app can read
        // the credentials back.
        val stored = CipherUtils.createCipher().apply { init(Cipher.ENCRYPT_MODE, fingerprintKeys.public, oaep) }
            .doFinal("Abcdef1!??????0499370899".toByteArray())
        // commit rather than apply, so the values are written before the request runs.
        koin.get<SharedPreferences>(named("DEFAULT_PREF")).edit()
            .putString("ENCRYPTED_PASS", "set")
            .putString("ACCESS_TOKEN_KEY", Base64.encodeToString(stored, Base64.NO_WRAP))
            .putString("SERVER_PUBLIC_KEY", serverKey)
            .commit()
        // The decrypt cipher uses the fingerprint pair's private key and the same OAEP parameters
        // as the encryption above.
        app.setCipherValue(CipherUtils.createCipher().apply { init(Cipher.DECRYPT_MODE, fingerprintKeys.private, oaep) })
        app.authToken = oldToken
        // Makes the server answer 401 for the old token, so the first details call reaches the
        // authenticator.
        server.expireSession(oldToken)

        // Only the app's interceptor and authenticator are added, so the outcome reflects their
        // behaviour alone.
        val client = OkHttpClient.Builder()
            .addInterceptor(koin.get<AuthHeaderInterceptor>(named(authenticatedInterceptor)))
            .authenticator(koin.get<TokenAuthenticator>(named(refreshTokenAuthenticator)))
            .build()
        val details = client.newCall(Request.Builder().url(base.resolve("auth/api/v1/details")!!).build()).execute()

        // A 200 means the retry after the 401 succeeded, and the changed authToken shows that the
        // refresh stored a new token.
        assertEquals(200, details.code)
        assertNotEquals(oldToken, app.authToken)
    }
}
