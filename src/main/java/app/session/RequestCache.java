/*
 * Holds a string-keyed map of pending string tasks plus an executor. RemoveFromPendingCallback
 * locks this object before it removes entries.
 */
package app.session;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.Executor;

public class RequestCache {

    public final Map<String, Task<String>> pending = new ArrayMap<>();
    public final Executor executor;

    public RequestCache(Executor executor) {
        this.executor = executor;
    }

}
