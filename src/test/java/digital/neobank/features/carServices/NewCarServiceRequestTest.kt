/*
 * Calls the car-services view model taken from Koin directly, with no screen, after putting the
 * session token on the application. The loop idles the main looper every 20 ms, for up to 10
 * seconds, until carServiceLiveData is set. It then idles once more so that posts still queued run
 * before the checks.
 */
package digital.neobank.features.carServices

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new car-service request (CarServicesViewModel.requestNewCarService) through Koin, the repository and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewCarServiceRequestTest : BankServerTest() {

    @Test
    fun theRequestTheBankNumberedIsKeptAndProgressEnds() {
        server.addSession("car-token", "0499370899", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "car-token"
        val viewModel = GlobalContext.get().get<CarServicesViewModel>()

        viewModel.requestNewCarService(true, RequestNewCarServiceRequest("svc-1", null, "vehicle-7"))
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.carServiceLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val request = viewModel.carServiceLiveData.value!!
        assertEquals("svc-1", request.carServiceId)
        // The server numbers this first request "1", and the progress flag must end false once the
        // answer is kept.
        assertEquals("1", request.id)
        assertEquals(false, viewModel.progressFlag.value)
    }
}
