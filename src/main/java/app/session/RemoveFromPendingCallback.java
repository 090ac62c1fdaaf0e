/*
 * Task continuation that, when run, removes its key from the owner's pending map while holding the
 * owner's lock. It then returns the task unchanged.
 */
package app.session;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class RemoveFromPendingCallback implements Continuation {

    public final RequestCache owner;
    public final String key;

    @Override
    public final Object then(Task task) {
        // ArrayMap is not thread-safe, so the removal locks on the same cache object.
        synchronized (owner) {
            owner.pending.remove(key);
        }
        return task;
    }

    public RemoveFromPendingCallback(RequestCache owner, String key) {
        this.owner = owner;
        this.key = key;
    }

}
