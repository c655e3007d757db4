package digital.neobank.features.register

import android.os.Looper
import androidx.lifecycle.LiveData
import digital.neobank.core.util.security.EnumTypes
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.stubs.BankServerStandIn
import java.lang.reflect.Proxy
import java.security.KeyPairGenerator
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in as SignInFragment drives it: RegisterViewModel fetches the server's key (fetchConfig),
 * then signInWithCredentials sends the login encrypted under it and decrypts the answer with the
 * device key pair.
 */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {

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

    private fun <T> await(data: LiveData<T>): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    private fun signIn(password: String): RegisterViewModel {
        val koin = GlobalContext.get()
        // The card repository (myCards, not in the build yet) is one of the view model's
        // dependencies that sign-in never calls: an empty proxy stands in its place.
        val noCards = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardsDataSource::class.java)) { _, _, _ -> null }
        val viewModel = RegisterViewModel(
            koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
            noCards as CardsDataSource, koin.get(), koin.get()
        )
        // SignInFragment puts a new device key pair in place when none is stored.
        viewModel.keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        viewModel.fetchConfig()
        assertNotNull(await(viewModel.publicKeyLiveData))
        viewModel.signInWithCredentials(
            "0012345679", password, EnumTypes.DeviceType.ANDROID_PHONE, false, false,
            LastLoginMethod.PASSWORD, "", "device-1"
        )
        return viewModel
    }

    @Test
    fun theRightPasswordOpensASessionAndAWrongOneFails() {
        val session = await(signIn("Secret#2024").signUpResponseLiveData) ?: return fail("no session")
        assertTrue(session.token.isNotEmpty())
        assertTrue(!session.trustedDeviceRequired)

        assertNotNull(await(signIn("wrong-password").failureMessage))
    }
}
