/*
 * Hosts the drugstore screens and seeds the shared DrugStoreViewModel before any fragment reads
 * it. It copies a non-empty product type and title from the launching intent, then checks for a
 * notification payload, which is applied last and so overrides the intent's type.
 */
package digital.neobank.features.drugStore

import android.os.Bundle
import app.ui.binding.FragmentContainerBinding5
import digital.neobank.platform.BaseViewModelActivity

class DrugstoreActivity : BaseViewModelActivity<DrugStoreViewModel, FragmentContainerBinding5>() {

    override fun createBinding() = FragmentContainerBinding5.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Business product type and title may be passed with the launching intent
        val businessType = intent?.getStringExtra("BUSINESS_PRODUCT_TYPE")
        if (!businessType.isNullOrEmpty()) {
            viewModel.businessProductType = businessType
        }

        val businessTitle = intent?.getStringExtra("BUSINESS_TITLE")
        if (!businessTitle.isNullOrEmpty()) {
            viewModel.businessTitle = businessTitle
        }

        handleNotificationAction()
    }

    // Check if the activity was launched from a notification
    private fun handleNotificationAction() {
        handleNotificationIntent()?.also {
            // Only a business-credit action with a non-empty type replaces the product type; any
            // other payload leaves the value from the intent in place.
            if (it.actionType == "business-credit" && it.type.isNotEmpty()) {
                viewModel.businessProductType = it.type
            }
        }
    }
}
