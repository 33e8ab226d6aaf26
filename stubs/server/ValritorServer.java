/*
 * Stand-in for the app's cloud server: the "valritor" v1 endpoints API that the generated client
 * com.valritor.server.valritor.Valritor calls under /_ah/api/valritor/v1/. It serves only the six
 * methods the app's jobs call, keeps everything in memory, and binds 127.0.0.1.
 *
 * Run: java stubs/server/ValritorServer.java [port]   (default port 8787)
 */
package com.valritor.server.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * In-memory server for saveProfile, getFavoritesBonusAndMasteredWordsForUser,
 * resetFavoritesBonusAndMasteredWordsForUser, addBonusWordForUser/{word}, getBonusWordsForUser and
 * sendFeedback. A user is the bearer token of the request; word lists are kept per token and
 * appType, the profile and feedback per token.
 */
public class ValritorServer {

    private static final String BASE_PATH = "/_ah/api/valritor/v1/";

    private final HttpServer server;

    /** token -> stored Profile. */
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();

    /** token -> stored Feedback entries, oldest first. */
    private final Map<String, List<Map<String, Object>>> feedback = new HashMap<>();

    /** token + "\n" + appType -> list name (favorites, bonusWords, mastered) -> words. */
    private final Map<String, Map<String, List<String>>> words = new HashMap<>();

    private long nextFeedbackId = 1;

    private ValritorServer(HttpServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws IOException {
        ValritorServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("Valritor stand-in listening on http://127.0.0.1:" + s.getPort() + "/_ah/api/");
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static ValritorServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ValritorServer s = new ValritorServer(httpServer);
        httpServer.createContext(BASE_PATH, s::handle);
        httpServer.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The Feedback objects stored for this token (date, message, userEmail, userName, websafeKey). */
    public synchronized List<Map<String, Object>> feedback(String token) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> f : feedback.getOrDefault(token, new ArrayList<>())) {
            result.add(new LinkedHashMap<>(f));
        }
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Any non-empty bearer token is taken as the user here, with no check. Cloud Endpoints
            // instead resolves the user from an OAuth token that Google has verified.
            if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
                send(exchange, 401, null);
                return;
            }
            String token = auth.substring(7).trim();
            String[] segments = exchange.getRequestURI().getRawPath().substring(BASE_PATH.length()).split("/", -1);
            String method = exchange.getRequestMethod() + " " + segments[0] + (segments.length == 2 ? "/{word}" : "")
                    + (segments.length > 2 ? "/" : "");
            String appType = queryParam(exchange.getRequestURI().getRawQuery(), "appType");
            Object answer;
            synchronized (this) {
                answer = dispatch(exchange, method, segments, token, appType);
            }
            send(exchange, answer == null ? 404 : 200, answer);
        } catch (RuntimeException e) {
            send(exchange, 400, null);
        }
    }

    /** Returns the JSON answer, or null for an unknown method. */
    @SuppressWarnings("unchecked")
    private Object dispatch(HttpExchange exchange, String method, String[] segments, String token, String appType)
            throws IOException {
        switch (method) {
            case "POST saveProfile": {
                Map<String, Object> form = readBody(exchange);
                Map<String, Object> profile = new LinkedHashMap<>();
                profile.put("name", form.get("name"));
                profile.put("userEmail", token);
                profiles.put(token, profile);
                return profile;
            }
            case "GET getFavoritesBonusAndMasteredWordsForUser":
                return new LinkedHashMap<String, Object>(lists(token, appType));
            case "POST resetFavoritesBonusAndMasteredWordsForUser": {
                Map<String, Object> form = readBody(exchange);
                Map<String, List<String>> lists = lists(token, appType);
                lists.put("favorites", copy((List<String>) form.get("favoritesWordList")));
                lists.put("bonusWords", copy((List<String>) form.get("bonusWordsList")));
                lists.put("mastered", copy((List<String>) form.get("masteredWordList")));
                return wrappedTrue();
            }
            case "POST addBonusWordForUser/{word}": {
                String word = URLDecoder.decode(segments[1].replace("+", "%2B"), StandardCharsets.UTF_8);
                List<String> bonusWords = lists(token, appType).get("bonusWords");
                if (!bonusWords.contains(word)) {
                    bonusWords.add(word);
                }
                return wrappedTrue();
            }
            case "GET getBonusWordsForUser": {
                Map<String, Object> collection = new LinkedHashMap<>();
                collection.put("items", lists(token, appType).get("bonusWords"));
                return collection;
            }
            case "POST sendFeedback": {
                Map<String, Object> entry = new LinkedHashMap<>(readBody(exchange));
                entry.put("websafeKey", "feedback-" + nextFeedbackId++);
                feedback.computeIfAbsent(token, k -> new ArrayList<>()).add(entry);
                return entry;
            }
            default:
                return null;
        }
    }

    private Map<String, List<String>> lists(String token, String appType) {
        return words.computeIfAbsent(token + "\n" + appType, k -> {
            Map<String, List<String>> lists = new LinkedHashMap<>();
            lists.put("favorites", new ArrayList<>());
            lists.put("bonusWords", new ArrayList<>());
            lists.put("mastered", new ArrayList<>());
            return lists;
        });
    }

    private static List<String> copy(List<String> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private static Map<String, Object> wrappedTrue() {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("result", Boolean.TRUE);
        return result;
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Reads the JSON object body, undoing the client's gzip. An empty body reads as {}. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> readBody(HttpExchange exchange) throws IOException {
        byte[] raw = readAll(exchange.getRequestBody());
        if (raw.length > 0 && "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            raw = readAll(new GZIPInputStream(new ByteArrayInputStream(raw)));
        }
        String text = new String(raw, StandardCharsets.UTF_8);
        if (text.trim().isEmpty()) {
            return new LinkedHashMap<>();
        }
        return (Map<String, Object>) new JsonReader(text).readDocument();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Errors from this stub (400, 401 and 404) carry no body. Cloud Endpoints sends errors with a
     * JSON error object.
     */
    private static void send(HttpExchange exchange, int status, Object json) throws IOException {
        if (json == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        StringBuilder sb = new StringBuilder();
        writeJson(json, sb);
        byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Writes maps, lists, strings, booleans and null as JSON. */
    private static void writeJson(Object value, StringBuilder sb) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof Boolean) {
            sb.append(value);
        } else if (value instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                sb.append(sep);
                writeJson(String.valueOf(e.getKey()), sb);
                sb.append(':');
                writeJson(e.getValue(), sb);
                sep = ",";
            }
            sb.append('}');
        } else if (value instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object item : (List<?>) value) {
                sb.append(sep);
                writeJson(item, sb);
                sep = ",";
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }
    }

    /** Reads JSON objects, arrays, strings, booleans and null (no numbers). */
    private static final class JsonReader {

        private final String text;
        private int pos;

        JsonReader(String text) {
            this.text = text;
        }

        Object readDocument() {
            Object value = readValue();
            skipSpace();
            if (pos != text.length()) {
                throw new IllegalArgumentException("trailing text at " + pos);
            }
            return value;
        }

        private Object readValue() {
            skipSpace();
            char c = peek();
            if (c == '{') {
                pos++;
                Map<String, Object> map = new LinkedHashMap<>();
                skipSpace();
                if (peek() == '}') {
                    pos++;
                    return map;
                }
                do {
                    skipSpace();
                    String key = readString();
                    skipSpace();
                    expect(':');
                    map.put(key, readValue());
                    skipSpace();
                } while (next() == ',');
                pos--;
                expect('}');
                return map;
            } else if (c == '[') {
                pos++;
                List<Object> list = new ArrayList<>();
                skipSpace();
                if (peek() == ']') {
                    pos++;
                    return list;
                }
                do {
                    list.add(readValue());
                    skipSpace();
                } while (next() == ',');
                pos--;
                expect(']');
                return list;
            } else if (c == '"') {
                return readString();
            } else if (text.startsWith("true", pos)) {
                pos += 4;
                return Boolean.TRUE;
            } else if (text.startsWith("false", pos)) {
                pos += 5;
                return Boolean.FALSE;
            } else if (text.startsWith("null", pos)) {
                pos += 4;
                return null;
            }
            // A JSON number ends up here and throws, so a body that holds one gets a 400. The
            // Cloud Endpoints framework parses standard JSON, numbers included.
            throw new IllegalArgumentException("unexpected '" + c + "' at " + pos);
        }

        private String readString() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            for (char c = next(); c != '"'; c = next()) {
                if (c == '\\') {
                    char e = next();
                    switch (e) {
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'n': sb.append('\n'); break;
                        case 'r': sb.append('\r'); break;
                        case 't': sb.append('\t'); break;
                        case 'u':
                            sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                            pos += 4;
                            break;
                        default: sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private char peek() {
            if (pos >= text.length()) {
                throw new IllegalArgumentException("unexpected end");
            }
            return text.charAt(pos);
        }

        private char next() {
            char c = peek();
            pos++;
            return c;
        }

        private void expect(char c) {
            if (next() != c) {
                throw new IllegalArgumentException("expected '" + c + "' at " + (pos - 1));
            }
        }
    }
}
