// Stand-in for the log upload service (a server that can't be had): the ELK log rows and the
// uploaded log files' paths the app sends, kept in the order they came for a run to read.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class LogUploadRoutes {

    /** The uploaded log files' paths and ELK log rows, in the order they came. */
    private final java.util.List<String> mLogPaths = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<JsonElement> mLogRows = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The envelope for a log upload path, or null when the path is not one of them. */
    JsonObject route(String path, JsonObject body) {
        switch (path) {
            case "/quotes-applogupload/api/v1/logpath":
                mLogPaths.add(BackendServer.string(body, "path"));
                return BackendServer.envelope(0, "", null);
            case "/quotes-applogupload/api/v1/logjson":
                body.getAsJsonArray("list").forEach(mLogRows::add);
                return BackendServer.envelope(0, "", null);
            default:
                return null;
        }
    }

    /** The paths of the log files the app uploaded. */
    java.util.List<String> logPaths() {
        return new java.util.ArrayList<>(mLogPaths);
    }

    /** The ELK log rows the app uploaded. */
    java.util.List<JsonElement> logRows() {
        return new java.util.ArrayList<>(mLogRows);
    }
}
