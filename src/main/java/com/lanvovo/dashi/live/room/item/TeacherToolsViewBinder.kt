/*
 * Binds each tool entry of a live-room toolbox list to an icon, a label and a click action, using
 * the multitype ItemViewBinder contract. onBindViewHolder picks a drawable and string from the
 * item's RoomToolTypeEnum, and for the forbid, mic and camera tools also from a state string on
 * the item. A click routes to the matching ToolboxActionListener method with the binder's
 * userRole, in some cases with a LiveRoomTracker event. Items with isHasProgress show a circular
 * countdown whose progress and running flag are written back into item.dataModel, so a recycled
 * row can resume it through startCountDown on a later bind.
 */
package com.lanvovo.dashi.live.room.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.drakeet.multitype.ItemViewBinder
import com.lanvovo.dashi.live.LiveRoomTracker
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.databinding.LiveTeacherToolsItemBinding
import com.lanvovo.dashi.live.enums.UserRoleEnum
import com.lanvovo.dashi.live.room.enums.RoomToolTypeEnum
import com.lanvovo.dashi.live.room.model.BasicFunctionModel
import com.lanvovo.dashi.live.room.widget.toolbox.ToolboxActionListener
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.view.CircleProgressWithTextView
import oms.mmc.util.SafeClickListener
/**
 * The role and listener are fixed for the binder's lifetime and passed unchanged to every listener
 * call; with a null callback the rows still render but taps do nothing.
 */
class TeacherToolsViewBinder(
        val userRole: UserRoleEnum?,
        val callback: ToolboxActionListener?
) : ItemViewBinder<BasicFunctionModel, TeacherToolsViewBinder.ViewHolder>() {

    /**
     * Inflates without attaching to parent, since RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(LiveTeacherToolsItemBinding.inflate(inflater, parent, false))
    }

    /**
     * Runs on every bind, including when a recycled holder is reused for another item, so each
     * branch must set what it shows; a type matched by no branch leaves the previous icon and
     * label in place.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: BasicFunctionModel) {
        // Captured once here and read later by the click and progress listeners created below, so
        // those act on the type bound at this moment.
        val type = item.typeEnum
        if (type == RoomToolTypeEnum.TAKE_CAMERA) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_take_camera)
            holder.binding.name.setText(R.string.live_room_take_camera)
        } else if (type == RoomToolTypeEnum.CHOOSE_GALLERY) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_choose_gallery)
            holder.binding.name.setText(R.string.live_room_choose_gallery)
        } else if (type == RoomToolTypeEnum.FOLLOW_CARD) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_follow_card)
            holder.binding.name.setText(R.string.live_room_follow_card)
        } else if (type == RoomToolTypeEnum.REWARD) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_rewarded)
            holder.binding.name.setText(R.string.live_room_reward)
        } else if (type == RoomToolTypeEnum.SERVER_RECOMMEND) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_server_recommend)
            holder.binding.name.setText(R.string.live_room_server_recommend)
        } else if (type == RoomToolTypeEnum.BA_ZI_PAI_PAN) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_ba_zi_pai_pan)
            holder.binding.name.setText(R.string.live_room_ba_zi_pai_pan)
        } else if (type == RoomToolTypeEnum.ZI_WEI_PAI_PAN) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_zi_wei_pai_pan)
            holder.binding.name.setText(R.string.live_room_zi_wei_pai_pan)
        } else if (type == RoomToolTypeEnum.SET_FORBID_TYPE) {
            // "off" pairs the forbid_close icon with the forbid_type_open string, while "all" and
            // "ordinary" share the forbid_open icon and differ only in their string; any other
            // value, including null, sets neither icon nor label.
            if ("off" == item.forbidType) {
                holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_forbid_close)
                holder.binding.name.setText(R.string.live_room_forbid_type_open)
            } else if ("all" == item.forbidType) {
                holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_forbid_open)
                holder.binding.name.setText(R.string.live_room_forbid_type_close_all)
            } else if ("ordinary" == item.forbidType) {
                holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_forbid_open)
                holder.binding.name.setText(R.string.live_room_forbid_type_close_ordinary)
            }
        } else if (type == RoomToolTypeEnum.TAROT) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_tarot)
            holder.binding.name.setText(R.string.live_room_tarot)
        } else if (type == RoomToolTypeEnum.EMOTION) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_emotion)
            holder.binding.name.setText(R.string.live_room_emotion)
        } else if (type == RoomToolTypeEnum.MIC) {
            // Any micType other than "off", including null, falls to the else branch and shows the
            // close_mic string with the plain mic icon.
            if ("off" == item.micType) {
                holder.binding.name.setText(R.string.live_room_open_mic)
                holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_mic_disable)
            } else {
                holder.binding.name.setText(R.string.live_room_close_mic)
                holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_mic)
            }
        } else if (type == RoomToolTypeEnum.CAMERA) {
            // Only the icon follows cameraType; the label is the same in both states.
            if ("off" == item.cameraType) {
                holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_camera_disable)
            } else {
                holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_camera)
            }
            holder.binding.name.setText(R.string.live_room_camera)
        } else if (type == RoomToolTypeEnum.CHANGE_CAMERA) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_revert_camera)
            holder.binding.name.setText(R.string.live_room_revert_camera)
        } else if (type == RoomToolTypeEnum.BEAUTIFY) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_beautify)
            holder.binding.name.setText(R.string.live_room_beautify)
        } else if (type == RoomToolTypeEnum.SHARE) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_share)
            holder.binding.name.setText(R.string.live_room_share)
        } else if (type == RoomToolTypeEnum.ATTACHMENT_PK) {
            holder.binding.icon.setImageResource(R.drawable.live_room_tool_box_attachment_pk)
            holder.binding.name.setText(R.string.live_attachment_pk)
        } else if (type == RoomToolTypeEnum.LIVE_MANAGE) {
            holder.binding.icon.setImageResource(R.drawable.live_black_list_manage)
            holder.binding.name.setText(R.string.live_live_manage)
        }
        // The listener is replaced on each bind and closes over the item and type of that bind.
        holder.itemView.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                // With no callback nothing runs, including the countdown start at the end of this
                // block.
                if (callback != null) {
                    if (type == RoomToolTypeEnum.TAKE_CAMERA) {
                        LiveRoomTracker.trackLiveToolShow("拍照")
                        callback.onTakeCamera(userRole)
                    } else if (type == RoomToolTypeEnum.CHOOSE_GALLERY) {
                        LiveRoomTracker.trackLiveToolShow("图片")
                        callback.onChooseGallery(userRole)
                    } else if (type == RoomToolTypeEnum.FOLLOW_CARD) {
                        callback.onFollowCard(userRole)
                    } else if (type == RoomToolTypeEnum.REWARD) {
                        callback.onReward(userRole)
                    } else if (type == RoomToolTypeEnum.SERVER_RECOMMEND) {
                        callback.onServerRecommend(userRole)
                    } else if (type == RoomToolTypeEnum.BA_ZI_PAI_PAN) {
                        callback.onBaZiPaiPan(userRole)
                        LiveRoomTracker.trackOnMicPopupShow("精准分析")
                    } else if (type == RoomToolTypeEnum.ZI_WEI_PAI_PAN) {
                        callback.onZiWeiPaiPan(userRole)
                    } else if (type == RoomToolTypeEnum.SET_FORBID_TYPE) {
                        // The only action that passes item state: the item's forbidType as it is
                        // at click time goes along with the role.
                        callback.onSetForbidType(userRole, item.forbidType)
                    } else if (type == RoomToolTypeEnum.EMOTION) {
                        callback.onEmotion(userRole)
                        LiveRoomTracker.trackLiveToolShow("情感测评")
                    } else if (type == RoomToolTypeEnum.TAROT) {
                        callback.onTarot(userRole)
                        LiveRoomTracker.trackOnMicPopupShow("卡牌测试")
                    } else if (type == RoomToolTypeEnum.MIC) {
                        callback.onMic(userRole)
                        LiveRoomTracker.trackOnMicPopupShow("卡牌测试")
                    } else if (type == RoomToolTypeEnum.CAMERA) {
                        callback.onCamera(userRole)
                        LiveRoomTracker.trackOnMicPopupShow("卡牌测试")
                    } else if (type == RoomToolTypeEnum.CHANGE_CAMERA) {
                        callback.onChangeCamera(userRole)
                        LiveRoomTracker.trackOnMicPopupShow("卡牌测试")
                    } else if (type == RoomToolTypeEnum.BEAUTIFY) {
                        callback.onBeautify(userRole)
                        LiveRoomTracker.trackOnMicPopupShow("卡牌测试")
                    } else if (type == RoomToolTypeEnum.SHARE) {
                        callback.onShare(userRole)
                        LiveRoomTracker.trackOnMicPopupShow("卡牌测试")
                    } else if (type == RoomToolTypeEnum.ATTACHMENT_PK) {
                        callback.onAttachmentPk(userRole)
                    } else if (type == RoomToolTypeEnum.LIVE_MANAGE) {
                        callback.onLiveManage(userRole)
                    }
                    // A tap on a progress item starts the ring right after the action is
                    // dispatched; startCountDown itself declines when the ring is already running
                    // or the stored restore time has passed.
                    if (item.isHasProgress) {
                        startCountDown(item, type, holder)
                    }
                }
            }
        })
        if (item.isHasProgress) {
            holder.binding.progress.visibility = View.VISIBLE
            // Mirrors the ring into item.dataModel: each tick stores the progress and sets the
            // countdown flag for REWARD or SERVER_RECOMMEND, so a later bind of this item can
            // resume from that progress.
            holder.binding.progress.setOnProgressUpdateListener(object : CircleProgressWithTextView.ProgressUpdateListener() {
                override fun onProgressUpdate(progress: Int) {
                    val model = item.dataModel
                    if (type == RoomToolTypeEnum.REWARD) {
                        model.rewardProgress = progress
                        model.isRewardCountDown = true
                    } else if (type == RoomToolTypeEnum.SERVER_RECOMMEND) {
                        model.serverRecommendProgress = progress
                        model.isServerRecommendCountDown = true
                    }
                }

                // Clearing the flag on finish stops the resume check below from restarting the
                // ring when the row is bound again.
                override fun onFinish() {
                    super.onFinish()
                    val model = item.dataModel
                    if (type == RoomToolTypeEnum.REWARD) {
                        model.isRewardCountDown = false
                    } else if (type == RoomToolTypeEnum.SERVER_RECOMMEND) {
                        model.isServerRecommendCountDown = false
                    }
                }
            })
            val model = item.dataModel
            // Either flag triggers the resume, but startCountDown only has stored timing for
            // REWARD and SERVER_RECOMMEND; for other types it reaches the finished state and
            // starts nothing.
            if (model.isRewardCountDown || model.isServerRecommendCountDown) {
                startCountDown(item, type, holder)
            }
        } else {
            // Hiding the ring here keeps a holder recycled from a progress item from showing it on
            // a row without progress.
            holder.binding.progress.visibility = View.GONE
        }
    }


    /**
     * Works out how long the ring should run and starts it from the stored progress. Example: with
     * rewardRestoreTime 45,000 ms ahead of now, ttime is 45,000 and the ring starts from
     * rewardProgress; with rewardRestoreTime 0 it runs 120,000 ms; with a restore time at or
     * before now nothing starts.
     */
    private fun startCountDown(model: BasicFunctionModel, toolType: RoomToolTypeEnum, holder: ViewHolder) {
        val dataModel = model.dataModel
        val initialProgress: Int
        val restoreTime: Long
        // Read once so the comparison and the subtraction below use the same instant; a restore
        // time equal to this value already counts as reached.
        val currentTime = System.currentTimeMillis()
        if (toolType == RoomToolTypeEnum.REWARD) {
            initialProgress = dataModel.rewardProgress
            restoreTime = dataModel.rewardRestoreTime
        } else if (toolType == RoomToolTypeEnum.SERVER_RECOMMEND) {
            initialProgress = dataModel.serverRecommendProgress
            restoreTime = dataModel.serverRecommendRestoreTime
        } else {
            // Other tool types have no stored timing, so restoreTime is set to now, which is
            // already reached, and nothing starts.
            initialProgress = 0
            restoreTime = currentTime
        }
        // Falls back to a two-minute countdown when no remaining time can be derived
        val isFinished: Boolean
        val ttime: Long
        // Once the wall clock has reached a non-zero restoreTime the countdown is treated as
        // over, and no ring is started.
        if (restoreTime == 0L) {
            isFinished = false
            ttime = 2 * 60 * 1000L
        } else if (currentTime >= restoreTime) {
            isFinished = true
            // Assigned only so the val is definitely set; with isFinished true the value is never
            // used.
            ttime = 2 * 60 * 1000L
        } else {
            isFinished = false
            // Always positive here, since this branch is reached only when restoreTime is later
            // than currentTime.
            ttime = restoreTime - currentTime
        }
        // The isRunning check keeps a rebind or a second tap from restarting a ring that is
        // already counting down.
        if (!isFinished && !holder.binding.progress.isRunning()) {
            holder.binding.progress.start(initialProgress, ttime)
        }
    }

    /**
     * Holds the generated binding so the bind code reaches icon, name and progress directly;
     * RViewHolder receives the binding's root as the row view.
     */
    class ViewHolder(val binding: LiveTeacherToolsItemBinding) : RViewHolder(binding.root)
}
