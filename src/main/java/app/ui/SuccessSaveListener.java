/*
 * Handles the save tap on the success screen: it launches the rewarded ad, shows a saving toast,
 * and hands the file named by the "vid" argument to MediaSaver with a listener bound to this
 * fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.stabilizer.MediaSaver;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.SuccessFragment;

/**
 * Saves the finished video to media storage and shows a rewarded ad alongside.
 */
public final class SuccessSaveListener implements View.OnClickListener {

    public final SuccessFragment fragment;

    @Override
    public void onClick(View view) {
        SuccessFragment fragment = this.fragment;
        // The launch does not wait for the ad, so the toast and the save below go ahead without
        // waiting for the ad to finish.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fragment.showRewardedAd(continuation));
        Toast.makeText(fragment.requireContext(), "Saving", Toast.LENGTH_SHORT).show();
        Bundle arguments;
        // Missing arguments or a missing "vid" key make String.valueOf produce the text null,
        // which then becomes the file name.
        MediaSaver.INSTANCE.saveVideo(fragment.requireContext(), new File(String.valueOf((arguments = fragment.getArguments()) != null ? arguments.getString("vid") : null)), new SuccessFragment.VideoPathListener(fragment));
    }

    public SuccessSaveListener(SuccessFragment fragment) {
        this.fragment = fragment;
    }
}
