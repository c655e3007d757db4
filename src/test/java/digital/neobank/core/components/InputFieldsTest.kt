/*
 * Drives the app's typed-number fields through setText and the paste menu action under
 * Robolectric. Each test checks the masked text the field shows and the digits it hands to its
 * TextCallback listeners. Every test builds a fresh field on the app theme, and for a paste it
 * first puts the text on the system clipboard through copy.
 */
package digital.neobank.core.components

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import digital.neobank.core.components.patternEditText.PatternedEditText
import digital.neobank.core.util.Either
import digital.neobank.platform.custom_views.CustomETMobileNumber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the typed-number fields hold: a pattern masks what is typed, a paste keeps digits only. */
@RunWith(RobolectricTestRunner::class)
class InputFieldsTest {
    /**
     * Wraps the application in AppTheme so the custom views get the theme's attributes.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    /**
     * Puts the text on the primary clipboard, where the paste action reads it.
     */
    private fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", text))
    }

    @Test
    fun patternPutsItsSeparatorsBetweenTypedDigitsAndDropsTheOverflow() {
        val field = PatternedEditText(context)
        field.pattern = "#### ####"

        // Ten digits go into a pattern of eight # slots: the digits fill the slots in order with
        // the space between the groups, and 9 and 0 find no slot left.
        field.setText("1234567890")

        assertEquals("1234 5678", field.text.toString())
        assertEquals("12345678", field.rawText)
    }

    @Test
    fun pastedPersianDigitsBecomeEnglishAndOtherCharactersAreDropped() {
        val field = PatternedEditText(context)
        // Persian digits mixed with a dash, a space and letters: only the four digits remain, and
        // they come out as English 1234.
        copy("۱۲-۳۴ ab")

        field.onTextContextMenuItem(android.R.id.paste)

        assertEquals("1234", field.text.toString())
    }

    @Test
    fun otpPasteTellsEachListenerTheDigitsOnly() {
        val field = ArrowOtpEditText(context)
        val heard = mutableListOf<String>()
        field.addListener(TextCallback { heard.add(it) })
        copy("12-34 ab")

        field.onTextContextMenuItem(android.R.id.paste)

        assertEquals("1234", field.text.toString())
        assertEquals(listOf("1234"), heard)
    }

    @Test
    fun mobileNumberIsGroupedAsTypedAndCheckedOnItsDigits() {
        val field = CustomETMobileNumber(context)

        // Eleven digits show grouped 4-3-4 with spaces, and the strict check still passes on that
        // grouped text.
        field.setText("09121234567")

        assertEquals("0912 123 4567", field.text.toString())
        assertEquals(Either.Right(true), field.validateMobileNumberStrict())
        // Seven digits fail on length, and eleven digits starting with 08 fail as an invalid
        // number.
        field.setText("0912123")
        assertEquals(Either.Left(context.getString(R.string.phone_number_length_validate)), field.validateMobileNumberStrict())
        field.setText("08121234567")
        assertEquals(Either.Left(context.getString(R.string.phone_number_invalid)), field.validateMobileNumberStrict())
    }

    @Test
    fun mobileNumberPasteTellsEachListenerTheElevenDigits() {
        val field = CustomETMobileNumber(context)
        val heard = mutableListOf<String>()
        field.addListener(TextCallback { heard.add(it) })
        copy("0912-123-4567")

        field.onTextContextMenuItem(android.R.id.paste)

        assertEquals("0912 123 4567", field.text.toString())
        assertEquals(listOf("09121234567"), heard)
    }
}
