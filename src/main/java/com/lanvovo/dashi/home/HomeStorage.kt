/*
 * Persists home-screen flags, counters and cached strings in one MMKV store named home_storage,
 * with a setter and a getter for each value. Keys come in two kinds: fixed keys shared by every
 * account on the device, and keys that join UserCenter.getUid() with a fixed text, so each user
 * gets a separate copy. The uid is read at every call, so if it changes, later reads and writes
 * move to different keys. Getters return a default when a key is absent, and that default decides
 * what happens on first use.
 */
package com.lanvovo.dashi.home

import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.utils.KVUtil
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

object HomeStorage {
    // Opened again on every access, shared between processes
    private val kv2: MMKV
        get() = MMKV.mmkvWithID("home_storage", MMKV.MULTI_PROCESS_MODE)

    private const val TODAY_TIME_KEY = "KEY_TODAY_TIME"
    private const val SHOW_TODAY_KEY = "KEY_SHOW_TODAY"
    private const val SHOW_RECOMMEND_TEACHER_DIALOG_KEY = "isShowRecommendTeacherDialog"
    private const val SHOW_ALLOY_PLATE_SKILL_DIALOG_KEY = "isShowAlloyPlateSkillDialog"
    private const val ENTER_APP_TIMES_KEY = "ENTER_APP_TIMES"
    const val FIRST_SHOW_RECOMMEND_TEACHER_KEY = "KEY_FIRST_SHOW_RECOMMEND_TEACHER"
    const val PET_URL_KEY = "key_pet_url"
    private const val UPLOAD_ACTIVE_DATA_KEY = "upload_active_data"

    const val DISPATCHER_ALL_DATA_KEY = "KEY_DISPATCHER_ALL_DATA"

    const val DISPATCHER_DATA_KEY = "KEY_DISPATCHER_DATA"


    /**
     * The key contains the uid and so does the value saved under it. For uid "42" the key is
     * "42KEY_USER_ID" and its value is "42". getUserId therefore returns an empty string until
     * saveUserEnterState has run for the current uid.
     */
    private val userIdKey: String
        get() = UserCenter.getUid()+"KEY_USER_ID"

    private val sexKey: String
        get() = "key_sex_${UserCenter.getUid()}"

    private val restartAppKey: String
        get() = UserCenter.getUid() + "RestartAppKey"

    private val lastEnterTimeKey: String
        get() = "${UserCenter.getUid()}KEY_LAST_ENTER_TIME"

    private val firstEnterDaShiKey: String
        get() = "${UserCenter.getUid()}firstEnterDaShiKey"

    private val dispatchActivityKey: String
        get() = "${UserCenter.getUid()}DispatchActivityKey"



    /**
     * These three keys have no uid part, so their flags are shared by all accounts on the device.
     */
    private val haveShowFindGuideKey: String
        get() = "haveShowFindGuide"

    private val haveShowContentRecommendGuideKey: String
        get() = "haveShowContentRecommendGuide"

    private val enterKey: String
        get() = "ENTER_KEY"

    @JvmStatic
    fun saveUserEnterState() {
        KVUtil.putString(kv2, userIdKey, UserCenter.getUid())
    }

    @JvmStatic
    fun setShowToday(show: Boolean = false) {
        KVUtil.putBoolean(kv2, "$SHOW_TODAY_KEY${UserCenter.getUid()}", show)
    }

    @JvmStatic
    fun setShowRecommendTeacherDialog(show: Boolean = true) {
        KVUtil.putBoolean(kv2, "$SHOW_RECOMMEND_TEACHER_DIALOG_KEY${UserCenter.getUid()}", show)
    }

    @JvmStatic
    fun setFirstShowRecommendTeacher() {
        KVUtil.putBoolean(kv2, FIRST_SHOW_RECOMMEND_TEACHER_KEY, true)
    }

    @JvmStatic
    fun setShowAlloyPlateSkillDialog(show: Boolean) {
        KVUtil.putBoolean(kv2, "$SHOW_ALLOY_PLATE_SKILL_DIALOG_KEY${UserCenter.getUid()}", show)
    }

    @JvmStatic
    fun setUploadActiveData(value: Int) {
        KVUtil.putInt(kv2, UPLOAD_ACTIVE_DATA_KEY, value)
    }

    /**
     * restartAppKey is read back by isFirstEnter, which returns true when the key is absent.
     */
    @JvmStatic
    fun setFirstEnter(isRestart:Boolean){
        KVUtil.putBoolean(kv2,restartAppKey,isRestart)
    }

    // Stored under the bare user id
    @JvmStatic
    fun setShowContentRecommendGuide(isHaveShowGuide:Boolean){
        KVUtil.putBoolean(kv2,UserCenter.getUid(),isHaveShowGuide)
    }

    @JvmStatic
    fun setFirstEnterDaShi(isHaveShowGuide:Boolean){
        KVUtil.putBoolean(kv2,firstEnterDaShiKey,isHaveShowGuide)
    }
    /**
     * enterKey is read back by isRestartApp, which returns true when the key is absent.
     */
    @JvmStatic
    fun setHaveShowGuide(isHaveShowGuide:Boolean){
        KVUtil.putBoolean(kv2,enterKey,isHaveShowGuide)
    }

    /**
     * dispatchActivityKey is read back by isFirstEnterFlag, which returns false when the key is
     * absent.
     */
    @JvmStatic
    fun setFirstEnterFlag(isHaveShowGuide:Boolean){
        KVUtil.putBoolean(kv2,dispatchActivityKey,isHaveShowGuide)
    }

    @JvmStatic
    fun setHaveShowFindGuide(haveShow:Boolean){
        KVUtil.putBoolean(kv2,haveShowFindGuideKey,haveShow)
    }

   @JvmStatic
    fun setPetUrl(petUrl:String){
        KVUtil.putString(kv2, PET_URL_KEY,petUrl)
    }



    @JvmStatic
    fun setDispatcherData(json:String){
        KVUtil.putString(kv2, DISPATCHER_DATA_KEY,json)
    }
    @JvmStatic
    fun setDispatcherAllData(dispatchModel:String){
        KVUtil.putString(kv2, DISPATCHER_ALL_DATA_KEY,dispatchModel)
    }


    /**
     * -1 is returned when nothing has been stored, which keeps that case apart from a stored 0.
     */
    @JvmStatic
    fun getUploadActiveData(): Int {
        return KVUtil.getInt(kv2, UPLOAD_ACTIVE_DATA_KEY, -1)
    }

    @JvmStatic
    fun isShowToday(): Boolean {
        return  KVUtil.getBoolean(kv2, "$SHOW_TODAY_KEY${UserCenter.getUid()}", true)
    }

    @JvmStatic
    fun isShowRecommendTeacherDialog(): Boolean {
        // Stays false until setShowRecommendTeacherDialog stores a value for the current uid.
        return KVUtil.getBoolean(kv2, "$SHOW_RECOMMEND_TEACHER_DIALOG_KEY${UserCenter.getUid()}", false)
    }

    @JvmStatic
    fun isShowAlloyPlateSkillDialog(): Boolean {
        // Returns true until setShowAlloyPlateSkillDialog stores false for the current uid.
        return KVUtil.getBoolean(kv2, "$SHOW_ALLOY_PLATE_SKILL_DIALOG_KEY${UserCenter.getUid()}", true)
    }

    @JvmStatic
    fun isFirstEnter():Boolean{
        return KVUtil.getBoolean(kv2,restartAppKey,true)
    }

    @JvmStatic
    fun isRestartApp():Boolean{
        return KVUtil.getBoolean(kv2,enterKey,true)
    }

    @JvmStatic
    fun isFirstEnterFlag():Boolean{
        return KVUtil.getBoolean(kv2,dispatchActivityKey,false)
    }

    @JvmStatic
    fun isHaveShowGuide():Boolean{
        return KVUtil.getBoolean(kv2,UserCenter.getUid(),false)
    }

    @JvmStatic
    fun isFirstEnterDaShi():Boolean{
        return KVUtil.getBoolean(kv2, firstEnterDaShiKey,true)
    }

    @JvmStatic
    fun isHaveShowFindGuide():Boolean{
        return KVUtil.getBoolean(kv2,haveShowFindGuideKey,false)
    }

    @JvmStatic
    fun isFirstShowRecommendTeacher():Boolean{
        // This key has no uid part, so one call to setFirstShowRecommendTeacher makes this return
        // true for every account.
        return KVUtil.getBoolean(kv2, FIRST_SHOW_RECOMMEND_TEACHER_KEY,false)
    }

    /**
     * Written under the same uid-suffixed key that getTodayCount reads, so each user keeps a
     * separate value.
     */
    @JvmStatic
    fun setTodayTime(time: Long) {
        KVUtil.putLong(kv2, "$TODAY_TIME_KEY${UserCenter.getUid()}", time)
    }

    @JvmStatic
    fun getTodayCount(): Long {
        // Returns 0 when no value was stored for the current uid.
        return KVUtil.getLong(kv2, "$TODAY_TIME_KEY${UserCenter.getUid()}", 0)
    }

    @JvmStatic
    fun setSex(sex: Int) {
        KVUtil.putInt(kv2, sexKey, sex)
    }

    @JvmStatic
    fun getSex(): Int {
        // Returns 0 when no sex value was stored for the current uid.
        return KVUtil.getInt(kv2, sexKey, 0)
    }

    @JvmStatic
    fun getPetUrl(): String {
        // Returns an empty string when no pet URL was stored.
        return KVUtil.getData(kv2, PET_URL_KEY, "")
    }

    fun getUserId():String{
        return KVUtil.getData(kv2,userIdKey,"")
    }

    fun getLastEnterTime():Long{
        return KVUtil.getLong(kv2,lastEnterTimeKey,0)
    }

    /**
     * Stores the current wall-clock time in milliseconds for the current uid. getLastEnterTime
     * returns 0 until this has run once.
     */
    @JvmStatic
    fun saveLastEnterTime(){
        KVUtil.putLong(kv2,lastEnterTimeKey,System.currentTimeMillis())
    }

    @JvmStatic
    fun getDispatcherData() :String{
       // Returns an empty string when nothing was cached. The stored text is returned exactly as
       // setDispatcherData wrote it.
       return KVUtil.getData(kv2, DISPATCHER_DATA_KEY,"")
    }

    @JvmStatic
    fun getDispatcherAllData() :String{
        return KVUtil.getData(kv2, DISPATCHER_ALL_DATA_KEY,"")
    }

    /**
     * Reads the count (0 when the key is absent) and writes it back plus one. The first call
     * stores 1 and the third stores 3.
     */
    @JvmStatic
    fun increaseEnterAppTimes() {
        KVUtil.putInt(kv2, ENTER_APP_TIMES_KEY, getEnterAppTimes() + 1)
    }

    @JvmStatic
    fun getEnterAppTimes(): Int {
        return KVUtil.getInt(kv2, ENTER_APP_TIMES_KEY, 0)
    }
}
