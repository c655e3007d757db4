/*
 * Shows the second onboarding page: onCreateView inflates AnimatedTextBinding without attaching
 * it, and onViewCreated puts intro_title_2 and intro_subtitle_2 into title and subtitle. The page
 * reads nothing from the container fragment or its arguments.
 */
package digital.neobank.features.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.AnimatedTextBinding
import digital.neobank.R

/**
 * Second intro page; the animation replays on each onResume as the pager resumes it.
 */
class IntroPageTwoFragment : Fragment() {

    /**
     * Set in onCreateView before onViewCreated and onResume read it; earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AnimatedTextBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AnimatedTextBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.animation.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            subtitle.text = getString(R.string.intro_subtitle_2)
            title.text = getString(R.string.intro_title_2)
        }
    }
}
