/*
 * Wraps a MediaCodec together with the buffers and flags that track it; reset puts all of them
 * back to their just-constructed values.
 */
package encoder;

import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Set;

/** A MediaCodec encoder: a stop asked for while not yet drained waits until it is. */
public class EncoderImpl {
    public final MediaCodec codec;
    public final Set<InputBuffer> inputBuffers = new HashSet<>();
    public boolean stopPending;
    public boolean drained;

    public EncoderImpl(MediaCodec codec) {
        this.codec = codec;
    }

    public void reset() {
        // The codec is reset first, which invalidates buffers taken before it, so the tracked set
        // and both flags are cleared after it.
        codec.reset();
        inputBuffers.clear();
        stopPending = false;
        drained = false;
    }
}
