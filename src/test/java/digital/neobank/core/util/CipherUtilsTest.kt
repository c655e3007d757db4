package digital.neobank.core.util

import digital.neobank.core.util.security.CipherUtils
import java.security.KeyPairGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CipherUtilsTest {
    private fun keys() = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    @Test
    fun encryptedRequestOpensOnlyWithTheReceiversKey() {
        val server = keys()
        val body = """{"password":"۱۲۳۴abc"}"""
        val envelope = CipherUtils.encryptMessage(body, "9d1c-session", server.public)
        assertNotEquals(body, envelope.message)
        assertEquals(body, CipherUtils.decryptMessage(envelope, server.private).body)
        val wrongKey = runCatching { CipherUtils.decryptMessage(envelope, keys().private) }
        assertEquals(true, wrongKey.isFailure)
        val tampered = envelope.copy(message = envelope.message.replaceRange(20, 21, if (envelope.message[20] == 'A') "B" else "A"))
        assertEquals(true, runCatching { CipherUtils.decryptMessage(tampered, server.private) }.isFailure)
    }
}
