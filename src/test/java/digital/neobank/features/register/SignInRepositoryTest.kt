/*
 * One server, started once per class with a single customer, answers every test. signIn fetches
 * the config through the repository and decodes the server's RSA key from it. It then makes a
 * fresh client key pair and seals the login JSON, which carries the client's public key, under the
 * server's key. It returns the repository's answer together with the client's private key, which
 * the test needs to open the reply.
 */
package digital.neobank.features.register

import android.util.Base64
import com.google.gson.Gson
import digital.neobank.core.util.Either
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.core.util.security.EncryptedRequest
import digital.neobank.core.util.security.EnumTypes
import digital.neobank.stubs.BankServerStandIn
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.spec.X509EncodedKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Sign-in through the register module's SignUpRemoteService (RegisterRepositoryImpl): config key, encrypted login, sealed answer. */
@RunWith(RobolectricTestRunner::class)
class SignInRepositoryTest {

    /**
     * Started before the first test and shut down after the last, so all tests share the same
     * customer.
     */
    companion object {
        private val server = BankServerStandIn()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.startForApp()
            server.addCustomer("0012345679", "Secret#2024")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }

    /**
     * runBlocking makes the test wait for the repository calls to finish.
     */
    private fun signIn(password: String): Pair<Either<*, *>, java.security.PrivateKey> = runBlocking {
        val repository = GlobalContext.get().get<SignUpRemoteService>() as RegisterRepositoryImpl
        // A Left config answer makes this cast fail, ending the test there.
        val config = (repository.getConfig("0.0.1-SNAPSHOT") as Either.Right<*>).b as ConfigResponseModel
        val serverKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(config.publicKey, Base64.NO_WRAP)))
        // Each call makes a new 2048-bit pair, so a reply can only be opened with that call's own
        // private key.
        val client = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val login = SignInRequestDto(
            password, "0012345679", "device-1", "device-1", EnumTypes.DeviceType.ANDROID_PHONE, null,
            Base64.encodeToString(client.public.encoded, Base64.NO_WRAP), "0.0.1-SNAPSHOT", "model", "vendor",
            "carrier", "15", "MYKET", false, false, false, false, LastLoginMethod.PASSWORD, 145
        )
        val sealed = CipherUtils.encryptMessage(Gson().toJson(login), "session-key", serverKey)
        repository.signIn(EncryptedLoginRequest("0.0.1-SNAPSHOT", sealed)) to client.private
    }

    @Test
    fun theRightPasswordGetsASessionAndAWrongOneIsRefused() {
        val (answer, clientKey) = signIn("Secret#2024")
        // The reply is sealed for the client key sent in the login, and opening it gives the
        // session JSON.
        val body = CipherUtils.decryptMessage((answer as Either.Right<*>).b as EncryptedRequest, clientKey).body
        val session = Gson().fromJson(body, SignUpResposeModel::class.java)
        assertTrue(session.token.isNotEmpty())
        assertTrue(!session.trustedDeviceRequired)

        // A wrong password comes back as a Left, with nothing to open.
        assertTrue(signIn("wrong-password").first is Either.Left<*>)
    }
}
