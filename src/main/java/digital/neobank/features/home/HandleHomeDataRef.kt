/*
 * Wraps handleHomeData as a (HomeLayoutDto) -> Unit object so it can be passed as a success
 * callback.
 */
package digital.neobank.features.home

internal class HandleHomeDataRef(
    private val viewModel: HomeViewModel,
) : (HomeLayoutDto) -> Unit {
    private fun handleHomeData2(p1: HomeLayoutDto) {

        viewModel.handleHomeData(p1)
    }

    override fun invoke(p1: HomeLayoutDto) =
        handleHomeData2(p1)
}
