/*
 * Wraps a File as a Glide resource so it can be returned from decoding.
 */
package app.image;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileResource extends SimpleResource {

    public FileResource(File file) {
        super(file);
    }

}
