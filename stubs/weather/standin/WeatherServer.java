// Stand-in for the weather server the app asks (no such service can be reached here): a small HTTP
// server on 127.0.0.1 that a run or a test starts. GET /current.json?q=lat,lon answers the fields the
// app reads (current.temp_c, current.temp_f, current.condition.icon) worked out from the query.
// The icon it names is scheme-relative ("//127.0.0.1:port/icons/<name>.png") and the app loads it
// over https, so the icons are served by a second, HTTPS server with a certificate made for
// 127.0.0.1 at start (by the JDK's keytool), which this process is set to trust.
// start() sets the system property "weather.base.url" the app reads its server from.
package weather.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Locale;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class WeatherServer {
    private static final byte[] ICON = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAN0lEQVR42mNgoAX4f5D9PzZMkWaiDCGkGa8hxGrGagipmjEMGTWACgZQHI1U"
            + "SUhUScpUyUykAgBFfbC4xGCaZgAAAABJRU5ErkJggg==");

    private static final char[] PASSWORD = "standin".toCharArray();
    private final HttpServer server;
    private final HttpsServer iconServer;
    private int requests;
    private int iconRequests;

    private WeatherServer(HttpServer server, HttpsServer iconServer) {
        this.server = server;
        this.iconServer = iconServer;
    }

    /** Starts the servers on free ports of 127.0.0.1 and points the app at them. */
    public static WeatherServer start() throws IOException {
        InetSocketAddress loopback = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        HttpServer http = HttpServer.create(loopback, 0);
        HttpsServer https = HttpsServer.create(loopback, 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        WeatherServer weather = new WeatherServer(http, https);
        http.createContext("/current.json", weather::current);
        https.createContext("/icons/", weather::icon);
        http.start();
        https.start();
        System.setProperty("weather.base.url", weather.baseUrl());
        return weather;
    }

    /**
     * A key and certificate for 127.0.0.1, made once per process with keytool; the same certificate
     * becomes what this process's HTTPS connections trust.
     */
    private static synchronized SSLContext tls() throws IOException {
        try {
            File store = File.createTempFile("weather-standin", ".p12");
            store.delete();
            store.deleteOnExit();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "weather", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(PASSWORD),
                "-keypass", new String(PASSWORD)).redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            if (process.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, PASSWORD);
            SSLContext server = SSLContext.getInstance("TLS", "SunJSSE");
            server.init(keyManagers.getKeyManagers(), null, null);
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("weather", keys.getCertificate("weather"));
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(trusted);
            SSLContext client = SSLContext.getInstance("TLS", "SunJSSE");
            client.init(null, trustManagers.getTrustManagers(), null);
            // From here on, HttpsURLConnections using the default factory trust only this
            // certificate, not the usual certificate authorities.
            HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
            return server;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("No TLS for the icon server", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Weather requests answered so far. */
    public synchronized int getRequests() {
        return requests;
    }

    /** Icons served so far. */
    public synchronized int getIconRequests() {
        return iconRequests;
    }

    public void stop() {
        System.clearProperty("weather.base.url");
        server.stop(0);
        iconServer.stop(0);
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
        // The temperature and condition come from latitude alone, not from any real weather;
        // longitude is only echoed back.
        double c = celsiusAt(lat);
        double f = Math.round((c * 9 / 5 + 32) * 10) / 10.0;
        String icon = c >= 20 ? "113" : c >= 10 ? "116" : "122";
        String host = "//127.0.0.1:" + iconServer.getAddress().getPort() + "/icons/" + icon + ".png";
        String json = String.format(Locale.US,
            "{\"location\":{\"lat\":%.4f,\"lon\":%.4f},"
                + "\"current\":{\"temp_c\":%.1f,\"temp_f\":%.1f,\"condition\":{\"text\":\"%s\",\"icon\":\"%s\",\"code\":%s}}}",
            lat, lon, c, f, c >= 20 ? "Sunny" : c >= 10 ? "Partly cloudy" : "Overcast", host, icon);
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void icon(HttpExchange exchange) throws IOException {
        synchronized (this) {
            iconRequests++;
        }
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
