/*
 * Holds UTF-8 as a constant; the private constructor prevents instances.
 */
package linereader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset LineReader accepts.
 */
public final class Charsets {
    private Charsets() {
    }

    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
