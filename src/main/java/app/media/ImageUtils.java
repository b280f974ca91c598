/*
 * Image helpers for Android. They decode a file scaled down toward a target size and re-compress a
 * bitmap as JPEG until it fits about 100 KB. They also handle files and folders under an app
 * directory on external storage. decodeSampledBitmap feeds calculateSampleSize and then
 * compressBitmap, which writes a copy of its result through saveOriginal. The static originalDir
 * is set by saveOriginal and holds the folder it last used.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    private static final String IMAGE_DIR_NAME="img";

    private static final String APP_DIR_NAME="ZOL";


    private static final String JPG_EXTENSION=".jpg";

    /**
     * 将图片压缩到约100KB以内
     */
    public static Bitmap compressBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);


        // Quality steps down by 10 from 100, so at most 11 compressions run (100, 90, ... 0). The
        // loop ends once the size in whole KB, by integer division, is 100 or less, which lets up
        // to 103423 bytes pass.
        int options = 100;

        while ( (baos.toByteArray().length / 1024)>100) {
            // Checked before the decrement, so after the quality-0 pass the loop breaks even if
            // the data is still over 100 KB.
            if(options<=0){
                break;
            }
            baos.reset();//重置baos即清空baos
                options = options - 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }


        //把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        //把ByteArrayInputStream数据生成图片
        Bitmap bitmap = BitmapFactory.decodeStream(isBm);


        // saveOriginal recycles the bitmap it writes, so it gets a copy and the decoded bitmap
        // returned below stays usable.
        saveOriginal(bitmap != null ? bitmap.copy(bitmap.getConfig(), false) : null);

        if(bitmap!=null){
            return bitmap;
        }else{
            // If the JPEG bytes fail to decode, the caller's input bitmap is returned unchanged.
            return image;
        }
    }



    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // A zero target means no scaling and also avoids dividing by zero below.
        if(reqWidth==0||reqHeight==0){
            return inSampleSize;
        }
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String filePath,int targetWidth,int targetHeight){

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight without allocating pixels; the
            // second pass decodes at the reduced size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);

            // 调用上面定义的方法计算inSampleSize值
            options.inSampleSize = calculateSampleSize(options, targetWidth, targetHeight);
            // 使用获取到的inSampleSize值再次解析图片
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            if (bitmap == null) {
                return null;
            }
            bitmap = compressBitmap(bitmap);
            return bitmap;


    }


    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath){
        return new File(filePath).delete();
    }

    /**
     * 删除文件，或删除目录下的文件
     */
    public static void deleteFileOrContents(String filePath){
        try{

            File f = new File(filePath);
            if(f.isDirectory()){
                File[] files = f.listFiles();
                // Only direct children are deleted, and delete returns false without effect on a
                // non-empty subdirectory. If listFiles returns null, the NullPointerException is
                // caught below, so nothing is deleted and no error reaches the caller.
                for(int i=0;i<files.length;i++){
                    files[i].delete();
                }
            }else{
                f.delete();
            }

        }catch(NullPointerException e){

        }

    }







    /**
     * 得到app在外部存储器上的目录
     */
    public static String getAppDir(){

        // Creates the app folder on first use; the returned path ends with a separator so a file
        // name can be appended directly.
        File path = new File(Environment.getExternalStorageDirectory()+File.separator+APP_DIR_NAME);
        if(!path.exists()){
            path.mkdirs();
        }
        return Environment.getExternalStorageDirectory()+File.separator+APP_DIR_NAME+File.separator;
    }



    /**
     * 判断文件是否存在
     */
    public static boolean fileExists(String imagePath){
        File file=new File(imagePath);

        return file.exists();
    }

    /**
     * 创建文件
     * @param recursive true 路径不存在，自动创建路径
     */
    public static boolean createFile(String filePath,boolean recursive) throws IOException {
            File file = new File(filePath);
            if(!file.exists()){
                if(recursive){
                    // The parent is everything up to and including the last separator.
                    String parent = filePath.substring(0,filePath.lastIndexOf(File.separator)+1);
                    File parentFile = new File(parent);
                    if(!parentFile.exists()){
                        parentFile.mkdirs();
                    }
                    return file.createNewFile();
                }else{
                    return false;
                }
            }else{
                // An existing path counts as success even when it is a directory.
                return true;
            }
    }



    /**
     * 创建文件夹
     */
    public static boolean createDir(String dirPath) {

        File file = new File(dirPath);
        if(!file.exists()){
            return file.mkdirs();
        }else{
            return true;
        }
    }





    public static boolean isStorageMounted(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    static String originalDir ;

    /**
     * 将图片保存到app目录下的originalImage文件夹，保存后回收该图片
     */
    private static void saveOriginal(Bitmap bitmap) {

        // originalDir is refreshed only while external storage is mounted; otherwise its previous
        // value is used.
        if(isStorageMounted()){
            originalDir= getAppDir()+"originalImage";
            createDir(originalDir);
        }

        try {
            // Files are named by the current time in milliseconds.
            String filePath = originalDir + File.separator + System.currentTimeMillis() + JPG_EXTENSION;
            FileOutputStream fos = new FileOutputStream(filePath);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } finally {
                fos.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
