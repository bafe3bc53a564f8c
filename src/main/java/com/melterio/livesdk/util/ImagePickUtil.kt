package com.melterio.livesdk.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream

/**
 * 选图 / 拍照：结果是本地文件路径。取消时不回调。
 */
object ImagePickUtil {

    private const val TAG = "live_sdk_image_pick"

    fun pickImages(activity: FragmentActivity, maxCount: Int, callback: (List<String>) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
        start(activity, intent) { data ->
            val uris = ArrayList<Uri>()
            data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
            if (uris.isEmpty()) data?.data?.let { uris.add(it) }
            val paths = uris.take(maxCount).mapNotNull { copyToCache(activity, it) }
            if (paths.isNotEmpty()) callback(paths)
        }
    }

    fun takePhoto(activity: FragmentActivity, callback: (String) -> Unit) {
        start(activity, Intent(MediaStore.ACTION_IMAGE_CAPTURE)) { data ->
            val bitmap = data?.extras?.get("data") as? Bitmap ?: return@start
            val file = File(activity.cacheDir, "live_photo_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            callback(file.absolutePath)
        }
    }

    private fun copyToCache(activity: Activity, uri: Uri): String? = runCatching {
        val file = File(activity.cacheDir, "live_pick_${System.nanoTime()}.jpg")
        activity.contentResolver.openInputStream(uri)!!.use { input ->
            FileOutputStream(file).use { input.copyTo(it) }
        }
        file.absolutePath
    }.getOrNull()

    private fun start(activity: FragmentActivity, intent: Intent, onResult: (Intent?) -> Unit) {
        val fm = activity.supportFragmentManager
        (fm.findFragmentByTag(TAG))?.let { fm.beginTransaction().remove(it).commitNow() }
        val fragment = ResultFragment()
        fragment.intent = intent
        fragment.onResult = onResult
        fm.beginTransaction().add(fragment, TAG).commitNow()
    }

    /** 无界面的 Fragment，替调用方发起选图并接收结果。 */
    class ResultFragment : Fragment() {
        var intent: Intent? = null
        var onResult: ((Intent?) -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            retainInstance = true
            val i = intent
            if (i == null) {
                parentFragmentManager.beginTransaction().remove(this).commit()
                return
            }
            @Suppress("DEPRECATION")
            startActivityForResult(i, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            if (resultCode == Activity.RESULT_OK) onResult?.invoke(data)
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }
}
