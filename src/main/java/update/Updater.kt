package update

import com.fentalor.stock.module.update.api.CheckUpdateResponse

/**
 * Downloads and installs the package of an available update.
 */
interface Updater {

    /** Starts (or resumes) the download of [info], reporting to [listener]. */
    fun start(info: CheckUpdateResponse?, listener: DownloadCallback?)

    /** Stops reporting to the listener; the download goes on in the background. */
    fun detach()

    /** Stops the download and removes what was downloaded. */
    fun cancel()
}
