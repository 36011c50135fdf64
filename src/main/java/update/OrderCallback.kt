package update

/**
 * Holds the start-up prompts that wait for the update check: disabled while the check runs,
 * enabled again when it ends without an update dialog ([finish]) or when the download is
 * cancelled or left to the background ([release]).
 */
object OrderCallback {

    @Volatile
    private var enabled = true

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun finish() {
        enabled = true
    }

    @JvmStatic
    fun release() {
        enabled = true
    }
}
