/*
 * Covers two things. First, HomeViewModel.loadStories fills storiesLiveData from the stub in
 * order, and a StoriesProgressView sized to that list is stepped past both ends. Second,
 * DigitalSignatureVerifier.resolveStatus turns an issued-signature response into ISSUED, REMOVED
 * or REVOKED, depending on the national id and the certificate. The dependencies the view model
 * does not need for stories are bound to failing proxies.
 */
package digital.neobank.features.home.story

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.components.storyComponent.StoriesProgressView
import digital.neobank.core.components.storyComponent.StoryCallbacks
import digital.neobank.core.components.storyComponent.StoryListener
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.campaign.CampaignRepository
import digital.neobank.features.home.HomeViewModel
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.features.profile.digitalSignature.Certificate
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.digitalSignature.UserCSRData
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digitalsignature.DigitalSignatureVerifier
import digital.neobank.platform.AndroidApplication
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The story screen's stories (HomeViewModel.loadStories → GET user-stories) stepped through by its
 * progress view: a tap back on the first story stays there, a tap forward on the last finishes.
 * A link that needs a digital signature runs only when the signature is ISSUED with its key on this
 * device (DigitalSignatureVerifier.resolveStatus, as the router's ensureSignUp reads it).
 */
@RunWith(RobolectricTestRunner::class)
class StoryRoutingTest : BankServerTest() {

    /**
     * Same failing-proxy builder as in StoriesSeenTest: any call on the returned interface throws
     * an AssertionError naming the method.
     */
    private inline fun <reified T> notCalled(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, m, _ -> throw AssertionError("${m.name} was called") } as T

    @Test
    fun storiesStepForwardAndFinishPastTheLast() {
        server.addSession("route-token", "0499370899", "Sara", "Karimi")
        server.addStory("route-token", "s-1", "First")
        server.addStory("route-token", "s-2", "Second")
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "route-token"
        loadKoinModules(module {
            single<CampaignRepository> { notCalled() }
            single<CardsDataSource> { notCalled() }
        })
        val vm = GlobalContext.get().get<HomeViewModel>()

        vm.loadStories()
        val until = System.currentTimeMillis() + 10_000
        // Polls until the view model posts the loaded stories or ten seconds pass, running the
        // main thread's queued work on each pass.
        while (vm.storiesLiveData.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val stories = vm.storiesLiveData.value!!
        assertEquals(listOf("s-1", "s-2"), stories.map { it.storyConfigId })

        val steps = mutableListOf<String>()
        val view = StoriesProgressView(app)
        view.setStoriesCount(stories.size)
        view.setStoryDuration(7000L)
        // The listener only records step names, so the assertion sees the order of the callbacks.
        view.setStoriesListener(object : StoryCallbacks, StoryListener {
            override fun onStart() {}
            override fun onStop() {}
            override fun onFinish() { steps.add("finish") }
            override fun onNext() { steps.add("next") }
            override fun onPrevious() { steps.add("previous") }
        })
        // Trace: at index 0, previous records nothing because there is no earlier story. The first
        // next records "next" and moves to index 1. The second next, on the last story, records
        // "finish".
        view.setCurrentIndex(0)
        view.previous()
        view.next()
        view.next()
        assertEquals(listOf("next", "finish"), steps)
    }

    @Test
    fun signatureGateOpensOnlyWithTheKeyOnThisDevice() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370899")
        // The alias ends with the national id passed to sign2, so the public key read here belongs
        // to this device for that id.
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370899").toString()
        fun issued(nationalId: String) = GetLastRequestUserDigitalSignatureResponse(
            statusType = UserDigitalSignatureRequestStatus.ISSUED, userNationalId = nationalId,
            userCSRData = UserCSRData(userPublicKey = deviceKey), certificate = Certificate(revoked = false)
        )

        // With a matching id and device key the status is ISSUED. A different national id gives
        // REMOVED. A revoked certificate gives REVOKED even when the id and key match.
        assertEquals(UserDigitalSignatureRequestStatus.ISSUED, DigitalSignatureVerifier.resolveStatus(app, issued("0499370899")).first)
        assertEquals(UserDigitalSignatureRequestStatus.REMOVED, DigitalSignatureVerifier.resolveStatus(app, issued("0011223344")).first)
        assertEquals(UserDigitalSignatureRequestStatus.REVOKED,
            DigitalSignatureVerifier.resolveStatus(app, issued("0499370899").apply { certificate = Certificate(revoked = true) }).first)
    }
}
