package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.u_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Stand-in for Play Billing's BillingClient (obfuscated name a_2). It never reaches a store:
 * nothing on this host serves com.android.vending, so the client is never ready ({@link #N()} is
 * false), the feature flags stay false, and every request answers "not connected".
 */
public final class a_2 {

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int g;
    /** Library version sent to the store as "playBillingLibraryVersion". */
    public final String h = "stand-in";
    /** Handler for the main looper. */
    public final Handler i;
    /** Holds the purchases-updated receiver and the context it is registered with. */
    public final x1.k_2 j;
    /** Application context. */
    public final Context k;
    /** Logger. */
    public final x1.v_2 l;
    /** Connection to the store's billing service, once binding is tried. */
    public x1.f_2 n;
    /** Feature flags a store connection would turn on; none is set here. */
    public boolean o, q, r, s, t, u, v, y;
    private ExecutorService executor;

    public a_2(Context context, x1.w_2 listener) {
        Context appContext = context.getApplicationContext();
        k = appContext != null ? appContext : context;
        i = new Handler(Looper.getMainLooper());
        j = new x1.k_2(k, listener);
        l = new x1.v_2();
    }

    /** Whether the client is connected to the store: never, here. */
    public boolean N() {
        return false;
    }

    /** Handler for the main looper, where timeouts are reported. */
    public Handler O() {
        return i;
    }

    /** Result for a request that could not be scheduled: the client is not connected. */
    public c_2 P() {
        return f_2.j;
    }

    /**
     * Runs the callable on a background executor. If it has not finished after timeoutMs, it is
     * cancelled and onTimeout (if any) runs on the handler. Returns null when it cannot be
     * scheduled.
     */
    public <T> Future<T> R(Callable<T> callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        final Future<T> future;
        try {
            future = executor().submit(callable);
        } catch (RejectedExecutionException e) {
            u_2.f("BillingClient", "Async task couldn't be scheduled.", e);
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    u_2.e("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, timeoutMs);
        return future;
    }

    private synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "BillingClient");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
