/*
 * The tests build a successful SMS-retrieved intent by hand, hand it to SMSReceiver, and check
 * which code its registered listener receives.
 */
package digital.neobank.features.register

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SMSReceiverTest {

    /**
     * Registers a new listener for each call. If the receiver never calls it, the result is null.
     */
    private fun receive(message: String): String? {
        var code: String? = null
        SMSReceiver.registerListener { code = it }
        val intent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        SMSReceiver().onReceive(ApplicationProvider.getApplicationContext(), intent)
        return code
    }

    @Test
    fun extractsTheLastSixDigitCode() {
        assertEquals("482915", receive("Your code: 482915\nFA+9qCX9VSu"))
        assertEquals("222222", receive("code: 111111, new code: 222222"))
        // A seven-digit run is not taken as a code, and both this message and one with no digits
        // give an empty string.
        assertEquals("", receive("code: 1234567"))
        assertEquals("", receive("no code here"))
    }
}
