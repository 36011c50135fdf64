/*
 * Groups static helpers that pick, crop and load images through system intents, and that resolve a
 * pictures directory and file URIs. pickImage launches the single-pick intent. The selected
 * content comes back to getFilesFormIntent, which copies it to local files through ImageUtils and
 * reports the result to a listener. The crop helper grants URI permissions so that other apps can
 * write its output.
 */
package com.yx.basic.common

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.yx.basic.common.webview.GetFilePathFromUri
import com.yx.basic.utils.ImageUtils

import java.io.File

object SystemAPI {

    /**
     * 返回一个从系统拉起相册的Intent
     * @param allowMultiple 是否允许多选
     * @return Intent
     */
    @JvmStatic
    fun buildPickImagesIntent(allowMultiple: Boolean): Intent {
        //是否支持多选
        val intent =
            if (allowMultiple) {
                // Multi-select uses ACTION_GET_CONTENT, which supports EXTRA_ALLOW_MULTIPLE,
                // wrapped in a chooser with no title.
                val tmpIntent = Intent(Intent.ACTION_GET_CONTENT)
                tmpIntent.type = "image/*"
                tmpIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                Intent.createChooser(tmpIntent, null)
            } else {
                // Single pick targets the external image collection directly, with no chooser.
                val tmpIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                tmpIntent.type = "image/*"
                tmpIntent
            }
        return intent
    }


    /**
     * The receiver URI is the source image. The cropped JPEG is written to outImageUri instead of
     * being returned as intent data. For example, aspect 1:1 with output 300 by 300 asks for a
     * square image of 300 pixels.
     */
    @JvmStatic
    fun Uri.cropImageIntent(
        context: Context,
        outImageUri: Uri,
        aspectX: Int,
        aspectY: Int,
        output_X: Int,
        output_Y: Int,
    ): Intent {
        // 1.1 需要传递给第三方的意图对象
        val intent = Intent("com.android.camera.action.CROP")
        //针对 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //@1 添加Uri读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            //@2 添加Uri写入权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // 1.1.1 设置数据和类型(数据:原图的路径　类型:图片的格式)
        intent.setDataAndType(this, "image/*")
        // 1.1.2 设置发送给第三方处理的数据（图片剪切的信息）
        // 1.1.2.1 发送裁剪信息
        intent.putExtra("crop", true)
        // 1.1.2.2 宽高比例
        intent.putExtra("aspectX", aspectX)
        intent.putExtra("aspectY", aspectY)
        // 1.1.2.3 裁剪后的宽高
        intent.putExtra("outputX", output_X)
        intent.putExtra("outputY", output_Y)
        intent.putExtra("scale", true)
        // 1.1.2.4 路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outImageUri)
        // 1.1.2.5 不直接返回图片数据
        intent.putExtra("return-data", false)
        // 1.1.2.6 返回格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true)//没有脸型检测
        // 1.1.3 给所有能处理裁剪的应用授予输出Uri的读写权限
        val tmpList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in tmpList) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, outImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return intent
    }

    /**
     * 获取图片intent.data或clipData中的图片文件
     *
     * @return 图片文件列表
     */
    @JvmStatic
    fun Activity.getFilesFormIntent(data: Intent, listener: ImageUtils.OnSaveImagesListener) {
        val clipData: ClipData? = data.clipData
        val dataUri: Uri? = data.data
        when {
            clipData != null -> {
                ImageUtils.saveFilesToLocal(this, clipData, listener, false)
            }
            dataUri != null -> {
                // only 1 item
                val path: String? = GetFilePathFromUri.getFileAbsolutePath(this, dataUri)
                // This default name stays when the path is unknown or has no extension.
                var imageName: String = newImageName()
                if (!TextUtils.isEmpty(path)) {
                    val index: Int = path!!.lastIndexOf(".")
                    // The dot must come after the last separator so that a dot in a directory name
                    // is not taken as the extension. For example, /a.b/img.png has its dot at 8
                    // after the separator at 4, giving "<millis>.png", while /a.b/img has its dot
                    // at 2 and keeps the default name.
                    if (index > path.lastIndexOf(File.separatorChar)) {
                        imageName = "${System.currentTimeMillis()}${path.substring(index)}"
                    }
                }

                ImageUtils.savePictureToLocal(this, imageName, dataUri, object : ImageUtils.OnSaveImageListener {
                    override fun onSuccess(file: File) {
                        // Success is checked again against the file system. A single file is
                        // wrapped in a list to fit the multi-file listener.
                        if (!file.exists()) {
                            listener.onFailed("File is not found!")
                        } else {
                            listener.onSuccess(arrayListOf(file))
                        }
                    }

                    override fun onFailed(why: String?) {
                        listener.onFailed(why)
                    }

                }, false)
            }
            else -> {
                listener.onFailed("No files! Please try again later.")
            }
        }
    }

    @JvmStatic
    fun getPicturesAppDir(): String {
        // On API 30 and above the shared Pictures/fentalor directory is used, and the path
        // always ends with a separator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val dirPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
            val separate: String = File.separator
            // For example, /storage/emulated/0/Pictures becomes
            // /storage/emulated/0/Pictures/fentalor/.
            return (if (!dirPath.endsWith(separate)) dirPath + separate else dirPath) + "fentalor" + separate
        }
        // Below API 30, Global.PICTURE_DIR is returned as is.
        return Global.PICTURE_DIR
    }

    /**
     * Two calls within the same millisecond produce the same name.
     */
    private fun newImageName(): String {
        return "pic_${System.currentTimeMillis()}.jpeg"
    }

    /**
     * The result comes back in onActivityResult under requestCode.
     */
    @JvmStatic
    fun Activity.pickImage(requestCode: Int) {
        startActivityForResult(buildPickImagesIntent(false), requestCode)
    }

    /**
     * From API 24, a content URI is returned from the FileProvider whose authority is the package
     * name plus ".provider", since file URIs may not be exposed to other apps there. The provider
     * must be declared with that authority. Older versions get a plain file URI.
     */
    @JvmStatic
    fun File.toUri(context: Context, isFilseUri:Boolean): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.applicationInfo.packageName + ".provider",
                this
            )
        } else {
            Uri.fromFile(this)
        }
    }
}
