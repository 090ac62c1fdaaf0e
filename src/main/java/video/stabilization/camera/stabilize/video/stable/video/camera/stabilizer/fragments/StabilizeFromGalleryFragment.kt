/*
 * Screen for stabilizing a video chosen from the device. A GetContent launcher registered in
 * onCreate delivers the picked item to GalleryResultCallback. The pick and start listeners both
 * receive this fragment, and videoPath is a public field that such code can set and read. On view
 * creation the screen shows the stabilization level stored by SettingsFragment in the "prefs" file
 * and fills the native ad frame.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import app.ui.PickVideoListener
import app.ui.StabilizeStartListener
import adkeys.NativeAdKey
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.GalleryResultCallback
import kotlinx.coroutines.launch
import models.StabilizationLevel
import state.ToolbarState
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.FragmentStabilizeFromGalleryBinding

class StabilizeFromGalleryFragment : BaseFragment() {
    private val binding: FragmentStabilizeFromGalleryBinding by viewBinding(CreateMethod.INFLATE)
    var videoPath: String = ""
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var galleryLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started; registering later throws.
        galleryLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent(),
            GalleryResultCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.route.value = ToolbarState.Titled("From gallery")
        val sharedPreferences = requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Decodes the stored shakiness through fromShakiness, defaulting to MEDIUM when nothing is
        // saved. The level's title fills the placeholder in the string resource's format.
        binding.stabilizationLevel.text = getString(R.string.stabilization_level_is)
            .format(
                StabilizationLevel.fromShakiness(
                    sharedPreferences.getInt(
                        "stab_level",
                        StabilizationLevel.MEDIUM.shakiness
                    )
                ).title
            )

        binding.btnSelect.setOnClickListener(PickVideoListener(this))
        // The ad call runs in a coroutine on the fragment's lifecycleScope, which is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch {
            adController.showAdInFrame(
                requireActivity() as AppCompatActivity,
                binding.nativeAdHolder,
                NativeAdKey.BIG_ONE
            )
        }
        binding.btnStabilize.setOnClickListener(StabilizeStartListener(this))
    }
}
