package app.ui;

import android.view.View;

import helpers.ViewBindings;
import scopes.LifecycleScopes;
import support.Shortcuts;
import threads.WorkerThreads;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment;

/**
 * Logs the tap and runs the purchase restore on a background worker within the fragment's
 * lifecycle scope.
 */
public final class PremiumRestoreListener implements View.OnClickListener {

    public final PremiumFragment fragment;

    @Override
    public void onClick(View view) {
        PremiumFragment fragment = this.fragment;
        ViewBindings.logEvent(fragment, "paywall_restore_btn");
        Shortcuts.launch(LifecycleScopes.of(fragment), WorkerThreads.BACKGROUND, null, new RestorePurchaseCoroutine(fragment, null), 2, null);
    }

    public PremiumRestoreListener(PremiumFragment fragment) {
        this.fragment = fragment;
    }
}
