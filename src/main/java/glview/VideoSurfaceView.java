/*
 * This class only holds state. Because listeners is a CopyOnWriteArrayList, code can iterate it to
 * notify listeners while other threads add or remove them, without a
 * ConcurrentModificationException.
 */
package glview;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** The video surface of a GL view, and the listeners told when it goes away. */
public class VideoSurfaceView {

    public interface SurfaceListener {
        void onSurfaceDestroyed(Surface surface);
    }

    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
