/*
 * Client side of MeasurementService over a binder. Each call builds a parcel headed by the
 * interface token and writes its arguments in a fixed order. It then sends the parcel with a
 * method-specific transaction code through sendRequest, which blocks for the reply and rethrows
 * any remote exception. The receiving side reads fields in the order they are written, so
 * reordering writes or changing a code breaks a call even though it still compiles.
 */
package measurement.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.wrapper.IObjectWrapper;

public final class MeasurementServiceProxy implements MeasurementService, IInterface {
  /**
   * Binder of the remote service; every request goes through its transact, and asBinder returns it
   * unchanged.
   */
  public final IBinder remote;

  public MeasurementServiceProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }

  /**
   * Every request parcel starts with this token so the receiving side can check the descriptor
   * before it reads any argument.
   */
  public final Parcel createParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    return parcel;
  }

  /**
   * Sends one request and waits: flags 0 makes transact a two-way call that returns only after the
   * service has filled reply.
   */
  public final void sendRequest(int transaction, Parcel parcel) throws RemoteException {
    Parcel reply = Parcel.obtain();

    try {
      this.remote.transact(transaction, parcel, reply, 0);
      // readException rethrows an exception the service wrote into the reply, so remote failures
      // surface to the caller as exceptions.
      reply.readException();
    } finally {
      // Both parcels return to the pool even when transact or readException throws, so the caller
      // must not touch its parcel after this call.
      parcel.recycle();
      reply.recycle();
    }
  }

  @Override
  public void setUserProperty(String name, String origin, IObjectWrapper value, boolean persist, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    parcel.writeString(name);
    parcel.writeString(origin);
    ParcelWriter.writeBinder(parcel, value);
    // Booleans travel as ints, 1 for true and 0 for false, and the reader must decode them the
    // same way.
    parcel.writeInt(persist ? 1 : 0);
    parcel.writeLong(timestamp);
    this.sendRequest(4, parcel);
  }

  @Override
  public void fetchUserProperties(String origin, String args, boolean includeInternal, MeasurementCallback proxy) throws RemoteException {
    Parcel parcel = this.createParcel();
    parcel.writeString(origin);
    parcel.writeString(args);
    parcel.writeInt(includeInternal ? 1 : 0);
    // Only the callback is sent; sendRequest checks the reply for an exception alone, so any
    // result arrives later through proxy.
    ParcelWriter.writeBinder(parcel, proxy);
    this.sendRequest(5, parcel);
  }

  @Override
  public void getUserIdentifier(String origin, MeasurementCallback proxy) throws RemoteException {
    Parcel parcel = this.createParcel();
    parcel.writeString(origin);
    ParcelWriter.writeBinder(parcel, proxy);
    this.sendRequest(6, parcel);
  }

  @Override
  public void setDefaultEventParameters(Bundle parameters, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    // Bundles go through ParcelWriter.writeParcelable, so the receiver must decode them in the
    // form that helper writes.
    ParcelWriter.writeParcelable(parcel, parameters);
    parcel.writeLong(timestamp);
    this.sendRequest(8, parcel);
  }

  @Override
  public void setConditionalProperty(String eventName, String eventParams, Bundle type) throws RemoteException {
    Parcel parcel = this.createParcel();
    parcel.writeString(eventName);
    parcel.writeString(eventParams);
    ParcelWriter.writeParcelable(parcel, type);
    this.sendRequest(9, parcel);
  }

  @Override
  public void getConditionalUserProperties(String origin, String args, MeasurementCallback proxy) throws RemoteException {
    Parcel parcel = this.createParcel();
    parcel.writeString(origin);
    parcel.writeString(args);
    ParcelWriter.writeBinder(parcel, proxy);
    this.sendRequest(10, parcel);
  }

  @Override
  public void setCurrentScreen(IObjectWrapper screen, String args, String origin, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    // The screen wrapper goes first, then the two strings in argument order, then the timestamp.
    ParcelWriter.writeBinder(parcel, screen);
    parcel.writeString(args);
    parcel.writeString(origin);
    parcel.writeLong(timestamp);
    this.sendRequest(15, parcel);
  }

  /**
   * LogEventTask supplies the timestamp from its override or from its own creation time.
   */
  @Override
  public void logEvent(String origin, String name, Bundle params, boolean includeDefaults, boolean isRealtime, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    parcel.writeString(origin);
    parcel.writeString(name);
    ParcelWriter.writeParcelable(parcel, params);
    parcel.writeInt(includeDefaults ? 1 : 0);
    parcel.writeInt(isRealtime ? 1 : 0);
    parcel.writeLong(timestamp);
    this.sendRequest(2, parcel);
  }

  @Override
  public void getCachedAppInstanceId(MeasurementCallback proxy) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, proxy);
    this.sendRequest(16, parcel);
  }

  @Override
  public void getCurrentScreenClass(MeasurementCallback proxy) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, proxy);
    this.sendRequest(17, parcel);
  }

  @Override
  public void getCurrentScreenName(MeasurementCallback proxy) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, proxy);
    this.sendRequest(19, parcel);
  }

  @Override
  public void getGmpAppId(MeasurementCallback proxy) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, proxy);
    this.sendRequest(21, parcel);
  }

  @Override
  public void getMaxUserProperties(MeasurementCallback proxy) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, proxy);
    this.sendRequest(22, parcel);
  }

  /**
   * Only the id and a timestamp are written; no callback is passed, so nothing comes back but a
   * possible exception.
   */
  @Override
  public void setUserId(String id, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    parcel.writeString(id);
    parcel.writeLong(timestamp);
    this.sendRequest(23, parcel);
  }

  @Override
  public void setMinimumSessionDuration(String origin, long duration) throws RemoteException {
    Parcel parcel = this.createParcel();
    parcel.writeString(origin);
    parcel.writeLong(duration);
    this.sendRequest(24, parcel);
  }

  /**
   * NotifyActivityCreatedTask calls this with a bundle holding at most the screen service entry,
   * or with null.
   */
  @Override
  public void notifyActivityCreated(IObjectWrapper text, Bundle type, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, text);
    ParcelWriter.writeParcelable(parcel, type);
    parcel.writeLong(timestamp);
    this.sendRequest(27, parcel);
  }

  /**
   * The lifecycle notifications use codes 25 to 30 out of lifecycle order (destroyed 25, started
   * 26, created 27, paused 28, stopped 29, resumed 30), so match each code per method rather than
   * inferring it from its neighbours.
   */
  @Override
  public void notifyActivityDestroyed(IObjectWrapper text, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, text);
    parcel.writeLong(timestamp);
    this.sendRequest(25, parcel);
  }

  @Override
  public void notifyActivityStarted(IObjectWrapper text, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, text);
    parcel.writeLong(timestamp);
    this.sendRequest(26, parcel);
  }

  @Override
  public void notifyActivityStopped(IObjectWrapper text, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, text);
    parcel.writeLong(timestamp);
    this.sendRequest(29, parcel);
  }

  @Override
  public void notifyActivityPaused(IObjectWrapper text, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, text);
    parcel.writeLong(timestamp);
    this.sendRequest(28, parcel);
  }

  @Override
  public void notifyActivityResumed(IObjectWrapper text, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, text);
    parcel.writeLong(timestamp);
    this.sendRequest(30, parcel);
  }

  /**
   * Unlike the lifecycle calls, this one also passes a callback, so the answer comes back through
   * proxy rather than in the reply.
   */
  @Override
  public void getSessionIdentifier(IObjectWrapper text, MeasurementCallback proxy, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, text);
    ParcelWriter.writeBinder(parcel, proxy);
    parcel.writeLong(timestamp);
    this.sendRequest(31, parcel);
  }

  /**
   * Context first, then the configuration parcelable, then the timestamp, sent with code 1.
   */
  @Override
  public void initialize(IObjectWrapper context, InitConfig type, long timestamp) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeBinder(parcel, context);
    ParcelWriter.writeParcelable(parcel, type);
    parcel.writeLong(timestamp);
    this.sendRequest(1, parcel);
  }

  /**
   * Writes the bundle, then the callback, then id; any answer arrives through proxy.
   */
  @Override
  public void setConsent(Bundle consent, MeasurementCallback proxy, long id) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeParcelable(parcel, consent);
    ParcelWriter.writeBinder(parcel, proxy);
    parcel.writeLong(id);
    this.sendRequest(32, parcel);
  }

  @Override
  public void logHealthData(int errorCode, String logMessage, IObjectWrapper param1, IObjectWrapper param2, IObjectWrapper param3) throws RemoteException {
    Parcel parcel = this.createParcel();
    // The code is always sent as 5, whatever errorCode holds.
    parcel.writeInt(5);
    parcel.writeString(logMessage);
    ParcelWriter.writeBinder(parcel, param1);
    ParcelWriter.writeBinder(parcel, param2);
    ParcelWriter.writeBinder(parcel, param3);
    this.sendRequest(33, parcel);
  }

  /**
   * Writes the bundle and then a long like setConsent, but with no callback, under a code far
   * above the others.
   */
  @Override
  public void setConsentDefaultParameters(Bundle type, long id) throws RemoteException {
    Parcel parcel = this.createParcel();
    ParcelWriter.writeParcelable(parcel, type);
    parcel.writeLong(id);
    this.sendRequest(44, parcel);
  }
}
