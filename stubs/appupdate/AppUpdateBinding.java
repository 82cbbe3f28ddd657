// Stand-in for a Play Core app-update internal: a version constant that ui.support.CompatHelper reads.
package appupdate;

public final class AppUpdateBinding {
    public static int version;
}
