/*
 * Logs a restore tap on the premium screen and runs restorePurchases in a coroutine on the IO
 * dispatcher.
 */
package app.ui;

import android.view.View;

import analytics.AnalyticsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment;

public final class PremiumRestoreListener implements View.OnClickListener {

    public final PremiumFragment fragment;

    @Override
    public void onClick(View view) {
        PremiumFragment fragment = this.fragment;
        AnalyticsKt.logEvent(fragment, "paywall_restore_btn");
        // The coroutine lives in the fragment's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed; repeated taps each launch a separate restore.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> RestorePurchaseCoroutineKt.restorePurchases(fragment, continuation));
    }

    public PremiumRestoreListener(PremiumFragment fragment) {
        this.fragment = fragment;
    }
}
