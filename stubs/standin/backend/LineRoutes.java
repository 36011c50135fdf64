// Stand-in for the broker's domain-config hosts and its lines' health check (servers that can't be
// had; DomainManager.DomainService asks both over HTTPS only): the line list (dnlst.json) names the
// backend's TLS side by each of the data file's line names and addresses ("lines"), with the
// file's line-switch flag, and each line answers its check. The TLS side serves with the key that
// build/standin-tls.sh makes (target/standin-tls/standin.p12), whose certificate the runs trust.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import standin.StandInData;

class LineRoutes {

    /** The path both requests start with (DomainService's). */
    static final String PATH = "/2f303d8a0b9e840c85834a259feed7c6/";

    /** The code DomainManager takes a config or a check by. */
    private static final String RST_CODE = "4912c803196616d04bfc945ccbb6eb79";

    /** The TLS key, relative to the project root (the directory runs and tests start in). */
    static final Path KEY_STORE = Paths.get("target", "standin-tls", "standin.p12");

    private static final char[] PASSWORD = "standin".toCharArray();

    /**
     * The TLS context of the backend's HTTPS side with the stand-in's key, from the first provider
     * (under Robolectric Conscrypt: the JDK's own TLS can't start there, its EC groups ask
     * Conscrypt for curves it lacks).
     */
    static SSLContext tls() throws IOException {
        try (InputStream in = Files.newInputStream(KEY_STORE)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD);
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** dnlst.json: the lines at the TLS side's port; hai-check: the line answers. */
    static void serve(StandInData data, int tlsPort, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        answer.addProperty("rstcode", RST_CODE);
        if (path.endsWith("/dnlst.json")) {
            answer.add("jy-dm", lines(data.lines.getAsJsonArray("names"), tlsPort));
            answer.add("jy-ip", lines(data.lines.getAsJsonArray("addresses"), tlsPort));
            answer.add("m-dm", lines(data.lines.getAsJsonArray("names"), tlsPort));
            answer.add("switch-dns", data.lines.get("switch"));
        } else if (!path.endsWith("/hai-check")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonArray lines(JsonArray hosts, int port) {
        JsonArray lines = new JsonArray();
        for (JsonElement host : hosts) {
            lines.add(host.getAsString() + ":" + port);
        }
        return lines;
    }
}
