/*
 * Runs dormant-account reactivation through HomeViewModel directly, without any screen. A code is
 * requested, a wrong code is refused, the server's code is verified, and a small file is uploaded
 * as the face video. The campaign and card repositories are replaced with proxies that fail on any
 * call. Each call waits on the view model's LiveData before the next one, and the upload is
 * checked on the server by request id, MIME type and content.
 */
package digital.neobank.features.home

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.features.campaign.CampaignRepository
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.platform.AndroidApplication
import java.io.File
import java.lang.reflect.Proxy
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Reactivating a dormant account through HomeViewModel (the dormant screens' calls): the code sent,
 * a wrong code refused, the right one verified, then the face video uploaded to that request.
 */
@RunWith(RobolectricTestRunner::class)
class DormantReactivationTest : BankServerTest() {

    /**
     * A dynamic proxy over interface T whose every method throws, naming the method, so any
     * unexpected call fails the test. Proxy only works for interfaces.
     */
    private inline fun <reified T> notCalled(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, m, _ -> throw AssertionError("${m.name} was called") } as T

    @Test
    fun codeIsCheckedAndTheVideoGoesToTheVerifiedRequest() {
        server.addSession("dormant-token", "0499370898", "Ali", "Rahimi")
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "dormant-token"
        // Loaded before the view model is fetched, so Koin builds it with these proxies.
        loadKoinModules(module {
            single<CampaignRepository> { notCalled() }
            single<CardsDataSource> { notCalled() }
        })
        val vm = GlobalContext.get().get<HomeViewModel>()

        vm.sendOtp()
        waitFor { vm.createOtpResponse.value != null }
        assertEquals(120, vm.createOtpResponse.value!!.otpExpirationInSeconds)

        vm.verifyOtp("000000") // the server sends codes from 100000 up
        waitFor { vm.otpFailureEvent.value != null }
        // After the refused code, no reactivation response has been set.
        assertNull(vm.reactiveDormantResponse.value)

        vm.verifyOtp(server.dormantOtp("dormant-token")!!)
        waitFor { vm.reactiveDormantResponse.value != null }
        val request = vm.reactiveDormantResponse.value!!
        // The verified request keeps the code request's id, and the upload below is looked up by
        // that id.
        assertEquals(vm.createOtpResponse.value!!.id, request.id)
        assertEquals(server.dormantVideoSentence, request.videoSentence)

        // The file sits in the app's cache dir. The server stores its bytes Base64-encoded, so the
        // check below encodes the same three bytes.
        val video = File.createTempFile("face", ".mp4", app.cacheDir).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.uploadVideo(video.path)
        waitFor { vm.videoUploadResult().value != null }
        val uploaded = server.uploadedVideo(request.id!!)
        assertNotNull(uploaded)
        assertEquals("video/mp4", uploaded!!.get("mimeType").asString)
        assertEquals(Base64.getEncoder().encodeToString(byteArrayOf(1, 2, 3)), uploaded.get("content").asString)
    }
}
