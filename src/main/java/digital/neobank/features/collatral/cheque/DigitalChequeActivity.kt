/*
 * Hosts a fragment container layout bound to a CollateralViewModel. Its onCreate adds nothing
 * beyond the base activity's own setup.
 */
package digital.neobank.features.collatral.cheque

import android.os.Bundle
import app.ui.binding.FragmentContainerLayoutBinding
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.platform.BaseViewModelActivity

class DigitalChequeActivity :
    BaseViewModelActivity<CollateralViewModel, FragmentContainerLayoutBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun createBinding() =
        FragmentContainerLayoutBinding.inflate(layoutInflater)

}
