package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/** Replacement for AutoConfig's GsonConfigSerializer: config/NAME.json in the game directory. */
public class GsonConfigSerializer<T extends ConfigData> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final Class<T> type;

    public GsonConfigSerializer(Config definition, Class<T> type) {
        // Relative to the process's working directory, whereas AutoConfig resolves the name inside
        // the loader's config folder.
        this.path = Path.of("config", definition.name() + ".json");
        this.type = type;
    }

    /** Reads the file, first writing the defaults there when it is missing. */
    public T deserialize() throws IOException, ReflectiveOperationException {
        if (Files.notExists(path)) {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(type.getConstructor().newInstance()));
        }
        return GSON.fromJson(Files.readString(path), type);
    }
}
