package w6;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Random;

/**
 * Stand-in for the speed-test library's upload task (obfuscated name w6.e_2), the socket's h.
 * o(url, size) POSTs size random bytes to url and tells the socket's listeners: a progress sample
 * for every chunk written when u is set, then the finished sample when the server has answered,
 * or the end of the test when the upload failed.
 */
public final class e_2 {
    private static final int CHUNK = 8192;

    /** Sends a progress sample for every chunk written. */
    public boolean u;

    private final g_2 socket;

    e_2(g_2 socket) {
        this.socket = socket;
    }

    public void o(String url, int size) {
        try {
            long start = System.nanoTime();
            HttpURLConnection connection = socket.open(url);
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                connection.setFixedLengthStreamingMode(size);
                byte[] chunk = new byte[CHUNK];
                new Random().nextBytes(chunk);
                long sent = 0;
                try (OutputStream out = connection.getOutputStream()) {
                    while (sent < size) {
                        int n = (int) Math.min(CHUNK, size - sent);
                        out.write(chunk, 0, n);
                        sent += n;
                        if (u) {
                            socket.progress(g_2.sample(sent, System.nanoTime() - start));
                        }
                    }
                }
                // The upload is done once the server has answered.
                connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
            socket.finished(g_2.sample(size, System.nanoTime() - start));
        } catch (IOException | RuntimeException e) {
            // A failed upload has no finished sample; the end of the test is told instead.
            socket.complete();
        }
    }
}
