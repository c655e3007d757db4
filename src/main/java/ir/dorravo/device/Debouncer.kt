/*
 * Holds the current key and action that DebouncedAction checks before running.
 */
package ir.dorravo.device

import ir.dorravo.utils.common.Time

internal class Debouncer(val debounceTime: Time) {

    var key: String = ""

    var action: (() -> Unit)? = null

}
