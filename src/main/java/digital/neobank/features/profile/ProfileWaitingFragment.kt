/*
 * Shows a static email-verification waiting screen: it inflates a ConstraintDetailBinding layout,
 * sets a right-aligned toolbar title in the secondary toolbar color and offers only a right icon,
 * which pops the navigation back stack.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ConstraintDetailBinding
import digital.neobank.platform.BaseFragment
import digital.neobank.R.color
import digital.neobank.R.drawable
import digital.neobank.R.string

class ProfileWaitingFragment() :
    BaseFragment<ProfileViewModel, ConstraintDetailBinding>(){
    /**
     * Supplied through getRightIconRes; its click arrives in handleRightClick.
     */
    private val layoutId: Int = drawable.ic_toolbar_right
    override fun inflateBinding() = ConstraintDetailBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarTitle = getString(string.email_verification)
        setToolbar(toolbarTitle, Gravity.RIGHT, color.toolbar_secondary)
    }

    override fun handleRightClick() {
        // The toolbar's right icon pops the back stack.
        findNavController().popBackStack()
    }
}
