package app.share

/**
 * Events of the share panel: an item was tapped, or the panel was closed without a choice.
 */
interface ShareBoardListener {

    fun onShare(item: ShareItem)

    fun onCancel()
}
