// Stand-in for spinnerwheel (antistatic.spinnerwheel), not served by Maven Central:
// told when a wheel's current item changes.
package antistatic.spinnerwheel;

public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
