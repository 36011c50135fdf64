/*
 * Holds a share's title, body and candidate links, and turns them into the text that is shared or
 * copied.
 */
package app.share

import android.content.Context
import android.text.TextUtils
import com.fentalor.stock.R
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.utils.Check
import com.yx.basic.utils.Utils

class ShareLink {
    var title: String = ""
    var content: String = ""
    var miniProgramLink: String = ""
        set(value) {
            field = value.replace(":///", "://")
        }

    var webLink: String = ""
        set(value) {
            field = value.replace(":///", "://")
        }

    var defaultLink: String = ""
        set(value) {
            field = value.replace(":///", "://")
        }
    var appLink: String = ""
        set(value) {
            field = value.replace(":///", "://")
        }

    fun getShareText(): String {
        return buildShareText(getLink())
    }

    fun buildShareText(link: String): String {
        // An empty title or content is left out. With title A, no content and link x, the result
        // is A, a line break, then x.
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(title)) {
            builder.append(title).append("\n")
        }
        if (!TextUtils.isEmpty(content)) {
            builder.append(content).append("\n\n")
        }
        builder.append(link)
        return builder.toString()
    }

    /**
     * Returns the first non-empty link: app link, then web link, then default link.
     */
    fun getLink(): String {
        return if (Check.isNotEmpty(appLink)) {
            appLink
        } else if (Check.isNotEmpty(webLink)) {
            webLink
        } else if (Check.isNotEmpty(defaultLink)) {
            defaultLink
        } else {
            ""
        }
    }

    fun copyLink(context: Context) {
        // Copies the whole share text, not just the link. The toast shows only when the copy
        // reports success.
        if (Utils.CopyToClipboard(context, getShareText())) {
            Tip.showShortToast(context.resources.getString(R.string.copy_link_success))
        }
    }
}
