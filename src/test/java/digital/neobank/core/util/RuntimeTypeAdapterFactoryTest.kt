/*
 * Reads notification JSON through the app's buildGson. It checks that the "action" field picks the
 * subtype, that an unknown action falls back to NonAction, and that a write and read through the
 * base type return an equal object.
 */
package digital.neobank.core.util

import digital.neobank.core.di.buildGson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RuntimeTypeAdapterFactoryTest {

    @Test
    fun notificationsAreReadAsTheSubtypeTheirActionNames() {
        val gson = buildGson()
        val transfer = gson.fromJson(
            """{"action":"MONEY_TRANSFERRED","title":"t","displayName":"Ali","amount":1200.0}""",
            MainNotificationModel::class.java
        )
        assertTrue(transfer is MoneyTransferNotification)
        assertEquals("Ali", (transfer as MoneyTransferNotification).displayName)
        assertEquals("t", transfer.title)

        val unknown = gson.fromJson("""{"action":"SOMETHING_NEW"}""", MainNotificationModel::class.java)
        assertTrue(unknown is NonAction)

        // Writing through the base type lets the factory put the action into the JSON, which the
        // read needs to choose MoneyTransferNotification again.
        val again = gson.fromJson(gson.toJson(transfer, MainNotificationModel::class.java), MainNotificationModel::class.java)
        assertEquals(transfer, again)
    }
}
