/*
 * Checks the six-box PIN view. When two characters are typed into one box, only the last is kept.
 * The fill listener is called once per box, with false until the sixth box holds a digit and then
 * true. After that, getPin joins the six digits in box order.
 */
package digital.neobank.platform.custom_views

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The six-box PIN field: one digit a box, and the listener hears when all six are filled. */
@RunWith(RobolectricTestRunner::class)
class CustomOtpPinViewTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun aSecondDigitReplacesTheFirstInEveryBox() {
        val pin = CustomOtpPinView(context)

        // Typing "47" leaves "7": each box keeps only the last digit entered.
        pin.view.etPin1.setText("47")
        pin.view.etPin2.setText("47")

        assertEquals("7", pin.view.etPin1.text.toString())
        assertEquals("7", pin.view.etPin2.text.toString())
    }

    @Test
    fun theListenerHearsCompleteOnlyOnceEveryBoxHoldsADigit() {
        val pin = CustomOtpPinView(context)
        val heard = mutableListOf<Boolean>()
        pin.otpFillLestener = { heard.add(it) }
        val boxes = with(pin.view) { listOf(etPin1, etPin2, etPin3, etPin4, etPin5, etPin6) }

        boxes.forEachIndexed { i, box -> box.setText("${i + 1}") }

        // Six setText calls give six callbacks: false for boxes one to five, then true once the
        // sixth holds a digit.
        assertEquals(listOf(false, false, false, false, false, true), heard)
        assertEquals("123456", pin.getPin())
    }
}
