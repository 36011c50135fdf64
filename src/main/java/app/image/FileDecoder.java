/*
 * Glide decoder that turns a File into a FileResource without reading its content; the requested
 * size and options are ignored.
 */
package app.image;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public class FileDecoder implements ResourceDecoder {

    public Resource decodeFile(File source, int width, int height, Options options) {
        return new FileResource(source);
    }


    @Override
    public Resource decode(Object source, int width, int height, Options options) {
        return decodeFile((File) source, width, height, options);
    }

    public boolean canDecodeFile(File source, Options options) {
        return true;
    }

    @Override
    public boolean handles(Object source, Options options) {
        // Returns true for every File, so this decoder accepts any file source it is given.
        return canDecodeFile((File) source, options);
    }
}
