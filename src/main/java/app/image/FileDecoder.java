package app.image;

import load.OrderListener;
import load.RefreshLayout;

import java.io.File;

import engine.Resource;

public class FileDecoder implements OrderListener {

    /**
     * Ignores the requested size and options and wraps the file as it is.
     */
    public Resource decodeFile(File source, int width, int height, RefreshLayout options) {
        return new FileResource(source);
    }


    @Override
    public Resource decode(Object source, int width, int height, RefreshLayout options) {
        // The cast throws ClassCastException if source is not a File, so callers must check
        // handles first.
        return decodeFile((File) source, width, height, options);
    }

    public boolean canDecodeFile(File source, RefreshLayout options) {
        return true;
    }

    @Override
    public boolean handles(Object source, RefreshLayout options) {
        // Also casts to File, so a non-File source throws rather than returning false.
        return canDecodeFile((File) source, options);
    }
}
