package biometric

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity callbacks that HKApplication registers only when `74 == Organization.SHIFU.getAppType()`;
 * SHIFU's code is 39, so it is never registered, and no caller says what it should watch. The
 * biometric login itself starts from LoginActivity (BiometricLoginManager).
 */
object BiometricCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
