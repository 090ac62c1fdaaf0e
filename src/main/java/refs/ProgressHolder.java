/*
 * A mutable box, so lambdas can share and change one int.
 */
package refs;

/**
 * A shared int counter: the progress handler and the pass listeners read and write the same value.
 */
public final class ProgressHolder {
    public int value;
}
