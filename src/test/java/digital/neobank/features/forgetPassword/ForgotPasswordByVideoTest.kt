package digital.neobank.features.forgetPassword

import android.os.Looper
import digital.neobank.BankServerTest
import digital.neobank.core.util.security.EnumTypes
import java.io.File
import java.security.KeyPairGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A forgotten password as the forgot-password screens drive ForgetPasswordViewModel: the request
 * (ForgotPasswordFragment), the texted code (ForgotPasswordVerifyPhoneFragment), the new password
 * with that code, then the face video (ForgotPasswordReSetPasswordFragment).
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordByVideoTest : BankServerTest() {

    private fun <T> await(read: () -> T?): T? {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun theNewPasswordWaitsOnTheFaceVideoOnceTheTextedCodeMatches() {
        server.addCustomer("0012345679", "Old#Pass1")
        val vm = GlobalContext.get().get<ForgetPasswordViewModel>()
        // ForgotPasswordFragment puts a new device key pair in place when none is stored.
        vm.keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        vm.fetchConfig()
        await({ vm.progressFlag.value?.takeIf { !it } })
        vm.requestForgetPassword("0012345679", EnumTypes.DeviceType.ANDROID_PHONE, "", "device-1")
        assertNotNull(await({ vm.requestResultLiveData.value }))

        // The code screen stores the code (posted), the password screen sends it later.
        vm.setOtp("abcdef")
        shadowOf(Looper.getMainLooper()).idle()
        vm.resetPasswordWithOtp("New#Pass2")
        assertNotNull(await({ vm.failureMessage.value }))

        vm.setOtp(server.passwordReset("0012345679")!!.get("otp").asString)
        shadowOf(Looper.getMainLooper()).idle()
        vm.resetPasswordWithOtp("New#Pass2")
        assertEquals("I forgot my password", await({ vm.videoSentenceLiveData.value }))

        val video = File.createTempFile("face", ".mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.uploadVideo(video.path)
        await({ vm.videoUploadedLiveData.value })
        assertEquals("REVIEW_VIDEO", server.passwordReset("0012345679")!!.get("state").asString)
        assertEquals("New#Pass2", server.passwordReset("0012345679")!!.get("newPassword").asString)
    }
}
