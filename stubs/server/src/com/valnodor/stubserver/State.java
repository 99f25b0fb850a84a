package com.valnodor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the insurer's server: its data. One JSON object merged from every
 * {@code stubs/server/data/*.json} (in file-name order: arrays are appended, objects merged,
 * other values replaced), then read and changed by the actions. Top-level members are
 * collections such as "users", "policies", "banners", "tiles", "visitors".
 * <p>
 * The server runs each action while holding this object's lock; tests that read while the app
 * may be calling can do the same ({@code synchronized (StubServer.state()) {...}}).
 */
public final class State {

    private final Path dataDir;
    private JsonObject root = new JsonObject();
    private long sequence = 1000;

    public State(Path dataDir) {
        this.dataDir = dataDir;
        reload();
    }

    /** Reloads the seed data, dropping every change. */
    public synchronized void reload() {
        JsonObject merged = new JsonObject();
        if (dataDir != null && Files.isDirectory(dataDir)) {
            try (Stream<Path> files = Files.list(dataDir)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().collect(Collectors.toList())) {
                    JsonElement data = Json.parse(Files.readString(file, StandardCharsets.UTF_8));
                    if (!data.isJsonObject()) throw new IllegalStateException(file + ": not a JSON object");
                    merge(merged, data.getAsJsonObject());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        root = merged;
        sequence = 1000;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (String key : from.keySet()) {
            JsonElement old = into.get(key);
            JsonElement add = from.get(key);
            if (old != null && old.isJsonArray() && add.isJsonArray()) old.getAsJsonArray().addAll(add.getAsJsonArray());
            else if (old != null && old.isJsonObject() && add.isJsonObject()) merge(old.getAsJsonObject(), add.getAsJsonObject());
            else into.add(key, add);
        }
    }

    /** The whole state (live, not a copy). */
    public synchronized JsonObject root() {
        return root;
    }

    /** A top-level array, created empty when missing. */
    public synchronized JsonArray array(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A top-level object, created empty when missing. */
    public synchronized JsonObject object(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** The objects of a collection. */
    public synchronized List<JsonObject> all(String collection) {
        return Json.objects(array(collection));
    }

    /** The first object of a collection whose field equals value (as text, ignoring case), or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        List<JsonObject> found = filter(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The objects of a collection whose field equals value (as text, ignoring case). */
    public synchronized List<JsonObject> filter(String collection, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        if (value == null) return found;
        for (JsonObject o : all(collection)) {
            if (value.equalsIgnoreCase(Json.str(o, field))) found.add(o);
        }
        return found;
    }

    /** Appends an object to a collection and returns it. */
    public synchronized JsonObject add(String collection, JsonObject item) {
        array(collection).add(item);
        return item;
    }

    /** A user by mobile number, e-mail or customer id, or null. */
    public synchronized JsonObject user(String login) {
        if (login == null) return null;
        for (String field : new String[]{"mobile", "email", "customer_id"}) {
            JsonObject u = find("users", field, login.trim());
            if (u != null) return u;
        }
        return null;
    }

    /** A policy by its number, or null. */
    public synchronized JsonObject policy(String policyNumber) {
        return find("policies", "policy_number", policyNumber);
    }

    /** A fresh id: prefix plus a number counting up from 1001 ("V" gives V1001, V1002...). */
    public synchronized String nextId(String prefix) {
        return prefix + (++sequence);
    }

    @Override
    public synchronized String toString() {
        return root.toString();
    }
}
