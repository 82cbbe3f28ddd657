// Stand-in for top.defaults colorpicker's ColorObserver (the library is not served by any
// registry here): told of every colour the picker picks.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
