package biometric

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity callbacks that HKApplication registers only when this build's app type is SHIFU's
 * (`Global.getAppType()`, 74 by default, so not here); no caller says what it should watch. The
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
