/*
 * Stand-in for the retired weather web service that weather/WeatherService calls. It answers, over
 * plain HTTP on this machine, the three requests the app makes, in the formats the app parses:
 *   /forecastrss?w=WOEID&u=c|f            forecast RSS (yweather:units, wind, condition, 5 forecasts)
 *   /v1/public/yql?q=...geo.places...     city search by name prefix, JSON (query.count, results.place)
 *   /v1/public/yql?q=...flickr.places...  reverse lookup of lat/lon to the nearest city, XML (place)
 * Its cities and their forecasts come from cities.txt beside this file; temperatures are kept in
 * Fahrenheit and converted for u=c. Start it with: java stubs/weatherserver/WeatherServer.java [port]
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer implements HttpHandler {
    /** The data file when none is given: the one that ships beside this file. */
    public static final String DATA = "stubs/weatherserver/cities.txt";

    private final List<String[]> cities = new ArrayList<String[]>();
    private final HttpServer server;

    /** Loads the cities of the data file and listens on the loopback port (0 = a free one). */
    public WeatherServer(Path data, int port) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                cities.add(line.split("\\|", -1));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The address the app's weather_server setting takes, e.g. http://127.0.0.1:8765. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath();
        String q = params.containsKey("q") ? params.get("q") : "";
        String body = null;
        if (path.equals("/forecastrss")) {
            body = forecast(params.get("w"), "c".equalsIgnoreCase(params.get("u")));
        } else if (path.equals("/v1/public/yql") && q.contains("geo.places")) {
            Matcher text = Pattern.compile("text=\"([^\"]*?)\\*?\"").matcher(q);
            body = text.find() ? search(text.group(1)) : null;
        } else if (path.equals("/v1/public/yql") && q.contains("flickr.places")) {
            Matcher lat = Pattern.compile("lat=\"([^\"]*)\"").matcher(q);
            Matcher lon = Pattern.compile("lon=\"([^\"]*)\"").matcher(q);
            if (lat.find() && lon.find()) {
                body = nearest(Double.parseDouble(lat.group(1)), Double.parseDouble(lon.group(1)));
            }
        }
        byte[] bytes = (body == null ? "not found\n" : body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The RSS of one city by woeid, days dated from today; null for an unknown woeid. */
    private String forecast(String woeid, boolean celsius) {
        for (String[] city : cities) {
            if (city[0].equals(woeid)) {
                StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<rss version=\"2.0\" xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\"><channel>\n"
                        + "<title>Weather - " + xml(city[1]) + "</title>\n"
                        + "<yweather:location city=\"" + xml(city[1]) + "\" region=\"" + xml(city[3]) + "\" country=\"" + xml(city[5]) + "\"/>\n"
                        + "<yweather:units temperature=\"" + (celsius ? "C" : "F") + "\" speed=\"" + (celsius ? "km/h" : "mph") + "\"/>\n"
                        + "<yweather:wind speed=\"" + (celsius ? Math.round(Integer.parseInt(city[8]) * 1.609) : city[8]) + "\"/>\n"
                        + "<item>\n<yweather:condition temp=\"" + temp(city[9], celsius) + "\" code=\"" + city[10] + "\"/>\n");
                String[] days = city[11].split(" ");
                // Forecasts here are fixed values read from the data file, and only their dates
                // move so that the first day is today, whereas the real service reported live
                // conditions and forecasts.
                LocalDate day = LocalDate.now();
                for (int i = 0; i < days.length; i++, day = day.plusDays(1)) {
                    String[] lowHighCode = days[i].split("/");
                    rss.append("<yweather:forecast day=\"").append(day.format(DateTimeFormatter.ofPattern("EEE", Locale.US)))
                            .append("\" date=\"").append(day.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US)))
                            .append("\" low=\"").append(temp(lowHighCode[0], celsius))
                            .append("\" high=\"").append(temp(lowHighCode[1], celsius))
                            .append("\" code=\"").append(lowHighCode[2]).append("\"/>\n");
                }
                return rss.append("</item>\n</channel></rss>\n").toString();
            }
        }
        return null;
    }

    private static long temp(String fahrenheit, boolean celsius) {
        int f = Integer.parseInt(fahrenheit);
        return celsius ? Math.round((f - 32) * 5 / 9.0) : f;
    }

    /** The cities whose name starts with the text, as the place search's JSON. */
    private String search(String text) {
        List<String> places = new ArrayList<String>();
        for (String[] city : cities) {
            if (city[1].toLowerCase(Locale.US).startsWith(text.trim().toLowerCase(Locale.US))) {
                // Every match gets the same fixed place type, Town with code 7, whatever the city,
                // whereas the real search reported each place's own type.
                StringBuilder place = new StringBuilder("{\"woeid\":\"" + city[0] + "\",\"placeTypeName\":{\"code\":\"7\",\"content\":\"Town\"},\"name\":" + json(city[1]));
                place.append(",\"country\":{\"type\":\"Country\",\"content\":").append(json(city[5])).append('}');
                for (int j = 1; j <= 3; j++) {
                    place.append(",\"admin").append(j).append("\":")
                            .append(city[1 + j].isEmpty() ? "null" : "{\"content\":" + json(city[1 + j]) + "}");
                }
                places.add(place.append('}').toString());
            }
        }
        String results = places.isEmpty() ? "null"
                : "{\"place\":" + (places.size() == 1 ? places.get(0) : places.toString()) + "}";
        return "{\"query\":{\"count\":" + places.size() + ",\"lang\":\"en-US\",\"results\":" + results + "}}\n";
    }

    /** The city nearest to lat/lon, as the reverse lookup's XML. */
    private String nearest(double lat, double lon) {
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String[] city : cities) {
            double dLat = Double.parseDouble(city[6]) - lat;
            double dLon = (Double.parseDouble(city[7]) - lon) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLon * dLon < bestDistance) {
                bestDistance = dLat * dLat + dLon * dLon;
                best = city;
            }
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<query xmlns:yahoo=\"http://www.yahooapis.com/v1/base.rng\" yahoo:count=\"1\">"
                + "<results><places accuracy=\"11\" total=\"1\"><place place_type=\"Town\" woeid=\"" + best[0]
                + "\" latitude=\"" + best[6] + "\" longitude=\"" + best[7] + "\" woe_name=\"" + xml(best[1]) + "\">"
                + xml(best[1] + ", " + best[2] + ", " + best[5]) + "</place></places></results></query>\n";
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        WeatherServer server = new WeatherServer(Paths.get(args.length > 1 ? args[1] : DATA),
                args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("weather server at " + server.url());
    }
}
