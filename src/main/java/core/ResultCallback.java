/*
 * Results arrive as Object, so the receiver must know what type to expect.
 */
package core;

/** Receives the result of an asynchronous load. */
public interface ResultCallback {
    void onResult(Object result);
}
