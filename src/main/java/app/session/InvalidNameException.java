/*
 * Checked exception that passes its message to Exception and, when non-null, also lowercases it
 * under the US locale.
 */
package app.session;

import java.util.Locale;
import java.util.Objects;

public final class InvalidNameException extends Exception {

    public InvalidNameException(String s) {
        super(s);
        if (s != null) {
            Objects.requireNonNull(s.toLowerCase(Locale.US));
        }
    }

}
