package digital.neobank.features.contact

import androidx.navigation.Navigation
import digital.neobank.platform.BaseActivity
import digital.neobank.databinding.ContactsBinding
import digital.neobank.R

class ContactsActivity : BaseActivity<ContactsBinding>() {
    /**
     * Back-navigation goes through the navigation graph hosted in navHostFragment rather than
     * finishing the activity.
     */
    override fun onSupportNavigateUp(): Boolean =
        Navigation.findNavController(this, R.id.navHostFragment).navigateUp()

    override fun createBinding(): ContactsBinding =
        ContactsBinding.inflate(layoutInflater)
}
