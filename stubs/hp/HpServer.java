/*
 * Stand-in for the game's hp server: answers every GET with {"hp":"<value>"} on a loopback port.
 * Run: java stubs/hp/HpServer.java [port] [hp]   (defaults 8765 and 1)
 */
package hp;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class HpServer {
    public static HttpServer start(int port, final String hp) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Context "/" matches every path and method, so /hp and any other request get the same
        // fixed hp body.
        server.createContext("/", exchange -> {
            byte[] body = ("{\"hp\":\"" + hp + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port, args.length > 1 ? args[1] : "1");
        System.out.println("hp server on http://127.0.0.1:" + port + "/hp");
    }
}
