/*
 * Supplies one shared, stateless media-scan completion callback that ignores every result, for
 * callers that must pass a listener but need nothing back.
 */
package app.stabilizer;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpScanListener INSTANCE = new NoOpScanListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
    }
}
