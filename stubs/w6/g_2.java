package w6;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import speedlistener.UploadListener;
import speedreport.SpeedSample;

/**
 * Stand-in for the speed-test library's socket (obfuscated name w6.g_2). Transfers go through
 * java.net.HttpURLConnection, so the JVM's http.proxyHost / http.proxyPort apply. d holds the
 * listeners; h uploads; g is the repeat wrapper that downloads for a time window.
 */
public final class g_2 {
    public final List<UploadListener> d = new CopyOnWriteArrayList<>();
    public final d_2 g = new d_2(this);
    public final e_2 h = new e_2(this);

    /** Connect and read timeout in milliseconds. */
    private int timeout = 10000;

    /** Sets the connect and read timeout in milliseconds. */
    public void b(int timeout) {
        this.timeout = timeout;
    }

    HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        return connection;
    }

    void progress(SpeedSample sample) {
        for (UploadListener listener : d) {
            listener.onUploadProgress(sample);
        }
    }

    void finished(SpeedSample sample) {
        for (UploadListener listener : d) {
            listener.onUploadFinished(sample);
        }
    }

    void complete() {
        for (UploadListener listener : d) {
            listener.onTestComplete();
        }
    }

    /** A sample of bytes moved in nanos nanoseconds, as bytes per second. */
    static SpeedSample sample(long bytes, long nanos) {
        BigDecimal rate = BigDecimal.valueOf(bytes).multiply(BigDecimal.valueOf(1000000000L))
                .divide(BigDecimal.valueOf(Math.max(nanos, 1)), 2, RoundingMode.HALF_UP);
        return new SpeedSample(rate);
    }
}
