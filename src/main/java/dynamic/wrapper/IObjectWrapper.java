/*
 * Converts an IBinder to an IObjectWrapper: null gives null, a local object of that type is
 * returned as is, and any other binder is wrapped in a proxy.
 */
package dynamic.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import app.ipc.BinderStub;

public interface IObjectWrapper extends IInterface
{
	static abstract class Stub extends BinderStub implements IObjectWrapper
	{
		public Stub()
		{
			// This is the same descriptor string that asInterface passes to queryLocalInterface.
			super("com.google.android.gms.dynamic.IObjectWrapper");
		}
		public static IObjectWrapper asInterface(IBinder iBinder)
		{
			if (iBinder == null) {
				return null;
			}
			IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
			if (queryLocalInterface instanceof IObjectWrapper) {
				return (IObjectWrapper) queryLocalInterface;
			}
			return new ObjectWrapperProxy(iBinder);
		}
	}
}
