/*
 * Encrypts a JSON body for a fresh RSA receiver and checks that it comes back only with that
 * receiver's private key and an unchanged message.
 */
package digital.neobank.core.util.security

import java.security.KeyPairGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CipherUtilsTest {

    /**
     * Each call makes a new 2048-bit pair, so the wrong-key check uses an unrelated key.
     */
    private fun keyPair() = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    @Test
    fun messageRoundTripsOnlyWithTheReceiversKey() {
        val receiver = keyPair()
        val body = """{"nationalCode":"0012345679","password":"Pa${'$'}sw0rd!"}"""

        val sent = CipherUtils.encryptMessage(body, "1324654", receiver.public)

        assertNotEquals(body, sent.message)
        assertEquals(body, CipherUtils.decryptMessage(sent, receiver.private).body)
        assertThrows(Exception::class.java) { CipherUtils.decryptMessage(sent, keyPair().private) }
        // Replaces the character at index 20 with "A", or with "B" if it already is "A", so the
        // message always changes.
        val tampered = sent.copy(message = sent.message.replaceRange(20, 21, if (sent.message[20] == 'A') "B" else "A"))
        assertThrows(Exception::class.java) { CipherUtils.decryptMessage(tampered, receiver.private) }
    }
}
