/*
 * Wraps a load state, optional data and a message. The companion builders set the state, and only
 * error fills the message.
 */
package digital.neobank.core.util

data class Resource(
    val status: LoadState,
    val data: Any?,
    val message: String?
) {

    companion object {
        fun <T> error(msg: String, data: T?): Resource {
            return Resource(LoadState.ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource = Resource(LoadState.LOADING, data, null)

        fun <T> success(data: T?): Resource {
            return Resource(LoadState.SUCCESS, data, null)
        }
    }
}
