// Stand-in for Minecraft 1.21.1's net.minecraft.client.resources.language.I18n: only what the mod calls.
package net.minecraft.client.resources.language;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.IllegalFormatException;

/**
 * Client translations: every assets/<namespace>/lang/en_us.json on the classpath, read once.
 * A missing key translates to itself.
 */
public class I18n {
    private static Map<String, String> language;

    public static String get(String key, Object... args) {
        String pattern = language().getOrDefault(key, key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }

    public static boolean exists(String key) { return language().containsKey(key); }

    /** The raw translation, or null when absent. */
    public static String getOrNull(String key) { return language().get(key); }

    private static synchronized Map<String, String> language() {
        if (language == null) language = load();
        return language;
    }

    private static Map<String, String> load() {
        Map<String, String> map = new HashMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = I18n.class.getClassLoader();
        try {
            Enumeration<URL> roots = loader.getResources("assets");
            Set<String> files = new TreeSet<>();
            while (roots.hasMoreElements()) collectLangFiles(roots.nextElement(), files);
            for (String file : files) {
                Enumeration<URL> urls = loader.getResources(file);
                while (urls.hasMoreElements()) {
                    try (InputStream in = urls.nextElement().openStream()) {
                        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                        // Each value is kept as written, whereas Minecraft's language loader
                        // rewrites %d and %f style specifiers to %s; so here a %d given a text
                        // argument makes get return the format-error string.
                        for (Map.Entry<String, JsonElement> e : json.entrySet()) map.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return map;
    }

    /** Adds the "assets/<ns>/lang/en_us.json" resource names found under one classpath root. */
    private static void collectLangFiles(URL assets, Set<String> out) throws IOException {
        if ("file".equals(assets.getProtocol())) {
            Path dir;
            try {
                dir = Paths.get(assets.toURI());
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(dir)) {
                for (Path ns : namespaces) {
                    if (Files.isRegularFile(ns.resolve("lang").resolve("en_us.json"))) {
                        out.add("assets/" + ns.getFileName() + "/lang/en_us.json");
                    }
                }
            }
        } else if ("jar".equals(assets.getProtocol())) {
            JarURLConnection conn = (JarURLConnection) assets.openConnection();
            conn.setUseCaches(false);
            try (JarFile jar = conn.getJarFile()) {
                for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                    String name = en.nextElement().getName();
                    if (name.startsWith("assets/") && name.endsWith("/lang/en_us.json") && name.split("/").length == 4) out.add(name);
                }
            }
        }
    }
}
