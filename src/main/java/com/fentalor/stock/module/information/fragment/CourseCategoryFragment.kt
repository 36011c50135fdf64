package com.fentalor.stock.module.information.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentCourseCategoryBinding
import com.fentalor.stock.module.information.bean.Category
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.itemdivider.CommonItemDivider
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.utils.UIUtil

class CourseCategoryFragment : BaseBindFragment<FragmentCourseCategoryBinding>() {
    
    /**
     * Starts at "0", the id of the leading "all" entry; the adapter compares each item's id
     * against this value to mark it selected.
     */
    private var selectedCategoryId: String? = "0"
    /**
     * Null until the first showCategory, which then decides whether to hide just this fragment or
     * every child.
     */
    private var currentFragment: Fragment? = null
    
    /**
     * Read once and handed to every CourseListFragment as its primary category id.
     */
    private val parentCategoryId by lazy {
        arguments?.getString("argsCategoryId")
    }

    /**
     * The key is the category id, or "default" when the id is null; it is also used as the
     * transaction tag, so findFragmentByTag can refill the map after the fragments are recreated.
     */
    private val fragmentCache = mutableMapOf<String, Fragment>()

    private fun setupCategoryList() {
        val categories = ArrayList<Category>()
        val argumentCategories = arguments?.getParcelableArrayList<Category>("argsCategoryList")
        
        // Leading "all" entry with id "0"
        categories.add(
            Category(
                "0", "0", 2, ResourceUtils.getString(R.string.all), 0, "", "",
                ArrayList<Category>(), "", "", "", ""
            )
        )
        
        // A missing or empty list leaves only the "all" entry.
        argumentCategories?.takeIf { it.isNotEmpty() }
            ?.let { categories.addAll(it) }

        with(mViewBinding) {
            categoryList.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                addItemDecoration(
                    CommonItemDivider(requireContext(), RecyclerView.HORIZONTAL, UIUtil.dip2px(12f)).apply {
                        setLeftMargin(UIUtil.dip2px(12f))
                        setRightMargin(UIUtil.dip2px(12f))
                    }
                )
                adapter = this@CourseCategoryFragment.adapter
            }
        }

        adapter.updateData(categories)
        
        // The initial selection is the last entry. With no argument categories that is "all" (id
        // "0"); with three categories, it is the third. Passing false skips notifyDataSetChanged,
        // since updateData has just supplied the data.
        categories.lastOrNull()?.let { lastCategory ->
            showCategory(lastCategory.categoryId, false)
        }
    }

    private fun showCategory(categoryId: String?, shouldUpdateAdapter: Boolean) {
        selectedCategoryId = categoryId

        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Only the visible fragment is hidden (or every restored one when none is tracked yet);
        // cached ones stay added so their state and loaded data survive switching.
        (currentFragment?.let(::listOf) ?: childFragmentManager.fragments).forEach(fragmentTransaction::hide)

        val cacheKey = categoryId ?: "default"
        // Lookup order is the in-memory map first, then the manager by tag; a tag hit is stored
        // back into the map.
        var targetFragment = fragmentCache[cacheKey]
            ?: childFragmentManager.findFragmentByTag(cacheKey)?.also { fragmentCache[cacheKey] = it }
        if (targetFragment == null) {
            // The new child receives the parent id as primary and the selected id as secondary.
            targetFragment = CourseListFragment.newInstance(parentCategoryId, categoryId)
            fragmentCache[cacheKey] = targetFragment
            fragmentTransaction.add(mViewBinding.containerCourse.id, targetFragment, cacheKey)
        } else {
            fragmentTransaction.show(targetFragment)
        }

        // commitAllowingStateLoss lets the switch commit even after state has been saved, at the
        // cost that this transaction may be missing after a restore.
        fragmentTransaction.commitAllowingStateLoss()
        currentFragment = targetFragment

        if (shouldUpdateAdapter) {
            // Rebinds every row so both the old and the new selection redraw.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Lazy, so setupCategoryList and the click handlers share one instance.
     */
    private val adapter by lazy {
        SlimAdapter.create()
            .register(R.layout.item_course_sub_category, Category::class.java) { item, injector ->
                injector.text(R.id.tvName, item.categoryName)
                injector.selected(R.id.tvName, item.categoryId == selectedCategoryId)
                injector.itemView()
                    .setOnClickListener { showCategory(item.categoryId, true) }
            }
    }

    companion object {
        fun newInstance(categoryId: String?, categoryList: List<Category>?) =
            CourseCategoryFragment().apply {
                arguments = bundleOf(
                    "argsCategoryId" to categoryId,
                    "argsCategoryList" to categoryList?.let(::ArrayList)
                )
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCategoryList()
    }

}
