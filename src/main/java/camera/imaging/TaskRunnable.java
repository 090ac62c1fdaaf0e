/*
 * Runnable with three actions on an untyped target and argument, chosen by mode. Mode 0 calls the
 * same method on one object and, if given, a second. Mode 1 reports a SQL string with empty
 * bindings to a database's query callback. Other modes finish acquiring a DRM session for a
 * session reference.
 */
package camera.imaging;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Objects;

import database.QueryInterceptorDatabase;
import drm.DrmSessionManager;
import com.google.android.exoplayer2.Format;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }
    public final int mode;

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                androidx.camera.core.k_2 first = (androidx.camera.core.k_2) target;
                androidx.camera.core.k_2 second = (androidx.camera.core.k_2) argument;
                first.b();
                // The second object may be null; in that case only the first is called.
                if (second != null) {
                    second.b();
                }
            }
            break;
            case 1:
                ((QueryInterceptorDatabase) target).queryCallback.onQuery((String) argument, new ArrayList<>(0));
                break;
            default: {
                DrmSessionManager.SessionReference reference = (DrmSessionManager.SessionReference) target;
                Format format = (Format) argument;
                DrmSessionManager manager = reference.manager;
                // Acquisition is skipped when the manager's prepareCount is 0 or the reference is
                // already released, so a reference released before this runs gets no session.
                if (manager.prepareCount != 0 && !reference.released) {
                    Looper looper = manager.playbackLooper;
                    // This fails at once if the manager has no playback looper.
                    Objects.requireNonNull(looper);
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
                    // The reference joins the manager's pendingReferences only after a session has
                    // been acquired for it.
                    reference.manager.pendingReferences.add(reference);
                }
            }
            break;
        }
    }
}
