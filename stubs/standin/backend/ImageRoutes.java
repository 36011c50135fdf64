// Stand-in for the backend's image host (a server that can't be had): the pictures the data file
// names (the function grid's logos, banners, pop-ups) served as plain placeholder PNGs, each of one
// light colour picked from its name, sized as the name says ("<name>_<w>x<h>.png", else 96 x 96).
package standin.backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

class ImageRoutes {

    /** Path of the pictures: IMAGES + "<name>.png". */
    static final String IMAGES = "/standin-images/";

    private static final Pattern SIZE = Pattern.compile(".*_(\\d+)x(\\d+)\\.png");

    static void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(IMAGES.length());
        if (!name.endsWith(".png")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Matcher size = SIZE.matcher(name);
        int width = size.matches() ? Integer.parseInt(size.group(1)) : 96;
        int height = size.matches() ? Integer.parseInt(size.group(2)) : 96;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.3f, 0.9f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** The data file's picture path ("standin-images/...") as a URL at this server; a full URL stays as it is. */
    static String url(String server, String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : server + "/" + path;
    }
}
