// Stand-in for a Google Mobile Ads SDK internal: the flag that lets ads.debug.AdDebugUtils read the
// developer setting. It is off here, so the debug-log update never starts.
package adsinternal;

public final class AdDebugFlags {
    public static final Flag developerSettingsCheck = new Flag(Boolean.FALSE);

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
