@file:JvmName("ViewExtensionsKt")

package com.fentalor.stock.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.yx.basic.utils.log.YXLog

// 加入网格并指定列跨度（按权重均分宽度）
fun GridLayout.addViewToGridColumn(view: View, columnSpan: Int)  {
    val l = GridLayout.LayoutParams() // 创建布局参数
    l.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, columnSpan, GridLayout.FILL, 1f) // 列跨度
    // Width 0 with weight 1 lets columns share leftover space in proportion to their span.
    l.width = 0 // 配合权重将宽度设为 0
    l.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度自适应
    addView(view, l) // 将视图添加到网格中
}

// 仅设置底部内边距
fun View.setPaddingBottom(padding: Int) = setPadding(paddingLeft, paddingTop, paddingRight, padding)

// 仅设置左侧内边距
fun View.setPaddingLeft(padding: Int) = setPadding(padding, paddingTop, paddingRight, paddingBottom)

// 仅设置顶部内边距
fun View.setPaddingTop(padding: Int) = setPadding(paddingLeft, padding, paddingRight, paddingBottom)

// 仅设置结束侧内边距
fun View.setPaddingEnd(padding: Int) = setPaddingRelative(paddingStart, paddingTop, padding, paddingBottom)

// 仅设置起始侧内边距
fun View.setPaddingStart(padding: Int) = setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)

// 交互防抖：间隔时间内只响应第一次点击
fun View.setOnSafeClick(
    callback: (View) -> Unit,
    intervel: Int = 500, // 间隔
    globalExclude: Boolean = false, // 是否使用全局节流
) {
    // 使用全局节流时，由 ClickThrottle 判断点击是否有效
    if (globalExclude) {
        // Changes the shared ClickThrottle interval, so it affects every view using the global
        // throttle, not just this one.
        ClickThrottle.setInterval(intervel)
        setOnClickListener { if (ClickThrottle.isClickValid()) callback(this@setOnSafeClick) }
        return
    }

    // 默认节流策略：为当前 View 记录最后一次有效点击时间，保证不同控件之间互不影响。
    val verifyClick = createThrottledClickCheck(intervel)
    setOnClickListener { if (verifyClick()) callback(this@setOnSafeClick) }
}

/**
 * The timestamp lives in this closure, so each call makes an independent throttle. Starting at 0
 * makes the first click always pass; a click exactly intervel ms later is rejected (strict >),
 * e.g. 500 ms after 1000 at 1500 fails, 1501 passes.
 */
fun createThrottledClickCheck(intervel: Int): () -> Boolean {
    var lastClickTime = 0L
    return {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > intervel) {
            lastClickTime = currentTime
            YXLog.d("Click", "click is valid")
            true
        } else {
            YXLog.d("Click", "click is invalid")
            false
        }
    }
}

/**
 * Unlike setOnSafeClick, global throttling is on by default here.
 */
fun View.setSafeClickListener(
    intervel: Int = 500, // 间隔
    globalExclude: Boolean = true, // 是否全局使用
    callback: (View) -> Unit, // 点击回调
) = setOnSafeClick(callback, intervel, globalExclude)

fun TextView.linkifyText(
    clickText: String,
    color: Int,
    isUnderlineText: Boolean,
    onClick: (() -> Unit)?
) {
    runCatching {
        val clickSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = isUnderlineText // 是否显示下划线
                ds.color = color // 指定高亮颜色
            }
            override fun onClick(widget: View) { onClick?.invoke() }
        }
        // Reuses an existing SpannableString so earlier spans survive; any other CharSequence is
        // copied, dropping mutability.
        val spannableString = (text as? SpannableString) ?: SpannableString(text)

        // 高亮并可点击 clickText 在文本中首次出现的位置
        val index = spannableString.indexOf(clickText)
        // If clickText is absent, indexOf returns -1 and setSpan throws; runCatching swallows it
        // and the text stays unchanged with no link.
        spannableString.setSpan(clickSpan, index, index + clickText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight hides the pressed-state background that LinkMovementMethod would
        // otherwise draw.
        highlightColor = Color.TRANSPARENT // 点击时不出现背景遮罩
        movementMethod = LinkMovementMethod.getInstance() // 设置移动方式为链接移动
        text = spannableString // 设置文本
    }
}

// isGone 为 true 时设为 GONE，否则 VISIBLE
fun View.setVisibleOrGone(isGone: Boolean = true) {
    visibility = (if (isGone) View.GONE else View.VISIBLE)
}

// isVisible 为 true 时设为 VISIBLE，否则 INVISIBLE
fun View.setVisibleOrHidden(isVisible: Boolean = true) {
    visibility = (if (isVisible) View.VISIBLE else View.INVISIBLE)
}

// 设置外边距，Int.MIN_VALUE 表示该方向不修改
fun View.setMargins(
    leftMargin: Int = Int.MIN_VALUE, // 左侧边距数值
    topMargin: Int  = Int.MIN_VALUE, // 顶部边距数值
    rightMargin: Int = Int.MIN_VALUE, // 右侧边距数值
    bottomMargin: Int = Int.MIN_VALUE, // 底部边距数值
) {
    // Does nothing if the view has no margin-capable layout params.
    val param = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return // 获取边距布局参数并更新各方向数值

    // Int.MIN_VALUE is the "leave unchanged" marker, so that exact margin cannot be set through
    // this function.
    if (leftMargin != Int.MIN_VALUE)  param.leftMargin   = leftMargin // 将边距数值写回布局参数
    if (topMargin != Int.MIN_VALUE)   param.topMargin    = topMargin // 将边距数值写回布局参数
    if (rightMargin != Int.MIN_VALUE) param.rightMargin  = rightMargin // 将边距数值写回布局参数
    if (bottomMargin != Int.MIN_VALUE)param.bottomMargin = bottomMargin // 将边距数值写回布局参数

    // Reassigning layoutParams triggers a relayout so the new margins take effect.
    this.layoutParams = param // 应用更新后的布局参数
}

fun View.setBottomMargin(bottomMargin: Int) {
    this.setMargins(bottomMargin = bottomMargin)
}

fun View.setTopMargin(topMargin: Int) {
    this.setMargins(topMargin = topMargin)
}

/**
 * Uses intrinsic bounds, so each drawable keeps its own size; null clears that side.
 */
fun TextView.setCompoundDrawables(start: Drawable? = null, top: Drawable? = null, end: Drawable? = null, bottom: Drawable? = null) {
    this.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
}

/**
 * Silently no-op unless the bar sits in a CoordinatorLayout with an AppBarLayout.Behavior already
 * attached.
 */
fun AppBarLayout.setAppBarTopOffset(topOffset: Int) {
    val lp = layoutParams as? CoordinatorLayout.LayoutParams ?: return // 获取布局参数
    val behavior = lp.behavior as? AppBarLayout.Behavior ?: return // 获取 Behavior
    behavior.setTopAndBottomOffset(topOffset) // 设置顶部偏移
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

// condition 为 true 时设为 GONE，否则 VISIBLE
fun View.goneIf(condition: Boolean) = setVisibleOrGone(condition)

/**
 * Throttled click; isShareSingleClick makes the views share one throttle, so only one of them
 * responds within the interval.
 */
fun View.setSafeClick(isShareSingleClick: Boolean = true, callback: (View) -> Unit) =
    setOnSafeClick(callback, 500, isShareSingleClick)

fun View.setSafeClick(callback: (View) -> Unit) = setSafeClick(true, callback)

/**
 * Top padding of the status bar's height, for a title layout on a page that is not drawn under
 * the status bar (its other paddings stay).
 */
fun View.setStatusBarPadding() {
    setPadding(paddingLeft, DensityUtils.getStatusBarHeight(context), paddingRight, paddingBottom)
}
