/*
 * Runs a signing flow with DastineClient when the action button is tapped. It builds a
 * PersonalInfo from fixed values and requests a CSR for a 2048-bit RSA key. It then signs an
 * encoded text with SHA256 and appends both results to secondText. The right toolbar icon goes
 * back through the activity.
 */
package digital.neobank.features.profile.digitalSignature

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.ActionScrollBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.core.util.dastinelib.KeyType
import digital.neobank.core.util.dastinelib.PersonalInfo
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class DigitalSignatureConfirmedAuthenticationFragment :
    BaseFragment<DigitalSignatureViewModel, ActionScrollBinding>() {

    override fun getLeftIconRes(): Int
        = 0
    override fun getRightIconRes(): Int
        = R.drawable.ic_toolbar_right

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.digital_signature_title), Gravity.RIGHT, R.color.toolbar_title)

        binding.actionButton.setOnDebouncedClickListener {
            runSigning()
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding() =
        ActionScrollBinding.inflate(layoutInflater)

    private fun runSigning() {
        generateCsrAndSign()
    }

    /**
     * Each tap creates new DastineClient instances and appends new lines to secondText, so
     * repeated taps add to the text instead of replacing it. Both sign calls return their results
     * directly inside the click handler.
     */
    private fun generateCsrAndSign() {
        // PersonalInfo takes 18 positional strings with no parameter names. Their order must match
        // the constructor's parameter order exactly.
        val personalInfo = PersonalInfo(
            "true",
            "true",
            "کاربر",
            "user",
            "نمونه",
            "sample",
            "0012345678",
            "1370/01/01",
            "1991/03/21",
            "0012345678",
            "IR",
            "تهران",
            "تهران",
            "1234567890",
            "تهران، تهران، تهران نمونه، کد پستی: 1234567890",
            "989000000000",
            "0A00000000",
            "0012345678@bank.example"
        )
        // Requests an RSA key of 2048 bits for the given alias and personal info.
        val csr = DastineClient(requireContext())
            .sign(
                "msddd",
                KeyType.RSA,
                2048,
                personalInfo,
                "[MobileSign]"
            )
        DastineClient.encode(csr)
        // The CSR is written using its string form.
        binding.secondText.append("\n Csr=${csr}")
        // This sign overload takes already-encoded data, the key alias Test1 and the digest name
        // SHA256. It is separate from the CSR call above.
        val signedMessage = DastineClient(requireContext())
            .sign(DastineClient.encode("salam"), "Test1", "SHA256")
        binding.secondText.append("\n SignedMessage=${signedMessage}")
    }

}
