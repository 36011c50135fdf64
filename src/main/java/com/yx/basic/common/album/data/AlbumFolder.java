package com.yx.basic.common.album.data;

import java.util.ArrayList;

/**
 * A named group of images: one device folder, or all images together.
 */
public class AlbumFolder {

    private String mName;
    private final ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public ArrayList<AlbumFile> getAlbumFiles() {
        return mAlbumFiles;
    }

    public void addAlbumFile(AlbumFile albumFile) {
        mAlbumFiles.add(albumFile);
    }
}
