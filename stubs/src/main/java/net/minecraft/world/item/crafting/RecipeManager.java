// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.crafting.RecipeManager: only what the mod calls.
package net.minecraft.world.item.crafting;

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
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The recipes a server knows, read as a data pack reload would from every
 * data/&lt;ns&gt;/recipe/&lt;name&gt;.json on the classpath (on first use; only "minecraft:smelting" is
 * understood), plus those added with {@link #addRecipe}.
 */
public class RecipeManager {
    private final Map<ResourceLocation, RecipeHolder<?>> byName = new LinkedHashMap<>();
    private boolean loaded;

    public void addRecipe(RecipeHolder<?> recipe) {
        recipes().put(recipe.id(), recipe);
    }

    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) { return Optional.ofNullable(recipes().get(id)); }

    public Collection<RecipeHolder<?>> getRecipes() { return List.copyOf(recipes().values()); }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        List<RecipeHolder<T>> out = new ArrayList<>();
        for (RecipeHolder<?> h : recipes().values()) {
            if (h.value().getType() == type) out.add((RecipeHolder<T>) h);
        }
        return out;
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        if (input.isEmpty()) return Optional.empty();
        for (RecipeHolder<T> h : this.<I, T>getAllRecipesFor(type)) {
            if (h.value().matches(input, level)) return Optional.of(h);
        }
        return Optional.empty();
    }

    private synchronized Map<ResourceLocation, RecipeHolder<?>> recipes() {
        if (!loaded) {
            loaded = true;
            load();
        }
        return byName;
    }

    private void load() {
        ClassLoader loader = RecipeManager.class.getClassLoader();
        try {
            Set<String> files = new TreeSet<>();
            for (Enumeration<URL> roots = loader.getResources("data"); roots.hasMoreElements(); ) collectRecipeFiles(roots.nextElement(), files);
            for (String file : files) {
                String[] parts = file.split("/");
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].substring(0, parts[3].length() - ".json".length()));
                try (InputStream in = loader.getResource(file).openStream()) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    // A malformed file, or one without "type", throws out of the whole load, where
                    // the real manager logs that one recipe and goes on with the rest.
                    if ("minecraft:smelting".equals(json.get("type").getAsString())) byName.put(id, new RecipeHolder<>(id, smelting(json)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static SmeltingRecipe smelting(JsonObject json) {
        JsonObject result = json.getAsJsonObject("result");
        Item resultItem = BuiltInRegistries.ITEM.get(ResourceLocation.parse(result.get("id").getAsString()));
        int count = result.has("count") ? result.get("count").getAsInt() : 1;
        // An unknown category throws here; the real codec reports it as a parse error, so that
        // recipe alone is logged and skipped.
        CookingBookCategory category = CookingBookCategory.valueOf(json.has("category") ? json.get("category").getAsString().toUpperCase() : "MISC");
        return new SmeltingRecipe(json.has("group") ? json.get("group").getAsString() : "", category, ingredient(json.get("ingredient")),
                new ItemStack(resultItem, count), json.has("experience") ? json.get("experience").getAsFloat() : 0.0F,
                json.has("cookingtime") ? json.get("cookingtime").getAsInt() : 200);
    }

    /** {"item": id}, or a list of them. */
    private static Ingredient ingredient(JsonElement json) {
        // Entries written as {"tag": id}, which the real recipe format accepts, have no "item"
        // here and fail.
        List<Item> items = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(e.getAsJsonObject().get("item").getAsString())));
        }
        return Ingredient.of(items.toArray(new Item[0]));
    }

    /** Adds the "data/<ns>/recipe/<name>.json" resource names found under one classpath root. */
    private static void collectRecipeFiles(URL data, Set<String> out) throws IOException {
        if ("file".equals(data.getProtocol())) {
            Path dir;
            try {
                dir = Paths.get(data.toURI());
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(dir)) {
                for (Path ns : namespaces) {
                    Path recipes = ns.resolve("recipe");
                    if (!Files.isDirectory(recipes)) continue;
                    try (DirectoryStream<Path> files = Files.newDirectoryStream(recipes, "*.json")) {
                        for (Path f : files) out.add("data/" + ns.getFileName() + "/recipe/" + f.getFileName());
                    }
                }
            }
        } else if ("jar".equals(data.getProtocol())) {
            JarURLConnection conn = (JarURLConnection) data.openConnection();
            conn.setUseCaches(false);
            try (JarFile jar = conn.getJarFile()) {
                for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                    String name = en.nextElement().getName();
                    if (name.startsWith("data/") && name.endsWith(".json") && name.split("/").length == 4 && name.split("/")[2].equals("recipe")) out.add(name);
                }
            }
        }
    }
}
