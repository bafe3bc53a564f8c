package com.lanvovo.dashi.service.topic.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.lanvovo.dashi.service.login.User
import java.io.Serializable

/**
 * A tree-hole post (树洞): its author, text and pictures, the tag it is filed under (tagType 1 a
 * vote, 2 a wish to assist), counters and the viewer's own state (liked, voted, assisted, own
 * post). The actions are handed to HomeService.msgHandle.
 */
class NewTopicAllItemModel : Serializable {
    var id: Int = 0
    var description: String? = null
    @SerializedName("topic_title")
    var topicTitle: String? = null
    @SerializedName("topic_tag")
    var topicTag: String? = null
    @SerializedName("tag_type")
    var tagType: Int = 0
    @SerializedName("created_at")
    var createTime: String? = null
    var from_user: User = User()
    var comment_total: Int = 0
    var cuddle_total: Int = 0
    var content_image: List<String> = ArrayList()
    @SerializedName("is_like")
    var isLike: Boolean = false
    @SerializedName("is_me")
    var isMe: Boolean = false
    @SerializedName("is_vote")
    var isVote: Boolean = false
    @SerializedName("is_assist")
    var isAssist: Boolean = false
    @SerializedName("tag_action")
    var tagAction: ActionModel = ActionModel()
    @SerializedName("jump_action")
    var jumpAction: ActionModel = ActionModel()
    @SerializedName("vote_options")
    var voteOptions: List<VoteOptions> = ArrayList()

    /**
     * A title and the action (with its content) that a tap on it runs.
     */
    class ActionModel : Serializable {
        var title: String? = null
        var action: String? = null
        @SerializedName("action_content")
        var actionContent: JsonElement? = null
    }

    /**
     * One option of a vote post; explain is shown after voting.
     */
    class VoteOptions : Serializable {
        var id: String = ""
        var title: String? = null
        var explain: String? = null
        @SerializedName("is_select")
        var isSelect: Boolean = false
    }
}
