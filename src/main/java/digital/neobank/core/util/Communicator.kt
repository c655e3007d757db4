package digital.neobank.core.util

/**
 * A MessageBus subscriber: dispatch hands it each message sent on the code it subscribed to.
 */
interface Communicator : Marker {
    fun acceptMessage(message: Message)
}
