// Stand-in for the app's content server (ads, hot feed, spaces, files, images, web pages), serving content.json on loopback for tests.
package com.evsatix.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

public final class ContentServer {
  private static final Charset UTF8 = Charset.forName("UTF-8");
  private static final String JSON = "application/json; charset=utf-8";
  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  private static final Map<String, AtomicInteger> HITS = new ConcurrentHashMap<String, AtomicInteger>();
  private static final Set<String> FOLLOWED = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
  private static final AtomicInteger REQUESTS = new AtomicInteger();
  private static HttpServer server;
  private static String base;
  private static JsonObject data;

  private ContentServer() {}

  public static synchronized void start(String baseUrl) {
    if (server != null) return;
    try {
      System.setProperty("java.awt.headless", "true");
      base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
      final URI uri = URI.create(base);
      String text = new Scanner(ContentServer.class.getResourceAsStream("content.json"), "UTF-8").useDelimiter("\\A").next();
      data = GSON.fromJson(text.replace("{base}", base), JsonObject.class);
      final HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
      s.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
        @Override public Thread newThread(Runnable r) {
          Thread t = new Thread(r, "content-server");
          t.setDaemon(true);
          return t;
        }
      }));
      s.createContext(uri.getPath(), new HttpHandler() {
        @Override public void handle(HttpExchange x) throws IOException {
          serve(x, x.getRequestURI().getPath().substring(uri.getPath().length()));
        }
      });
      // the dispatcher thread inherits daemon status from the thread that starts the server
      Thread t = new Thread(new Runnable() {
        @Override public void run() {
          s.start();
        }
      });
      t.setDaemon(true);
      t.start();
      t.join();
      server = s;
    } catch (Exception e) {
      throw new IllegalStateException("content server failed to start on " + baseUrl, e);
    }
  }

  public static int hits(String path) {
    AtomicInteger n = HITS.get(path);
    return n == null ? 0 : n.get();
  }

  public static boolean isFollowed(String userId) {
    return userId != null && FOLLOWED.contains(userId);
  }

  private static void serve(HttpExchange x, String p) throws IOException {
    int code = 200;
    String type = JSON;
    byte[] b = null;
    try {
      Map<String, String> q = new HashMap<String, String>();
      String raw = x.getRequestURI().getRawQuery();
      if (raw != null) for (String kv : raw.split("&")) {
        int i = kv.indexOf('=');
        if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
      }
      String id = q.get("fileId"), name = id == null ? null : str(data.getAsJsonObject("files"), id);
      JsonObject spaces = data.getAsJsonObject("spaces");
      JsonElement j = null;
      if (p.equals("ad")) j = ad(q.get("slot"));
      else if (p.equals("track/impression") || p.equals("track/click")) {
        hit(p);
        b = "ok".getBytes(UTF8);
        type = "text/plain; charset=utf-8";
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
      } else if (p.startsWith("files/") && isFileName(p.substring(6))) {
        b = fileBytes(p.substring(6));
        type = "application/octet-stream";
      } else if (p.equals("space") && spaces.has(q.get("id"))) {
        j = new JsonArray();
        for (JsonElement e : page(spaces.getAsJsonArray(q.get("id")), q.get("page"))) ((JsonArray) j).add(item(e.getAsString()));
      } else if (p.startsWith("img/") && p.endsWith(".png")) {
        b = png(p.substring(4, p.length() - 4));
        type = "image/png";
      } else if (p.startsWith("web/") && p.length() > 4) {
        b = ("<html><body><h1>" + p.substring(4) + "</h1><a href=\"" + base + "web/more\">more</a></body></html>").getBytes(UTF8);
        type = "text/html; charset=utf-8";
      }
      if (j != null) b = GSON.toJson(j).getBytes(UTF8);
    } catch (RuntimeException e) {
      code = 400;
    }
    if (b == null) {
      code = code == 200 ? 404 : code;
      type = "text/plain; charset=utf-8";
      b = (code == 404 ? "not found" : "bad request").getBytes(UTF8);
    }
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(code, b.length);
    OutputStream out = x.getResponseBody();
    out.write(b);
    out.close();
  }

  private static JsonObject ad(String slot) {
    String id = slot + "-" + REQUESTS.incrementAndGet();
    JsonObject r = obj("requestId", id);
    JsonArray ads = new JsonArray();
    JsonObject sd = slot == null ? null : data.getAsJsonObject("slots").getAsJsonObject(slot);
    if (sd != null) {
      JsonObject pub = new JsonObject(), events = new JsonObject(), ad = new JsonObject();
      pub.add("screenshots", obj("url", base + "img/ad-" + slot + ".png"));
      for (Map.Entry<String, JsonElement> e : sd.entrySet()) pub.add(e.getKey(), e.getValue());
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
    if (ad) {
      JsonObject bean = new JsonObject();
      bean.addProperty("loaded", false);
      o.add("advertBean", bean);
    }
    return o;
  }

  private static JsonArray page(JsonArray all, String page) {
    int from = ((page == null ? 1 : Integer.parseInt(page)) - 1) * 10;
    JsonArray r = new JsonArray();
    if (from >= 0) for (int i = from; i < Math.min(from + 10, all.size()); i++) r.add(all.get(i));
    return r;
  }

  private static byte[] fileBytes(String name) {
    byte[] s = name.getBytes(UTF8), b = new byte[4096];
    for (int i = 0; i < b.length; i++) b[i] = s[i % s.length];
    return b;
  }

  private static byte[] png(String name) {
    BufferedImage img = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < 64 * 36; i++) img.setRGB(i % 64, i / 64, name.hashCode() & 0xFFFFFF);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(img, "png", out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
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

  private static boolean isFileName(String name) {
    for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("files").entrySet()) if (e.getValue().getAsString().equals(name)) return true;
    return false;
  }
}
