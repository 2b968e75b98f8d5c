package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local stand-in for the app's backend, on 127.0.0.1 (port: system property stub.server.port,
 * env STUB_SERVER_PORT, default 8765).
 *
 * API (POST, JSON body as the app sends it; every answer is {code, message, cause, data}):
 * /api/guest-login issues a session token; every other /api/ call needs
 * "Authorization: Bearer <token>": none gives 400 (log in again), an unknown or expired one 401
 * with a fresh token in "cause". Lists come from the JSON tables in the data folder, filtered by
 * sub_category_id, catalog_id and search_category and paged by page and item_count. File paths
 * become URLs on this server, which also serves the files (resource/, fonts/, audio/, video/,
 * zip/, tutorial/) with Range support. /ads/ answers the in-house ads sync with empty lists.
 * /api/blogs lists the help center's learn entries (blog_type_id, page, item_count).
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8765;

    private static final String[] STATIC_FOLDERS = {"resource", "fonts", "audio", "video", "zip", "tutorial"};
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static HttpServer server;
    private static ExecutorService executor;

    private final DataStore data;
    private final long tokenTtlMs;
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(DataStore data, long tokenTtlMs) {
        this.data = data;
        this.tokenTtlMs = tokenTtlMs;
    }

    public static void main(String[] args) throws IOException {
        int port = start(setting("stub.server.port", "STUB_SERVER_PORT", DEFAULT_PORT));
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/ , data " + dataDir());
    }

    /** Starts the server (port 0 picks a free one) and returns its port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        long ttl = setting("stub.server.tokenTtlSeconds", "STUB_SERVER_TOKEN_TTL", 86400) * 1000L;
        StubServer handler = new StubServer(new DataStore(dataDir()), ttl);
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", handler::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    private static int setting(String property, String env, int fallback) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            value = System.getenv(env);
        }
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
    }

    /** stub.server.data, STUB_SERVER_DATA, else stubs/server/data under the working folder or a parent. */
    static Path dataDir() {
        String value = System.getProperty("stub.server.data");
        if (value == null || value.isEmpty()) {
            value = System.getenv("STUB_SERVER_DATA");
        }
        if (value != null && !value.isEmpty()) {
            return Paths.get(value).toAbsolutePath();
        }
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/server/data");
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
        }
        return Paths.get("stubs/server/data").toAbsolutePath();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(exchange, path.substring("/api/".length()));
            } else if (path.startsWith("/ads/")) {
                JsonObject d = new JsonObject();
                d.add("link_list", new JsonArray());
                d.add("ads_id", new JsonArray());
                d.addProperty("total_record", 0);
                d.addProperty("last_sync_time", now());
                send(exchange, 200, envelope(200, "Advertise sync done.", "", d));
            } else {
                file(exchange, path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(500, "Server error: " + e, "", new JsonObject()));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String endpoint) throws IOException {
        JsonObject body;
        try {
            body = readBody(exchange);
        } catch (JsonSyntaxException | IllegalStateException e) {
            send(exchange, 400, envelope(400, "Request body is not a JSON object.", "", new JsonObject()));
            return;
        }
        if (endpoint.equals("guest-login")) {
            JsonObject d = new JsonObject();
            d.addProperty("session_token", newToken());
            send(exchange, 200, envelope(200, "Guest login successful.", "", d));
            return;
        }
        if (!isKnownEndpoint(endpoint)) {
            send(exchange, 404, envelope(404, "Unknown API: " + endpoint, "", new JsonObject()));
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() == "Bearer ".length()) {
            send(exchange, 400, envelope(400, "Session token is missing. Please log in again.", "", new JsonObject()));
            return;
        }
        if (!isValid(auth.substring("Bearer ".length()).trim())) {
            send(exchange, 401, envelope(401, "Session expired; a new session token is in cause.", newToken(),
                    new JsonObject()));
            return;
        }
        String prefix = prefix(exchange);
        switch (endpoint) {
            case "catalogs":
                send(exchange, 200, envelope(200, "Catalogs fetched successfully.", "", catalogs(body, prefix)));
                break;
            case "catalog-items":
                send(exchange, 200, envelope(200, "Images fetched successfully.", "", catalogItems(body, prefix)));
                break;
            case "templates":
                send(exchange, 200, envelope(200, "Templates fetched successfully.", "", templates(body, prefix)));
                break;
            case "templates/search":
                search(exchange, body, prefix);
                break;
            case "catalogs-with-templates":
                send(exchange, 200, envelope(200, "Sync done.", "", catalogsWithTemplates(body, prefix)));
                break;
            case "music":
                send(exchange, 200, envelope(200, "Music fetched successfully.", "", music(body, prefix)));
                break;
            case "tags":
                send(exchange, 200, envelope(200, "Tags fetched successfully.", "", tags(body)));
                break;
            case "blogs":
                send(exchange, 200, envelope(200, "Blogs fetched successfully.", "", blogs(body, prefix)));
                break;
            case "fonts":
                send(exchange, 200, envelope(200, "Fonts fetched successfully.", "", fonts(body, prefix, false)));
                break;
            default: // fonts/search
                send(exchange, 200, envelope(200, "Fonts fetched successfully.", "", fonts(body, prefix, true)));
                break;
        }
    }

    private static boolean isKnownEndpoint(String endpoint) {
        switch (endpoint) {
            case "catalogs":
            case "catalog-items":
            case "templates":
            case "templates/search":
            case "catalogs-with-templates":
            case "music":
            case "tags":
            case "fonts":
            case "fonts/search":
            case "blogs":
                return true;
            default:
                return false;
        }
    }

    private JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Root URL of this server as the client reached it. */
    private static String prefix(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host + "/";
    }

    private JsonObject envelope(int code, String message, String cause, JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("cause", cause);
        o.add("data", d);
        return o;
    }

    private void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- Tokens ----

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(token, System.currentTimeMillis());
        return token;
    }

    private boolean isValid(String token) {
        Long issued = tokens.get(token);
        if (issued == null) {
            return false;
        }
        if (System.currentTimeMillis() - issued > tokenTtlMs) {
            tokens.remove(token);
            return false;
        }
        return true;
    }

    // ---- Lists ----

    private JsonObject catalogs(JsonObject body, String prefix) {
        int sub = DataStore.intOf(body, "sub_category_id", 0);
        Date since = parseDate(DataStore.stringOf(body, "last_sync_time"));
        int featured = DataStore.intOf(body, "is_featured", -1);
        int free = DataStore.intOf(body, "is_free", -1);
        List<JsonObject> rows = DataStore.filter(data.catalogs, c ->
                DataStore.intOf(c, "sub_category_id", 0) == sub
                        && (since == null || isAfter(DataStore.stringOf(c, "updated_at"), since))
                        && (featured < 0 || DataStore.intOf(c, "is_featured", 0) == featured)
                        && (free < 0 || DataStore.intOf(c, "is_free", 0) == free));
        JsonObject d = page(rows, body, "category_list", prefix);
        d.addProperty("last_sync_time", now());
        d.addProperty("prefix_url", prefix);
        return d;
    }

    private JsonObject catalogItems(JsonObject body, String prefix) {
        List<JsonObject> rows = data.byCatalog(data.images, DataStore.intOf(body, "catalog_id", 0),
                DataStore.intOf(body, "sub_category_id", 0));
        return page(rows, body, "image_list", prefix);
    }

    /** Templates of catalog_id (or of sub_category_id), narrowed by search_category terms if given. */
    private List<JsonObject> templateRows(JsonObject body) {
        List<JsonObject> rows = data.byCatalog(data.templates, DataStore.intOf(body, "catalog_id", 0),
                DataStore.intOf(body, "sub_category_id", 0));
        List<String> terms = DataStore.terms(DataStore.stringOf(body, "search_category"));
        if (!terms.isEmpty()) {
            rows = DataStore.filter(rows, t -> DataStore.matches(t, terms, "tags"));
        }
        return rows;
    }

    /** Learn entries of blog_type_id (all types when absent), paged. */
    private JsonObject blogs(JsonObject body, String prefix) {
        int type = DataStore.intOf(body, "blog_type_id", 0);
        List<JsonObject> rows = DataStore.filter(data.blogs, b -> type == 0 || DataStore.intOf(b, "blog_type_id", 0) == type);
        return page(rows, body, "blog_list", prefix);
    }

    private JsonObject templates(JsonObject body, String prefix) {
        JsonObject d = page(templateRows(body), body, "sample_cards", prefix);
        d.addProperty("prefix_url", prefix);
        d.addProperty("last_sync_time", now());
        return d;
    }

    /** Exact matches on the search words answer 200; none answers 427 with all templates of the sub-category. */
    private void search(HttpExchange exchange, JsonObject body, String prefix) throws IOException {
        String text = DataStore.stringOf(body, "search_category").trim();
        JsonObject query = body.deepCopy();
        query.remove("catalog_id");
        List<JsonObject> rows = templateRows(query);
        int code = 200;
        String message = "Templates fetched successfully.";
        if (rows.isEmpty() && !text.isEmpty()) {
            query.remove("search_category");
            rows = templateRows(query);
            code = 427;
            message = "Sorry, we couldn't find any templates for \"" + text + "\". Here are some related templates.";
        }
        JsonObject d = page(rows, body, "result", prefix);
        d.addProperty("prefix_url", prefix);
        send(exchange, 200, envelope(code, message, "", d));
    }

    private JsonObject catalogsWithTemplates(JsonObject body, String prefix) {
        int sub = DataStore.intOf(body, "sub_category_id", 0);
        JsonObject d = page(templateRows(body), body, "sample_cards", prefix);
        d.add("category_list", DataStore.withUrls(
                DataStore.filter(data.catalogs, c -> DataStore.intOf(c, "sub_category_id", 0) == sub), prefix));
        d.addProperty("prefix_url", prefix);
        d.addProperty("last_sync_time", now());
        return d;
    }

    private JsonObject music(JsonObject body, String prefix) {
        List<JsonObject> rows = data.byCatalog(data.music, DataStore.intOf(body, "catalog_id", 0),
                DataStore.intOf(body, "sub_category_id", 0));
        return page(rows, body, "result", prefix);
    }

    private JsonObject tags(JsonObject body) {
        int sub = DataStore.intOf(body, "sub_category_id", 0);
        return page(DataStore.filter(data.tags, t -> DataStore.intOf(t, "sub_category_id", 0) == sub), body,
                "tag_list", "");
    }

    /**
     * Font families (the font catalogs, each with its font_list) of catalog_id or sub_category_id,
     * or those with a font whose name matches search_category; also the fonts as one font_list.
     */
    private JsonObject fonts(JsonObject body, String prefix, boolean search) {
        List<JsonObject> families;
        List<String> terms = DataStore.terms(DataStore.stringOf(body, "search_category"));
        if (search) {
            List<JsonObject> found = DataStore.filter(data.fonts, f -> DataStore.matches(f, terms, "font_name"));
            families = DataStore.filter(data.catalogs, c -> {
                for (JsonObject f : found) {
                    if (DataStore.intOf(f, "catalog_id", 0) == DataStore.intOf(c, "catalog_id", -1)) {
                        return true;
                    }
                }
                return false;
            });
        } else {
            int catalogId = DataStore.intOf(body, "catalog_id", 0);
            int sub = DataStore.intOf(body, "sub_category_id", 0);
            families = DataStore.filter(data.catalogs, c -> catalogId > 0
                    ? DataStore.intOf(c, "catalog_id", 0) == catalogId
                    : DataStore.intOf(c, "sub_category_id", 0) == sub);
        }
        JsonObject d = page(families, body, "font_family", prefix);
        JsonArray allFonts = new JsonArray();
        for (JsonElement family : d.getAsJsonArray("font_family")) {
            JsonObject fam = family.getAsJsonObject();
            int id = DataStore.intOf(fam, "catalog_id", 0);
            JsonArray list = DataStore.withUrls(
                    DataStore.filter(data.fonts, f -> DataStore.intOf(f, "catalog_id", 0) == id), prefix);
            fam.add("font_list", list);
            allFonts.addAll(list);
        }
        d.add("font_list", allFonts);
        d.addProperty("prefix_url", prefix);
        return d;
    }

    /** One page of rows under key, with is_next_page and total_record; page 1 and all rows by default. */
    private JsonObject page(List<JsonObject> rows, JsonObject body, String key, String prefix) {
        int total = rows.size();
        int count = DataStore.intOf(body, "item_count", 0);
        int pageNo = Math.max(1, DataStore.intOf(body, "page", 1));
        int from = count > 0 ? Math.min(total, (pageNo - 1) * count) : 0;
        int to = count > 0 ? Math.min(total, from + count) : total;
        List<JsonObject> slice = new ArrayList<>(rows.subList(from, to));
        JsonObject d = new JsonObject();
        d.add(key, DataStore.withUrls(slice, prefix));
        d.addProperty("is_next_page", to < total);
        d.addProperty("total_record", total);
        return d;
    }

    private static String now() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /** The date in last_sync_time, or null for "0", empty or anything unparsable (all rows). */
    private static Date parseDate(String text) {
        if (text == null || text.isEmpty() || text.equals("0")) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean isAfter(String updatedAt, Date since) {
        Date d = parseDate(updatedAt);
        return d == null || d.after(since);
    }

    // ---- Files ----

    private void file(HttpExchange exchange, String path) throws IOException {
        String rel = path.startsWith("/") ? path.substring(1) : path;
        boolean allowed = false;
        for (String folder : STATIC_FOLDERS) {
            if (rel.startsWith(folder + "/")) {
                allowed = true;
            }
        }
        Path root = data.dir.toAbsolutePath().normalize();
        Path target = root.resolve(rel).normalize();
        if (!allowed || !target.startsWith(root) || !Files.isRegularFile(target)) {
            send(exchange, 404, envelope(404, "File not found: " + path, "", new JsonObject()));
            return;
        }
        long length = Files.size(target);
        long start = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        int status = 200;
        if (range != null && range.startsWith("bytes=")) {
            String from = range.substring("bytes=".length()).split("-", 2)[0].trim();
            if (!from.isEmpty()) {
                start = Long.parseLong(from);
            }
            if (start >= length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (length - 1) + "/" + length);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(rel));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = exchange.getRequestMethod().equalsIgnoreCase("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : length - start);
        if (head) {
            return;
        }
        try (RandomAccessFile in = new RandomAccessFile(target.toFile(), "r");
             OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".ttf")) return "font/ttf";
        if (n.endsWith(".otf")) return "font/otf";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        return "application/octet-stream";
    }
}
