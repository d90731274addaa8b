// Stand-in for Minecraft 1.21.1's net.minecraft.tags.TagLoader: only what the mod calls.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

/**
 * Resolves tag membership from data/&lt;ns&gt;/&lt;tags dir&gt;/&lt;path&gt;.json files on the classpath,
 * as a data pack would: every file with that name is merged ("replace": true drops earlier ones),
 * "#ns:tag" entries include another tag. Results are cached per tag.
 */
public final class TagLoader {
    /**
     * One static cache over classpath files here; vanilla's TagLoader is an instance per tag
     * directory that reads through a ResourceManager.
     */
    private static final Map<TagKey<?>, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();

    private TagLoader() {}

    public static boolean contains(TagKey<?> tag, ResourceLocation id) {
        return resolve(tag).contains(id);
    }

    public static Set<ResourceLocation> resolve(TagKey<?> tag) {
        Set<ResourceLocation> cached = CACHE.get(tag);
        if (cached != null) return cached;
        Set<ResourceLocation> out = Collections.unmodifiableSet(load(tag, new HashSet<>()));
        CACHE.put(tag, out);
        return out;
    }

    /** Forgets loaded tags (e.g. after resources change). */
    public static void clearCache() { CACHE.clear(); }

    private static Set<ResourceLocation> load(TagKey<?> tag, Set<ResourceLocation> visiting) {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        if (!visiting.add(tag.location())) return out;
        String path = "data/" + tag.location().getNamespace() + "/" + Registries.tagsDirPath(tag.registry()) + "/" + tag.location().getPath() + ".json";
        try {
            ClassLoader loader = TagLoader.class.getClassLoader();
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        // The object form's "required" flag is ignored and ids are never checked
                        // against a registry, unlike vanilla tag loading.
                        String entry = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (entry.startsWith("#")) {
                            out.addAll(load(TagKey.create(tag.registry(), ResourceLocation.parse(entry.substring(1))), visiting));
                        } else {
                            out.add(ResourceLocation.parse(entry));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        visiting.remove(tag.location());
        return out;
    }
}
