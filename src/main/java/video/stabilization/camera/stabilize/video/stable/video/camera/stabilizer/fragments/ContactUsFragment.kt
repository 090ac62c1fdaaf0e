/*
 * Runs a feedback screen with six option checkboxes and a send button that goes to
 * FeedbackSendClickListener. On open it sets a back route titled "Contact us" and logs an
 * analytics event; submitFeedback shows a confirmation toast and returns to the previous screen.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.Toast
import analytics.logEvent
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.FeedbackSendClickListener
import navigation.Route
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.FragmentContactUsBinding

class ContactUsFragment : BaseFragment() {
    val binding: FragmentContactUsBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the keyboard hidden on entry and pans the window rather than resizing it when the
        // keyboard opens.
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.route.value = Route.Back("Contact us")
        logEvent(this, "contact_us_screen_opened")
        binding.btnSend.setOnClickListener(FeedbackSendClickListener(this))
    }

    /**
     * Always returns the same six boxes, from option 1 to option 6, in that order.
     */
    fun getCheckBoxes(): List<CheckBox> {
        return listOf(
            binding.cbOption1,
            binding.cbOption2,
            binding.cbOption3,
            binding.cbOption4,
            binding.cbOption5,
            binding.cbOption6
        )
    }

    /**
     * The toast is shown before navigateUp, while the fragment still has a context.
     */
    fun submitFeedback() {
        Toast.makeText(requireContext(), getString(R.string.feedback_submitted), Toast.LENGTH_LONG)
            .show()
        findNavController().navigateUp()
    }
}
