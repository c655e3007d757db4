package deeplink

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A notification's action link becomes the action that the screens route. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {

    @Test
    fun actionLinkGivesTypeAndFieldsAndIsRoutedOnlyForKnownTypes() {
        val action = DeepLinkParser.parse("bankino://verify-email?token=t1&id=7&success=true")!!
        assertEquals("verify-email", action.actionType)
        assertEquals("t1", action.token)
        assertEquals("7", action.id)
        assertTrue(action.success)
        assertEquals("", action.amount)
        assertTrue(DeepLinkParser.isSupported(action.actionType))
        assertFalse(DeepLinkParser.isSupported(DeepLinkParser.parse("bankino://no-such-screen")?.actionType))
    }

    @Test
    fun intentWithoutDataGivesNoAction() {
        // A missing Uri reaches the parser as the text "null".
        assertNull(DeepLinkParser.parse(null.toString()))
    }
}
