package com.melterio.livesdk.interfaces

import com.melterio.livesdk.http.HttpListModel
import com.melterio.livesdk.model.im.IMUserRewardCoinModel
import com.melterio.livesdk.http.HttpModel
import com.melterio.livesdk.model.AnchorInfoModel
import com.melterio.livesdk.model.OnlineUserModel
import com.melterio.livesdk.model.BlackUserModel
import com.melterio.livesdk.model.ApplySeatModel
import com.melterio.livesdk.model.BannerModel
import com.melterio.livesdk.model.LiveUserStatusModel
import com.melterio.livesdk.model.TeacherEvaluateModel
import com.melterio.livesdk.model.UserCoinModel
import com.melterio.livesdk.model.im.IMClassModel
import com.melterio.livesdk.model.im.IMGoodsModel
import com.melterio.livesdk.model.CreateRoomModel
import com.melterio.livesdk.model.SlideLiveRoomInfoModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 直播间接口。
 */
interface LiveApiService {

    /** 订单消费确认。 */
    @FormUrlEncoded
    @POST("/v1/live/order/consume")
    suspend fun consume(@Field("order_id") orderId: String): HttpModel<Any>

    /** 老师向用户发起连麦，创建房间。 */
    @FormUrlEncoded
    @POST("/v1/voc/teacher/call")
    suspend fun createCallFormTeacher(@Field("to_uid") userId: String): HttpModel<CreateRoomModel>

    /** 直播间广告位。 */
    @GET("/v1/live/room/adv")
    suspend fun getRoomAdv(): HttpModel<HttpListModel<BannerModel>>

    /** 上下滑切换时的房间信息。 */
    @GET("/v1/live/room/slide_info")
    suspend fun getSlideLiveRoomInfo(@Query("id") id: String): HttpModel<SlideLiveRoomInfoModel>

    @GET("/v1/live/room/user_status")
    suspend fun getLiveUserStatus(@Query("room_id") roomId: String, @Query("uid") uid: String): HttpModel<LiveUserStatusModel>

    @FormUrlEncoded
    @POST("/v1/live/seat/apply")
    suspend fun applySeat(@Field("room_id") roomId: String, @Field("live_id") liveId: String): HttpModel<ApplySeatModel>

    @FormUrlEncoded
    @POST("/v1/live/seat/apply/cancel")
    suspend fun removeSeatApply(
        @Field("room_id") roomId: String,
        @Field("live_id") liveId: String,
        @Field("apply_id") applyId: String
    ): HttpModel<Any>

    @GET("/v1/live/online/list")
    suspend fun getOnlineUserList(@Query("room_id") roomId: String, @Query("page") page: Int): HttpModel<HttpListModel<OnlineUserModel>>

    @FormUrlEncoded
    @POST("/v1/live/seat/invite")
    suspend fun inviteToWheat(
        @Field("room_id") roomId: String,
        @Field("live_id") liveId: String,
        @Field("apply_id") applyId: String
    ): HttpModel<Any?>

    @FormUrlEncoded
    @POST("/v1/live/seat/remove")
    suspend fun removeWheat(
        @Field("room_id") roomId: String,
        @Field("live_id") liveId: String,
        @Field("apply_id") applyId: String,
        @Field("is_black") isBlack: Int
    ): HttpModel<Any>

    @FormUrlEncoded
    @POST("/v1/live/seat/down")
    suspend fun downWheat(
        @Field("room_id") roomId: String,
        @Field("apply_id") applyId: String,
        @Field("role") role: String,
        @Field("cause") cause: String
    ): HttpModel<Any>

    @FormUrlEncoded
    @POST("/v1/live/room/black")
    suspend fun blockUser(@Field("room_id") roomId: String, @Field("live_id") liveId: String, @Field("uid") uid: String): HttpModel<Any>

    @GET("/v1/live/room/black/list")
    suspend fun getBlackList(@Query("room_id") roomId: String, @Query("type") type: Int): HttpModel<HttpListModel<BlackUserModel>>

    @FormUrlEncoded
    @POST("/v1/live/room/black/remove")
    suspend fun removeBlock(@Field("room_id") roomId: String, @Field("uid") uid: String): HttpModel<Any>

    @FormUrlEncoded
    @POST("/v1/live/room/taboo")
    suspend fun setUserTaboo(
        @Field("room_id") roomId: String,
        @Field("live_id") liveId: String,
        @Field("group_id") groupId: String,
        @Field("uid") uid: String,
        @Field("is_taboo") isTaboo: Int
    ): HttpModel<Any>

    @FormUrlEncoded
    @POST("/v1/live/room/forbid_type")
    suspend fun updateForbidType(@Field("room_id") roomId: String, @Field("forbid_type") forbidType: String): HttpModel<Any>

    @FormUrlEncoded
    @POST("/v1/live/room/status")
    suspend fun updateRoomStatus(@Field("room_id") roomId: String, @Field("camera_status") cameraStatus: Int): HttpModel<Any>

    @FormUrlEncoded
    @POST("/v1/live/close")
    suspend fun closeLive(@Field("live_id") liveId: String): HttpModel<Any>

    @GET("/v1/live/anchor/info")
    suspend fun getAnchorInfo(@Query("uid") uid: String): HttpModel<AnchorInfoModel>

    @GET("/v1/live/anchor/evaluate")
    suspend fun getTeacherEvaluateList(
        @Query("uid") uid: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): HttpModel<TeacherEvaluateModel>

    @FormUrlEncoded
    @POST("/v1/user/follow")
    suspend fun follow(@Field("uid") uid: String): HttpModel<Any>

    @GET("/v1/live/room/shop_list")
    suspend fun getShopList(@Query("room_id") roomId: String): HttpModel<HttpListModel<IMGoodsModel>>

    @GET("/v1/live/goods/list")
    suspend fun getGoodsList(
        @Query("page") page: Int,
        @Query("uid") uid: String,
        @Query("keyword") keyword: String
    ): HttpModel<HttpListModel<IMGoodsModel>>

    @FormUrlEncoded
    @POST("/v1/live/goods/recommend")
    suspend fun recommendGoods(@Field("goods_id") goodsId: String, @Field("is_rec") isRec: Int): HttpModel<Any>

    @GET("/v1/live/class/list")
    suspend fun getClassList(@Query("page") page: Int): HttpModel<HttpListModel<IMClassModel>>

    @FormUrlEncoded
    @POST("/v1/live/gift/give")
    suspend fun giveGift(@Field("order_id") orderId: String, @Field("gift") gift: String): HttpModel<Any>

    @GET("/v1/live/reward/type")
    suspend fun getRewardGiftType(): HttpModel<HttpListModel<IMUserRewardCoinModel>>

    @GET("/v1/user/coin")
    suspend fun getUserCoin(@Query("uid") uid: String): HttpModel<UserCoinModel>

    @FormUrlEncoded
    @POST("/v1/live/reward")
    suspend fun sendReward(
        @Field("live_id") liveId: String,
        @Field("trailer_id") trailerId: String,
        @Field("receive_uid") receiveUid: String,
        @Field("coin") coin: String,
        @Field("type_id") typeId: String
    ): HttpModel<UserCoinModel>
}
