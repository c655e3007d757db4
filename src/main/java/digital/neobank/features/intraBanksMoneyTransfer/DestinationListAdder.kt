/*
 * Appends every destination passed to it to the wrapped mutable list, keeping duplicates and call
 * order.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.util.FavoriteDestiantionDto

class DestinationListAdder(
    private val list: MutableList<FavoriteDestiantionDto>
) : (FavoriteDestiantionDto) -> Unit {
    override fun invoke(destination: FavoriteDestiantionDto) {
        list.add(destination)
    }
}
