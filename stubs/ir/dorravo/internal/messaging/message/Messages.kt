package ir.dorravo.internal.messaging.message

import ir.dorravo.utils.common.Time
import java.util.UUID

// Stand-in (see ir/dorravo/Metrix.kt in stubs/): the SDK's message registry and the system event
// that Identify extends, with the fields its JSON adapter reads and writes.

class MessageRegistry

open class SystemEvent(var event: String) {
    var id: String = UUID.randomUUID().toString()
    var signature: String? = null
    var time: Time = Time(System.currentTimeMillis())
    var type: String = "systemEvent"
}
