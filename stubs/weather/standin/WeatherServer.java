// Stand-in for the weather server the app asks (no such service can be reached here): a small HTTP
// server on 127.0.0.1 that a run or a test starts. GET /current.json?q=lat,lon answers the fields the
// app reads (current.temp_c, current.temp_f, current.condition.icon) worked out from the query, and
// GET /icons/<name>.png serves the icon the answer names. start() sets the system property
// "weather.base.url" the app reads its server from.
package weather.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

public final class WeatherServer {
    private static final byte[] ICON = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAN0lEQVR42mNgoAX4f5D9PzZMkWaiDCGkGa8hxGrGagipmjEMGTWACgZQHI1U"
            + "SUhUScpUyUykAgBFfbC4xGCaZgAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private int requests;

    private WeatherServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of 127.0.0.1 and points the app at it. */
    public static WeatherServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        WeatherServer weather = new WeatherServer(http);
        http.createContext("/current.json", weather::current);
        http.createContext("/icons/", weather::icon);
        http.start();
        System.setProperty("weather.base.url", weather.baseUrl());
        return weather;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Weather requests answered so far. */
    public synchronized int getRequests() {
        return requests;
    }

    public void stop() {
        System.clearProperty("weather.base.url");
        server.stop(0);
    }

    /** The temperature in °C the server gives a latitude: 30 at the equator, 1 less per 3 degrees. */
    public static double celsiusAt(double latitude) {
        return Math.round((30 - Math.abs(latitude) / 3) * 10) / 10.0;
    }

    private void current(HttpExchange exchange) throws IOException {
        synchronized (this) {
            requests++;
        }
        String query = exchange.getRequestURI().getRawQuery();
        double lat = Double.NaN;
        double lon = Double.NaN;
        if (query != null) {
            for (String part : query.split("&")) {
                if (part.startsWith("q=")) {
                    String[] latLon = URLDecoder.decode(part.substring(2), StandardCharsets.UTF_8.name()).split(",");
                    try {
                        lat = Double.parseDouble(latLon[0].trim());
                        lon = Double.parseDouble(latLon[1].trim());
                    } catch (RuntimeException e) {
                        lat = Double.NaN;
                    }
                }
            }
        }
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            send(exchange, 400, "application/json", "{\"error\":{\"code\":1006,\"message\":\"No location found.\"}}"
                .getBytes(StandardCharsets.UTF_8));
            return;
        }
        double c = celsiusAt(lat);
        double f = Math.round((c * 9 / 5 + 32) * 10) / 10.0;
        String icon = c >= 20 ? "113" : c >= 10 ? "116" : "122";
        String host = "//127.0.0.1:" + server.getAddress().getPort() + "/icons/" + icon + ".png";
        String json = String.format(Locale.US,
            "{\"location\":{\"lat\":%.4f,\"lon\":%.4f},"
                + "\"current\":{\"temp_c\":%.1f,\"temp_f\":%.1f,\"condition\":{\"text\":\"%s\",\"icon\":\"%s\",\"code\":%s}}}",
            lat, lon, c, f, c >= 20 ? "Sunny" : c >= 10 ? "Partly cloudy" : "Overcast", host, icon);
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void icon(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().endsWith(".png")) {
            send(exchange, 200, "image/png", ICON);
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
