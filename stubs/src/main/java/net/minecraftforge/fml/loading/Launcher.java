// Stand-in for the host (Forge's mod loading): loads a mod jar or classes folder, with the working
// directory as the game folder, and prints the mod's creative tabs as a player would see them.
package net.minecraftforge.fml.loading;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;

import org.tomlj.Toml;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
    /** args[0]: the mod jar or classes folder. */
    public static void main(String[] args) throws Exception {
        Path mod = Paths.get(args[0]).toAbsolutePath();
        Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod).getPath("/");
        String modId = Toml.parse(root.resolve("META-INF/mods.toml")).getArray("mods").getTable(0).getString("modId");

        ClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, Launcher.class.getClassLoader());
        IEventBus modBus = new EventBus();
        IEventBus forgeBus = new EventBus();
        FMLJavaModLoadingContext.setModEventBus(modBus);
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (!name.endsWith(".class")) continue;
                Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
                Mod annotation = type.getAnnotation(Mod.class);
                if (annotation != null && annotation.value().equals(modId)) type.getConstructor().newInstance();
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // An empty modid never matches here, so such a subscriber is skipped, unlike
                // Forge, which then uses the mod ID of the mod's own file.
                if (subscriber != null && subscriber.modid().equals(modId)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
                }
            }
        }

        // Only these two registries get a RegisterEvent, and common setup runs synchronously,
        // unlike Forge, which fires RegisterEvent for every registry and dispatches common setup
        // in parallel.
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(Registries.f_279569_));
        modBus.post(new FMLCommonSetupEvent());

        Map<String, String> lang = new Gson().fromJson(Files.readString(root.resolve("assets/" + modId + "/lang/en_us.json")), Map.class);
        Registries.f_279569_.entries().forEach((name, tab) -> {
            if (!name.startsWith(modId + ":")) return;
            String title = tab.getTitle().key();
            System.out.println("Creative tab " + name + ": " + lang.getOrDefault(title, title)
                + " (icon " + ForgeRegistries.ITEMS.getKey(tab.getIcon().item()) + ")");
            for (Item item : tab.getDisplayItems()) {
                String itemName = ForgeRegistries.ITEMS.getKey(item), key = "item." + itemName.replace(':', '.');
                System.out.println("  " + itemName + ": " + lang.getOrDefault(key, key) + ", " + item.getRarity());
            }
        });
    }
}
