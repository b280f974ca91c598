/*
 * Reports the free bytes on the filesystem holding a path, as block size times available blocks.
 */
package com.obtavel.android.util.image;

import android.os.StatFs;

import java.io.File;

public class StorageUtil {
    @SuppressWarnings("deprecation")
	public static long getAvailableSize(File path) {
        StatFs fs = new StatFs(path.getPath());
        long blockSize = fs.getBlockSize();
        long availBlockCount = fs.getAvailableBlocks();
        // The operands are longs, so large volumes do not overflow. Example: 4096-byte blocks
        // times 1000 free blocks gives 4096000.
        long availSize = blockSize * availBlockCount;
        return availSize;
    }
}
