// Stand-in for the OpenWeatherMap "current weather" service (api.openweathermap.org), which cannot be reached here.
// It answers GET /data/2.5/weather?q=CITY&units=metric&APPID=KEY from the small table of cities below, and gives
// OpenWeatherMap's not-found answer (HTTP 404, {"cod":"404","message":"city not found"}) for any other city.
// Start it with `java weatherserver.WeatherServer [port]` (default 8089) or from a test with start(0), and point the
// app's weather base address (string weather_base_url / preference pref_key__weather_base_url) at http://127.0.0.1:PORT.
package weatherserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class WeatherServer {

    /** One known city: the name the service answers with, the main condition and the temperature in °C. */
    static final class City {
        final String name;
        final String condition;
        final double temp;

        City(String name, String condition, double temp) {
            this.name = name;
            this.condition = condition;
            this.temp = temp;
        }
    }

    static final Map<String, City> CITIES = new LinkedHashMap<String, City>();

    static {
        add("New York", "Clouds", 12.4);
        add("London", "Rain", 9.8);
        add("Paris", "Clear", 15.2);
        add("Berlin", "Clouds", 7.5);
        add("Tokyo", "Clear", 18.6);
        add("Sydney", "Clear", 24.3);
        add("Mumbai", "Haze", 31.2);
        add("Cairo", "Clear", 28.9);
        add("Moscow", "Snow", -4.6);
        add("Toronto", "Mist", 3.1);
    }

    static void add(String name, String condition, double temp) {
        CITIES.put(name.toLowerCase(Locale.ENGLISH), new City(name, condition, temp));
    }

    private final ServerSocket serverSocket;
    private final Thread thread;

    private WeatherServer(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        }, "weather-stand-in");
        this.thread.setDaemon(true);
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free port). */
    public static WeatherServer start(int port) throws IOException {
        WeatherServer server = new WeatherServer(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
        server.thread.start();
        return server;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** The base address to give the app, e.g. http://127.0.0.1:8089 */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                try {
                    handle(socket);
                } finally {
                    socket.close();
                }
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void handle(Socket socket) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = reader.readLine();
        if (requestLine == null) {
            return;
        }
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            // skip the headers
        }
        String[] parts = requestLine.split(" ");
        int status;
        String body;
        if (parts.length < 2 || !"GET".equals(parts[0])) {
            status = 405;
            body = "{\"cod\":\"405\",\"message\":\"method not allowed\"}";
        } else {
            String target = parts[1];
            String path = target;
            String query = "";
            int q = target.indexOf('?');
            if (q >= 0) {
                path = target.substring(0, q);
                query = target.substring(q + 1);
            }
            if (!"/data/2.5/weather".equals(path)) {
                status = 404;
                body = "{\"cod\":\"404\",\"message\":\"Internal error\"}";
            } else {
                // The APPID key is never read, so any key or none gets an answer. The real service
                // refuses a missing or invalid key with HTTP 401.
                String cityName = param(query, "q");
                if (cityName == null || cityName.trim().isEmpty()) {
                    status = 400;
                    body = "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}";
                } else {
                    City city = CITIES.get(cityName.trim().toLowerCase(Locale.ENGLISH));
                    if (city == null) {
                        status = 404;
                        body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
                    } else {
                        status = 200;
                        // Any units value other than imperial, including a missing one, gives
                        // Celsius here. The real service gives kelvin when units is left out.
                        body = json(city, "imperial".equals(param(query, "units")));
                    }
                }
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + status + " " + reason(status) + "\r\n"
                + "Content-Type: application/json; charset=utf-8\r\n"
                + "Content-Length: " + bytes.length + "\r\n"
                + "Connection: close\r\n\r\n";
        OutputStream out = socket.getOutputStream();
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    private static String param(String query, String name) throws UnsupportedEncodingException {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            if (key.equals(name)) {
                return eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : "";
            }
        }
        return null;
    }

    /**
     * The answer carries only weather, main, name and cod, with temp_min and temp_max equal to
     * temp. The service's answer also holds fields such as coord, wind and sys.
     */
    private static String json(City city, boolean fahrenheit) {
        double temp = fahrenheit ? city.temp * 9 / 5 + 32 : city.temp;
        return String.format(Locale.ENGLISH,
                "{\"weather\":[{\"main\":\"%s\",\"description\":\"%s\"}],"
                        + "\"main\":{\"temp\":%.2f,\"temp_min\":%.2f,\"temp_max\":%.2f},"
                        + "\"name\":\"%s\",\"cod\":200}",
                city.condition, city.condition.toLowerCase(Locale.ENGLISH), temp, temp, temp, city.name);
    }

    private static String reason(int status) {
        switch (status) {
            case 200:
                return "OK";
            case 400:
                return "Bad Request";
            case 404:
                return "Not Found";
            default:
                return "Method Not Allowed";
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        WeatherServer server = start(port);
        System.out.println("Weather stand-in listening on " + server.getBaseUrl());
        server.thread.join();
    }
}
