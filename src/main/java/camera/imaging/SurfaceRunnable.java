/*
 * Runnable with a construction-time mode. Mode 0 tells a Consumer, with a
 * RESULT_WILL_NOT_PROVIDE_SURFACE result, that the given surface will not be provided. Any other
 * mode removes one input buffer from an encoder's inputBuffers collection.
 */
package camera.imaging;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.SurfaceRequestResults;

import encoder.EncoderImpl;
import encoder.InputBuffer;
import androidx.core.util.Consumer;

public final class SurfaceRunnable implements Runnable {


    public final Object target;
    public final Object argument;

    public SurfaceRunnable(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    public final int mode;

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Consumer consumer = (Consumer) target;
                Surface surface = (Surface) argument;
                // The result carries the surface along with the code, so the receiver knows which
                // surface the refusal is about.
                consumer.accept(SurfaceRequestResults.of(SurfaceRequest.Result.RESULT_WILL_NOT_PROVIDE_SURFACE, surface));
                break;
            default:
                EncoderImpl encoder = (EncoderImpl) target;
                InputBuffer inputBuffer = (InputBuffer) argument;
                // The buffer is only dropped from the encoder's tracking; nothing else is done to
                // it here.
                encoder.inputBuffers.remove(inputBuffer);
                break;
        }
    }
}
