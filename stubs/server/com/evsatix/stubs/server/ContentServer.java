// Stand-in for the app's content server (ads, hot feed, spaces, files, images, web pages), serving content.json on loopback for tests.
package com.evsatix.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

public final class ContentServer {
  private static final Gson GSON = new Gson();
  private static final Map<String, AtomicInteger> HITS = new ConcurrentHashMap<String, AtomicInteger>();
  private static final Set<String> FOLLOWED = ConcurrentHashMap.newKeySet();
  private static final AtomicInteger REQUESTS = new AtomicInteger();
  private static final AtomicInteger BUSY = new AtomicInteger();
  private static HttpServer server;
  private static String base;
  private static JsonObject data;

  private ContentServer() {}

  public static synchronized void start(String baseUrl) {
    if (server != null) return;
    try {
      System.setProperty("java.awt.headless", "true");
      base = baseUrl;
      final URI uri = URI.create(base);
      String text = new Scanner(ContentServer.class.getResourceAsStream("content.json"), "UTF-8").useDelimiter("\\A").next();
      data = GSON.fromJson(text.replace("{base}", base), JsonObject.class);
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
      server.setExecutor(Executors.newCachedThreadPool());
      server.createContext(uri.getPath(), new HttpHandler() {
        @Override public void handle(HttpExchange x) throws IOException {
          BUSY.incrementAndGet();
          try {
            serve(x, x.getRequestURI().getPath().substring(uri.getPath().length()));
          } finally {
            BUSY.decrementAndGet();
          }
        }
      });
      server.start();
    } catch (IOException e) {
      throw new IllegalStateException("content server failed to start on " + baseUrl, e);
    }
  }

  public static int hits(String path) {
    AtomicInteger n = HITS.get(path);
    return n == null ? 0 : n.get();
  }

  /** Requests being answered now. */
  public static int busy() {
    return BUSY.get();
  }

  public static boolean isFollowed(String userId) {
    return FOLLOWED.contains(userId);
  }

  private static void serve(HttpExchange x, String p) throws IOException {
    String type = "application/json; charset=utf-8";
    byte[] b = null;
    Map<String, String> q = new HashMap<String, String>();
    String raw = x.getRequestURI().getQuery();
    if (raw != null) for (String kv : raw.split("&")) q.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
    String id = q.get("fileId"), name = id == null ? null : str(data.getAsJsonObject("files"), id);
    JsonObject spaces = data.getAsJsonObject("spaces");
    JsonElement j = null;
    if (p.equals("ad")) j = ad(q.get("slot"));
    else if (p.startsWith("track/")) {
      hit(p);
      b = "ok".getBytes("UTF-8");
      type = "text/plain";
    } else if (p.equals("hot")) {
      j = new JsonArray();
      for (JsonElement row : page(data.getAsJsonArray("hot"), q.get("page"))) ((JsonArray) j).add(hotRow(row.getAsJsonObject()));
    } else if (p.equals("follow") && data.getAsJsonObject("users").has(q.get("userId"))) {
      FOLLOWED.add(q.get("userId"));
      j = obj("userId", q.get("userId"));
      ((JsonObject) j).addProperty("isFollowed", 1);
    } else if (p.equals("carousel")) j = data.get("carousel");
    else if (p.equals("file") && name != null) {
      j = obj("fileId", id, "fileName", name, "imgUrl", base + "img/" + id + ".png", "playUrl", base + "files/" + name);
    } else if (p.equals("download/info") && name != null) {
      j = obj("url", base + "files/" + name, "destFileName", name, "destFileId", "d-" + id);
      ((JsonObject) j).addProperty("fileSize", fileBytes(name).length);
    } else if (p.equals("download/start") && name != null) {
      hit(p);
      j = obj("fileId", id);
      ((JsonObject) j).addProperty("started", true);
    } else if (p.startsWith("files/")) {
      b = fileBytes(p.substring(6));
      type = "application/octet-stream";
    } else if (p.equals("space") && spaces.has(q.get("id"))) {
      j = new JsonArray();
      for (JsonElement e : page(spaces.getAsJsonArray(q.get("id")), q.get("page"))) ((JsonArray) j).add(item(e.getAsString()));
    } else if (p.startsWith("img/")) {
      b = png(p);
      type = "image/png";
    } else if (p.startsWith("web/")) {
      b = ("<html><body><h1>" + p.substring(4) + "</h1><a href=\"" + base + "web/more\">more</a></body></html>").getBytes("UTF-8");
      type = "text/html";
    }
    if (j != null) b = GSON.toJson(j).getBytes("UTF-8");
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
    if (b != null) x.getResponseBody().write(b);
    x.close();
  }

  private static JsonObject ad(String slot) {
    String id = slot + "-" + REQUESTS.incrementAndGet();
    JsonObject r = obj("requestId", id);
    JsonArray ads = new JsonArray();
    JsonObject sd = data.getAsJsonObject("slots").getAsJsonObject(slot);
    if (sd != null) {
      JsonObject pub = sd.deepCopy(), events = new JsonObject(), ad = new JsonObject();
      pub.add("screenshots", obj("url", base + "img/ad-" + slot + ".png"));
      events.add("impression", array(base + "track/impression?req=" + id));
      events.add("click", array(base + "track/click?req=" + id));
      ad.add("pubContent", pub);
      ad.add("eventTracking", events);
      ads.add(ad);
    }
    r.add("ads", ads);
    return r;
  }

  private static JsonObject hotRow(JsonObject row) {
    JsonObject o = row.deepCopy();
    if (o.has("userId")) {
      String u = o.get("userId").getAsString(), f = o.get("fileId").getAsString();
      for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("users").getAsJsonObject(u).entrySet()) o.add(e.getKey(), e.getValue());
      o.addProperty("userVideoCount", data.getAsJsonObject("spaces").getAsJsonArray(u).size());
      o.addProperty("isFollowed", FOLLOWED.contains(u) ? 1 : 0);
      o.addProperty("videoName", str(data.getAsJsonObject("files"), f).replaceFirst("\\.\\w+$", ""));
      o.addProperty("videoIconUrl", base + "img/" + f + ".png");
    }
    return o;
  }

  private static JsonObject item(String id) {
    boolean ad = id.startsWith("ad:");
    if (ad) id = id.substring(3);
    String folder = str(data.getAsJsonObject("folders"), id);
    if (folder != null) return obj("kind", "folder", "fileId", id, "folderName", folder);
    JsonObject o = obj("kind", "file", "fileId", id, "fileName", str(data.getAsJsonObject("files"), id), "imgUrl", base + "img/" + id + ".png");
    if (ad) o.add("advertBean", GSON.toJsonTree(new HashMap<String, Boolean>()));
    return o;
  }

  private static JsonArray page(JsonArray all, String page) {
    int from = ((page == null ? 1 : Integer.parseInt(page)) - 1) * 10;
    JsonArray r = new JsonArray();
    for (int i = Math.max(from, 0); i < Math.min(from + 10, all.size()); i++) r.add(all.get(i));
    return r;
  }

  private static byte[] fileBytes(String name) {
    byte[] b = new byte[4096];
    for (int i = 0; i < b.length; i++) b[i] = (byte) name.charAt(i % name.length());
    return b;
  }

  private static byte[] png(String name) throws IOException {
    BufferedImage img = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < 64 * 36; i++) img.setRGB(i % 64, i / 64, name.hashCode() & 0xFFFFFF);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(img, "png", out);
    return out.toByteArray();
  }

  private static void hit(String path) {
    HITS.putIfAbsent(path, new AtomicInteger());
    HITS.get(path).incrementAndGet();
  }

  private static String str(JsonObject o, String key) {
    JsonElement e = key == null ? null : o.get(key);
    return e == null ? null : e.getAsString();
  }

  private static JsonObject obj(String... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
    return o;
  }

  private static JsonArray array(String s) {
    JsonArray a = new JsonArray();
    a.add(s);
    return a;
  }
}
