package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import binder.BinderStub;

/**
 * Binder interface registered under the {@code IObjectWrapper} descriptor.
 */
public interface ObjectWrapper extends IInterface {
  abstract class Stub extends BinderStub implements ObjectWrapper {

    public Stub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    /** Returns the local implementation for an in-process binder, otherwise a proxy. */
    public static ObjectWrapper asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      // queryLocalInterface returns the stub itself when the binder lives in this process, so
      // calls skip the proxy; a remote binder gets wrapped in a proxy.
      IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      return localInterface instanceof ObjectWrapper ? (ObjectWrapper) localInterface : new ObjectWrapperProxy(iBinder);
    }
  }
}
