package loading

/**
 * Whether the asset page has loaded every tracked market's holdings.
 */
object LoadingState {

    private var ready = false

    @JvmStatic
    fun setReady(ready: Boolean) {
        this.ready = ready
    }
}
