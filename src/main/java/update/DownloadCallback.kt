/*
 * Declares the four callbacks an update download reports through, from its start to success or
 * failure.
 */
package update

import java.io.File

/**
 * Progress of an update download.
 */
interface DownloadCallback {

    fun onStart()

    fun onProgress(current: Long, total: Long)

    fun onSuccess(file: File)

    fun onFailure(filePath: String?, error: Throwable?, message: String?)
}
