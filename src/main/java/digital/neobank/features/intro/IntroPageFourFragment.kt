/*
 * Shows the last onboarding page, whose container button reads intro_start, with intro_title_4,
 * intro_subtitle_4 and an animation. onCreateView inflates IntroLastPageBinding without attaching
 * it, leaving that to the fragment manager; onViewCreated fills the texts, and onResume replays
 * animationView each time the page becomes current.
 */
package digital.neobank.features.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import digital.neobank.databinding.IntroLastPageBinding
import digital.neobank.R

class IntroPageFourFragment : Fragment() {

    lateinit var binding: IntroLastPageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = IntroLastPageBinding.inflate(LayoutInflater.from(context),
            container,
            false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.animationView.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            subtitleText.text = getString(R.string.intro_subtitle_4)
            titleText.text = getString(R.string.intro_title_4)
        }
    }
}
