package app.settings;

import android.view.View;

import androidx.fragment.app.o_2;

import app.functional.f_2;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.SettingsFragment;

import app.stabilizer.RateDialog;

import app.support.FragmentSupport;

import camera.imaging.e_2;

public final class SettingsClickListener implements View.OnClickListener {
    public final Object fragment;

    public SettingsClickListener(Object fragment, int variant) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The constructor accepts any object, but it must be a SettingsFragment, or this cast
        // throws ClassCastException on click.
        o_2 settingsFragment = (SettingsFragment) fragment;
        f_2<Object>[] propertyDelegates = SettingsFragment.delegatedProperties;
        e_2.h(settingsFragment, "this$0");
        // Each click builds and shows a new RateDialog.
        new RateDialog(settingsFragment.V(), SettingsFragment.DefaultCallback.INSTANCE, FragmentSupport.forFragment(settingsFragment)).show();
    }
}
