package ir.dorravo.internal.task

/**
 * Callbacks for reporting the outcome of a task.
 */
class TaskResult(
    private val onSuccess: () -> Unit,
    private val onRetry: () -> Unit,
    private val onFailure: () -> Unit
) {
    /**
     * Each call runs its callback directly; nothing stops more than one outcome from being
     * reported.
     */
    fun failure() = onFailure()
    fun retry() = onRetry()
    fun success() = onSuccess()
}
