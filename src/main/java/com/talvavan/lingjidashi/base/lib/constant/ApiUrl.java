package com.talvavan.lingjidashi.base.lib.constant;

import com.talvavan.lingjidashi.base.lib.http.ApiHost;

/**
 * Addresses of the app's API (older modules).
 * Every address is built on ApiHost, so the app.api.base property moves them all.
 */
public final class ApiUrl {

    private ApiUrl() {
    }

    public static final String ADD_ANSWER = ApiHost.url("/api/add_answer");
    public static final String ADD_ASK_COMMENT = ApiHost.url("/api/add_ask_comment");
    public static final String ADD_USER_BAZI = ApiHost.url("/api/add_user_bazi");
    public static final String ASK = ApiHost.url("/api/ask");
    public static final String ASK_SOURCE = ApiHost.url("/api/ask_source");
    public static final String COLLECT_VIEWPOINT = ApiHost.url("/api/collect_viewpoint");
    public static final String COMMENT_LIST = ApiHost.url("/api/comment_list");
    public static final String COMMENT_STATUS = ApiHost.url("/api/comment_status");
    public static final String CONSULTING_ROOM_LIST = ApiHost.url("/api/consulting_room_list");
    public static final String CONSULT_ROOM_COMMENT = ApiHost.url("/api/consult_room_comment");
    // the tags offered when a consult room is evaluated (guessed path)
    public static final String CONSULT_ROOM_COMMENT_TAGS = ApiHost.url("/api/consult_room_comment_tags");
    public static final String CONSULT_ROOM_INFO = ApiHost.url("/api/consult_room_info");
    public static final String CONSULT_ROOM_STATUS = ApiHost.url("/api/consult_room_status");
    public static final String CREATE_CONSULTING_ROOM = ApiHost.url("/api/create_consulting_room");
    public static final String DELETE_TOPIC = ApiHost.url("/api/delete_topic");
    public static final String DEVICE_TOKEN = ApiHost.url("/api/device_token");
    public static final String EDITOR_URL = ApiHost.url("/api/editor_url");
    public static final String FAST_TEST_DETAIL = ApiHost.url("/api/fast_test_detail");
    public static final String FAST_TEST_EVALUATES = ApiHost.url("/api/fast_test_evaluates");
    public static final String FOLLOW_ANSWER_LIST = ApiHost.url("/api/follow_answer_list");
    public static final String FOLLOW_TOPIC = ApiHost.url("/api/follow_topic");
    public static final String FREE_CHAT_ROOMS = ApiHost.url("/api/free_chat_rooms");
    public static final String FRIEND_LIST = ApiHost.url("/api/friend_list");
    public static final String HOT_USERS = ApiHost.url("/api/hot_users");
    public static final String LIKE_VIEWPOINT = ApiHost.url("/api/like_viewpoint");
    public static final String LOGIN_BY_MOBILE = ApiHost.url("/api/login_by_mobile");
    public static final String MAIN_BANNER = ApiHost.url("/api/main_banner");
    public static final String MESSAGE_CLEAR = ApiHost.url("/api/message_clear");
    public static final String MESSAGE_LIST = ApiHost.url("/api/message_list");
    public static final String MESSAGE_MARK_READ = ApiHost.url("/api/message_mark_read");
    public static final String MESSAGE_UNREAD_COUNT = ApiHost.url("/api/message_unread_count");
    public static final String NOTIFY_SETTINGS = ApiHost.url("/api/notify_settings");
    public static final String PAY_CONSULT_ROOM = ApiHost.url("/api/pay_consult_room");
    public static final String POST_BY_ID = ApiHost.url("/api/post_by_id");
    public static final String PRESS_QUESTION = ApiHost.url("/api/press_question");
    public static final String PUBLISH_COMMENT = ApiHost.url("/api/publish_comment");
    public static final String PUBLISH_REPLY = ApiHost.url("/api/publish_reply");
    public static final String PUBLISH_TOPIC = ApiHost.url("/api/publish_topic");
    public static final String PUBLISH_VIEWPOINT = ApiHost.url("/api/publish_viewpoint");
    public static final String QUESTION_DETAIL = ApiHost.url("/api/question_detail");
    public static final String QUESTION_LIST = ApiHost.url("/api/question_list");
    public static final String QUESTION_PUBLIC_STATUS = ApiHost.url("/api/question_public_status");
    public static final String RECOMMEND_AD = ApiHost.url("/api/recommend_ad");
    public static final String RECOMMEND_USERS = ApiHost.url("/api/recommend_users");
    public static final String REPLY_LIST = ApiHost.url("/api/reply_list");
    public static final String REWARD_RANKING = ApiHost.url("/api/reward_ranking");
    public static final String REWARD_RANKING_BY_TYPE = ApiHost.url("/api/reward_ranking_by_type");
    // the reward panel's requests: gift tiers, their configuration, a free reward, the pb count
    public static final String REWARD_COIN_LIST = ApiHost.url("/api/reward_coin_list");
    public static final String REWARD_COIN_CONFIG = ApiHost.url("/api/reward_coin_config");
    public static final String SUBMIT_REWARD = ApiHost.url("/api/submit_reward");
    public static final String PB_NUM = ApiHost.url("/api/pb_num");
    public static final String SEARCH_TAGS = ApiHost.url("/api/search_tags");
    public static final String SEND_SMS_CODE = ApiHost.url("/api/send_sms_code");
    public static final String SERVER_CATEGORY_TEACHER_LIST = ApiHost.url("/api/server_category_teacher_list");
    public static final String SHARE_TOPIC = ApiHost.url("/api/share_topic");
    public static final String SORTED_TOPIC_LIST = ApiHost.url("/api/sorted_topic_list");
    public static final String TEACHER_EVALUATES = ApiHost.url("/api/teacher_evaluates");
    public static final String TEACHER_EVALUATE_TAGS = ApiHost.url("/api/teacher_evaluate_tags");
    public static final String TEACHER_LIST = ApiHost.url("/api/teacher_list");
    public static final String TEACHER_SERVER_CATEGORY = ApiHost.url("/api/teacher_server_category");
    public static final String TEACHER_SERVICE_PRICE = ApiHost.url("/api/teacher_service_price");
    public static final String TEA_SERVICE = ApiHost.url("/api/tea_service");
    public static final String TOPIC_ANSWER_DETAIL = ApiHost.url("/api/topic_answer_detail");
    public static final String TOPIC_ANSWER_LIST = ApiHost.url("/api/topic_answer_list");
    public static final String TOPIC_LIST = ApiHost.url("/api/topic_list");
    public static final String TOPIC_LIST_BY_TYPE = ApiHost.url("/api/topic_list_by_type");
    public static final String TOPIC_TAGS = ApiHost.url("/api/topic_tags");
    public static final String TOPIC_TIMELINE = ApiHost.url("/api/topic_timeline");
    public static final String TOUTING_LIST = ApiHost.url("/api/touting_list");
    public static final String UPDATE_TOPIC_DESCRIPTION = ApiHost.url("/api/update_topic_description");
    // the topic answer editor: publish an answer, update one
    public static final String PUBLISH_TOPIC_ANSWER = ApiHost.url("/api/publish_topic_answer");
    public static final String UPDATE_TOPIC_ANSWER = ApiHost.url("/api/update_topic_answer");
    public static final String UPDATE_USER_INFO = ApiHost.url("/api/update_user_info");
    public static final String UPLOAD_IMAGE = ApiHost.url("/api/upload_image");
    public static final String UPLOAD_VOICE = ApiHost.url("/api/upload_voice");
    public static final String USER_BAZI_LIST = ApiHost.url("/api/user_bazi_list");
    public static final String USER_BY_ACCOUNT_URL = ApiHost.url("/api/user_by_account_url");
    public static final String USER_IDS = ApiHost.url("/api/user_ids");
    public static final String USER_INFO_URL = ApiHost.url("/api/user_info_url");
    public static final String USER_REWARD_MONEY = ApiHost.url("/api/user_reward_money");
    public static final String banners = ApiHost.url("/api/banners");
    public static final String search = ApiHost.url("/api/search");
    public static final String searchUser = ApiHost.url("/api/search_user");
    public static final String topicList = ApiHost.url("/api/topic_list");
}
