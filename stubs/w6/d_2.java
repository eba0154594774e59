package w6;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import speedreport.SpeedSample;

/**
 * Stand-in for the speed-test library's repeat wrapper (obfuscated name w6.d_2), the socket's g.
 * With h set, a(url) GETs url again and again until the window is over: f milliseconds have
 * passed, the window's end task (w6.b_2 on timer m) has run, or a download failed. The window's
 * slice samples come from w6.c_2 on m, are collected by w6.a_2, and w6.b_2 reports the result.
 * Without h, a(url) is one download reported straight to the socket's listeners: its finished
 * sample, or the end of the test when it failed. The fields are read and changed under this
 * object's lock.
 */
public final class d_2 {
    private static final int CHUNK = 8192;

    /** Repeat: download again and again for the window. */
    public boolean h;
    /** The window has not started yet. */
    public boolean j = true;
    /** The window is over. */
    public boolean d;
    /** The window's result has been reported. */
    public boolean k;
    /** Downloads completed in the window. */
    public int g;
    /** Sum of the rates of the samples in a. */
    public BigDecimal i = BigDecimal.ZERO;
    /** Window start (System.nanoTime()). */
    public long c;
    /** A download failed, so no further one starts. */
    public boolean b;
    /** Bytes received in the window. */
    public long e;
    /** The window's slice samples. */
    public List<SpeedSample> a = new ArrayList<>();
    /** Runs the window's tasks (w6.b_2, w6.c_2); set by the caller. */
    public Timer m;
    /** Window length in milliseconds (0: until w6.b_2 ends it). */
    public int f;
    /** The socket this wrapper belongs to. */
    public final g_2 l;

    d_2(g_2 l) {
        this.l = l;
    }

    /** Downloads url: repeatedly for the window with h set, once otherwise. Returns when done. */
    public void a(String url) {
        if (!h) {
            long start = System.nanoTime();
            try {
                long bytes = fetch(url, start, false);
                l.finished(g_2.sample(bytes, System.nanoTime() - start));
            } catch (IOException | RuntimeException ex) {
                // A failed download has no finished sample; the end of the test is told instead.
                l.complete();
            }
            return;
        }
        synchronized (this) {
            if (j) {
                j = false;
                c = System.nanoTime();
            }
        }
        while (isOpen()) {
            try {
                fetch(url, 0, true);
                synchronized (this) {
                    g++;
                }
            } catch (IOException | RuntimeException ex) {
                synchronized (this) {
                    b = true;
                }
            }
        }
    }

    /** True while the window lets downloads go on. */
    synchronized boolean isOpen() {
        return !d && !b && (f <= 0 || System.nanoTime() - c < f * 1000000L);
    }

    /** The window's rate from its bytes and elapsed time. */
    synchronized SpeedSample windowSample() {
        return g_2.sample(e, j ? 0 : System.nanoTime() - c);
    }

    /**
     * One GET of url, read to the end. In the window the bytes count toward e and reading stops
     * when the window closes; otherwise each chunk gives the listeners a progress sample.
     */
    private long fetch(String url, long start, boolean window) throws IOException {
        HttpURLConnection connection = l.open(url);
        try {
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[CHUNK];
            long total = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                total += n;
                if (window) {
                    synchronized (this) {
                        e += n;
                    }
                    if (!isOpen()) {
                        break;
                    }
                } else {
                    l.progress(g_2.sample(total, System.nanoTime() - start));
                }
            }
            in.close();
            return total;
        } finally {
            connection.disconnect();
        }
    }
}
