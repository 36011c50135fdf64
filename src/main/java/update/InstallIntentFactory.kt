/*
 * Builds an intent that opens a given APK in the system package installer, logging and returning
 * null when the intent or its URI cannot be created.
 */
package update

import android.content.Intent
import android.os.Build
import com.yx.basic.base.BaseApplication
import com.yx.basic.utils.FileUtils
import com.yx.basic.utils.log.YXLog
import java.io.File

object InstallIntentFactory {

    fun getInstallIntent(file: File): Intent? {
        var intent: Intent? = null
        try {
            intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // From Android N the installer must be granted read access to the URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            intent.setDataAndType(
                FileUtils.getUriForFile(file, BaseApplication.get()),
                "application/vnd.android.package-archive"
            )

        } catch (e: Throwable) {
            YXLog.e("getInstallIntent", e)
            intent = null
        }
        return intent
    }


}
