/*
 * Checks validatePhoneNumber on a TextInputEditText. It gives Right(true) for an accepted number,
 * and otherwise Left with the string resource for the fault found.
 */
package digital.neobank.core.extentions

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputEditText
import digital.neobank.R
import digital.neobank.core.util.Either
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A mobile number is valid when it starts with 09 and has 11 digits; each fault has its message. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberInputTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    /**
     * Each call builds a fresh themed field holding the typed text and validates it.
     */
    private fun validate(typed: String): Either<String, Boolean> =
        TextInputEditText(context).apply { setText(typed) }.validatePhoneNumber()

    @Test
    fun onlyElevenDigitsStartingWith09Pass() {
        assertEquals(Either.Right(true), validate("09121234567"))
        // Ten digits is incomplete, and eleven digits starting with 08 have the wrong prefix.
        // Empty text is reported as required rather than as incomplete.
        assertEquals(Either.Left(context.getString(R.string.phoneNumberIncomplete)), validate("0912123456"))
        assertEquals(Either.Left(context.getString(R.string.phoneNumberInvalidPrefix)), validate("08121234567"))
        assertEquals(Either.Left(context.getString(R.string.phoneNumberRequired)), validate(""))
    }
}
