package com.dalsadex.okwin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The in-memory data: every top-level array of seed.json is a table of JsonObject rows (users,
 * dictionaries, serviceGuides, areas, versions, ...); the top-level object "settings" holds single
 * values. Areas read and change rows in place; nothing is written back to disk.
 */
final class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private JsonObject settings = new JsonObject();

    static Store load(InputStream in) {
        Store s = new Store();
        JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = s.table(e.getKey());
                e.getValue().getAsJsonArray().forEach(x -> rows.add(x.getAsJsonObject()));
            } else if (e.getKey().equals("settings")) {
                s.settings = e.getValue().getAsJsonObject();
            }
        }
        return s;
    }

    /** The live rows of a table (created empty if unknown). */
    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows of a table that pass the filter, in table order. */
    List<JsonObject> where(String table, Predicate<JsonObject> filter) {
        return table(table).stream().filter(filter).collect(Collectors.toList());
    }

    /** The first row whose field equals value, or null. */
    JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) if (value.equals(str(row, field))) return row;
        return null;
    }

    String setting(String name) {
        return str(settings, name);
    }

    /** A field as text, or null when absent or JSON null. */
    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
