package com.fentalor.stock.module.information.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentCourseListBinding
import com.fentalor.stock.module.information.api.CourseLoader
import com.fentalor.stock.module.information.bean.CourseItem
import com.fentalor.stock.module.information.bean.CourseList
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.utils.UIUtil
import io.reactivex.rxjava3.disposables.Disposable
import ui.clicks.clicks
import java.util.concurrent.TimeUnit

class CourseListFragment : BaseBindFragment<FragmentCourseListBinding>() {

    /**
     * The only handle to the running load; dispose uses it to cancel.
     */
    private var requestDisposable: Disposable? = null
    /**
     * Both ids stay null until setupViews reads them from the arguments, and loadCourses sends
     * them as given.
     */
    private var primaryCategoryId: String? = null
    private var secondaryCategoryId: String? = null

    private val adapter by lazy {
        SlimAdapter.create()
            .register(R.layout.item_course_list, CourseItem::class.java) { item, injector ->
                val ivCourseImg = injector.findViewById<ImageView>(R.id.ivCourseImg)
                ivCourseImg.context.let { context ->
                    GlideUtil.loadUrlWithFallback(
                        context, item.courseCover,
                        UIUtil.dip2px(8f), R.drawable.shape_bg_course_cover_default, ivCourseImg
                    )
                }
                injector.text(R.id.tvCourseName, item.courseName)
                injector.text(
                    R.id.tvLearnersNum,
                    ResourceUtils.getFormattedString(R.string.learning_count, item.learnPerson)
                )
                injector.text(R.id.tvCoursePaid, item.coursePaidName)

                // throttleFirst lets the first tap through and drops further taps within 500 ms,
                // so a quick double tap opens a single page.
                injector.findViewById<View>(R.id.tvLearnNow)
                    .clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(
                        object : NextObserver<Unit>() {
                            override fun onNext(t: Unit) {
                                // Login is checked at tap time, so logging in later takes effect
                                // without a rebind.
                                if (!SingleManager.getUserInfo().isLogin) {
                                    val intent = Intent(activity, LoginActivity::class.java)
                                    startActivity(intent)
                                    return
                                }
                                // The course id is substituted for %s, and the resulting path is
                                // passed to HttpDomainPath.buildWebUrl.
                                val url = HttpDomainPath.buildWebUrl(
                                    String.format("/webapp/course/course-details.html?courseId=%s", item.courseId)
                                )
                                CommonWebViewActivity.start(context, "", url)
                            }
                        }
                    )

            }
            .enableDiff()
    }


    private fun setupViews() {
        primaryCategoryId = arguments?.getString("argsPrimaryCategoryId")
        secondaryCategoryId = arguments?.getString("argsSecondaryCategoryId")

        // A pull starts a fresh load through the same path as the first load.
        mViewBinding.refreshLayout.setOnRefreshListener { loadCourses() }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = adapter
        loadCourses()
    }


    override fun onDestroyView() {
        // Disposing before super stops a late response from touching the binding of a destroyed
        // view.
        dispose()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when becoming visible, so switching back to this category reloads its courses.
        if (!hidden) {
            loadCourses()
        }
    }

    private fun dispose() {
        requestDisposable?.dispose()
        // Cleared after disposal so repeated calls do nothing.
        requestDisposable = null
    }

    companion object {
        fun newInstance(firstId: String?, secondId: String?) = CourseListFragment().apply {
            arguments = bundleOf(
                "argsPrimaryCategoryId" to firstId,
                "argsSecondaryCategoryId" to secondId
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun loadCourses() {
        // Cancelling first keeps an older, slower response from overwriting a newer one.
        dispose()
        requestDisposable =
            CourseLoader().requestCourseList(primaryCategoryId, secondaryCategoryId)
                .compose(bindToLifecycle())
                .filter { it.isSuccess }
                .doOnComplete { mViewBinding.refreshLayout.finishRefresh() }
                .subscribe(
                    {
                        // data is cast to CourseList, and its list replaces the adapter contents.
                        adapter.updateData((it.data as CourseList).list)
                        mViewBinding.refreshLayout.finishRefresh()
                    },
                    {
                        // Errors only stop the spinner; the rows already shown are left as they
                        // are.
                        mViewBinding.refreshLayout.finishRefresh()
                    }

                )

    }


}
