/*
 * Declares the course HTTP endpoints as a Retrofit interface whose methods have the Java shape of
 * Kotlin suspend functions: each takes a trailing Continuation, returns Object, and delivers an
 * HttpModel wrapping the parsed model. Query parameters are sent in GET URLs, while
 * @FormUrlEncoded POSTs send fields as form data. The nested helper supplies a default course-list
 * type from the user's VIP state before calling getCourseList on a given implementation.
 */
package com.lanvovo.dashi.me.course;

import com.lanvovo.dashi.me.course.model.CourseDetailModel;
import com.lanvovo.dashi.me.course.model.CourseModel;
import com.lanvovo.dashi.me.course.model.OrderCourseModel;
import com.lanvovo.dashi.me.course.model.SingleCourseDetailModel;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 课程 - 请求数据
 */
public interface CourseApi {
    /**
     * 获取课程列表
     *
     * @param type Integer 默认会员传6, 其他传2
     * @return List<CourseModel>
     */
    @GET("/api/course/recommend")
    Object getCourseList(@Query("type") int type, Continuation<? super HttpModel<List<CourseModel>>> continuation);

    /**
     * Static helper that applies the default argument for getCourseList and then calls the
     * interface method, so callers that omit type still send a concrete value; with defaultMask 1
     * and a non-VIP user it calls api.getCourseList(2, continuation).
     */
    final class CourseApiDefaults {
        /**
         * 未传 type 时(mask 第 0 位), 根据会员状态选择默认值
         */
        public static Object getCourseList(CourseApi api, int type, Continuation continuation,
                int defaultMask, Object marker) {
            // A non-null marker fails with UnsupportedOperationException before any request is
            // sent, so only null is accepted here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseList");
            }
            // Only bit 0 is tested: a mask of 3 still replaces type, while a mask of 2 leaves the
            // caller's type unchanged.
            if ((defaultMask & 1) != 0) {
                // VIP status is read from UserCenter on every call, so the default follows the
                // user's current state rather than a cached value.
                if (UserCenter.isVip()) {
                    type = 6;
                } else {
                    type = 2;
                }
            }
            // The delegate's return value, whether a result or a suspension value, is passed back
            // unchanged.
            return api.getCourseList(type, continuation);
        }
    }

    /**
     * 获取课程列表
     *
     * @param courseId Integer
     * @return CourseDetailModel
     */
    @GET("/api/course/course_list")
    Object getCourseSummary(@Query("s_id") int courseId,
            Continuation<? super HttpModel<CourseDetailModel>> continuation);

    /**
     * 获取课程详情
     *
     * @param sId      Integer
     * @param courseId Integer
     * @return SingleCourseDetailModel
     */
    @GET("/api/course/course_detail")
    Object getCourseDetail(@Query("s_id") int sId, @Query("id") int courseId,
            Continuation<? super HttpModel<SingleCourseDetailModel>> continuation);

    /**
     * 课程订单购买接口
     *
     * @param sId Integer
     */
    @FormUrlEncoded
    @POST("/api/order/course_free")
    Object orderFreeCourse(@Field("s_id") int sId,
            Continuation<? super HttpModel<Object>> continuation);

    /**
     * 获取课程订单数据
     *
     * @param sId Integer
     * @return OrderCourseModel
     */
    @FormUrlEncoded
    @POST("/api/order/course")
    Object getOrderCourse(@Field("s_id") int sId,
            Continuation<? super HttpModel<OrderCourseModel>> continuation);

    /**
     * 获得我的云课(购买课程列表)
     *
     * @return CourseModel
     */
    @POST("/api/user/course")
    Object getUserCourses(Continuation<? super HttpModel<HttpListModel<CourseModel>>> continuation);
}
