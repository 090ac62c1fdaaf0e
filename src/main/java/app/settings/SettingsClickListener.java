/*
 * Shows a rating dialog on click, giving it the settings fragment's context and navigation
 * controller.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.SettingsFragment;

import app.stabilizer.RateDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final Object fragment;

    public SettingsClickListener(Object fragment, int variant) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The stored object must be a SettingsFragment, or this cast throws ClassCastException.
        Fragment settingsFragment = (SettingsFragment) fragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // requireContext throws if the fragment is detached; the callback lambda does nothing but
        // return Unit.
        new RateDialog(settingsFragment.requireContext(), () -> Unit.INSTANCE, NavHostFragment.findNavController(settingsFragment)).show();
    }
}
