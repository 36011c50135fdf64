/*
 * Wraps two JSON POST endpoints for course data. CourseApi declares the Retrofit calls with a
 * trade_center Domain-Name header. The public methods build each request body and pass the service
 * Observable through the base loader's observe.
 */
package com.fentalor.stock.module.information.api

import com.fentalor.stock.module.information.bean.CourseCategory
import com.fentalor.stock.module.information.bean.CourseList
import com.fentalor.stock.module.information.bean.CourseListRequest
import com.yx.basic.model.http.engine.base.BaseLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 通过接口获取全部课程分类
 *
 * 获取所有课程下特定分类的的课程列表
 */
class CourseLoader : BaseLoader<CourseLoader.CourseApi>() {

    interface CourseApi {

        @POST("/intel-trade/api/course_category/get_all_course_category/v1")
        @Headers("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center")
        fun requestCourseCategory(@Body requestBody: Any): Observable<BaseResponse<CourseCategory>>

        @POST("/intel-trade/api/course/list_course/v1")
        @Headers("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center")
        fun requestCourseList(@Body requestBody: Any): Observable<BaseResponse<CourseList>>
    }

    fun requestCourseCategory(): Observable<BaseResponse<CourseCategory>> {
        // The category request takes no parameters, so a bare Any() instance is sent as the body.
        return observe(mBaseServices.requestCourseCategory(Any()))
    }

    fun requestCourseList(categoryId: String?, courseType: String?): Observable<BaseResponse<CourseList>> {
        // Both possibly null ids are wrapped in a CourseListRequest, which forms the request body.
        return observe(mBaseServices.requestCourseList(CourseListRequest(categoryId, courseType)))
    }
}
