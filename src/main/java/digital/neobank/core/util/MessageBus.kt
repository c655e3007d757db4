/*
 * Keeps one subscriber list per entry in Message.defaultIds, indexed by position, so codes and
 * indexes must be 0 to 2. dispatch delivers a message to every subscriber under its code, and each
 * subscriber must also implement Communicator or the cast fails.
 */
package digital.neobank.core.util

object MessageBus {
    private val subscribers: List<MutableList<Marker>> = Message.defaultIds.map { ArrayList() }

    fun dispatch(msg: Message) {
        subscribers[msg.code].forEach { (it as Communicator).acceptMessage(msg) }
    }

    fun subscribe(subscriber: Marker, index: Int): Boolean {
        val list = subscribers[index]
        return list.add(subscriber)
    }

    fun unsubscribe(subscriber: Marker, index: Int): Boolean {
        val list = subscribers[index]
        return list.remove(subscriber)
    }
}
