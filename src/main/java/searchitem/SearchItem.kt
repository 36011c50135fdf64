package searchitem

/**
 * One row of the search result list. The list's pinned header shows the stickTitle of the first
 * visible row; rows without a section title give null.
 */
abstract class SearchItem {
    open val stickTitle: String?
        get() = null
}

/**
 * The blank spacer row put before each result section.
 */
class DividerItem : SearchItem()

/**
 * The trailing "load more" footer row of the result list.
 */
class FooterItem : SearchItem()
