// Stand-in for the app-update package host (a server that can't be had): the package the update
// check's filePath names, served as a small file made from the data file's release.
package standin.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import standin.StandInData;

class UpdateRoutes {

    /** Where the app-update check's package is downloaded from. */
    static final String DOWNLOADS = "/download/";

    private final StandInData mData;

    UpdateRoutes(StandInData data) {
        mData = data;
    }

    /** The release's package as a small file: "app-<versionNo>.apk" of the data file's release, else 404. */
    void download(HttpExchange exchange) throws IOException {
        String version = BackendServer.string(mData.appRelease, "versionNo");
        byte[] bytes = ("release " + version + "\n" + BackendServer.string(mData.appRelease, "content") + "\n").getBytes(StandardCharsets.UTF_8);
        boolean known = exchange.getRequestURI().getPath().equals(DOWNLOADS + "app-" + version + ".apk");
        exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(known ? 200 : 404, known ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (known) {
                out.write(bytes);
            }
        }
    }
}
