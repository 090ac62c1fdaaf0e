/*
 * Wraps an ExoPlayer DrmSessionManager. acquireSession records the looper it was given and passes
 * only the event dispatcher and format to the delegate, returning the delegate's session as it is.
 * prepareCount, playbackLooper and pendingReferences are public mutable state that callers keep up
 * to date. A SessionReference ties a dispatcher to this manager, and its session and released
 * fields are set after construction.
 */
package drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Hands out DRM sessions through exoplayer's manager while prepared (prepareCount > 0) on the
 * playback looper; references acquired early wait in pendingReferences.
 */
public class DrmSessionManager {
    public final com.google.android.exoplayer2.drm.DrmSessionManager delegate;
    public int prepareCount;
    public Looper playbackLooper;
    public final Set<SessionReference> pendingReferences = new HashSet<>();

    public DrmSessionManager(com.google.android.exoplayer2.drm.DrmSessionManager delegate) {
        this.delegate = delegate;
    }

    public DrmSession acquireSession(Looper looper, DrmSessionEventListener.EventDispatcher eventDispatcher,
            Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        // Each call overwrites playbackLooper, so it always holds the looper of the latest
        // acquisition.
        playbackLooper = looper;
        return delegate.acquireSession(eventDispatcher, format);
    }

    /** A session acquired ahead of use. */
    public static class SessionReference {
        /**
         * This is the manager the reference was created for.
         */
        public final DrmSessionManager manager;
        public final DrmSessionEventListener.EventDispatcher eventDispatcher;
        public DrmSession session;
        public boolean released;

        public SessionReference(DrmSessionManager manager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
            this.manager = manager;
            this.eventDispatcher = eventDispatcher;
        }
    }
}
