/*
 * Loads the mod through the host inside a temporary game folder and checks what common setup does
 * there. The default gun pack's recipes folder is emptied, and recipe JSON entries leave a zip
 * while its other entries stay. A zip without recipes keeps its bytes, an unreadable zip only logs
 * a failure, and a later direct call deletes nothing.
 */
package com.example.mecharmorer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MechArmorerTaczRecipeDeleterTest {
    @Test
    void commonSetupRemovesTheRecipesOnce(@TempDir Path game) throws Exception {
        Path recipes = game.resolve("tacz/tacz_default_gun/data/tacz/recipes");
        Files.createDirectories(recipes.resolve("ammo"));
        Files.writeString(recipes.resolve("a.json"), "{}");
        Files.writeString(recipes.resolve("ammo/b.json"), "{}");
        // Of these five entries, the three JSON files under a recipes path should go; the lang
        // file and notes.txt, which is not JSON, should stay, as checked below.
        Path pack = zip(game.resolve("tacz/pack.zip"), "data/tacz/recipes/a.json", "data/create_armorer/recipes/b.json",
            "recipes/guns/c.json", "assets/tacz/lang/en_us.json", "data/tacz/recipes/notes.txt");
        Path plain = zip(game.resolve("tacz/plain.zip"), "assets/tacz/lang/en_us.json");
        byte[] plainBytes = Files.readAllBytes(plain);
        Files.writeString(game.resolve("tacz/broken.zip"), "not a zip");

        String userDir = System.getProperty("user.dir");
        // user.dir points at the temp folder for the load only and is restored in finally, so
        // later tests see the real value even if loading throws.
        System.setProperty("user.dir", game.toString());
        String log;
        try {
            log = Host.load();
        } finally {
            System.setProperty("user.dir", userDir);
        }

        assertEquals(List.of(), Files.list(recipes).collect(Collectors.toList()));
        try (ZipFile zip = new ZipFile(pack.toFile())) {
            assertEquals(List.of("assets/tacz/lang/en_us.json", "data/tacz/recipes/notes.txt"),
                Collections.list(zip.entries()).stream().map(ZipEntry::getName).collect(Collectors.toList()));
        }
        assertArrayEquals(plainBytes, Files.readAllBytes(plain));
        assertTrue(log.contains("删除 ZIP 配方失败"), log);

        // A recipe written after setup must survive a direct call, showing that the deletion runs
        // only once.
        Files.writeString(recipes.resolve("b.json"), "{}");
        MechArmorerTaczRecipeDeleter.deleteAllTaczRecipes();
        assertTrue(Files.exists(recipes.resolve("b.json")));
    }

    private static Path zip(Path path, String... entries) throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(path.toFile()))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(entry.getBytes());
            }
        }
        return path;
    }
}
