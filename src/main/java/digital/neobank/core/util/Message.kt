/*
 * A payload for MessageBus. Its code selects the subscriber list, and defaultIds sets how many
 * lists the bus creates.
 */
package digital.neobank.core.util

class Message(
    val code: Int,
    val content: Any
) {

    companion object {
        val defaultIds = listOf(0, 1, 2)
    }
}
