package com.melterio.livesdk.interfaces;

import com.melterio.livesdk.http.HttpModel;
import com.melterio.livesdk.model.ZegoStreamModel;
import com.melterio.livesdk.model.call.CallStateModel;
import com.melterio.livesdk.model.call.CallTipPopModel;
import com.melterio.livesdk.model.call.RemainInfoModel;
import com.melterio.livesdk.model.call.VocRecentCallInfoModel;
import com.melterio.livesdk.model.im.IMUserVocCallInstructModel;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VocCallApi {
    @FormUrlEncoded
    @POST("/v1/voc/ding/log")
    @Nullable
    Object dingLog(@Field("id")
    @NotNull
    String id, @Field("type")
    @NotNull
    String type, @Field("dtype")
    @NotNull
    String dtype, @Field("content")
    @NotNull
    String content, @NotNull
    Continuation<? super HttpModel<Object>> continuation);

    @FormUrlEncoded
    @POST("/v1/voc/call/cancel")
    @Nullable
    Object userCallCancel(@Field("id")
    @NotNull
    String id, @NotNull
    Continuation<? super HttpModel<Object>> continuation);

    @FormUrlEncoded
    @POST("/v1/voc/call/create_connected")
    @Nullable
    Object userCallCreateConnected(@Field("id")
    @NotNull
    String id, @NotNull
    Continuation<? super HttpModel<Object>> continuation);

    @FormUrlEncoded
    @POST("/v1/voc/call/close")
    @Nullable
    Object userCallClose(@Field("voc_roomid")
    @NotNull
    String voc_roomid, @NotNull
    Continuation<? super HttpModel<Object>> continuation);

    @FormUrlEncoded
    @POST("/v1/voc/call/connected")
    @Nullable
    Object userCallConnect(@Field("voc_roomid")
    @NotNull
    String voc_roomid, @Field("v")
    @NotNull
    String v, @NotNull
    Continuation<? super HttpModel<CallStateModel>> continuation);

    @FormUrlEncoded
    @POST("/v1/voc/call/keep")
    @Nullable
    Object userCallKeep(@Field("voc_id")
    @NotNull
    String voc_id, @NotNull
    Continuation<? super HttpModel<Object>> continuation);

    @FormUrlEncoded
    @POST("/v1/voc/call/up")
    @Nullable
    Object userCallUp(@Field("id")
    @NotNull
    String id, @NotNull
    Continuation<? super HttpModel<Object>> continuation);

    @FormUrlEncoded
    @POST("/v1/voc/call")
    @Nullable
    Object userCallCreate(@Field("to_uid")
    @NotNull
    String toUid, @Field("call_type")
    int callType, @Field("pt")
    @NotNull
    String pt, @NotNull
    Continuation<? super HttpModel<IMUserVocCallInstructModel>> continuation);

    @FormUrlEncoded
    @POST("/v1/voc/call")
    @Nullable
    Object userCallCreateForFree(@Field("to_uid")
    @NotNull
    String toUid, @Field("call_type")
    int callType, @Field("pt")
    @NotNull
    String pt, @Field("force")
    @NotNull
    String force, @NotNull
    Continuation<? super HttpModel<IMUserVocCallInstructModel>> continuation);

    @GET("/v1/voc/teacher/info")
    @Nullable
    Object getTeacherRemainInfo(@Query("teacher_uid")
    @NotNull
    String teacherId, @NotNull
    Continuation<? super HttpModel<RemainInfoModel>> continuation);

    @GET("/v1/voc/tip_popup")
    @Nullable
    Object getCallTipPop(@NotNull
    Continuation<? super HttpModel<CallTipPopModel>> continuation);

    @GET("/v1/voc/recent_call/info")
    @Nullable
    Object getRecentCallInfo(@NotNull
    Continuation<? super HttpModel<VocRecentCallInfoModel>> continuation);

    @GET("/v1/zego/generate/stream_id")
    @Nullable
    Object generateStreamId(@Query("id")
    @NotNull
    String id, @Query("type")
    @NotNull
    String type, @NotNull
    Continuation<? super HttpModel<ZegoStreamModel>> continuation);

    // Default-argument bridges: each set bit in mask selects the default value for that parameter.
    public static final class DefaultImpls {
        public static Object userCallCreateForFree$default(VocCallApi api, String toUid, int callType, String pt,
                String force, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: userCallCreateForFree");
            }
            return api.userCallCreateForFree(toUid, (mask & 2) != 0 ? 0 : callType,
                    (mask & 4) != 0 ? "tencent" : pt, (mask & 8) != 0 ? "call" : force, continuation);
        }

        public static Object userCallCreate$default(VocCallApi api, String toUid, int callType, String pt,
                Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: userCallCreate");
            }
            return api.userCallCreate(toUid, (mask & 2) != 0 ? 0 : callType,
                    (mask & 4) != 0 ? "tencent" : pt, continuation);
        }

        public static Object userCallConnect$default(VocCallApi api, String voc_roomid, String v,
                Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: userCallConnect");
            }
            return api.userCallConnect(voc_roomid, (mask & 2) != 0 ? "2" : v, continuation);
        }
    }
}
