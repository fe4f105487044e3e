/*
 * At common setup, removes recipe JSON files from TACZ gun packs under the tacz folder of the
 * process working directory. deleteAllTaczRecipes first empties the recipes folder of the unpacked
 * tacz_default_gun pack. It then rewrites each .zip found directly in tacz without its recipe
 * entries. Each zip is copied entry by entry to a sibling .tmp file, which replaces the original
 * only if at least one entry was dropped. Each zip catches its own exceptions, so one bad pack
 * does not stop the rest.
 */
package com.example.mecharmorer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "mecharmorer", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MechArmorerTaczRecipeDeleter {
    
    private static final String TACZ_DIR = "tacz";
    private static final String TACZ_DEFAULT_GUN = "tacz_default_gun";
    /**
     * Set before any work starts, so any later call returns at once, even if the first run failed
     * partway.
     */
    private static volatile boolean hasDeleted = false;
    
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        deleteAllTaczRecipes();
    }
    
    public static void deleteAllTaczRecipes() {
        if (hasDeleted) return;
        hasDeleted = true;
        
        MechArmorer.LOGGER.info("机动军械师: 开始删除所有 TACZ 配方");
        
        // The tacz folder is taken relative to user.dir; a working directory of run gives
        // run/tacz.
        String workingDir = System.getProperty("user.dir");
        Path taczDir = Paths.get(workingDir, TACZ_DIR);
        
        if (!Files.exists(taczDir)) {
            MechArmorer.LOGGER.warn("机动军械师: 未找到 TACZ 目录: {}", taczDir);
            return;
        }
        
        MechArmorer.LOGGER.info("机动军械师: TACZ 目录: {}", taczDir);
        
        deleteDirRecipes(taczDir.resolve(TACZ_DEFAULT_GUN));
        deleteAllZipRecipes(taczDir);
    }
    
    private static void deleteDirRecipes(Path gunPackDir) {
        // Only data/tacz/recipes inside the folder pack is removed; other namespaces under data
        // stay.
        Path recipesDir = gunPackDir.resolve("data").resolve(TACZ_DIR).resolve("recipes");
        if (!Files.exists(recipesDir) || !Files.isDirectory(recipesDir)) return;
        
        try {
            deleteDirectory(recipesDir.toFile());
            // Recreated after deletion so the recipes path still exists, now as an empty
            // directory.
            Files.createDirectories(recipesDir);
            MechArmorer.LOGGER.info("机动军械师: 成功删除目录配方: {}", recipesDir);
        } catch (Exception e) {
            MechArmorer.LOGGER.error("机动军械师: 删除目录配方失败: {}", e.getMessage());
        }
    }
    
    private static void deleteAllZipRecipes(Path taczDir) {
        // The glob matches only names ending in .zip directly inside tacz, not in subfolders; the
        // .pack.zip.tmp files written beside them do not match.
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(taczDir, "*.zip")) {
            for (Path zipPath : stream) {
                deleteZipRecipes(zipPath);
            }
        } catch (Exception e) {
            MechArmorer.LOGGER.error("机动军械师: 遍历 ZIP 文件失败: {}", e.getMessage());
        }
    }
    
    private static void deleteZipRecipes(Path zipPath) {
        if (!Files.exists(zipPath)) return;
        
        // For tacz/pack.zip the copy is tacz/pack.zip.tmp, kept in the same folder as the original
        // it will replace.
        Path outputZip = zipPath.getParent().resolve(zipPath.getFileName().toString() + ".tmp");
        int deletedCount = 0;
        boolean modified = false;
        
        try (ZipFile zipFile = new ZipFile(zipPath.toFile())) {
            // 将非配方条目复制到临时 ZIP 中
            try (FileOutputStream fos = new FileOutputStream(outputZip.toFile());
                 ZipOutputStream zos = new ZipOutputStream(fos)) {
                
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String entryName = entry.getName();
                    
                    boolean isRecipe = false;
                    
                    // Three prefixes count as recipes: data/tacz/recipes/,
                    // data/create_armorer/recipes/ and a top-level recipes/, each only for names
                    // ending .json. A .json elsewhere, or a non-json file under those folders, is
                    // kept.
                    if (entryName.startsWith("data/" + TACZ_DIR + "/recipes/") && entryName.endsWith(".json")) {
                        isRecipe = true;
                    } else if (entryName.startsWith("data/create_armorer/recipes/") && entryName.endsWith(".json")) {
                        isRecipe = true;
                    } else if (entryName.startsWith("recipes/") && entryName.endsWith(".json")) {
                        isRecipe = true;
                    }
                    
                    if (isRecipe) {
                        deletedCount++;
                        modified = true;
                        MechArmorer.LOGGER.info("机动军械师: 删除配方: {}", entryName);
                        continue;
                    }
                    
                    // A new ZipEntry carrying only the name is written, so the original's
                    // timestamps, comment and extra fields are not copied, and the data is
                    // compressed again.
                    zos.putNextEntry(new ZipEntry(entryName));
                    if (!entry.isDirectory()) {
                        try (InputStream is = zipFile.getInputStream(entry)) {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = is.read(buffer)) > 0) {
                                zos.write(buffer, 0, len);
                            }
                        }
                    }
                    zos.closeEntry();
                }
            }
            
            // Reached only after the inner try has closed zos, so the temp zip is complete before
            // it is moved. The ZipFile is closed here so the original is no longer held open when
            // deleted; the outer try's second close has no further effect.
            if (modified) {
                zipFile.close();
                Files.delete(zipPath);
                Files.move(outputZip, zipPath, StandardCopyOption.REPLACE_EXISTING);
                MechArmorer.LOGGER.info("机动军械师: 更新 ZIP 文件成功: {}, 删除配方数: {}", zipPath, deletedCount);
            } else {
                Files.deleteIfExists(outputZip);
                MechArmorer.LOGGER.info("机动军械师: ZIP 文件中没有找到配方: {}", zipPath);
            }
        } catch (Exception e) {
            MechArmorer.LOGGER.error("机动军械师: 删除 ZIP 配方失败: {}", e.getMessage());
            // Removes a partly written temp file; a failure to remove it is ignored.
            try { Files.deleteIfExists(outputZip); } catch (IOException ignored) {}
        }
    }
    
    /**
     * Removes children before the directory itself, since File.delete fails on a non-empty
     * directory. Delete results are not checked. If listFiles returns null, the loop is skipped
     * and only the final delete runs.
     */
    private static void deleteDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) deleteDirectory(file);
                else file.delete();
            }
        }
        directory.delete();
    }
}
