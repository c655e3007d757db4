/*
 * Drives PinCodeController with six plain TextViews and a real ArrowOtpEditText. It sets the pin
 * twice, then reads back the boxes, the stored pin and how often the callback ran.
 */
package digital.neobank.core.util

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import digital.neobank.core.components.ArrowOtpEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The typed pin shows one digit a box; boxes past the pin's length are cleared. */
@RunWith(RobolectricTestRunner::class)
class PinCodeControllerTest {
    /**
     * The application context is wrapped in the app theme so the custom edit text and the views
     * can read theme attributes when they are built.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun eachDigitGoesToItsOwnBoxAndDeletingClearsTheRest() {
        val boxes = List(6) { TextView(context) }
        var checks = 0
        val controller = PinCodeController(ArrowOtpEditText(context), boxes[0], boxes[1], boxes[2],
            boxes[3], boxes[4], boxes[5]) { checks++ }

        controller.setPinCode("123456")
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), boxes.map { it.text.toString() })
        controller.setPinCode("12")
        assertEquals(listOf("1", "2", "", "", "", ""), boxes.map { it.text.toString() })
        assertEquals("12", controller.getPinCode())
        // Two setPinCode calls gave two callback runs, so the callback fires once per set, also
        // when the pin shrinks.
        assertEquals(2, checks)
    }
}
