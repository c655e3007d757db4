package digital.neobank.platform

import android.view.View
import androidx.viewbinding.ViewBinding
import digital.neobank.core.base.BaseViewModel
import digital.neobank.navigation.AppFlowNavigator

/**
 * The screens that name their binding through createBinding and their toolbar icons through
 * navigationMenuRes/backIconRes: the BaseFragment shell under those names. The back icon sits on
 * the toolbar's right, as on the BaseFragment screens, and its click is the screen's onBackPressed.
 */
abstract class BaseBindingFragment<M : BaseViewModel, VB : ViewBinding> : BaseFragment<M, VB>() {

    abstract fun createBinding(): VB
    abstract fun navigationMenuRes(): Int
    abstract fun backIconRes(): Int

    override fun inflateBinding(): VB = createBinding()
    override fun getLeftIconRes(): Int = navigationMenuRes()
    override fun getRightIconRes(): Int = backIconRes()
    override fun handleRightClick() = onNavigationIconClicked()

    open fun onBackPressed() {}
    /** The back icon's click; the screens that name it so (broker's investment management) go back through it. */
    open fun onNavigationIconClicked() = onBackPressed()
    fun setOnBackPressedAction(action: () -> Unit) = registerBackPressCallback(action)
    open fun getNavigatorMember() {}

    fun viewModel(): M = viewModel
    fun binding(): VB = binding
    fun viewDB(): VB = binding
    fun navigator(): AppFlowNavigator = navigator

    @JvmName("setToolbarTitleText") // toolbarTitle's setter has the plain name
    fun setToolbarTitle(title: String) = setToolbar(title)

    /** A submit first hides the keyboard that the form's fields opened. */
    fun onSubmitClicked(view: View) = hideKeyboard(view)
}
