package com.yx.basic.common.album;

/**
 * Decides whether a media item with the given attribute (size, mime type or duration) is left
 * out of the album.
 */
public interface Filter<T> {

    boolean filter(T attributes);
}
