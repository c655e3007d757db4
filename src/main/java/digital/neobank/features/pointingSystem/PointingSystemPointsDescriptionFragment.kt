/*
 * Shows the detail screen for one points item passed in navigation arguments: onViewCreated reads
 * the PointingSystemInfoModel, sets the toolbar title and hands the model to bindModel. bindModel
 * fills the long description, deep-link title and theme-dependent icons, and shows the action
 * button only for six ActionLink values. The button's click handler maps each of those values to a
 * destination. Most cases send a deep-link intent for a nav_graph destination to MainActivity,
 * while LOAN_REPAYMENT navigates inside this fragment's own NavController.
 */
package digital.neobank.features.pointingSystem

import digital.neobank.R
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.openLink as launchWebPage
import digital.neobank.core.extentions.loadUrlImageWithCallback as loadServerSvg
import digital.neobank.core.extentions.sendDeepLinkIntent as navigateToUrl
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClickWithDebounce
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.points.ActionLink
import digital.neobank.features.points.PointingSystemInfoModel
import digital.neobank.features.points.PointsViewModel
import digital.neobank.platform.BaseBindingFragment
import digital.neobank.databinding.PointsDescriptionBinding

class PointingSystemPointsDescriptionFragment :
    BaseBindingFragment<PointsViewModel, PointsDescriptionBinding>() {

    override fun navigationMenuRes(): Int = 0

    override fun backIconRes(): Int = R.drawable.ic_back

    override fun createBinding(): PointsDescriptionBinding =
        PointsDescriptionBinding.inflate(layoutInflater)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments pointInfo stays null, and both the title and the bound views then fall
        // back to empty.
        val pointInfo = arguments?.let {
            PointingSystemPointsDescriptionFragmentArgs.fromBundle(it).pointInfo
        }

        // A null model and a null title both give an empty toolbar title, so setToolbar always
        // receives a non-null string.
        val title: String = if (pointInfo != null) {
            pointInfo.title ?: ""
        } else ""
        setToolbar(title, Gravity.RIGHT, R.color.colorNeutral)
        bindModel(pointInfo)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base back handling and removes this screen from the navigation back
        // stack.
        findNavController().popBackStack()
    }

    /**
     * Does nothing for a null model, which leaves the layout's default texts and images in place.
     */
    private fun bindModel(pointInfo: PointingSystemInfoModel?) {
        if (pointInfo != null) {
            binding.apply {
                tvLongDescription.text = pointInfo.longDescription ?: ""
                // The button is visible only for the six ActionLink values the click handler below
                // acts on. Any other value, including null, hides it, so the handler's empty else
                // branch matches only a hidden button.
                btnLoan.setVisible(pointInfo.deepLink == ActionLink.BROKER ||
                        pointInfo.deepLink == ActionLink.INSTALLMENT_LOAN ||
                        pointInfo.deepLink == ActionLink.NON_INSTALLMENT_LOAN ||
                        pointInfo.deepLink == ActionLink.INVITE_FRIENDS ||
                        pointInfo.deepLink == ActionLink.LOAN_REPAYMENT ||
                        pointInfo.deepLink == ActionLink.TOP_UP
                )

                tvDeepLinkTitle.text = pointInfo.deepLinkTitle ?: ""
                // Picks the dark or light icon URL from the current theme, and a missing URL is
                // passed on as an empty string.
                imgPointType.loadServerSvg(
                    if (requireContext().isDarkTheme()) {
                        pointInfo.darkIcon ?: ""
                    } else {
                        pointInfo.lightIcon ?: ""
                    }
                )
                // A click does nothing when the model has no websiteLink.
                tvMorInfo.onClickWithDebounce {
                    pointInfo.websiteLink?.let {
                        requireActivity().launchWebPage(it)
                    }
                }
                // Makes the same theme-based choice as the point-type icon, applied here to the
                // deep-link icon.
                appCompatImageView.loadServerSvg(
                    if (requireContext().isDarkTheme()) {
                        pointInfo.deepLinkDarkIcon ?: ""
                    } else {
                        pointInfo.deepLinkLightIcon ?: ""
                    }
                )
                tvDeepLinkTitle.text = pointInfo.deepLinkTitle
                // The lambda captures this pointInfo, so a click always acts on the model bound
                // here.
                btnLoan.onClickWithDebounce {
                    when (pointInfo.deepLink) {
                        // Opens the wallet destination of nav_graph through a deep-link intent
                        // aimed at MainActivity.
                        ActionLink.BROKER -> {
                            try {
                                this@PointingSystemPointsDescriptionFragment.requireContext()
                                    .navigateToUrl(
                                        R.navigation.nav_graph,
                                        R.id.navigationWallet
                                    , null, MainActivity::class.java)
                            } catch (ex: Exception) {
                                // Navigation failures are ignored
                            }
                        }
                        // INSTALLMENT_LOAN, INVITE_FRIENDS and TOP_UP all send the same intent,
                        // targeting mainPageDestination.
                        ActionLink.INSTALLMENT_LOAN -> {
                            try {
                                this@PointingSystemPointsDescriptionFragment.requireContext()
                                    .navigateToUrl(
                                        R.navigation.nav_graph,
                                        R.id.mainPageDestination
                                    , null, MainActivity::class.java)
                            } catch (ex: Exception) {
                                // Navigation failures are ignored
                            }
                        }
                        ActionLink.NON_INSTALLMENT_LOAN -> {
                            // Opens the loans tab, as the other links open their tabs.
                            requireContext().navigateToUrl(R.navigation.nav_graph, R.id.navigationVaminoAlbum, null, MainActivity::class.java)
                        }
                        ActionLink.INVITE_FRIENDS -> {
                            try {
                                this@PointingSystemPointsDescriptionFragment.requireContext()
                                    .navigateToUrl(
                                        R.navigation.nav_graph,
                                        R.id.mainPageDestination
                                    , null, MainActivity::class.java)
                            } catch (ex: Exception) {
                                // Navigation failures are ignored
                            }
                        }
                        // Unlike the other cases, sends no intent and instead navigates with this
                        // fragment's generated directions to the increase-amount screen.
                        ActionLink.LOAN_REPAYMENT -> {
                            findNavController().navigateSafely(
                                PointingSystemPointsDescriptionFragmentDirections
                                    .actionPointingSystemPointsDescriptionFragmentToIncreaseAmountFragment()
                            )
                        }
                        ActionLink.TOP_UP -> {
                            try {
                                this@PointingSystemPointsDescriptionFragment.requireContext()
                                    .navigateToUrl(
                                        R.navigation.nav_graph,
                                        R.id.mainPageDestination
                                    , null, MainActivity::class.java)
                            } catch (ex: Exception) {
                                // Navigation failures are ignored
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }
}
