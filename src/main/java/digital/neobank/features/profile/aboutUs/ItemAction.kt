/*
 * Row kinds for about sections; one item may yield an Image row plus one more.
 */
package digital.neobank.features.profile.aboutUs

import digital.neobank.core.util.ServiceItem

sealed class ItemAction {
    data class Description(val item: ServiceItem) : ItemAction()
    data class Image(val item: ServiceItem) : ItemAction()
    data class Link(val item: ServiceItem) : ItemAction()
}
