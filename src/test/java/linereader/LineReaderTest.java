/*
 * Checks LineReader on in-memory UTF-8 bytes. Both CRLF and LF end a line, an empty line comes
 * back as "", and input that ends without a terminator ends in EOFException. A 9000-character line
 * comes back whole, and a charset other than UTF-8 is rejected by the constructor.
 */
package linereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class LineReaderTest {

    @Test
    public void readsCrlfAndLfLinesThenThrowsEofException() throws Exception {
        // Five lines: "third" ends in CRLF, an empty line follows, and "last" has no terminator.
        byte[] text = "first\r\nsecond\nthird\r\n\nlast".getBytes(StandardCharsets.UTF_8);
        LineReader reader = new LineReader(new ByteArrayInputStream(text), StandardCharsets.UTF_8);

        assertEquals("first", reader.readLine());
        assertEquals("second", reader.readLine());
        assertEquals("third", reader.readLine());
        // The lone LF after "third\r\n" gives an empty line.
        assertEquals("", reader.readLine());
        try {
            // An unterminated last line is never returned.
            reader.readLine();
            fail("expected EOFException");
        } catch (EOFException expected) {
        }
    }

    @Test
    public void aLineLongerThanTheBufferIsReadWhole() throws Exception {
        StringBuilder line = new StringBuilder();
        // 9000 letters cycling a to z, described by the test name as longer than the reader's
        // buffer.
        for (int i = 0; i < 9000; i++) {
            line.append((char) ('a' + i % 26));
        }
        byte[] text = (line + "\r\nnext\n").getBytes(StandardCharsets.UTF_8);
        LineReader reader = new LineReader(new ByteArrayInputStream(text), StandardCharsets.UTF_8);

        assertEquals(line.toString(), reader.readLine());
        assertEquals("next", reader.readLine());
    }

    @Test(expected = IllegalArgumentException.class)
    public void onlyUtf8IsAccepted() {
        // ISO-8859-1 must fail at construction, before any read.
        new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.ISO_8859_1);
    }
}
