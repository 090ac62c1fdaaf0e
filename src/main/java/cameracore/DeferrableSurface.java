/*
 * close only sets a public flag; callers read closed to decide on further use.
 */
package cameracore;

/** A surface handed to the camera session later; close marks it no longer usable. */
public class DeferrableSurface {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
