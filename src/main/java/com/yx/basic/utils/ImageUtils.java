/*
 * Image helpers for an Android app: reading an image's pixel size, shrinking a photo to a byte cap
 * (by JPEG quality after applying its EXIF rotation, or by scaling down), turning a Drawable into
 * a Bitmap, and saving bitmaps or content URIs to app folders or the media store. Save methods
 * report through OnSaveImageListener or OnSaveImagesListener. For save2Album, the private
 * saveImageSuccess and saveImageFailure helpers pair an optional toast with the listener call. The
 * Single-based variants do file work on RxJava's io scheduler, deliver results on the main thread
 * and return the Disposable so callers can cancel. Output folders come from Global directory
 * constants.
 */
package com.yx.basic.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.webview.GetFilePathFromUri;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {
    public static final String TAG = "ImageUtils";

    /**
     * Decodes only the image header (inJustDecodeBounds), so no pixel memory is allocated; returns
     * {width, height} in that order, or null for a null or empty path.
     */
    public static int[] getBitmapSize(String bitmapPath) {
        if (TextUtils.isEmpty(bitmapPath)) return null;
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapPath, options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

    /**
     * 图片旋转角度
     *
     * @param filePath
     * @return
     */
    private static int readPictureDegree(String filePath) {
        // Falls back to 0 when the EXIF data can't be read, so callers get an unrotated image
        // instead of an exception.
        int degree = 0;
        try {
            //获取JPEG图象中EXIF标志位，如果获取JPEG图象的EXIF标志位,传入的参数为JPEG图象的路径名,该参数中的方法表明如果一切正常，则返回ExifInterface对象
            ExifInterface exifInterface = new ExifInterface(filePath);
            //exifInterface.TAG_ORIENTATION是方向值，返回方向值
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            // Maps the EXIF orientation codes that are pure rotations to clockwise degrees: 3
            // gives 180, 6 gives 90, 8 gives 270; every other code, including the default 1, gives
            // 0.
            switch (orientation) {
                case 3:
                    degree = 180;
                    break;
                case 6:
                    degree = 90;
                    break;
                case 8:
                    degree = 270;
                    break;
                default:
                    degree = 0;
                    break;
            }
        } catch (IOException e) {
            YXLog.e(TAG, e);

        }

        return degree;
    }

    /**
     * 旋转图片
     *
     * @param raw_bitmap
     * @param degree
     * @return
     */
    private static Bitmap rotateBitmap(Bitmap raw_bitmap, int degree) {
        // A null input returns null without building a matrix.
        if (raw_bitmap == null) {
            return null;
        }

        int width = raw_bitmap.getWidth();
        int height = raw_bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(degree); // 旋转angle度
        // createBitmap applies the rotation matrix to the whole source, so for 90 or 270 degrees
        // the result's width and height swap (a 4000x3000 photo becomes 3000x4000); filter=true
        // smooths resampled pixels, and for 0 degrees the returned bitmap may be the same object
        // as the source.
        raw_bitmap = Bitmap.createBitmap(raw_bitmap, 0, 0, width, height, matrix, true);// 从新生成图片
        return raw_bitmap;
    }

    /**
     * 压缩图片成1M以内
     *
     * @param imgPath
     * @return
     */
    public static String compressImage(String imgPath) {
        // The cache folder must exist before FileOutputStream opens a file in it; the mkdirs
        // result is not checked, so a failure shows up as an exception caught below.
        File file = new File(Global.NATIVE_CAMERA_CACHE);
        if (!file.exists()) {
            // 文件或目录不存在
            file.mkdirs();
        }
        // The 1 MiB cap (1024*1024 = 1,048,576 bytes) limits the encoded JPEG bytes, not the pixel
        // dimensions.
        final long maxFileSize = IMAGE_FILE_MAXSIZE_1M;
        // 读取旋转角
        int degree = readPictureDegree(imgPath);

        // Each call writes a new timestamp-named .jpg under the cache folder; the source file is
        // not modified.
        String imagePath = Global.NATIVE_CAMERA_CACHE + System.currentTimeMillis() + ".jpg";
        try {
            // Decodes the full image into memory; a null result (an unreadable or non-image file)
            // returns null before the output file is opened.
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            if (bitmap == null) {
                return null;
            }
            try (FileOutputStream stream = new FileOutputStream(imagePath)) {
                // 选择性旋转图片方向
                bitmap = rotateBitmap(bitmap, degree);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int quality = 100;
                // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                long length = baos.size();

                // Quality steps down by 10 from 100 (90, 80, … 10) until the bytes fit; if they
                // still exceed the cap at quality 10, the loop stops and that quality-10 encoding
                // is written anyway, so the result can be larger than 1 MiB.
                if (length > maxFileSize) {
                    // 循环判断如果压缩后图片是否大于指定大小,大于继续压缩
                    while (baos.size() > maxFileSize && quality > 10) {
                        // The buffer must be emptied before each retry, or the new encoding would
                        // be appended to the old bytes.
                        baos.reset();
                        quality -= 10;
                        // Keeps quality from dropping under 10.
                        quality = Math.max(10, quality);
                        // 这里压缩options%，把压缩后的数据存放到baos中
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

                    }
                }
                YXLog.d(TAG, "压缩后的图片大小：" + baos.size() / 1024 + "kb");

                // Only the final encoding reaches the file; earlier attempts stay in memory.
                baos.writeTo(stream);
                stream.flush();


            }
            return imagePath;
        } catch (Exception e) {
            // Any Exception from decoding, rotating or writing is logged and the method returns
            // null.
            String msg = e.getMessage();
            YXLog.e(TAG, msg);
        }

        return null;
    }


    /**
     * 将 Drawable 转为 Bitmap，不透明时使用 RGB_565，否则使用 ARGB_8888
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as the same object, so recycling the result
        // also affects the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap;
        // Drawables with no intrinsic size (for example a ColorDrawable, which reports -1) get a
        // 1x1 bitmap so the canvas still has a valid target.
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Opaque drawables use RGB_565 (2 bytes per pixel) and all others ARGB_8888 (4 bytes
            // per pixel) to keep alpha; a translucent 100x100 drawable thus takes 40,000 bytes.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to fill the whole bitmap, and setBounds changes the drawable's
        // own bounds as a side effect.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 图片保存成功的回调监听
     */
    public interface OnSaveImageListener {
        /**
         * 保存失败
         *
         * @param message 失败原因
         */
        void onFailed(String message);

        /**
         * 保存成功的回调
         *
         * @param imageFile 保存好的图片文件
         */
        void onSuccess(@NonNull File imageFile);
    }

    /**
     * Batch counterpart of OnSaveImageListener, used by saveFilesToLocal; onSuccess gets the files
     * in ClipData item order.
     */
    public interface OnSaveImagesListener {
        /**
         * 保存失败
         *
         * @param message 失败原因
         */
        void onFailed(String message);

        /**
         * 保存成功的回调
         *
         * @param imageFiles 保存好的图片文件列表
         */
        void onSuccess(List<File> imageFiles);
    }


    /**
     * 文件大小不能超过1M
     */
    public static final long IMAGE_FILE_MAXSIZE_1M = 1024 * 1024;
    /**
     * 文件大小不能超过2M
     */
    public static final long IMAGE_FILE_MAXSIZE_2M = 1024 * 1024 * 2L;
    /**
     * 文件大小不能超过3M
     */
    public static final long IMAGE_FILE_MAXSIZE_3M = 1024 * 1024 * 3L;

    /**
     * 保存位图到相册
     *
     * @param bitmap           位图
     * @param format           保存位图的格式
     * @param quality          压缩质量
     * @param onSaveImageListener 回调接口
     * @param isShowToast      是否显示 Toast
     */
    public static void save2Album(Bitmap bitmap, Bitmap.CompressFormat format, int quality, OnSaveImageListener onSaveImageListener, boolean isShowToast) {
        // A null bitmap reports failure at once, on the caller's thread, before any file name is
        // built.
        if (bitmap == null) {
            saveImageFailure("Src bitmap is null.", onSaveImageListener, isShowToast);
            return;
        }

        // JPEG uses the suffix JPG and other formats use their enum name, such as PNG; the name
        // carries the millisecond time and the quality, as in <millis>_100.JPG.
        String suffix = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
        String imageFileName = System.currentTimeMillis() + "_" + quality + "." + suffix;

        // 版本在 Android 10 之前
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Android 10 the file is written directly into Global.APP_DIR on an io thread,
            // so this method returns before the save ends, and the toast and listener are called
            // from that io thread rather than the main thread.
            Observable
                    .just(bitmap)
                    .observeOn(Schedulers.io())
                    .subscribe(bitmap1 -> {
                        File file = new File(Global.APP_DIR);
                        if (!file.exists()) file.mkdirs();
                        File file1 = new File(file, imageFileName);
                        try (FileOutputStream fos = new FileOutputStream(file1)) {
                            // The stream is flushed and closed inside the try, so success is
                            // reported only after the bytes are written.
                            bitmap1.compress(format, quality, fos);
                            fos.flush();
                            fos.close();
                            saveImageSuccess(file1, onSaveImageListener, isShowToast);
                        } catch (Exception e) {
                            YXLog.e(TAG, e.getMessage());
                            saveImageFailure(e.getMessage(), onSaveImageListener, isShowToast);
                        }
                    }, throwable -> {
                        // Reached for errors raised outside the inner try, such as a failure
                        // delivering the bitmap to the io thread.
                        YXLog.e(TAG, throwable.getLocalizedMessage());
                        saveImageFailure(throwable.getLocalizedMessage(), onSaveImageListener, isShowToast);

                    });
            return;
        }

        // From Android 10 the save goes through MediaStore and runs synchronously on the calling
        // thread, which also receives the toast and the listener calls.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
        // The MIME type follows the format: JPEG gives image/jpeg, PNG gives image/png, and any
        // other format gives image/webp.
        values.put(MediaStore.MediaColumns.MIME_TYPE, Bitmap.CompressFormat.JPEG.equals(format) ? "image/jpeg"
                : Bitmap.CompressFormat.PNG.equals(format) ? "image/png" : "image/webp");

        Context context = BaseApplication.get();

        Uri external;
        // The external images collection is used when shared storage is mounted, otherwise the
        // internal one.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }

        ContentResolver resolver = context.getContentResolver();
        // RELATIVE_PATH places the file under Pictures/fentalor in shared storage.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/fentalor");
        // IS_PENDING set to 1 hides the new row from other apps until the bytes are written; it is
        // reset to 0 after compress below.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        // insert returns null when the provider refuses the row; that case is reported as failure,
        // with no row left to clean up.
        Uri insertUri = resolver.insert(external, values);
        if (insertUri == null) {
            saveImageFailure("Insert image uri failed.", onSaveImageListener, isShowToast);
            return;
        }

        OutputStream os = null;
        try {
            os = resolver.openOutputStream(insertUri);
            bitmap.compress(format, quality, os);
            // values is cleared so the update changes only IS_PENDING and does not resend the
            // name, type and path.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(insertUri, values, null, null);
            // The content URI is turned back into a file path for the listener; an empty path is
            // reported as failure even though the image is already in the media store.
            String imagePath = FileUtils.getFilePathFromUri(context, insertUri);
            if (TextUtils.isEmpty(imagePath)) {
                saveImageFailure("The file path of insert image is empty.", onSaveImageListener, isShowToast);
            } else {
                saveImageSuccess(new File(imagePath), onSaveImageListener, isShowToast);
            }
        } catch (Exception e) {
            // On any exception the row is deleted, so no pending or half-written entry is left in
            // the gallery.
            resolver.delete(insertUri, null, null);
            saveImageFailure(e.getMessage(), onSaveImageListener, isShowToast);
            e.printStackTrace();
        } finally {
            // The stream is closed in finally on both success and failure; a close error is only
            // printed.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the generic failure text as a toast when asked; the raw message goes only to the
     * listener, never to the user.
     */
    private static void saveImageFailure(String message, OnSaveImageListener onSaveImageListener, boolean isShowToast) {
        Context context = BaseApplication.get();
        if (isShowToast) {
            SingleManager.getTipTools().toastShort(context.getString(R.string.basic_save_fail));
        }
        if (onSaveImageListener != null) {
            onSaveImageListener.onFailed(message);
        }
    }

    /**
     * The success toast puts the saved file's absolute path into basic_save_success_path.
     */
    private static void saveImageSuccess(@NonNull File imageFile, OnSaveImageListener onSaveImageListener, boolean isShowToast) {
        Context context = BaseApplication.get();
        if (isShowToast) {
            SingleManager.getTipTools().toastShort(context.getString(R.string.basic_save_success_path, imageFile.getAbsolutePath()));
        }
        if (onSaveImageListener != null) {
            onSaveImageListener.onSuccess(imageFile);
        }
    }

    /**
     * 保存文件返回一个状态用来判断 保存成功
     *
     * @param clipData
     * @return 订阅的 Disposable
     */
    public static Disposable saveFilesToLocal(final Activity activity, @NonNull ClipData clipData,
                                              OnSaveImagesListener onSaveImagesListener, boolean isShowToast) {
        // Copies each ClipData item's content URI into Global.PICTURE_DIR on an io thread, then
        // reports the whole list on the main thread; an IOException on any item fails the whole
        // batch through the error callback.
        return Single.fromCallable(() -> {
            List<File> list = new ArrayList<>();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                // The absolute path is resolved only to borrow the original extension; the copy
                // itself reads from the URI.
                String absolutePath = GetFilePathFromUri.getFileAbsolutePath(activity, uri);
                // 根据时间戳命名文件，后缀取自原文件，取不到时使用 .jpeg
                String suffixFileName = ".jpeg";
                if (!TextUtils.isEmpty(absolutePath)) {
                    // The dot counts only if it comes after the last separator: /a/b.c/photo has
                    // its dot at index 4, before the slash at index 6, so .jpeg is kept, while
                    // /a/photo.png gives .png; a path without a dot gives -1 and also keeps .jpeg.
                    int index = absolutePath.lastIndexOf(".");
                    if (index > absolutePath.lastIndexOf(File.separatorChar)) {
                        suffixFileName = absolutePath.substring(index);
                    }
                }
                String fileName = System.currentTimeMillis() + suffixFileName;
                File file = savePictureToLocal(activity, fileName, uri);
                // A null result from the copy is still added, so the list always has one entry per
                // item.
                list.add(file);
            }
            return list;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    // Failure here means the list is empty, that is, the ClipData had no items.
                    if (files != null && !files.isEmpty()) {
                        if (onSaveImagesListener != null) {
                            onSaveImagesListener.onSuccess(files);
                        }
                    } else {
                        if (isShowToast) {
                            SingleManager.getTipTools().toastShort(activity.getString(R.string.basic_save_fail));
                        }

                        if (onSaveImagesListener != null) {
                            onSaveImagesListener.onFailed("创建文件失败");
                        }
                    }
                }, throwable -> {
                    if (isShowToast) {
                        SingleManager.getTipTools().toastShort(activity.getString(R.string.basic_save_fail));
                    }
                    if (onSaveImagesListener != null) {
                        onSaveImagesListener.onFailed(throwable.getMessage());
                    }
                });
    }


    /**
     * 保存文件返回一个状态用来判断 保存成功
     *
     * @param activity
     * @param fileName
     * @param uri
     * @return 订阅的 Disposable
     */
    public static Disposable savePictureToLocal(final Activity activity, String fileName, Uri uri,
                                                OnSaveImageListener onSaveImageListener, boolean isShowToast) {
        // Runs the blocking copy below on an io thread and delivers the outcome on the main
        // thread; exceptions from the copy, such as an IOException, go to the error callback with
        // their message.
        return Single.fromCallable(() -> savePictureToLocal(activity, fileName, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file != null) {
                        if (onSaveImageListener != null) {
                            onSaveImageListener.onSuccess(file);
                        }
                    } else {
                        if (isShowToast) {
                            SingleManager.getTipTools().toastShort(activity.getString(R.string.basic_save_fail));
                        }

                        if (onSaveImageListener != null) {
                            onSaveImageListener.onFailed("创建文件失败");
                        }
                    }
                }, throwable -> {
                    if (isShowToast) {
                        SingleManager.getTipTools().toastShort(activity.getString(R.string.basic_save_fail));
                    }
                    if (onSaveImageListener != null) {
                        onSaveImageListener.onFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * Copies the URI's bytes into Global.PICTURE_DIR/fileName and overwrites any file of that
     * name; this blocks on I/O, so the Rx wrappers here run it on an io thread. It returns the
     * target if that file exists afterwards, else null, so a null input stream skips the copy and
     * returns null unless the file was already there.
     */
    public static File savePictureToLocal(Activity activity, String fileName, Uri uri) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        InputStream inputStream = resolver.openInputStream(uri);

        File dir = new File(Global.PICTURE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File targetFile = new File(Global.PICTURE_DIR, fileName);

        if (inputStream != null) {
            try {
                try (OutputStream outputStream = new FileOutputStream(targetFile)) {
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    // Copies in 1 KiB chunks until read returns -1 at end of stream.
                    while ((bytesRead = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                }
            } finally {
                // The input stream is closed in finally, even when opening or writing the target
                // fails.
                inputStream.close();
            }
        }

        if (targetFile.exists()) {
            return targetFile;
        }
        return null;
    }


    /**
     * Shows the toast and passes no listener; the returned Disposable is dropped, so this save
     * can't be cancelled.
     */
    public static void savePictureToLocal(Activity activity, Bitmap bitmap, String fileName) {
        savePictureToLocal(activity, bitmap, fileName, null, true);
    }


    /**
     * 保存位图到本地 (目录 Global.PICTURE_DIR)
     *
     * @param activity
     * @param bitmap
     * @param fileName
     */
    public static Disposable savePictureToLocal(final Activity activity, final Bitmap bitmap, String fileName,
                                                OnSaveImageListener onSaveImageListener, boolean isShowToast) {
        // The compress, file write and media scan run on an io thread inside fromCallable; the
        // toasts and listener callbacks run on the main thread.
        return Single
                .fromCallable(() -> {
                    // On the io thread: creates the folder, writes a quality-100 JPEG, then asks
                    // the media scanner to index the file so gallery apps can see it.
                    File dir = new File(Global.PICTURE_DIR);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The path is built by plain string joining, so Global.PICTURE_DIR must end
                    // with a separator for the file to land inside it.
                    String filePath = Global.PICTURE_DIR + fileName;
                    File file = new File(filePath);
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                    }
                    // scanFile is asynchronous; the file is returned without waiting for the scan,
                    // whose callback only logs.
                    MediaScannerConnection.scanFile(activity, new String[]{filePath}, new String[]{"image/jpeg"},
                            (path, uri) -> YXLog.i(TAG, "MediaScannerConnection " + path));
                    return file;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (isShowToast) {
                        // The toast shows the target folder, not the file's full path.
                        SingleManager.getTipTools().toastShort(String.format(activity.getString(R.string.basic_save_success_path), Global.PICTURE_DIR));
                    }
                    if (onSaveImageListener != null) {
                        onSaveImageListener.onSuccess(file);
                    }
                }, throwable -> {
                    // Errors from the folder, write or scan setup arrive here on the main thread.
                    YXLog.e(TAG, throwable.getLocalizedMessage());
                    if (isShowToast) {
                        SingleManager.getTipTools().toastShort(activity.getString(R.string.basic_save_fail));
                    }
                    if (onSaveImageListener != null) {
                        onSaveImageListener.onFailed(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * 保存位图到相册
     *
     * @param bitmap 位图
     * @param format 保存位图的格式
     */
    public static void save2Album(Bitmap bitmap, Bitmap.CompressFormat format) {
        // A null third argument can't be a boolean, so this calls the listener overload: quality
        // 100, no listener, no toast.
        save2Album(bitmap, format, null);
    }

    /**
     * 保存位图到相册
     *
     * @param bitmap      位图
     * @param format      保存位图的格式
     * @param isShowToast 是否显示 Toast
     */
    public static void save2Album(Bitmap bitmap, Bitmap.CompressFormat format, boolean isShowToast) {
        // Quality 100 and no listener.
        save2Album(bitmap, format, 100, null, isShowToast);
    }

    /**
     * 保存位图到相册
     *
     * @param bitmap           位图
     * @param format           保存位图的格式
     * @param onSaveImageListener 回调接口
     */
    public static void save2Album(Bitmap bitmap, Bitmap.CompressFormat format, OnSaveImageListener onSaveImageListener) {
        // Quality 100 and no toast.
        save2Album(bitmap, format, 100, onSaveImageListener, false);
    }


    /**
     * 压缩图片的方法
     *
     * @param imagePath       图片路径
     * @param targetSizeBytes 最大图片大小，以字节为单位
     * @return 压缩后的图片路径
     */
    public static Observable<String> scaleImage(String imagePath, long targetSizeBytes) {
        // Cold Observable: nothing runs until it is subscribed, and since no scheduler is set it
        // runs on the subscriber's thread. It emits one path and completes: the original path if
        // the file is already small enough, if the long edge shrinks to 10 px or less, or if
        // encoding fails; otherwise a new file in the camera cache.
        YXLog.i(TAG, "scaleImage");
        return Observable
                .create((ObservableOnSubscribe<String>) emitter -> {
                    FileOutputStream fos = null;
                    try {
                        File imageFile = new File(imagePath);
                        // 如果该图片原本就小于设定大小，则不做压缩
                        if (imageFile.length() <= targetSizeBytes) {
                            emitter.onNext(imagePath);
                            emitter.onComplete();
                            return;
                        }

                        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
                        int originalWidth = originalBitmap.getWidth();
                        int originalHeight = originalBitmap.getHeight();

                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // compressRatio holds the target length of the long edge in pixels,
                        // starting from the original.
                        int compressRatio = Math.max(originalWidth, originalHeight);

                        // 每次将长边缩小 10%，直到压缩后的大小不超过目标大小
                        String cameraPath = FileUtils.makeFilePath(Global.NATIVE_CAMERA_CACHE, ".jpg");
                        while (true) {
                            // Each pass removes a tenth with integer division, for example 4000 to
                            // 3600 to 3240 to 2916; the scale below is this length over the
                            // original long edge, so 3600/4000 gives 0.9.
                            compressRatio -= compressRatio / 10;
                            // This guard ends the loop when no size fits, and the original path is
                            // emitted instead.
                            if (compressRatio <= 10) {
                                // 尺寸过小，返回原图
                                emitter.onNext(imagePath);
                                break;
                            }

                            float scaleRatio = (float) compressRatio /
                                    (originalWidth > originalHeight ? originalWidth : originalHeight);
                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleRatio, scaleRatio);
                            // Each pass scales the original bitmap, not the previous result, so
                            // resampling loss does not build up.
                            Bitmap bitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                                    originalWidth, originalHeight, matrix, true);

                            byteArrayOutputStream.reset();
                            // JPEG quality is fixed at 80; only the dimensions change between
                            // passes.
                            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                            if (!success) {
                                // 压缩失败，中断
                                emitter.onNext(imagePath);
                                break;
                            }

                            if (byteArrayOutputStream.size() <= targetSizeBytes) {
                                // The output file is written only once, for the first size whose
                                // bytes fit, at the path chosen before the loop.
                                fos = new FileOutputStream(cameraPath);
                                byteArrayOutputStream.writeTo(fos);
                                fos.flush();

                                emitter.onNext(cameraPath);
                                YXLog.i(TAG, "缩放图片成功，缩放前图片大小:(" + originalWidth + " x " + originalHeight + ")-- " + imageFile.length()
                                        + ", 缩放后图片大小:(" + bitmap.getWidth() + " x " + bitmap.getHeight() + ")--" + byteArrayOutputStream.size());
                                break;
                            }
                        }
                        // Reached after any of the three breaks, each of which has emitted exactly
                        // one path.
                        emitter.onComplete();
                    } catch (Throwable throwable) {
                        // Any Throwable, including errors such as OutOfMemoryError, is logged and
                        // passed to onError.
                        YXLog.e(TAG, throwable);
                        emitter.onError(throwable);
                    } finally {
                        // fos is closed here, not in the loop, so it is released both after a
                        // successful write and after an exception once it was opened.
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (Throwable throwable) {
                                YXLog.e(TAG, throwable);
                            }
                        }

                    }
                });
    }
}
