package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.arnx.jsonic.JSON;

/**
 * Stand-in for the app's server (Constants.MOREAPPURL and ADMANAGWEURL), which can't be had here.
 * It answers from data.json in its folder, read anew for each request: getApps with the apps of
 * the posted category_id as {"code":"200","data":[...]} ("404" and no apps for a category it
 * lacks), getAd with the ad ({} when there is none), and /files/NAME with the folder's files/NAME.
 * "{host}" in data.json becomes the address the request was sent to.
 * Start: mvn -q compile exec:java -Dexec.mainClass=appserver.AppServer [-Dalvedex.server=http://127.0.0.1:PORT]
 */
public class AppServer {

	private final HttpServer server;
	private final File dir;

	public AppServer(int port, File dir) throws IOException {
		this.dir = dir;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/AppServer/gb/getApps", this::apps);
		server.createContext("/AppServer/subway/getAd", this::ad);
		server.createContext("/files/", this::file);
		server.start();
	}

	/** Starts on the port of the "alvedex.server" setting, as the app is pointed at it. */
	public static AppServer start(File dir) throws IOException {
		return new AppServer(URI.create(System.getProperty("alvedex.server", "http://127.0.0.1:18999")).getPort(), dir);
	}

	public void stop() {
		server.stop(0);
	}

	private Map<String, Object> data(HttpExchange ex) throws IOException {
		String text = new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8);
		return JSON.decode(text.replace("{host}", ex.getRequestHeaders().getFirst("Host")));
	}

	private void apps(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String category = null;
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2 && kv[0].equals("category_id"))
				category = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
		}
		Map<?, ?> apps = (Map<?, ?>) data(ex).get("apps");
		Object list = apps.get(category);
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("code", list == null ? "404" : "200");
		answer.put("data", list == null ? new ArrayList<Object>() : list);
		send(ex, 200, JSON.encode(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
	}

	private void ad(HttpExchange ex) throws IOException {
		Object ad = data(ex).get("ad");
		send(ex, 200, JSON.encode(ad == null ? new HashMap<String, Object>() : ad).getBytes(StandardCharsets.UTF_8),
				"application/json; charset=UTF-8");
	}

	private void file(HttpExchange ex) throws IOException {
		File f = new File(new File(dir, "files"), new File(ex.getRequestURI().getPath()).getName());
		if (f.isFile())
			send(ex, 200, Files.readAllBytes(f.toPath()), "image/png");
		else
			send(ex, 404, new byte[0], "text/plain");
	}

	private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		AppServer server = start(new File("stubs/appserver"));
		System.out.println("app server on port " + server.server.getAddress().getPort());
	}
}
