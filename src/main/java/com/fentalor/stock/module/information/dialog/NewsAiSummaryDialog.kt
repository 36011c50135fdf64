/*
 * Shows an AI-generated summary in a bottom sheet, with an animated icon and a link that opens an
 * assistant chat about the article whose id was passed in. Callers create it through newInstance
 * or show, which put the article id and text into the arguments that setupViews and openArticle
 * read back. Once the dialog is shown, configureBottomSheet opens the sheet fully expanded and
 * attaches SheetStateCallback. That callback only dismisses after a drag released well below the
 * sheet; every other hide snaps the sheet back open.
 */
package com.fentalor.stock.module.information.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fentalor.stock.R
import com.fentalor.stock.databinding.DialogNewsAiSummaryBinding
import com.fentalor.stock.views.dialog.BaseBottomSheetDialogFragment
import ai.assistant.AiViewHelper

class NewsAiSummaryDialog : BaseBottomSheetDialogFragment() {
    
    /**
     * Copied into BottomSheetBehavior.isDraggable in configureBottomSheet; the shown code never
     * reassigns it, so dragging stays enabled.
     */
    private var draggable: Boolean = true
    
    /**
     * Set in onCreateView, so setupViews works only because onViewCreated runs after it; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogNewsAiSummaryBinding
    
    private fun setupViews() {
        // Glide.with(view) ties the image request to the icon view's lifecycle.
        Glide.with(binding.aiIcon)
            .load(R.drawable.icon_ai_anim)
            .into(binding.aiIcon)
        
        // A missing argument yields null, which leaves the text view empty.
        val aiContent = arguments?.getString(ARGS_CONTENT)
        binding.aiContentText.text = aiContent
        
        binding.learnMoreText.setOnClickListener { openArticle() }
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Configuration waits for the show event because the sheet container view is looked up
        // with findViewById in configureBottomSheet and must already exist.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as BottomSheetDialog).setOnShowListener { dialogInterface ->
                configureBottomSheet(dialog, dialogInterface)
            }
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogNewsAiSummaryBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    
    companion object {
        private const val ARGS_ART_ID = "argsArtId"
        private const val ARGS_CONTENT = "argsContent"
        
        /**
         * The fixed tag names this dialog inside the given FragmentManager.
         */
        fun show(manager: FragmentManager, artId: String?, content: String?) {
            newInstance(artId, content).show(manager, "NewsAiSummaryDialog")
        }
        
        fun newInstance(artId: String?, content: String?) = NewsAiSummaryDialog().apply {
            arguments = bundleOf(ARGS_ART_ID to artId, ARGS_CONTENT to content)
        }
    }
    
    /**
     * If the container is missing or is not a FrameLayout, nothing is configured and the sheet
     * keeps its default behaviour.
     */
    private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as? FrameLayout
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, a sheet going down moves straight to hidden instead of stopping
            // at the collapsed height.
            behavior.skipCollapsed = true
            behavior.isDraggable = draggable
            
            behavior.addBottomSheetCallback(SheetStateCallback(behavior, this))
        }
    }
    
    // Dismisses only after a drag that slid far enough down; any other hide re-expands the sheet.
    private class SheetStateCallback(
        private val behavior: BottomSheetBehavior<*>,
        private val fragment: NewsAiSummaryDialog
    ) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * dragging marks a user drag in progress, dismissOnSettle holds the verdict taken when it
         * is released, and slideOffset is the latest value from onSlide.
         */
        private var dragging = false
        private var dismissOnSettle = false
        private var slideOffset = 0f
        
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    dragging = true
                    // Each new drag starts undecided, so an earlier verdict cannot leak into it.
                    dismissOnSettle = false
                }
                BottomSheetBehavior.STATE_SETTLING -> {
                    // Only settling that follows a drag decides; programmatic settling, such as
                    // the re-expansion below, leaves the flag alone. Example: released at -0.7,
                    // the flag becomes true; released at -0.3, it becomes false.
                    if (dragging) {
                        dragging = false
                        dismissOnSettle = slideOffset < -0.5f
                    }
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    // A hide without a verdict, such as a fast fling from a shallow offset, sets
                    // the state back to expanded instead of closing the dialog.
                    if (!dismissOnSettle) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        fragment.dismiss()
                    }
                }
                else -> {}
            }
        }
        
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            this.slideOffset = slideOffset
        }
    }
    
    private fun openArticle() {
        val artId = arguments?.getString(ARGS_ART_ID).orEmpty()
        AiViewHelper.openChatWithArticle(requireContext(), artId)
    }
}
