/*
 * Runs one MediaStore query for external images sorted by DATE_ADDED descending, and builds from
 * the rows an all-images folder plus one folder per bucket name. Each row that survives the size
 * and MIME filters becomes an AlbumFile. That file is added both to the all-images folder and to
 * its bucket's folder.
 */
package com.yx.basic.common.album;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.yx.basic.R;
import com.yx.basic.common.album.data.AlbumFile;
import com.yx.basic.common.album.data.AlbumFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the device's images from the MediaStore, newest first, grouped by folder.
 */
public class MediaReader {

    /**
     * The column order here fixes the cursor indexes 0 to 3 that are read below.
     */
    private static final String[] IMAGES = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE
    };

    private final Context mContext;
    private final Filter<Long> mSizeFilter;
    private final Filter<String> mMimeFilter;
    /**
     * When this is true, filtered images are kept like any other; the filters drop items only when
     * it is false.
     */
    private final boolean mFilterVisibility;

    /**
     * A null filter keeps everything. With filterVisibility false, filtered items are dropped;
     * images have no duration, so the duration filter is not consulted here.
     */
    public MediaReader(Context context, Filter<Long> sizeFilter, Filter<String> mimeFilter,
                       Filter<Long> durationFilter, boolean filterVisibility) {
        mContext = context;
        mSizeFilter = sizeFilter;
        mMimeFilter = mimeFilter;
        mFilterVisibility = filterVisibility;
    }

    /**
     * The first folder holds every image; the device folders follow in order of their newest
     * image. No images give an empty list.
     */
    public ArrayList<AlbumFolder> getAllImage() {
        AlbumFolder allFolder = new AlbumFolder();
        allFolder.setName(mContext.getString(R.string.basic_all_photo));
        // Rows arrive newest first, so insertion order keeps the folders in order of their newest
        // image.
        Map<String, AlbumFolder> folders = new LinkedHashMap<>();
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGES, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String bucketName = cursor.getString(1);
                    String mimeType = cursor.getString(2);
                    long size = cursor.getLong(3);
                    // A filter that returns true drops the image. For example, a size filter
                    // rejecting sizes over 5 MB skips any row whose SIZE is larger.
                    if (!mFilterVisibility && ((mSizeFilter != null && mSizeFilter.filter(size))
                            || (mMimeFilter != null && mMimeFilter.filter(mimeType)))) {
                        continue;
                    }
                    // The same AlbumFile object sits in both folders, so checking it in one shows
                    // in the other.
                    AlbumFile file = new AlbumFile();
                    file.setPath(path);
                    allFolder.addAlbumFile(file);
                    // Images with no bucket name share one folder under a null name, since
                    // LinkedHashMap accepts a null key.
                    AlbumFolder folder = folders.get(bucketName);
                    if (folder == null) {
                        folder = new AlbumFolder();
                        folder.setName(bucketName);
                        folders.put(bucketName, folder);
                    }
                    folder.addAlbumFile(file);
                }
            } finally {
                // The cursor is closed even if reading a row or a filter throws.
                cursor.close();
            }
        }
        ArrayList<AlbumFolder> result = new ArrayList<>();
        // A null cursor, an empty query result, or every image being filtered out all lead here.
        if (allFolder.getAlbumFiles().isEmpty()) {
            return result;
        }
        result.add(allFolder);
        result.addAll(folders.values());
        return result;
    }
}
