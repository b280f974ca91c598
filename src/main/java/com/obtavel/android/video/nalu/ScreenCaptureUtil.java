/*
 * Static helpers that turn video frames and GL render output into images: YUV layout conversion,
 * YUV to Bitmap through a RenderScript intrinsic, reading the bound GL framebuffer with
 * glReadPixels, and writing Bitmaps or raw RGBA buffers as PNG files. The GL methods read whatever
 * framebuffer is bound on the calling thread, so they must run on the thread holding the GL
 * context, after drawing. captureAndSaveRgb565 passes its bitmap to saveBitmapToFile, which
 * reports the saved path through RecordCallback; the dump methods write to a caller-given file
 * name and only log errors.
 */
package com.obtavel.android.video.nalu;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.Log;

import com.obtavel.android.util.ImageFileUtils;

import com.obtavel.android.video.render.RecordCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class ScreenCaptureUtil {

    /**
     * Converts planar I420 (Y plane, then all U, then all V) to NV21 (Y plane, then interleaved
     * V,U pairs), each chroma plane being width*height/4 bytes. Example for 4x2: uPos=8, vPos=10,
     * the loop runs twice and the output tail after the 8 Y bytes is V0,U0,V1,U1.
     */
    public static byte[] i420ToNv21(byte[] yuv420p, int picture_width, int yPicture_height) {
        byte[] yuv420sp = new byte[picture_width * yPicture_height * 3 / 2];
        int uPos = picture_width * yPicture_height;
        int vPos = uPos * 5 / 4;

        // The Y plane is identical in both layouts, so it is copied in one block.
        System.arraycopy(yuv420p, 0, yuv420sp, 0, uPos);
        for (int i = 0; i < vPos - uPos; i++) {
            yuv420sp[uPos + i * 2] = yuv420p[vPos + i];
            yuv420sp[uPos + i * 2 + 1] = yuv420p[uPos + i];
        }
        return yuv420sp;
    }

    /**
     * The bytes go to ScriptIntrinsicYuvToRGB as a flat allocation of yuvBytes.length, which that
     * intrinsic reads as NV21; the RGBA width×height result is copied into a new ARGB_8888 Bitmap.
     * A RenderScript context is created and destroyed on every call, so each call pays that setup.
     */
    public static Bitmap yuvToBitmap(Context context, byte[] yuvBytes, int width, int height) {
        RenderScript rs = RenderScript.create(context);

        ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
        final Type.Builder builder = new Type.Builder(rs, Element.U8(rs)).setX(yuvBytes.length);
        Allocation in = Allocation.createTyped(rs, builder.create(), Allocation.USAGE_SCRIPT);
        Allocation out = Allocation.createTyped(rs, new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height).create(), Allocation.USAGE_SCRIPT);
        in.copyFrom(yuvBytes);
        yuvToRgbIntrinsic.setInput(in);
        yuvToRgbIntrinsic.forEach(out);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.copyTo(bitmap);
        // The allocations, the script and the context are all released before returning; the
        // pixels already live in the Bitmap.
        in.destroy();
        out.destroy();
        yuvToRgbIntrinsic.destroy();
        rs.destroy();

        return bitmap;
    }

    /**
     * Attaches textureId as colour attachment 0 of a temporary framebuffer with a 16-bit depth
     * renderbuffer of the same size, reads its pixels as RGBA, then deletes both objects. The
     * previously bound framebuffer is saved first and rebound at the end, so the caller's render
     * target is unchanged.
     */
    public static void captureTexture(int width, int height, int textureId, final RecordCallback linstener) {
        int[] oldFboId = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(oldFboId));

        int[] fboId = new int[1];
        GLES20.glGenFramebuffers(1, fboId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId[0]);
        int[] rboId = new int[1];
        GLES20.glGenRenderbuffers(1, rboId, 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, rboId[0]);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        // 如果使用深度测试，必须要指定颜色缓冲和深度缓冲
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, rboId[0]);

        // An incomplete framebuffer is only logged; the read still goes ahead.
        if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            Log.i("TAG", "Framebuffer error");
        }

        // 4 bytes per RGBA pixel, e.g. 720x1280 needs 3,686,400 bytes of direct memory.
        ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4);
        buf.position(0);
        GLES20.glReadPixels(0, 0, width, height,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
        GLES20.glDeleteRenderbuffers(1, IntBuffer.wrap(rboId));
        GLES20.glDeleteFramebuffers(1, IntBuffer.wrap(fboId));
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, oldFboId[0]);
    }








    /**
     * Writes the bitmap as a PNG named by the current millisecond time into an ".image" folder
     * under ImageFileUtils.getRootPath(), creating the folder first. The callback, when given,
     * receives (true, path) on success or (false, path) on any exception; path is still null if
     * the failure came before the name was built.
     */
    public static void saveBitmapToFile(Context context , Bitmap bitmap , RecordCallback linstener) {
        boolean b;
        Log.d("Save Bitmap", "Ready to save picture");
        String path = null;
        try {
            String videoPath = ImageFileUtils.getRootPath()  + ".image";

            //创建文件夹
            ImageFileUtils.makeDirs(videoPath);
            File file =new File(videoPath);
            path = file+"/" + System.currentTimeMillis() + ".png";
            File file2 =new File(path);

            FileOutputStream fOut = null;

            fOut = new FileOutputStream(file2);

            // The inner finally closes the stream even when compress or flush throws; that
            // exception then reaches the outer catch and reports failure.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            b = true;
            Log.d("Save Bitmap", "The picture is save to your phone!");
            if (linstener != null) linstener.onResult(b,path);

        } catch (Exception e) {
            e.printStackTrace();
            b = false;
            if (linstener != null) linstener.onResult(b,path);
        }
    }




    /**
     * Reads the bound framebuffer, whose rows come bottom-up from glReadPixels, into an RGB_565
     * bitmap and saves it through saveBitmapToFile. Each pixel is read as one native-order int
     * holding its R,G,B,A bytes.
     */
    public static void captureAndSaveRgb565(Context context , int width, int height , RecordCallback linstener) {
        final int numBytesPerPixel = 4;
        final ByteBuffer pixelBuf = ByteBuffer.allocateDirect(width * height * numBytesPerPixel);
        pixelBuf.order(ByteOrder.nativeOrder());

        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuf);
        int[] glPixels = new int[width * height];
        pixelBuf.asIntBuffer().get(glPixels);

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // Starting at the last row's offset with stride -width writes the GL rows in reverse, so
        // the bottom-up image comes out upright; for width 4, height 3 the first row written
        // starts at index 8.
        bmp.setPixels(glPixels, (height - 1) * width, -width, 0, 0, width, height);

        short[] glPixelsShort = new short[width * height];
        ShortBuffer sb = ShortBuffer.wrap(glPixelsShort);

        bmp.copyPixelsToBuffer(sb);

        //Making created bitmap (from OpenGL points) compatible with Android bitmap
        for (int i = 0; i < glPixelsShort.length; ++i) {
            short v = glPixelsShort[i];
            // On a little-endian device the RGBA bytes read as ints look like 0xAABBGGRR, so red
            // and blue land in each other's places. This swaps the 5-bit fields at bits 0-4 and
            // 11-15 and keeps green in bits 5-10: 0x001F becomes 0xF800.
            glPixelsShort[i] = (short) (((v & 0x1f) << 11) | (v & 0x7e0) | ((v & 0xf800) >> 11));
        }
        // copyPixelsToBuffer advanced the buffer's position, so it is rewound before the corrected
        // pixels are copied back.
        sb.rewind();
        bmp.copyPixelsFromBuffer(sb);

        saveBitmapToFile(context ,bmp , linstener);
    }



    /**
     * Copies the buffer into an ARGB_8888 bitmap as-is, without flipping rows, and writes it as
     * PNG to fileName; data needs at least w*h*4 bytes from its current position. Only IOException
     * is caught and printed, and the stream is closed whenever it was opened.
     */
    public static void savePixelsAsPng(ByteBuffer data, String fileName, int w, int h) {//保持Png图像※
        Log.d(TAG, "Creating "+fileName);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(fileName));
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bmp.copyPixelsFromBuffer(data);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bmp.recycle();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
    }






    /**
     * Same steps as savePixelsAsPng but accepts any Buffer; dumpFramePng uses it.
     */
    static void savePixelBufferAsPng(Buffer data, String fileName, int w, int h) {//保持Png图像※
        Log.d(TAG, "Creating "+fileName);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(fileName));
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bmp.copyPixelsFromBuffer(data);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bmp.recycle();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the bound framebuffer's w×h RGBA pixels, logs how long glReadPixels took in
     * nanoseconds, and writes the pixels to fileName as PNG.
     */
    public static void dumpFramePng(int w, int h, String fileName) {
        ByteBuffer egl_rgb_buffer = ByteBuffer.allocateDirect(w * h * 4);
        egl_rgb_buffer.position(0);
        long start = System.nanoTime();
        GLES20.glReadPixels(0, 0,
                w, h,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, egl_rgb_buffer);
        long end = System.nanoTime();
        Log.d(TAG, "glReadPixels: " + (end - start));
        savePixelBufferAsPng(egl_rgb_buffer, fileName, w, h);
    }

    /**
     * Log tag for the PNG helpers; static fields may be referenced in method bodies above their
     * declaration.
     */
    private static final String TAG = "TryOpenGL";



    /**
     * 将nv21数据格式转换成i420数据格式
     * @param nv21
     * @param width
     * @param height
     * @return i420
     */
    public byte[] nv21ToI420(byte[] nv21, int width, int height) {
        // Inverse of i420ToNv21: three ByteBuffer views over one array split it into the Y plane
        // (len bytes) and the U and V planes (len/4 each). The loop walks NV21's interleaved
        // chroma from offset len, V first then U. Example for 4x2: len=8, and the tail V0,U0,V1,U1
        // becomes U0,U1 then V0,V1. Being an instance method, it needs a ScreenCaptureUtil object.
        byte[] i420 = new byte[width * height * 3 / 2];
        int len = width * height;
        //y
        ByteBuffer yBuffer = ByteBuffer.wrap(i420, 0, len);
        //u
        ByteBuffer uBuffer = ByteBuffer.wrap(i420, len, len / 4);
        //v
        ByteBuffer vBuffer = ByteBuffer.wrap(i420, len + len / 4, len / 4);
        yBuffer.put(nv21, 0, len);
        for (int i = len; i < nv21.length; i += 2) {
            vBuffer.put(nv21[i]);
            uBuffer.put(nv21[i + 1]);
        }
        return i420;
    }


}
