/*
 * Shows one banner's detail page from its navigation argument: a title, an optional picture, a
 * description and an optional button. The button sends its link through the shared service
 * routing, using the activity-scoped BankViewModel.
 */
package digital.neobank.features.home.banner

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.R
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.ServiceItem
import digital.neobank.databinding.FragmentBannerDetailsBinding
import digital.neobank.features.home.HomeViewModel
import digital.neobank.features.myBank.BankViewModel
import digital.neobank.features.myBank.handleServiceItem
import digital.neobank.platform.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModelForClass

/**
 * A banner's info page (the home's INFO_PAGE banners, HomeNavDirections.toBannerDetails): its page
 * title, picture and description, and its button, whose link goes through the home's routing.
 */
class BannerDetailsFragment : BaseFragment<HomeViewModel, FragmentBannerDetailsBinding>() {

    private val navArgs by navArgs<BannerDetailsFragmentArgs>()

    /**
     * Shared with other screens of the activity and resolved only on first use, which here is a
     * button tap.
     */
    private val bankViewModel: BankViewModel by lazy {
        requireActivity().viewModelForClass(BankViewModel::class, null, requireActivity()).value
    }

    override fun inflateBinding(): FragmentBannerDetailsBinding = FragmentBannerDetailsBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.back_button

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = navArgs.bannerItem
        // pageTitle takes precedence over title. When both are null, the title is empty.
        setTitleText(item.pageTitle ?: item.title.orEmpty())
        // A null or empty picture URL leaves the image view as the layout set it.
        item.infoBannerUrl?.takeIf { it.isNotEmpty() }?.let { binding.imgBannerInfo.loadUrlImageWithLoading(it) }
        binding.tvBannerDescription.text = item.description
        // The button shows only when showButton is exactly true, so null hides it.
        binding.btnBannerDetails.setVisible(item.showButton == true)
        item.buttonText?.let { binding.btnBannerDetails.text = it }
        binding.btnBannerDetails.setOnDebouncedClickListener {
            // With no link the tap does nothing. The link goes out as an enabled item with no
            // account number, unlike the home's banner button, which adds the primary account's.
            item.buttonActionLink?.let {
                handleServiceItem(ServiceItem(it, null, null, null, null, true, null, null), bankViewModel)
            }
        }
    }
}
