package n3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.hm;

import nativeads.NativeAdLoader;

/**
 * Stand-in for the Mobile Ads SDK's native ad loader (obfuscated name n3.d_2). There is no ad
 * server here: a load never delivers an ad, so the loader's listener is never called.
 */
public final class d_2 {

    private final NativeAdLoader.OnLoadedListener listener;

    d_2(NativeAdLoader.OnLoadedListener listener) {
        this.listener = listener;
    }

    /** Requests a native ad. Nothing serves one, so the listener stays silent. */
    public void a(e_2 request) {
    }

    /** Builder of a native ad loader for one ad unit. */
    public static final class a_2 {

        /** Where the native ad options go (see {@link Options#C3}). */
        public final Options b = new Options();

        private NativeAdLoader.OnLoadedListener listener;

        public a_2(Context context, String adUnitId) {
        }

        /** Sets the listener that would receive the loaded native ad. */
        public a_2 b(NativeAdLoader.OnLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the loader. */
        public d_2 a() {
            return new d_2(listener);
        }
    }

    /** The builder's native ad options. */
    public static final class Options {

        private hm options;

        /** Sets the native ad options. Declared as a remote call, as callers expect. */
        public void C3(hm options) throws RemoteException {
            this.options = options;
        }
    }
}
