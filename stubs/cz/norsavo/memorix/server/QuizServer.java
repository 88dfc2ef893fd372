// Stand-in for the quiz server and its image server: a loopback HTTP server with the endpoints the app calls.
// Its licence checks (token, checkTrialToken, trialToken) always refuse.
package cz.norsavo.memorix.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Paths as the app's addresses name them: /api/... (quiz API), /premium/premium.php (web site),
 * /memorix_icons/questions/NAME.svg and /memorix_icons/questions_png/NAME.png (question images).
 * The categories come from the app's sample data in src/main/res/raw (read from the working
 * directory). Token and trial requests are always refused with 403; the requests served and the
 * error reports received are kept for the tests.
 */
public class QuizServer {

    private static final Gson GSON = new Gson();
    private static final String KEY = QuizServer.class.getName();

    public static final List<String> requests = new CopyOnWriteArrayList<>();
    public static final List<JsonObject> errorReports = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    /**
     * Starts on the loopback port unless this class already serves it. A server that another class
     * loader of this JVM started (another Robolectric sandbox) is stopped first.
     */
    public static synchronized void start(int port) throws IOException {
        Object running = System.getProperties().get(KEY);
        if (running != null && running == server) {
            return;
        }
        if (running != null) {
            ((HttpServer) running).stop(0);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", QuizServer::handle);
        server.start();
        System.getProperties().put(KEY, server);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            System.getProperties().remove(KEY);
            server = null;
        }
    }

    /** Forgets the requests and reports. */
    public static void reset() {
        requests.clear();
        errorReports.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        String[] part = path.split("/");
        if (path.equals("/api/parentCategory")) {
            send(exchange, 200, "application/json", GSON.toJson(categories()).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/api/errorReport/") && method.equals("POST")) {
            JsonObject report = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            errorReports.add(report);
            json(exchange, report);
        } else if ((path.startsWith("/api/token/") && part.length == 5)
                || ((path.startsWith("/api/checkTrialToken/") || path.startsWith("/api/trialToken/")) && part.length == 4)) {
            send(exchange, 403, "text/plain", new byte[0]);
        } else if (path.equals("/premium/premium.php")) {
            JsonObject forcePremium = new JsonObject();
            forcePremium.addProperty("forcePremium", false);
            json(exchange, forcePremium);
        } else if (path.startsWith("/memorix_icons/questions/") && path.endsWith(".svg")) {
            String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"200\">"
                    + "<circle cx=\"100\" cy=\"100\" r=\"80\" fill=\"" + colour(path) + "\"/></svg>";
            send(exchange, 200, "image/svg+xml", svg.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/memorix_icons/questions_png/") && path.endsWith(".png")) {
            BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(Color.decode(colour(path)));
            graphics.fillRect(0, 0, 200, 200);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** The root categories with their children nested and their strings, from the sample data. */
    private static JsonArray categories() throws IOException {
        Map<String, JsonObject> byId = new HashMap<>();
        JsonArray roots = new JsonArray();
        for (String line : Files.readAllLines(Paths.get("src/main/res/raw/categoryv2"), StandardCharsets.UTF_8)) {
            String[] row = line.replace("\"", "").split(";", -1);
            JsonObject category = new JsonObject();
            category.addProperty("idCategory", Long.valueOf(row[0]));
            category.addProperty("chapter", Integer.valueOf(row[1]));
            category.addProperty("colorHexPrimary", row[2].isEmpty() ? null : row[2]);
            category.addProperty("image", row[3]);
            category.add("categoryStrings", new JsonArray());
            category.add("childCategories", new JsonArray());
            byId.put(row[0], category);
            (row[4].isEmpty() ? roots : byId.get(row[4]).getAsJsonArray("childCategories")).add(category);
        }
        for (String line : Files.readAllLines(Paths.get("src/main/res/raw/category_stringv2"), StandardCharsets.UTF_8)) {
            String[] row = line.replace("\"", "").split(";");
            JsonObject string = new JsonObject();
            string.addProperty("idCategoryString", Long.valueOf(row[0]));
            string.addProperty("text", row[1]);
            string.addProperty("idCategory", Long.valueOf(row[2]));
            string.addProperty("langCode", row[3].equals("1") ? "cs" : "en");
            byId.get(row[2]).getAsJsonArray("categoryStrings").add(string);
        }
        return roots;
    }

    /** A colour of its own for each image name. */
    private static String colour(String path) {
        return String.format("#%06X", path.hashCode() & 0x7F7F7F);
    }

    private static void json(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
