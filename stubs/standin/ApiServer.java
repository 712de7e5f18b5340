package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API server, which can't be had here. It keeps users (id, email, title,
 * bearer token, active and archived enrollments), courses, a fraud list and a country, seeded from
 * one JSON file, and computes each answer from that state. A request that needs a user and has no
 * valid bearer token gets 405, not authenticated. It listens on a free loopback port.
 */
public class ApiServer {

    static class User {
        long id;
        String email;
        String title;
        String token;
        List<Long> courses = new ArrayList<>();
        List<Long> archived = new ArrayList<>();
    }

    static class Course {
        long id;
        String title;
        String localPriceCurrencyCode;
        Long localPriceAmountMicros;
    }

    static class State {
        String country;
        List<User> users = new ArrayList<>();
        List<Course> courses = new ArrayList<>();
        List<Long> fraud = new ArrayList<>();
    }

    private static final Pattern VISITOR_COOKIE = Pattern.compile("(?:^|;\\s*)__udmyvstr=([^;]+)");

    private final Gson gson = new Gson();
    private final State state;
    private final HttpServer server;

    /**
     * The UTM values of each visit request, in the order they came.
     */
    public final List<Map<String, String>> visitUtms = new ArrayList<>();
    /**
     * Every visitor hash that a visit was made for.
     */
    public final Set<String> visitors = new LinkedHashSet<>();
    /**
     * Each device registration: its target and the body that was sent.
     */
    public final List<JsonObject> registrations = new ArrayList<>();

    public ApiServer(String seedJson) throws IOException {
        state = gson.fromJson(seedJson, State.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The ids of the user's active enrollments.
     */
    public synchronized List<Long> getCourseIds(long userId) {
        User user = findUser(userId);
        return user == null ? new ArrayList<>() : new ArrayList<>(user.courses);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            Matcher matcher;
            if (request.equals("GET /api-1.1/visits")) {
                visit(exchange, query);
            } else if ((matcher = Pattern.compile("GET /api-1.1/fraud-users/(\\d+)").matcher(request)).matches()) {
                User user = findUser(Long.parseLong(matcher.group(1)));
                boolean listed = user != null && state.fraud.contains(user.id);
                send(exchange, listed ? 200 : 404, listed ? userJson(user) : null);
            } else if ((matcher = Pattern.compile("GET /api-1.1/courses/(\\d+)").matcher(request)).matches()) {
                Course course = findCourse(Long.parseLong(matcher.group(1)));
                send(exchange, course != null ? 200 : 404, course);
            } else if ((matcher = Pattern.compile("POST /api-1.1/devices/([^/]+)").matcher(request)).matches()) {
                JsonObject registration = new JsonObject();
                registration.addProperty("target", matcher.group(1));
                registration.add("body", gson.fromJson(readBody(exchange), JsonObject.class));
                registrations.add(registration);
                send(exchange, 201, registration);
            } else {
                handleUserRequest(exchange, request, query);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, null);
        } finally {
            exchange.close();
        }
    }

    /**
     * Requests that are made for the bearer's user.
     */
    private void handleUserRequest(HttpExchange exchange, String request, Map<String, String> query) throws IOException {
        User user = findBearer(exchange.getRequestHeaders().getFirst("Authorization"));
        Matcher matcher;
        if (request.equals("GET /api-1.1/users/me") && user != null) {
            send(exchange, 200, userJson(user));
        } else if ((matcher = Pattern.compile("GET /api-2.0/users/me/(subscribed|archived)-courses").matcher(request)).matches() && user != null) {
            List<Long> ids = matcher.group(1).equals("archived") ? user.archived : user.courses;
            int pageSize = Integer.parseInt(query.get("page_size"));
            int from = (Integer.parseInt(query.get("page")) - 1) * pageSize;
            List<Course> results = new ArrayList<>();
            for (int i = from; i >= 0 && i < ids.size() && i < from + pageSize; i++) {
                results.add(findCourse(ids.get(i)));
            }
            JsonObject page = new JsonObject();
            page.addProperty("count", ids.size());
            page.add("results", gson.toJsonTree(results));
            send(exchange, 200, page);
        } else if ((matcher = Pattern.compile("POST /api-1.1/courses/(\\d+)/paid-enrollments").matcher(request)).matches() && user != null) {
            Course course = findCourse(Long.parseLong(matcher.group(1)));
            if (course == null) {
                send(exchange, 404, null);
            } else if (!BillingService.holds(parse(readBody(exchange)).get("purchase_token"))) {
                // Only a purchase that the store holds pays for an enrollment.
                send(exchange, 402, null);
            } else {
                user.archived.remove(course.id);
                if (!user.courses.contains(course.id)) {
                    user.courses.add(course.id);
                }
                send(exchange, 201, course);
            }
        } else if (user == null && request.matches("(GET /api-1.1/users/me|GET /api-2.0/users/me/.*|POST /api-1.1/courses/.*)")) {
            send(exchange, 405, null);
        } else {
            send(exchange, 404, null);
        }
    }

    /**
     * A new visit hash on each call, for the visitor of the cookie sent, or a new visitor.
     */
    private void visit(HttpExchange exchange, Map<String, String> query) throws IOException {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        Matcher matcher = VISITOR_COOKIE.matcher(cookies == null ? "" : cookies);
        String visitor = matcher.find() ? matcher.group(1) : UUID.randomUUID().toString();
        visitors.add(visitor);
        Map<String, String> utms = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (entry.getKey().startsWith("utm_")) {
                utms.put(entry.getKey(), entry.getValue());
            }
        }
        visitUtms.add(utms);
        JsonObject visit = new JsonObject();
        visit.addProperty("hash", UUID.randomUUID().toString());
        visit.add("visitor", object("hash", visitor));
        visit.add("country", object("id", state.country));
        send(exchange, 200, visit);
    }

    private static JsonObject object(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    private static JsonObject userJson(User user) {
        JsonObject object = new JsonObject();
        object.addProperty("id", user.id);
        object.addProperty("email", user.email);
        object.addProperty("title", user.title);
        return object;
    }

    private User findBearer(String authorization) {
        for (User user : state.users) {
            if (authorization != null && user.token != null && authorization.equals("Bearer " + user.token)) {
                return user;
            }
        }
        return null;
    }

    private User findUser(long id) {
        for (User user : state.users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    private Course findCourse(long id) {
        for (Course course : state.courses) {
            if (course.id == id) {
                return course;
            }
        }
        return null;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> values = new LinkedHashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = (body == null ? "{}" : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
