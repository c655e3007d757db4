/*
 * Shows a static screen that explains video-based verification. It sets the toolbar title and
 * fills two text fields of a shared card layout from string resources. The left icon jumps to the
 * register destination, and the right icon acts as back.
 */
package digital.neobank.features.register

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import app.ui.binding.CardPairBinding
import digital.neobank.platform.BaseFragment

class SignInTrustedVideoStateFragment : BaseFragment<RegisterViewModel, CardPairBinding>() {

    override fun getLeftIconRes(): Int = titleResId
    override fun getRightIconRes(): Int = subtitleResId
    override fun inflateBinding(): CardPairBinding = CardPairBinding.inflate(layoutInflater)
    override fun handleLeftClick() {
        // The base click handling runs before the jump to the register destination.
        super.handleLeftClick()
        Navigation.findNavController(requireView()).navigate(R.id.action_register)
    }

    private val titleResId = R.drawable.ic_about_1
    private val subtitleResId = R.drawable.ic_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            requireContext().getString(R.string.snp_verification_title),
            Gravity.RIGHT,
            R.color.color_title_card
        )
        binding.titleFour.text = getString(R.string.snp_verification_described_video)
        binding.titleTwo.text = getString(R.string.snp_verification_described)
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }


}
