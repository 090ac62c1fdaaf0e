/*
 * Starts at -1, so currentId throws until nextId has run once; after two nextId calls, currentId
 * returns 1.
 */
package core;

/** Hands out track ids: nextId advances, currentId reads the id just produced. */
public class TrackIds {
    private int id = -1;

    public void nextId() {
        id++;
    }

    public int currentId() {
        if (id < 0) {
            throw new IllegalStateException("nextId() must be called first");
        }
        return id;
    }
}
