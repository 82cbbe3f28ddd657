/*
 * Reads UTF-8 text lines from an InputStream through an 8192-byte buffer, splitting on LF and
 * dropping a CR just before it. readLine first scans the buffered range pos..limit. If no LF is
 * found there, it copies the rest into a growing byte stream and refills until one appears.
 * readLine and close both lock on the stream, and close nulls the buffer so later reads fail with
 * IOException.
 */
package linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    private static final int LF = '\n';
    public final InputStream in;
    public final Charset charset;
    /* Buffered data is stored in {@code buf[pos .. limit]}.*/
    public byte[] buf;

    /**
     * Index of the next unread byte. Bytes before it have already been returned.
     */
    public int pos;
    /**
     * One past the last valid byte from the latest fill.
     */
    public int limit;

    public LineReader(InputStream in, Charset charset) {
        // throw null raises NullPointerException, so a null charset fails here.
        if (charset == null) throw null;

        // Only a charset equal to Charsets.UTF_8 is accepted.
        if (!charset.equals(Charsets.UTF_8)) throw new IllegalArgumentException("Unsupported encoding");
        this.in = in;
        this.charset = charset;
        buf = new byte [8192];
    }

    @Override
    public void close() throws IOException {
        // Locking on the stream keeps close from clearing buf in the middle of a readLine.
        synchronized(in){
            if (buf != null){
                buf = null;
                in.close();
            }
        }
    }
    /**
     * Overwrites the whole buffer and resets pos to 0, so any unread bytes must be copied out
     * first. At end of stream it throws EOFException, which is how readLine signals that input has
     * run out.
     */
    public final void fill() throws IOException {
        int read = in.read(buf, 0, buf.length);
        if (read == -1) throw new EOFException();
        this.pos = 0;
        this.limit = read;
    }

    public String readLine() throws IOException {
        synchronized (in){
            if (buf == null) throw new IOException("LineReader is closed");

            // pos at or past limit means every buffered byte has been used.
            if (pos >= limit) fill();

            for (int i = pos; i != limit; ++i) {
                if (buf[i] == LF) {
                    // Example: bytes a b \r \n with pos 0 give i=3 and end=2, so the line is "ab"
                    // and pos becomes 4.
                    int end = (i != pos && buf[i-1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, end - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Sized for the leftover bytes plus 80. Overriding toString strips a trailing CR,
            // because on this path the CR and the LF can fall in different fills.
            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
                @Override public String toString() {
                    int length = count;
                    if (length > 0 && buf[length - 1] == '\r'){
                        length--;
                    }
                    try{
                        return new String(buf, 0, length, charset.name());
                    }
                    catch (UnsupportedEncodingException e) { throw new AssertionError(e); }
                }
            };
            while (true){
                // Saves the unterminated part before fill overwrites the buffer.
                out.write(buf, pos, limit - pos);
                // Setting limit to -1 before fill means that if fill throws, pos >= limit still
                // holds and the next call refills first.
                limit = -1;
                fill();
                for(int i = pos; i != limit; ++i){
                    if (buf[i] == LF){
                        // When LF is the first byte of the new fill, there is nothing more to
                        // copy.
                        if (i != pos){
                            out.write(buf, pos, i - pos);
                        }
                        // Skips past the LF so the next readLine starts on the following line.
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
