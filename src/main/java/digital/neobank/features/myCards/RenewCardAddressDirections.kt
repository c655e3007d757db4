package digital.neobank.features.myCards

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import digital.neobank.R
import digital.neobank.core.util.AddressInfoDto

/**
 * The renewal's address choice's action to its add/edit address screen (whose arguments RenewCardAddEditAddressFragmentArgs
 * reads), written from its calls. That screen is in no file, so no graph holds the action.
 */
object RenewCardAddressDirections {

    fun actionRenewCardAddressScreenToAddEditAddressScreen(
        oldAddress: AddressInfoDto,
        editMode: Boolean,
        addressCategory: String
    ): NavDirections = object : NavDirections {
        override val actionId get() = R.id.actionRenewCardAddressScreenToAddEditAddressScreen
        override val arguments get() = bundleOf("oldAddress" to oldAddress, "editMode" to editMode, "addressCategory" to addressCategory)
    }
}
