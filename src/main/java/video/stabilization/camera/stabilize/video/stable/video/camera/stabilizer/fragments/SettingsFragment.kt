/*
 * Lets the user pick a stabilization level and wires the contact, feedback, developer-page and
 * rating buttons. On view creation it reads the stored shakiness from the "prefs" file and turns
 * it into a position in levels. It then calls updateStabilizationLevel, which shows that level's
 * title and writes its shakiness back. The next and previous listeners receive this fragment, and
 * levelIndex is public so such code can change it before calling updateStabilizationLevel.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import app.ui.OpenDeveloperPageListener
import app.ui.SettingsContactUsListener
import app.ui.SettingsDecrementListener
import app.ui.SettingsIncrementListener
import app.ui.SettingsOpenContactUsListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import models.StabilizationLevel
import app.settings.SettingsClickListener
import state.ToolbarState
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.FragmentSettingsBinding

class SettingsFragment : BaseFragment() {

    private val binding: FragmentSettingsBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Enum declaration order; levelIndex is a position in this array, not a shakiness value.
     */
    val levels = StabilizationLevel.values()
    /**
     * Starts at 1 but is replaced in onViewCreated by the position of the stored level.
     */
    @JvmField
    var levelIndex = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.route.value = ToolbarState.Titled("Settings")
        binding.btnContactUs.setOnClickListener(SettingsContactUsListener(this))
        binding.btnFeedback.setOnClickListener(SettingsOpenContactUsListener(this))
        binding.btnMoreApps.setOnClickListener(OpenDeveloperPageListener(this))
        binding.btnRateApp.setOnClickListener(SettingsClickListener(this, 1))

        // StabilizeFromGalleryFragment reads the same "prefs" file and
        // "stab_level" key.
        val sharedPreferences = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Falls back to MEDIUM's shakiness when nothing has been saved yet.
        val lvl = sharedPreferences.getInt("stab_level", StabilizationLevel.MEDIUM.shakiness)
        levelIndex = levels.indexOf(StabilizationLevel.fromShakiness(lvl))

        updateStabilizationLevel()

        binding.btnNext.setOnClickListener(SettingsIncrementListener(this))
        binding.btnPrev.setOnClickListener(SettingsDecrementListener(this))
    }

    fun updateStabilizationLevel() {
        binding.stabLevel.text = levels[levelIndex].title
        val sharedPreferences = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            // Stores shakiness rather than the index, so readers decode it with fromShakiness, and
            // apply writes asynchronously. Because onViewCreated calls this method, merely opening
            // the screen rewrites the stored value.
            putInt("stab_level", levels[levelIndex].shakiness)
            apply()
        }
    }
}
