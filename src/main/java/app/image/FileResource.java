package app.image;

import resource.BaseResource;

import java.io.File;

/**
 * Wraps a File as a resource with no extra state of its own.
 */
public class FileResource extends BaseResource {

    public FileResource(File file) {
        super(file);
    }

}
