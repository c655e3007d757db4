/*
 * These tests drive RegisterViewModel straight from Koin, with no fragment shown. signedIn adds a
 * session and makes its token the app's before the view model is fetched, so every call it makes
 * carries that token. Each test calls a view model method, polls the LiveData it fills with await,
 * and then checks the result against the server's own record, such as its trusted devices, OTPs,
 * QR codes, phone number or invitation code.
 */
package digital.neobank.features.register

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.extentions.padTwoDigits
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.platform.AndroidApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sign-up screens' calls as RegisterViewModel makes them for TrustedDeviceListFragment,
 * SignInNewDeviceMethodFragment, SignUpTrustedDeviceVerifyPhoneNumberFragment, SignInQrLoginCodeFragment,
 * SignUpVerifyNewPhoneNumberFragment, SignUpIdentificationFragment and SignUpInvitationCodeFragment, against the bank's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterFlowTest : BankServerTest() {

    /**
     * All these sessions belong to national code 0012345679. The token is set before the view
     * model is fetched, so no call goes out without it.
     */
    private fun signedIn(token: String): RegisterViewModel {
        server.addSession(token, "0012345679", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        return GlobalContext.get().get()
    }

    /**
     * Runs at most 400 rounds, each idling the main looper, reading and sleeping 25 ms, which is
     * about 10 s in all. It returns the first non-null value that passes done, or null on timeout,
     * which the callers either assert on or turn into a failure with !!.
     */
    private fun <T> await(read: () -> T?, done: (T) -> Boolean = { true }): T? {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.takeIf(done)?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun removingADeviceFromTheTrustedListLeavesTheOthers() {
        server.addTrustedDevice("list-token", "d1", "Pixel", "GOOGLE", "14")
        server.addTrustedDevice("list-token", "d2", "Galaxy", "SAMSUNG", "13")
        val vm = signedIn("list-token")
        vm.fetchTrustedDevices()
        assertEquals(2, await({ vm.trustedDevices.value })?.size)

        vm.deleteDevice("d1")
        // Waiting for the delete's result first makes the next fetch read the list after the
        // removal.
        await({ vm.deleteDeviceResultLiveData.value })
        vm.fetchTrustedDevices()
        // trustedDevices still holds the two-item list from the first fetch, so done waits for the
        // list of one.
        assertEquals(listOf("Galaxy"), await({ vm.trustedDevices.value }) { it.size == 1 }?.map { it.deviceModel })
    }

    @Test
    fun aNewDevicesOtpRequestIsWhatTheIdentificationChoiceReadsBack() {
        val vm = signedIn("device-token")
        vm.requestOtpForReset("0012345679")
        val requested = await({ vm.trustedDeviceLiveData.value })!!
        assertEquals(TrustedDeviceStatusType.VERIFY_OTP, requested.statusType)

        // The identification choice reads back the last trusted-device request, so its status and
        // id must match the OTP request made just before.
        vm.signInWithIdentification()
        val last = await({ vm.lastTrustedDeviceLive.value })!!
        assertEquals(TrustedDeviceStatusType.VERIFY_OTP, last.statusType)
        assertEquals(requested.trustedDeviceId, last.trustedDeviceId)
    }

    @Test
    fun aNewDeviceIsVerifiedByTheTextedCodeAndThenWaitsOnItsFaceVideo() {
        val vm = signedIn("otp-token")
        vm.requestOtpForReset("0012345679")
        await({ vm.trustedDeviceLiveData.value })!!

        // SignUpTrustedDeviceVerifyPhoneNumberFragment's verify button.
        vm.verifyOtp("abcdef")
        assertNotNull(await({ vm.failureMessage.value }))
        // A wrong code only sets failureMessage; the code the server texted moves the request on
        // to UPLOAD_VIDEO.
        vm.verifyOtp(server.trustedDeviceOtp("otp-token")!!)
        val verified = await({ vm.trustedDeviceVerifyLiveData.value })!!
        assertEquals(TrustedDeviceStatusType.UPLOAD_VIDEO, verified.statusType)
        assertEquals("I request this device to be trusted", vm.verifyTokenLiveData.value)

        // Any readable file at the path serves for the upload, and after it the last request waits
        // on the bank's verification.
        val video = File.createTempFile("face", ".mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.uploadImage(verified.trustedDeviceId, video.path)
        await({ vm.uploadResultLiveData.value })
        vm.signInWithIdentification()
        assertEquals(TrustedDeviceStatusType.WAIT_FOR_VERIFY, await({ vm.lastTrustedDeviceLive.value })?.statusType)
    }

    @Test
    fun theQrCodeANewDeviceShowsIsTheBanksAndCountsDownItsLifetime() {
        val vm = signedIn("qr-token")
        // SignInQrLoginCodeFragment asks for a code when it opens.
        vm.generateQrCode()
        val shown = await({ vm.qrCodeResponseLive.value })!!
        // The server has issued exactly one code, this one, and has tied it to this session's
        // token.
        assertEquals(mapOf(shown.qrCode to "qr-token"), server.issuedQrCodes())
        // The countdown starts at 120, the first value the timer posts.
        assertEquals(120L, await({ vm.timerLiveData.value }))
        // No trusted device has accepted it yet, so no session comes back.
        assertEquals(null, vm.signUpResponseLiveData.value)
    }

    @Test
    fun aNewPhoneNumberIsTheCustomersOnceItsTextedCodeComesBack() {
        val vm = signedIn("phone-token")
        // SignUpEnterNewPhoneNumberFragment asks for the code, SignUpVerifyNewPhoneNumberFragment sends it.
        vm.requestOtpForPhoneNumber("09121234567")
        await({ vm.changePhoneStateLiveData.value })
        vm.verifyNewPhoneNumber("abcdef")
        assertNotNull(await({ vm.failureMessage.value }))
        // After the refused code, the server still has no number for this session.
        assertEquals(null, server.phoneNumber("phone-token"))

        vm.verifyNewPhoneNumber(server.phoneChangeOtp("phone-token")!!)
        await({ vm.forgetPasswordLiveData.value })
        assertEquals("09121234567", server.phoneNumber("phone-token"))
    }

    @Test
    fun identificationIsAcceptedForTheRegisteredBirthDateOnly() {
        server.addIdentity("0499370899", "1370-03-07", "Sara", "Karimi", "1187", "Ali")
        val vm = signedIn("id-token")
        // SignUpIdentificationFragment sends the picked Persian date as year-MM-dd.
        vm.identify(IdentificationRequestDto("0499370899", "1370-${padTwoDigits("3")}-${padTwoDigits("8")}"))
        assertNotNull(await({ vm.failureMessage.value }))

        vm.identify(IdentificationRequestDto("0499370899", "1370-${padTwoDigits("3")}-${padTwoDigits("7")}"))
        assertEquals("Karimi", await({ vm.identificationResult.value })?.lastName)
    }

    @Test
    fun theInvitationCodeGoesToTheBankAsTyped() {
        val vm = signedIn("invite-token")
        // The screen sends the typed code with Persian digits made 0-9.
        vm.submitInvitationCode("۱۲۳ABC4".toEnglishDigits())
        await({ vm.invitationResultLiveData.value })
        assertEquals("123ABC4", server.invitationCode("invite-token"))
    }
}
