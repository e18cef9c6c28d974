package com.obtenex.suspension_trainer.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Replacement for the app's backend server (which can't be had here). A small HTTP server on
 * 127.0.0.1 (port 8089, the app's R.string.api_base_url) that answers the calls of the
 * app's data.remote.ApiService from the data files in resources/server/ (loaded from the class
 * path): the app record, training programs with levels, home screen images, library filters and
 * library exercises, cross promotion, trainers with their audio and beats categories with audio
 * workouts. Users made by sign-up or anonymous creation live in memory; login is checked against
 * them; a user's own subscription is never paid (0 days left), and no call changes that. Media
 * under /media/ are plain placeholders made at request time: solid-colour PNG images and GIFs,
 * one-second beeps as WAV audio, and empty "video" bodies. Unknown ids answer HTTP 404.
 */
public class ReplacementServer {

    public static final int DEFAULT_PORT = 8089;

    private final Gson mGson = new Gson();
    private final Map<String, UserRecord> mUsersByEmail = new HashMap<>();
    private final Map<String, UserRecord> mUsersByToken = new HashMap<>();
    private final Map<String, byte[]> mMedia = new HashMap<>();

    private HttpServer mServer;
    private ExecutorService mExecutor;
    private JsonObject mApp;
    private JsonObject mPrograms;
    private JsonObject mExercises;
    private JsonArray mTrainers;
    private JsonObject mBeats;

    public static void main(String[] args) throws IOException {
        new ReplacementServer().start(DEFAULT_PORT);
        System.out.println("Replacement server listening on http://127.0.0.1:" + DEFAULT_PORT + "/");
    }

    /** Starts serving on 127.0.0.1:port. */
    public synchronized ReplacementServer start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mApp = load("app.json").getAsJsonObject();
        mPrograms = load("programs.json").getAsJsonObject();
        mExercises = load("exercises.json").getAsJsonObject();
        mTrainers = load("trainers.json").getAsJsonArray();
        mBeats = load("beats.json").getAsJsonObject();
        mExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "replacement-server");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        mServer.start();
        return this;
    }

    public synchronized void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mExecutor.shutdownNow();
            mServer = null;
        }
    }

    private JsonElement load(String name) throws IOException {
        try (InputStream in = ReplacementServer.class.getResourceAsStream("/server/" + name)) {
            if (in == null) throw new IOException("missing data file server/" + name);
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] p = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            String method = exchange.getRequestMethod();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            if (method.equals("GET")) {
                handleGet(exchange, p, query);
            } else if (method.equals("POST") && p.length == 2 && p[0].equals("users")) {
                handleUsers(exchange, p[1], parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else {
                notFound(exchange);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", json(error("server error: " + e)));
        } finally {
            exchange.close();
        }
    }

    private void handleGet(HttpExchange exchange, String[] p, Map<String, String> query) throws IOException {
        JsonObject workoutApp = mApp.getAsJsonObject("data").getAsJsonObject("workout_app");
        String appId = workoutApp.get("id").getAsString();
        if (p[0].equals("apps") && p.length == 2 && p[1].equals(mApp.get("app_key").getAsString())) {
            sendJson(exchange, mApp.get("data"));
        } else if (p[0].equals("apps") && p.length == 3 && p[1].equals(appId)) {
            if (p[2].equals("last_updated")) {
                JsonObject app = new JsonObject();
                app.add("last_updated", workoutApp.get("last_updated"));
                JsonObject data = new JsonObject();
                data.add("workout_app", app);
                sendJson(exchange, data);
            } else if (p[2].equals("cross_promo")) {
                sendJson(exchange, mApp.get("cross_promo"));
            } else if (p[2].equals("levels")) {
                sendJson(exchange, levels(mPrograms.getAsJsonObject(workoutApp.get("default_training_program_id").getAsString())));
            } else {
                notFound(exchange);
            }
        } else if (p[0].equals("training_programs") && p.length == 3 && mPrograms.has(p[1])) {
            handleProgram(exchange, p[1], p[2], query);
        } else if (p[0].equals("users") && p.length == 3 && p[1].equals("me") && p[2].equals("subscription")) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            UserRecord user = authorization == null ? null : mUsersByToken.get(authorization.replaceFirst("^Bearer ", ""));
            if (user == null) {
                send(exchange, 401, "application/json", json(status("unauthorized")));
            } else {
                sendJson(exchange, userResponse(user, false));
            }
        } else if (p[0].equals("trainers") && p.length == 1) {
            sendJson(exchange, mTrainers);
        } else if (p[0].equals("trainers") && p.length == 3 && p[2].equals("audio") && findTrainer(p[1]) != null) {
            JsonObject audio = new JsonObject();
            audio.add("trainer_id", findTrainer(p[1]).get("id"));
            audio.add("clips", findTrainer(p[1]).get("clips"));
            sendJson(exchange, audio);
        } else if (p[0].equals("beats") && p.length == 2 && p[1].equals("categories")) {
            sendJson(exchange, mBeats.get("categories"));
        } else if (p[0].equals("beats") && p.length == 4 && p[1].equals("categories") && p[3].equals("workouts")
                && mBeats.getAsJsonObject("workouts").has(p[2])) {
            sendJson(exchange, mBeats.getAsJsonObject("workouts").get(p[2]));
        } else if (p[0].equals("media") && p.length == 3) {
            handleMedia(exchange, p[1], p[2]);
        } else {
            notFound(exchange);
        }
    }

    private void handleProgram(HttpExchange exchange, String id, String what, Map<String, String> query) throws IOException {
        JsonObject program = mPrograms.getAsJsonObject(id);
        JsonObject data = mApp.getAsJsonObject("data");
        boolean isDefault = id.equals(data.getAsJsonObject("workout_app").get("default_training_program_id").getAsString());
        switch (what) {
            case "levels":
                sendJson(exchange, levels(program));
                break;
            case "home_screen_images": {
                JsonObject app = new JsonObject();
                app.add("home_screen_image_collection", isDefault
                        ? data.getAsJsonObject("workout_app").get("home_screen_image_collection")
                        : program.get("home_screen_image_collection"));
                sendJson(exchange, app);
                break;
            }
            case "filters":
                sendJson(exchange, isDefault ? data.get("filter_collection") : program.get("filter_collection"));
                break;
            case "exercises": {
                String filterIds = query.get("filter_ids");
                JsonArray exercises = new JsonArray();
                for (JsonElement exerciseId : program.getAsJsonArray("library_exercise_ids")) {
                    JsonObject exercise = mExercises.getAsJsonObject(exerciseId.getAsString());
                    if (matchesFilters(exercise, filterIds)) exercises.add(exercise);
                }
                sendJson(exchange, exercises);
                break;
            }
            default:
                notFound(exchange);
        }
    }

    /** An exercise matches when no filter is given or it has one of the given filter ids. */
    private static boolean matchesFilters(JsonObject exercise, String filterIds) {
        if (filterIds == null || filterIds.trim().isEmpty()) return true;
        for (String filterId : filterIds.split(",")) {
            for (JsonElement own : exercise.getAsJsonArray("filter_ids")) {
                if (own.getAsString().equals(filterId.trim())) return true;
            }
        }
        return false;
    }

    /** The program's levels with each exercise_id replaced by the exercise itself. */
    private JsonElement levels(JsonObject program) {
        JsonObject levels = program.getAsJsonObject("levels").deepCopy();
        for (JsonElement level : levels.getAsJsonArray("levels")) {
            for (JsonElement week : level.getAsJsonObject().getAsJsonArray("weeks")) {
                for (JsonElement workout : week.getAsJsonObject().getAsJsonArray("workouts")) {
                    for (JsonElement group : workout.getAsJsonObject().getAsJsonArray("exercise_groups")) {
                        for (JsonElement element : group.getAsJsonObject().getAsJsonArray("exercise_group_exercises")) {
                            JsonObject groupExercise = element.getAsJsonObject();
                            groupExercise.add("exercise", mExercises.get(groupExercise.remove("exercise_id").getAsString()));
                        }
                    }
                }
            }
        }
        return levels;
    }

    private JsonObject findTrainer(String id) {
        for (JsonElement trainer : mTrainers) {
            if (trainer.getAsJsonObject().get("id").getAsString().equals(id)) return trainer.getAsJsonObject();
        }
        return null;
    }

    // ---- users ----

    private void handleUsers(HttpExchange exchange, String action, Map<String, String> form) throws IOException {
        String email = form.get("email");
        String password = form.get("password");
        synchronized (mUsersByEmail) {
            switch (action) {
                case "sign_up":
                    if (mUsersByEmail.containsKey(email.trim().toLowerCase())) {
                        sendJson(exchange, status("user_exists"));
                    } else {
                        sendJson(exchange, userResponse(createUser(email.trim().toLowerCase(), password), true));
                    }
                    break;
                case "anonymous":
                    sendJson(exchange, userResponse(createUser(null, null), true));
                    break;
                case "login": {
                    UserRecord user = mUsersByEmail.get(email.trim().toLowerCase());
                    if (user == null || !user.password.equals(password)) {
                        sendJson(exchange, status("invalid_credentials"));
                    } else {
                        user.token = UUID.randomUUID().toString();
                        mUsersByToken.put(user.token, user);
                        sendJson(exchange, userResponse(user, true));
                    }
                    break;
                }
                default:
                    notFound(exchange);
            }
        }
    }

    private UserRecord createUser(String email, String password) {
        UserRecord user = new UserRecord();
        user.email = email;
        user.password = password;
        user.token = UUID.randomUUID().toString();
        if (email != null) mUsersByEmail.put(email, user);
        mUsersByToken.put(user.token, user);
        return user;
    }

    private JsonObject userResponse(UserRecord user, boolean withToken) {
        JsonObject response = status("success");
        JsonObject json = new JsonObject();
        json.addProperty("email", user.email);
        // A user's own subscription is never paid: it has no days left.
        json.addProperty("subscription_days_remaining", 0);
        response.add("user", json);
        if (withToken) {
            JsonObject token = new JsonObject();
            token.addProperty("access_token", user.token);
            response.add("auth_token", token);
        }
        return response;
    }

    private static class UserRecord {
        String email;
        String password;
        String token;
    }

    // ---- media ----

    private void handleMedia(HttpExchange exchange, String kind, String file) throws IOException {
        String name = file.replaceFirst("\\.[^.]*$", "");
        switch (kind) {
            case "images":
                send(exchange, 200, "image/png", media("png:" + name, () -> image(name, "png")));
                break;
            case "gifs":
                send(exchange, 200, "image/gif", media("gif:" + name, () -> image(name, "gif")));
                break;
            case "audio":
                send(exchange, 200, "audio/wav", media("wav", ReplacementServer::beep));
                break;
            case "videos":
                send(exchange, 200, "video/mp4", new byte[0]);
                break;
            default:
                notFound(exchange);
        }
    }

    private interface MediaMaker {
        byte[] make() throws IOException;
    }

    private byte[] media(String key, MediaMaker maker) throws IOException {
        synchronized (mMedia) {
            byte[] bytes = mMedia.get(key);
            if (bytes == null) {
                bytes = maker.make();
                mMedia.put(key, bytes);
            }
            return bytes;
        }
    }

    /** A 48x48 image of one muted colour taken from the name, so that white text stays readable. */
    private static byte[] image(String name, String format) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.5f).getRGB();
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /** One second of a quiet 440 Hz tone: 8 kHz, 8-bit mono WAV. */
    private static byte[] beep() {
        int rate = 8000;
        byte[] wav = new byte[44 + rate];
        writeAscii(wav, 0, "RIFF");
        writeInt(wav, 4, 36 + rate);
        writeAscii(wav, 8, "WAVEfmt ");
        writeInt(wav, 16, 16);
        wav[20] = 1;
        wav[22] = 1;
        writeInt(wav, 24, rate);
        writeInt(wav, 28, rate);
        wav[32] = 1;
        wav[34] = 8;
        writeAscii(wav, 36, "data");
        writeInt(wav, 40, rate);
        for (int i = 0; i < rate; i++) {
            wav[44 + i] = (byte) (128 + 30 * Math.sin(2 * Math.PI * 440 * i / rate));
        }
        return wav;
    }

    private static void writeAscii(byte[] bytes, int offset, String text) {
        for (int i = 0; i < text.length(); i++) bytes[offset + i] = (byte) text.charAt(i);
    }

    private static void writeInt(byte[] bytes, int offset, int value) {
        for (int i = 0; i < 4; i++) bytes[offset + i] = (byte) (value >> (8 * i));
    }

    // ---- plumbing ----

    private static Map<String, String> parseForm(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static JsonObject status(String status) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        return json;
    }

    private static JsonObject error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return json;
    }

    private byte[] json(JsonElement element) {
        return mGson.toJson(element).getBytes(StandardCharsets.UTF_8);
    }

    private void sendJson(HttpExchange exchange, JsonElement element) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json(element));
    }

    private void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "application/json; charset=utf-8", json(error("not found: " + exchange.getRequestURI().getPath())));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
