// Stand-in for a SonarQube server, which can't be had here: it answers only GET /api/measures/component
// (parameters component and metricKeys) from a measures file, one "component metric value" a line, and
// 404 for a component the file doesn't name. It does not answer the scanner of sonar:sonar.
// Run: java stubs/SonarStub.java <measures file> <port file> [seconds]
// It listens on a free port of 127.0.0.1, writes that port to the port file, and stops after the seconds
// (default 300).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class SonarStub {

    public static void main(String[] args) throws Exception {
        Map<String, Map<String, String>> measures = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length == 3)
                measures.computeIfAbsent(fields[0], key -> new LinkedHashMap<>()).put(fields[1], fields[2]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/measures/component", exchange -> answer(exchange, measures));
        server.start();
        Files.writeString(Path.of(args[1]), String.valueOf(server.getAddress().getPort()));
        Thread.sleep(1000L * (args.length > 2 ? Integer.parseInt(args[2]) : 300));
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, Map<String, Map<String, String>> measures) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        String component = query.getOrDefault("component", "");
        Map<String, String> known = measures.get(component);
        String body;
        int status = 200;
        if (!"GET".equals(exchange.getRequestMethod()) || known == null) {
            status = 404;
            body = "{\"errors\":[{\"msg\":\"Component key '" + component + "' not found\"}]}";
        } else {
            body = Arrays.stream(query.getOrDefault("metricKeys", "").split(","))
                    .filter(known::containsKey)
                    .map(metric -> "{\"metric\":\"" + metric + "\",\"value\":\"" + known.get(metric) + "\"}")
                    .collect(Collectors.joining(",", "{\"component\":{\"key\":\"" + component + "\",\"measures\":[", "]}}"));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
