// Stand-in for MassiveCore's Coll: a flat-file store, each entity one JSON file under mstore/<name>/<id>.json.
package com.massivecraft.massivecore.store;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.ParameterizedType;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class Coll<E extends Entity<E>> {
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final Path folder;
    private final Class<E> entityClass;

    @SuppressWarnings("unchecked")
    public Coll(String name) {
        this.folder = Paths.get("mstore", name);
        this.entityClass = (Class<E>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * Empty here, so activating or deactivating loads, registers or syncs nothing, while
     * MassiveCore's Coll does that work in setActive.
     */
    public void setActive(boolean active) {}

    /** The entity with that id, read from its file; created with its defaults, and saved, when there is none. */
    public E get(String id) {
        try {
            // Each call reads the file anew and returns a new object, whereas MassiveCore's Coll
            // hands back the one entity it keeps in memory for that id.
            E entity = entityClass.newInstance();
            entity.coll = this;
            entity.id = id;
            Path file = folder.resolve(id + ".json");
            if (!Files.exists(file)) {
                entity.changed();
                return entity;
            }
            try (Reader reader = Files.newBufferedReader(file)) {
                return entity.load(gson.fromJson(reader, entityClass));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    void save(Entity<E> entity) {
        try {
            Files.createDirectories(folder);
            try (Writer writer = Files.newBufferedWriter(folder.resolve(entity.id + ".json"))) {
                gson.toJson(entity, writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
