/*
 * Stores Bitmaps as compressed files in a size-bounded LRU disk cache, in a folder under the app's
 * internal cache directory, with one entry per key. put compresses through writeBitmap into an
 * editor and commits only when compression succeeds. getBitmap and containsKey read through a
 * snapshot that is closed in finally. If opening the cache fails, diskCache stays null, and put,
 * containsKey, getBitmap and clearCache return early with nothing, false or null.
 */
package com.tornevik.volley.ext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DiskLruImageCache{

    private DiskLruCache diskCache;
    /**
     * These defaults remain only if open throws, because the constructor assigns the passed values
     * after opening.
     */
    private CompressFormat compressFormat = CompressFormat.JPEG;
    private int quality = 70;
    private static int bufferSize = 8 * 1024;


    public DiskLruImageCache(Context context, String uniqueName, int diskCacheSize,
            CompressFormat compressFormat, int quality) {
        try {
            final File diskCacheDir = getCacheFile(context, uniqueName);
            // Opens with app version 1 and one value per entry. diskCacheSize is the byte limit
            // across all entries, and least recently used entries are evicted past it.
            diskCache = DiskLruCache.open(diskCacheDir, 1, 1, diskCacheSize);
            this.compressFormat = compressFormat;
            this.quality = quality;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File getCacheFile(Context context, String uniqueName) {
        final String cachePath =
                context.getCacheDir().getPath();

        // For uniqueName "thumbs" this resolves to the thumbs folder inside the app's cache
        // directory.
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Writes the compressed bitmap into value index 0, the only value, since the cache was opened
     * with one value per entry. It returns compress's result, and the finally block closes the
     * stream before the caller commits or aborts.
     */
    private boolean writeBitmap(Bitmap bitmap, DiskLruCache.Editor editor)
            throws IOException, FileNotFoundException {

        OutputStream out = null;
        try {
            final OutputStream os = editor.newOutputStream(0);
            out = new BufferedOutputStream(os, bufferSize);

            return bitmap.compress(compressFormat, quality, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }


    public void clearCache() {
        if (diskCache == null) {
            return;
        }
        try {
            // Closes the cache and deletes all files stored in its directory.
            diskCache.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean containsKey(String key) {
        if (diskCache == null) {
            return false;
        }
        DiskLruCache.Snapshot snapshot = null;
        try {
            // Opens the snapshot only to test presence; it is closed in finally because an open
            // snapshot holds file streams.
            snapshot = diskCache.get(key);
            return snapshot != null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }

        return false;
    }

    public Bitmap getBitmap(String key) {
        if (diskCache == null) {
            return null;
        }
        Bitmap bitmap = null;
        DiskLruCache.Snapshot snapshot = null;

        try {
            snapshot = diskCache.get(key);
            if (snapshot == null) {
                return null;
            }

            final InputStream in = snapshot.getInputStream(0);
            if (in != null) {
                InputStream buffIn = new BufferedInputStream(in, bufferSize);
                // decodeStream yields null for data it cannot decode, which the caller sees the
                // same as a miss. Decoding completes before finally closes the snapshot.
                bitmap = BitmapFactory.decodeStream(buffIn);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }

        return bitmap;
    }


    public File getCacheFolder() {
        return diskCache.getDirectory();
    }

    public void put(String key, Bitmap data) {
        if (diskCache == null) {
            return;
        }
        DiskLruCache.Editor editor = null;
        try {
            // edit returns null while another editor is open on the same key, and in that case
            // this put is dropped.
            editor = diskCache.edit(key);
            if (editor == null) {
                return;
            }

            if (writeBitmap(data, editor)) {
                diskCache.flush();
                // Commit publishes the entry. Aborting after a failed compress discards the
                // partially written file instead.
                editor.commit();

            } else {
                editor.abort();

            }
        } catch (IOException e) {
            // An IOException during writing aborts the edit so the entry is not left in an open
            // edit; errors raised while aborting are ignored.
            try {
                if (editor != null) {
                    editor.abort();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
