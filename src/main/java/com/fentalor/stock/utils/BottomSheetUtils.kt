package com.fentalor.stock.utils

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetUtils {

    fun BottomSheetDialog.setExpandOnShow(
        draggable:Boolean,
        skipCollapsed:Boolean ,
        peekHeight:Int = 0,
        state:Int = BottomSheetBehavior.STATE_EXPANDED
    ) {
        // The behavior is configured on show, replacing any earlier show listener on this dialog.
        setOnShowListener { applyBehaviorOnShow(this, draggable, skipCollapsed, peekHeight, state, it) }
    }

    private fun applyBehaviorOnShow(
        dialog: BottomSheetDialog,
        draggable:Boolean,
        skipCollapsed:Boolean ,
        peekHeight:Int ,
        state:Int,
        di: DialogInterface
    ){
        val behavior = dialog.getBehavior()
        behavior.applyBehavior(draggable, skipCollapsed, peekHeight, state)
    }

    /**
     * peekHeight defaults to 0 and state to expanded; skipCollapsed decides whether a downward
     * drag stops at the peek height.
     */
    fun BottomSheetBehavior<*>.applyBehavior(
        draggable:Boolean,
        skipCollapsed:Boolean ,
        peekHeight:Int = 0,
        state:Int = BottomSheetBehavior.STATE_EXPANDED,
        keepHideable:Boolean = true
    ) {
        setPeekHeight(peekHeight)
        setSkipCollapsed(skipCollapsed) // Bỏ qua trạng thái collapsed
        setDraggable(draggable) // Cho phép vuốt
        // Hideable is always switched on here, whatever keepHideable says; the callback may turn
        // it off after the sheet opens.
        setHideable(true) // Bật hideable để vuốt xuống tắt
        setState(state)
        // Every call adds another callback and none is removed, so applying this twice to one
        // behavior leaves two callbacks running.
        addBottomSheetCallback(BottomSheetStateCallback(keepHideable, this)) // Xử lý vuốt
    }

    // BottomSheetBehavior.BottomSheetCallback() được Android SDK định nghĩa để theo dõi trạng thái và tương tác của BottomSheet.
    private class BottomSheetStateCallback(
        private val keepHideable: Boolean,
        private val behavior: BottomSheetBehavior<*>
    ) : BottomSheetBehavior.BottomSheetCallback() {
        private var wasDragged = false // Theo dõi vuốt cho SETTLING
        private var isDragging = false // Theo dõi vuốt trong DRAGGING
        private var slideOffset = 0f // Lưu slideOffset từ onSlide

        // onSlide(bottomSheet: View, slideOffset: Float)
        // được kích hoạt liên tục khi người dùng kéo (vuốt) bottom sheet.
        // mỗi lần bạn kéo, Android sẽ cập nhật vị trí bottom sheet
        // và gọi lại phương thức này để thông báo cho bạn biết bottom sheet đang ở đâu và bao nhiêu.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // chồng lấn cho nó biết đang kéo tới đâu thì sẽ lưu slideOffset la tới đâu
            this.slideOffset = slideOffset
        }

        // onStateChanged(bottomSheet: View, newState: Int)
        // được kích hoạt khi trạng thái của bottom sheet thay đổi, ví dụ: từ DRAGGING sang SETTLING, hoặc từ EXPANDED sang HIDDEN dựa trên Int.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Kiểm tra xem sheet có phải đang mở không (EXPANDED hoặc COLLAPSED)
            val isExpanded = newState == BottomSheetBehavior.STATE_EXPANDED ||
                    newState == BottomSheetBehavior.STATE_COLLAPSED

            // Nếu không giữ hideable, tắt hideable khi mở
            if (!keepHideable && isExpanded) {
                // With keepHideable false, the sheet loses hideable once it first settles open or
                // collapsed, so it cannot be dragged away afterwards.
                behavior.setHideable(false)
            }

            // Xử lý vuốt tắt trong DRAGGING hoặc SETTLING | when setState(HIDDEN)
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    isDragging = true
                    // Each new drag clears the previous verdict, so only the drag that led to this
                    // settle decides.
                    wasDragged = false
                    // yêu cầu người dùng vuốt > 50% để tắt
                }
                BottomSheetBehavior.STATE_SETTLING -> {
                    // isDragging separates a settle that follows a user drag from one started by
                    // setState, so programmatic moves never set wasDragged.
                    if (isDragging) { // xac dinh la dang tat hoac la do 1 do tac khac gay ra ở settlinh
                        isDragging = false
                        // Treats the drag as a dismiss only when the last onSlide offset is past
                        // halfway below the collapsed position, e.g. -0.6 counts and -0.4 does
                        // not; the flag is read later when the state reaches HIDDEN.
                        wasDragged = slideOffset < -0.5f // so sánh validate và quyết định xem sẽ đóng hay mở với vuôt ở gần ưới > 0.5 thì là đang đi xuống hiện tại là tắt
                    }
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    if (wasDragged) {
                        // Runs only after a drag judged as a dismiss; any other arrival at HIDDEN
                        // is left untouched.
                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                    }
                }
            }
        }
    }
}
