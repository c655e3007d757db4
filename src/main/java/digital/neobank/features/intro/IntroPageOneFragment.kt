package digital.neobank.features.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ActionScrollBinding
import digital.neobank.R

/**
 * First intro page; its animation restarts on every onResume, which the pager triggers when the
 * page becomes current.
 */
class IntroPageOneFragment : Fragment() {

    lateinit var binding: ActionScrollBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Attached to the container only by the caller (false), as Fragment views must be.
        binding = ActionScrollBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.animation.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            secondText.text = getString(R.string.intro_subtitle_1)
            firstText.text = getString(R.string.intro_title_1)
            // The pager's own button moves on from this page; the layout's action button has no handler here.
            actionButton.visibility = View.GONE
        }
    }
}
