/*
 * Rotates a decoded Bitmap to match the EXIF orientation of the source it was decoded from.
 * correctOrientation picks a route by the runtime type of the source: File, path String,
 * FileDescriptor, InputStream, byte array or Integer resource id. Each route checks
 * JpegUtil.isJpeg first and only then asks ExifCompat for the orientation and BitmapUtil to
 * rotate. Non-JPEG data, unmatched argument types, null and caught I/O failures all return the
 * input bitmap unchanged. Resource sources are buffered fully in memory before the check.
 */
package oms.mmc.lib.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 提供获取图片的角度
 */

@SuppressWarnings("unchecked")
public class Degrees {

    /**
     * A null or unsupported argument matches no branch, so the bitmap is returned as is.
     */
    public static <T>  Bitmap correctOrientation(final Bitmap bitmap, final T argument) {
        Bitmap result = bitmap;
        if(argument instanceof File){
            result = correctOrientationFromFile(result, (File)argument);
        }else if(argument instanceof String){
            result = correctOrientationFromPath(result, (String)argument);
        }else if(argument instanceof FileDescriptor){
            result = correctOrientationFromDescriptor(result, (FileDescriptor)argument);
        }else if(argument instanceof InputStream){
            result = correctOrientationFromStream(result, (InputStream)argument);
        }else if(argument instanceof byte[]){
            result = correctOrientationFromBytes(result, (byte[])argument);
        }else if(argument instanceof Integer){
            // An Integer is treated as a resource id; result still equals bitmap here because no
            // earlier branch ran.
            result = correctOrientationFromResource(bitmap, (Integer)argument);
        }
        return result;
    }

    /**
     * 确认图片的角度
     * @param file  文件 file
     */
    public static Bitmap correctOrientationFromFile(Bitmap bitmap, File file) {
       // Files go through their absolute path, so they share the path-based JPEG check and EXIF
       // read.
       return correctOrientationFromPath(bitmap, file.getAbsolutePath());
    }

    /**
     * 确认图片的角度
     * @param path  图片路径
     */
    public static Bitmap correctOrientationFromPath(Bitmap bitmap, String path) {
        return JpegUtil.isJpeg(path) ? BitmapUtil.rotate(bitmap, ExifCompat.getOrientation(path)) : bitmap;
    }


    /**
     * 确认图片的角度
     * @param fileDescriptor 图片文件描述符
     */
    public static Bitmap correctOrientationFromDescriptor(Bitmap bitmap, FileDescriptor fileDescriptor) {
        // The descriptor is read once into memory; detection and orientation both use those bytes.
        try {
            FileInputStream inputStream = new FileInputStream(fileDescriptor);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int nRead;
            byte[] data = new byte[4096];
            // read returns -1 at end of data; with a 4096-byte chunk, a 10,000-byte file needs at
            // least three reads, for example 4096, 4096 and 1808 bytes.
            while ((nRead = inputStream.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            return correctOrientationFromBytes(bitmap, buffer.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when reading the descriptor throws an IOException.
        return bitmap;
    }


    /**
     * 确认图片的角度
     * @param inputStream 输入流
     */
    public static Bitmap correctOrientationFromStream(Bitmap bitmap, InputStream inputStream) {
        try {
            // reset rewinds to a mark the caller must have set; a stream without mark support
            // throws, is caught, and the bitmap is returned unrotated.
            inputStream.reset();
            if (JpegUtil.isJpeg(inputStream)) {
                // isJpeg may read from the stream, so it is rewound again before EXIF parsing
                // starts from the beginning.
                inputStream.reset();
                return BitmapUtil.rotate(bitmap, ExifCompat.getOrientation(inputStream));
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed on every path, so callers cannot reuse it afterwards.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    /**
     * 确认图片的角度
     * @param data 图片的byte数据
     */
    public static Bitmap correctOrientationFromBytes(Bitmap bitmap, byte[] data) {
        return JpegUtil.isJpeg(data) ? BitmapUtil.rotate(bitmap, ExifCompat.getOrientation(data)) : bitmap;
    }


     /**
     * 确认图片的角度
     * @param res resource id
     */
     public static Bitmap correctOrientationFromResource(Bitmap bitmap, Integer res) {
         // Resources come from the Application found by ApplicationLoader rather than from a
         // passed Context.
         Resources resources = ApplicationLoader.getApplication().getResources();
         InputStream inputStream = null;
         try {
             // An unknown id throws Resources.NotFoundException, which the catch below turns into
             // an unrotated result.
             inputStream = resources.openRawResource(res, new TypedValue());
             ByteArrayOutputStream buffer = new ByteArrayOutputStream();
             int nRead;
             byte[] data = new byte[4096];
             while ((nRead = inputStream.read(data)) != -1) {
                 buffer.write(data, 0, nRead);
             }
             // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
             // buffered data afterwards.
             buffer.close();
             if (JpegUtil.isJpeg(buffer.toByteArray())){
                 return BitmapUtil.rotate(bitmap, ExifCompat.getOrientation(buffer.toByteArray()));
             }
         } catch (Exception e) {
             e.printStackTrace();
         } finally{
             if (inputStream != null) {
                 try {
                     inputStream.close();
                 } catch (IOException e) {
                     e.printStackTrace();
                 }
             }
         }
         return bitmap;
     }

}
