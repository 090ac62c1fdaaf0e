package encoder;

/** An input buffer taken from the encoder's codec. */
public class InputBuffer {
}
