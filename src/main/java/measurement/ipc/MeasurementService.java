/*
 * Binder interface for the measurement service. Calls that only deliver data, such as events, user
 * properties, consent and activity lifecycle, return nothing. Queries take a MeasurementCallback
 * and get their answer through it instead of a return value. Every method can throw
 * RemoteException because MeasurementServiceProxy carries each call across a binder. Tasks such as
 * LogEventTask call these methods from MeasurementTask.run, which turns any exception into a
 * failure report.
 */
package measurement.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.wrapper.IObjectWrapper;

public interface MeasurementService extends IInterface {
    void initialize(IObjectWrapper context, InitConfig initConfig,
           long timestamp) throws RemoteException;

    void logEvent(String origin, String name, Bundle params, boolean
          includeDefaults, boolean isRealtime, long startTimeMillis) throws RemoteException;

    void setUserProperty(String namespace, String name, IObjectWrapper value,
          boolean atDefault, long timestamp) throws RemoteException;

    void setUserId(String userId, long timestamp) throws RemoteException;

    void setConditionalProperty(String namespace, String name, Bundle
          constrainedParams) throws RemoteException;

    void setConsent(Bundle consent, MeasurementCallback proxy, long id) throws
          RemoteException;

    void setConsentDefaultParameters(Bundle consentDefaults, long
          timestamp) throws RemoteException;

    void fetchUserProperties(String origin, String propertyFilter, boolean
          includeInternal,
                                      MeasurementCallback proxy) throws RemoteException;

    /**
     * GetUserIdentifierTask passes a BlockingResponse here, so its waiting thread wakes when the
     * answer comes back through that callback.
     */
    void getUserIdentifier(String tag, MeasurementCallback proxy)
  throws RemoteException;

    void getConditionalUserProperties(String origin, String propertyFilter,
          MeasurementCallback proxy) throws RemoteException;

    void getMaxUserProperties(MeasurementCallback proxy) throws RemoteException;

    void getCachedAppInstanceId(MeasurementCallback proxy) throws RemoteException;

    void getGmpAppId(MeasurementCallback proxy) throws RemoteException;

    void setCurrentScreen(IObjectWrapper activity, String screenName, String
          className, long timestamp) throws RemoteException;

    void getCurrentScreenClass(MeasurementCallback proxy) throws RemoteException;

    void getCurrentScreenName(MeasurementCallback proxy) throws RemoteException;

    void setMinimumSessionDuration(String namespace, long minDuration)
  throws RemoteException;

    /**
     * The only query that takes an activity and a long besides the callback; the proxy writes the
     * long after both binders.
     */
    void getSessionIdentifier(IObjectWrapper activity, MeasurementCallback proxy,
         long timeout) throws RemoteException;

    void setDefaultEventParameters(Bundle parameters, long timestamp)
  throws RemoteException;

    /**
     * savedInstanceState may be null; NotifyActivityCreatedTask sends null when the activity had
     * no saved state.
     */
    void notifyActivityCreated(IObjectWrapper activity, Bundle savedInstanceState,
          long timestamp) throws RemoteException;

    void notifyActivityStarted(IObjectWrapper activity, long timestamp)
  throws RemoteException;

    void notifyActivityResumed(IObjectWrapper activity, long timestamp)
  throws RemoteException;

    void notifyActivityPaused(IObjectWrapper activity, long timestamp)
  throws RemoteException;

    void notifyActivityStopped(IObjectWrapper activity, long timestamp)
  throws RemoteException;

    void notifyActivityDestroyed(IObjectWrapper activity, long timestamp)
  throws RemoteException;

    void logHealthData(int errorCode, String logMessage, IObjectWrapper
          response, IObjectWrapper general,
                              IObjectWrapper others) throws RemoteException;
}
