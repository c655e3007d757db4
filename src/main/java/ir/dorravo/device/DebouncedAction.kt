package ir.dorravo.device

/**
 * Runs the owner's action only if the owner's key still equals the key this action was created for.
 */
internal class DebouncedAction(val owner: Debouncer, val expectedKey: String) : () -> Unit {

    /**
     * A newer key set on the owner after this action was created turns this call into a no-op, so
     * only the latest scheduled action runs.
     */
    override fun invoke() {
        if (owner.key == expectedKey) {
            owner.action?.invoke()
        }
    }
}
