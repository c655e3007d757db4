/*
 * Shows the user's QR code image and link, and starts loading them through QrViewModel when the
 * view is created. The user can copy or share the link, or open the edit screen. The link arrives
 * from linkText into tvPgLink, and the copy and share actions read it back from that view. So they
 * act on whatever text it currently shows, which is the layout's own text until a non-null link
 * arrives.
 */
package digital.neobank.features.scanPayment

import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import androidx.navigation.findNavController
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import digital.neobank.features.scanPayment.copyToClipboard
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick
import digital.neobank.databinding.FragmentQrViewBinding
import digital.neobank.features.scanPayment.QrViewModel

class QrViewFragment : BaseFragment<QrViewModel, FragmentQrViewBinding>() {

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun getLeftIconRes(): Int = 0

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentQrViewBinding {
        return FragmentQrViewBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar("دریافت")

        // The load starts before the observers below are attached. LiveData hands its latest value
        // to a new observer, so a result that arrives first is not lost.
        viewModel.loadQr()
        binding.btnEditQrCode.onClick {
            view.findNavController().navigate(R.id.action_qr_view_screen_to_qr_edit_screen)
        }

        // Unlike the edit screen, a null bitmap is passed through here, which clears the image.
        viewModel.qrImage().observe(viewLifecycleOwner) { bm ->
            binding.qrImage.setImageBitmap(bm)
        }

        viewModel.linkText().observe(viewLifecycleOwner) { s ->
            if (s != null) binding.tvPgLink.text = s
        }

        binding.tvPgLink.onClick {
            binding.tvPgLink.copyToClipboard(getString(R.string.str_link_copeid))
        }

        // The copy icon copies the same text as tapping the link itself.
        binding.imgCopyPgLink.onClick {
            binding.tvPgLink.copyToClipboard(getString(R.string.str_link_copeid))
        }

        // Opens the system chooser with the link as plain text. Any exception from building or
        // starting it is only printed, and the screen stays as it was.
        binding.imgSharePgLink.onClick {
            try {
                ShareCompat.IntentBuilder.from(requireActivity()).setType("text/plain")
                    .setChooserTitle("اشتراک")
                    .setText(binding.tvPgLink.text.toString()).startChooser()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Behaves the same as the share icon above.
        binding.tvSharePgLink.onClick {
            try {
                ShareCompat.IntentBuilder.from(requireActivity()).setType("text/plain")
                    .setChooserTitle("اشتراک")
                    .setText(binding.tvPgLink.text.toString()).startChooser()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onRefresh() {
    }
}
