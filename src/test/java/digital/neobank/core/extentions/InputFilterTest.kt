package digital.neobank.core.extentions

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A filtered field takes plain text up to its length and drops any chunk holding an emoji. */
@RunWith(RobolectricTestRunner::class)
class InputFilterTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun emojiChunksAreDroppedAndTheLengthIsCut() {
        val field = EditText(context)
        field.setFilterWithMaxLength(5)

        field.setText("123456")
        assertEquals("12345", field.text.toString())
        field.setText("12\uD83D\uDE00")    // 12 and a face emoji: the whole chunk is rejected
        assertEquals("", field.text.toString())
        field.setText("1\uFE0F\u20E3")     // the keycap emoji 1
        assertEquals("", field.text.toString())
    }
}
