/*
 * Main menu screen with camera, gallery and records buttons, a native ad, and a premium screen
 * shown to non-premium users based on a visit counter. onViewCreated wires the buttons to listener
 * objects and starts the ad and the purchase check in separate coroutines. Permission prompts
 * raised by startCamera with code 0 and by GalleryPermissionTask with code 1 return through
 * onRequestPermissionsResult, which repeats the same action only when every permission was
 * granted.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import adkeys.NativeAdKey
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Route
import org.koin.android.ext.android.inject
import permissions.isAllGranted
import app.ui.MainPermissionListener
import app.ui.MainRecordsNavigateListener
import app.ui.MainStartListener
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.App
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.FragmentMainBinding

class MainFragment : BaseFragment() {
    /**
     * The delegate inflates the binding rather than using the inflater argument; onCreateView just
     * returns its root.
     */
    private val binding by viewBinding(FragmentMainBinding::class.java, CreateMethod.INFLATE)
    /**
     * The Koin-injected application object is used only for the premium purchase check.
     */
    private val app: App by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A denied or partial grant does nothing, and codes other than 0 and 1 are ignored.
        when (requestCode) {
            0 -> if (isAllGranted(*grantResults)) {
                startCamera()
            }

            1 -> if (isAllGranted(*grantResults)) {
                navigateToStabilizeFromGallery()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.route.value = Route.Menu("Stabilization Camera")

        binding.cameraButton.setOnClickListener(MainPermissionListener(this))
        binding.galleryButton.setOnClickListener(MainStartListener(this))
        // The ad runs in its own coroutine, so it does not hold up the purchase check below.
        lifecycleScope.launch {
            adController.showAdInFrame(
                requireActivity() as AppCompatActivity,
                binding.nativeAdHolder,
                NativeAdKey.BIG_ONE
            )
        }
        binding.recordsButton.setOnClickListener(MainRecordsNavigateListener(this))

        lifecycleScope.launch {
            // The purchase query runs on the IO dispatcher, and the rest resumes on the main
            // thread.
            val isPremium = withContext(Dispatchers.IO) { app.hasActivePurchase() }

            val prefs = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
            // The counter defaults to 3, so a fresh install stores 4 on the first visit; it is
            // also incremented for premium users.
            prefs.edit { putInt("prem_shows", prefs.getInt("prem_shows", 3) + 1) }

            // Users without premium see the premium screen on every eighth visit.
            if (!isPremium) {
                // Counting 4, 5, and so on from the first visit, the value first reaches 8 on the
                // fifth visit, then every eight visits after that (16, 24, and so on).
                if (prefs.getInt("prem_shows", 3) % 8 == 0) {
                    if (prefs.getInt("prem_shows", 3) != 1) {
                        findNavController()
                            .navigate(R.id.premiumFragment, null, null)
                    }
                }
            }
        }

    }


    // From Android 14 on, camera and microphone access is checked before the camera opens.
    fun startCamera() {
        (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
            (ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.CAMERA"
            ) == PackageManager.PERMISSION_GRANTED) &&
            (ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.RECORD_AUDIO"
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            // Below API 34 nothing is checked here; from 34 both permissions must be granted.
            true
        } else {
            // The answer comes back to this fragment with code 0, which starts the camera.
            requestPermissions(
                arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO"),
                0
            )
            // Returning false skips the ad and navigation; they run later through the code 0
            // result.
            false

        }).also {
            if (it) {
                lifecycleScope.launch {
                    adController.showRewardedAd(requireActivity()) {
                        // The ad callback may fire after the user has left this screen; the action
                        // belongs to mainFragment, so navigating from elsewhere would throw.
                        if (findNavController()
                                .currentDestination?.id == R.id.mainFragment
                        ) findNavController()
                            .navigate(R.id.action_mainFragment_to_cameraRecordFragment, null, null)
                    }
                }

            }
        }
    }


    /**
     * Called directly from GalleryPermissionTask or after a granted code 1 result.
     */
    fun navigateToStabilizeFromGallery() {
        findNavController()
            .navigate(
                R.id.action_mainFragment_to_stabilizeFromGalleryFragment,
                null,
                null
            )
    }


}
