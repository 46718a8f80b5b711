// Stand-in for the remote body-segmentation server (Face++ humanbodypp/v2/segment) that
// Menu_Activity uploads to. It does no segmentation: body_image is the uploaded picture as PNG.
package segmentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A local HTTP server on 127.0.0.1 answering multipart POSTs at PATH. It needs the parts
 * api_key, api_secret and image_file and answers {"body_image": Base64 PNG of image_file}, or
 * 400 with {"error_message": ...} when a part is missing or the image can't be read.
 */
public class SegmentServer {

    public static final String PATH = "/humanbodypp/v2/segment";

    /** Starts the server on the given port (0 = any free port). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, SegmentServer::handle);
        server.start();
        return server;
    }

    public static void handle(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 maps each byte to one char and back, so binary parts survive.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : body.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            // Each part's content ends with the CRLF written before the next delimiter.
            parts.put(name, part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        // Only presence is checked here, so any api_key and api_secret are accepted, whereas the
        // Face++ service rejects credentials it does not know.
        for (String name : new String[]{"api_key", "api_secret", "image_file"}) {
            if (!parts.containsKey(name)) {
                reply(exchange, 400, "{\"error_message\": \"MISSING_ARGUMENTS: " + name + "\"}");
                return;
            }
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(parts.get("image_file")));
        if (image == null) {
            reply(exchange, 400, "{\"error_message\": \"INVALID_IMAGE_FILE\"}");
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        reply(exchange, 200, "{\"body_image\": \"" + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}");
    }

    public static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Command line: SegmentServer PORT; prints the URL to put into Menu_Activity.segmentUrl. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
}
