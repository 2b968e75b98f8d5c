package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * The stand-in server's tables, read from the JSON files in the data folder: catalogs, images
 * (catalog contents), templates, music, tags and fonts. File paths in the rows are relative to the
 * data folder; {@link #withUrls} turns them into URLs on this server.
 */
final class DataStore {
    /** Row fields that hold a file path. */
    private static final String[] FILE_FIELDS = {
            "thumbnail_img", "compressed_img", "original_img", "sample_image", "video_file", "zip_file",
            "audio_file", "font_url", "blog_url"};

    final Path dir;
    final List<JsonObject> catalogs;
    final List<JsonObject> images;
    final List<JsonObject> templates;
    final List<JsonObject> music;
    final List<JsonObject> tags;
    final List<JsonObject> fonts;
    /** Help-center "learn" entries (blog_type_id 1 tools, 2 design). */
    final List<JsonObject> blogs;

    DataStore(Path dir) throws IOException {
        this.dir = dir;
        catalogs = read("catalogs.json");
        images = read("images.json");
        templates = read("templates.json");
        music = read("music.json");
        tags = read("tags.json");
        fonts = read("fonts.json");
        blogs = read("blogs.json");
    }

    private List<JsonObject> read(String name) throws IOException {
        List<JsonObject> rows = new ArrayList<>();
        try (Reader reader = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(reader).getAsJsonArray()) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (keep.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    static int intOf(JsonObject row, String field, int fallback) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) {
            return fallback;
        }
        try {
            return e.getAsInt();
        } catch (RuntimeException notNumber) {
            return fallback;
        }
    }

    static String stringOf(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Sub-category of a catalog id, or -1. */
    int subCategoryOfCatalog(int catalogId) {
        for (JsonObject c : catalogs) {
            if (intOf(c, "catalog_id", 0) == catalogId) {
                return intOf(c, "sub_category_id", -1);
            }
        }
        return -1;
    }

    /** Rows whose catalog_id is the given one, or (catalogId <= 0) whose catalog is in subCategoryId. */
    List<JsonObject> byCatalog(List<JsonObject> rows, int catalogId, int subCategoryId) {
        if (catalogId > 0) {
            return filter(rows, r -> intOf(r, "catalog_id", 0) == catalogId);
        }
        if (subCategoryId > 0) {
            return filter(rows, r -> {
                int own = intOf(r, "sub_category_id", -1);
                int sub = own > 0 ? own : subCategoryOfCatalog(intOf(r, "catalog_id", 0));
                return sub == subCategoryId;
            });
        }
        return new ArrayList<>();
    }

    /** Search terms: the text split at commas, trimmed, lower case, empty ones dropped. */
    static List<String> terms(String text) {
        List<String> out = new ArrayList<>();
        if (text != null) {
            for (String t : text.split(",")) {
                String term = t.trim().toLowerCase(Locale.ROOT);
                if (!term.isEmpty()) {
                    out.add(term);
                }
            }
        }
        return out;
    }

    /**
     * True when one of the terms matches one of the words in the row's fields: a word contains the
     * term or the term contains the word ("coffee shop" matches the tag "Coffee").
     */
    static boolean matches(JsonObject row, List<String> terms, String... fields) {
        for (String field : fields) {
            for (String word : stringOf(row, field).split(",")) {
                String w = word.trim().toLowerCase(Locale.ROOT);
                if (w.isEmpty()) {
                    continue;
                }
                for (String term : terms) {
                    if (w.contains(term) || term.contains(w)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** A copy of the rows with every file path made a URL under prefix. */
    static JsonArray withUrls(List<JsonObject> rows, String prefix) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(withUrls(row, prefix));
        }
        return out;
    }

    static JsonObject withUrls(JsonObject row, String prefix) {
        JsonObject copy = row.deepCopy();
        for (String field : FILE_FIELDS) {
            JsonElement e = copy.get(field);
            if (e != null && e.isJsonPrimitive()) {
                String path = e.getAsString();
                if (!path.isEmpty() && !path.startsWith("http://") && !path.startsWith("https://")) {
                    copy.addProperty(field, prefix + path);
                }
            }
        }
        return copy;
    }
}
