/*
 * Builds styled TextView text in steps: beginSpannable opens a builder for the view in a shared
 * map, appendColoredText and appendDrawable extend it, and restoreText sets it as the view's text
 * and drops the entry, so appends without an open builder do nothing. setClickableSpan works apart
 * from that map, on the view's current text.
 */
package com.fentalor.stock.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * An entry lives from beginSpannable to restoreText; calling beginSpannable again replaces it with
 * an empty builder.
 */
private val spannableBuilders = mutableMapOf<TextView, SpannableStringBuilder>()

fun TextView.restoreText() = let { _ ->
    text = spannableBuilders[this]
    spannableBuilders.remove(this)
    this
}

fun TextView.appendColoredText(text: String, @ColorInt color: Int) = let {
    spannableBuilders[this]?.let {
        it.append(text)
        // The span covers just the appended text: builder "AB" plus "cd" has length 4, so the span
        // runs from 2 to 4.
        it.setSpan(
            ForegroundColorSpan(color),
            it.length - text.length,
            it.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
    this
}

fun TextView.setClickableSpan(
    clickText: String,
    @ColorInt color: Int,
    showUnderLine: Boolean,
    click: () -> Unit
) =
    kotlin.runCatching {
        object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = showUnderLine
                ds.color = color
            }

            override fun onClick(widget: View) {
                click()
            }

        }.let {
            val spanStr = text as? SpannableString ?: SpannableString(text)
            // Only the first occurrence is made clickable.
            val startIndex = spanStr.indexOf(clickText)
            val endIndex = startIndex + clickText.length
            spanStr.setSpan(it, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod routes touches to onClick, and the transparent highlight hides
            // the press background.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            setText(spanStr)
        }
    }.let {
        this
    }

fun TextView.appendDrawable(@DrawableRes iconRes: Int, iconWidth: Int, iconHeight: Int) =
    this.let { _ ->
        ResourcesCompat.getDrawable(context.resources, iconRes, null)?.let {
            it.setBounds(0, 0, iconWidth, iconHeight)
            spannableBuilders[this]?.let { builder ->
                builder.append("icon")
                // The ImageSpan covers exactly the four placeholder characters just appended,
                // drawing the icon at the given size in their place; a missing drawable adds
                // nothing.
                builder.setSpan(
                    ImageSpan(it),
                    builder.length - 4,
                    builder.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        this
    }

fun TextView.beginSpannable() = let {
    spannableBuilders[this] = SpannableStringBuilder()
    this
}

/**
 * The span helpers above in static form, as SpannableTextUtils.beginSpannable(view) and the like
 * are called.
 */
object SpannableTextUtils {
    @JvmStatic
    fun beginSpannable(view: TextView) = view.beginSpannable()

    @JvmStatic
    fun restoreText(view: TextView) = view.restoreText()

    @JvmStatic
    fun appendColoredText(view: TextView, text: String, @ColorInt color: Int) = view.appendColoredText(text, color)

    @JvmStatic
    fun appendDrawable(view: TextView, @DrawableRes iconRes: Int, iconWidth: Int, iconHeight: Int) =
        view.appendDrawable(iconRes, iconWidth, iconHeight)

    @JvmStatic
    fun setClickableSpan(view: TextView, clickText: String, @ColorInt color: Int, showUnderLine: Boolean, click: () -> Unit) =
        view.setClickableSpan(clickText, color, showUnderLine, click)
}
