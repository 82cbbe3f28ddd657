/*
 * Decides whether to refresh ad debug logging: when a flag allows it, it reads the global
 * developer-settings value, and if that is on and logging is not yet enabled, it starts an update
 * and hands the returned future to a tracker. It also builds colon-joined strings.
 */
package ads.debug;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import adclient.DebugSettingsUpdater;

import adsinternal.AdDebugFlags;
import adsinternal.AdDebugLogging;
import adsinternal.FutureTracker;
import adsinternal.Logger;
import adsinternal.TaskFuture;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import customevent.EventCallbacks;

import mediation.MediationListener;

public class AdDebugUtils implements EventCallbacks
{
	// Starts an update of the ad debug logging state when developer settings are on
	// and logging has not been enabled yet.
	public static void updateDebugLoggingEnablement(Context context)
	{
		boolean devSettingsEnabled = false;
		// With this flag off, the global setting is never read and the method returns without
		// doing anything.
		if (((Boolean) AdDebugFlags.developerSettingsCheck.getValue()).booleanValue()) {
			try
			{
				ContentResolver contentResolver = context.getContentResolver();
				if (Settings.Global.getInt(contentResolver, "development_settings_enabled", 0) != 0) {
					devSettingsEnabled = true;
				}
			}
			catch (Exception e) {
				Logger.warn("Fail to determine debug setting.", e);
			}
		}
		if (!devSettingsEnabled)
		{
			return;
		}
		boolean enabled;
		// The enabled flag is copied under its lock and then acted on outside it.
		synchronized (AdDebugLogging.lock)
		{
			enabled = AdDebugLogging.enabled;
		}
		if (!enabled)
		{
			TaskFuture future = new DebugSettingsUpdater(context).update();
			Logger.debug("Updating ad debug logging enablement.");
			FutureTracker.track(future, "AdDebugLogUpdater.updateEnablement");
		}
	}

	public AdDebugUtils(CustomEventAdapter adapter, CustomEventAdapter otherAdapter, MediationListener listener) {}

	public static String joinWithColon(String first, String second) {

		// String.valueOf turns a null second into "null", so the capacity still fits, but first
		// must be non-null. Example: "a" and "bc" give capacity 4 and "a:bc".
		int length = String.valueOf(second).length();
		return new StringBuilder(length + 1 + first.length()).append(first).append(":").append(second).toString();
	}

	public static String joinThreeWithColons(String first, String second, String third) {

		int length = String.valueOf(second).length();
		int length1 = String.valueOf(third).length();
		return new StringBuilder(first.length() + 2 + length + length1).append(first).append(":").append(second).append(":").append(third).toString();
	}
}
