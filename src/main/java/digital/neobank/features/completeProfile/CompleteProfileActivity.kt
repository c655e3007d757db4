package digital.neobank.features.completeProfile

import androidx.navigation.Navigation
import digital.neobank.R
import ki.BaseActivity
import ug.ActivityCompleteProfileBinding

class CompleteProfileActivity : BaseActivity<ActivityCompleteProfileBinding>() {

    override fun inflateBinding(): ActivityCompleteProfileBinding =
        ActivityCompleteProfileBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        // The navigation controller is looked up from the navHostFragment container, which must be
        // in this activity's layout.
        return Navigation.findNavController(this, R.id.navHostFragment).G()
    }
}
