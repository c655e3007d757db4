/*
 * Suspend callback that calls the fragment's home data load directly; invoke itself never
 * suspends.
 */
package digital.neobank.features.home

class HomeDataCoroutine(
    private val fragment: HomeFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        execute()
    }

    fun execute() {
        fragment.loadHomeData()
    }
}
