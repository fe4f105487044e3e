/*
 * Loads the mod once through the host and checks three things. The log has its lines from
 * construction, item registration and common setup. Exactly eleven items are registered in the
 * listed order, with uncommon rarity only for the rbapb and 40mm bullets. The mod's creative tab
 * has its title key and icon and lists every item in registry order.
 */
package com.example.mecharmorer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.ForgeRegistries;

class MechArmorerTest {
    private static final List<String> NAMES = List.of("bullet_casing_brass", "bullet_casing_iron",
        "bullet_casing_copper", "bullet_wet_brass", "bullet_wet_iron", "bullet_wet_copper", "bullet_filled_gas",
        "bullet_filled_slap", "bullet_filled_rbapb", "bullet_filled_40mm", "bullet_filled_grenade");
    private static String log;

    /**
     * Runs once for the class; every test reads the registries and log that this one load
     * produced.
     */
    @BeforeAll
    static void load() throws Exception {
        log = Host.load();
    }

    @Test
    void constructionRegistrationAndCommonSetupAreLogged() {
        assertTrue(log.contains("机动军械师 Mod v2 初始化中..."), log);
        assertTrue(log.contains("机动军械师物品注册完成! 共注册 11 种物品"), log);
        assertTrue(log.contains("机动军械师: 通用设置完成"), log);
    }

    @Test
    void elevenItemsAreRegisteredWithTheirRarities() {
        List<String> names = new ArrayList<>();
        ForgeRegistries.ITEMS.entries().forEach((name, item) -> {
            names.add(name.replace("mecharmorer:", ""));
            boolean uncommon = name.endsWith("_rbapb") || name.endsWith("_40mm");
            assertEquals(uncommon ? Rarity.UNCOMMON : Rarity.COMMON, item.getRarity(), name);
        });
        // Comparing lists also checks order, which the registry keeps as registration order.
        assertEquals(NAMES, names);
    }

    @Test
    void creativeTabListsTheItemsInFieldOrder() {
        // f_279569_ is the host's creative tab registry; the tab is looked up by its namespaced
        // name.
        CreativeModeTab tab = Registries.f_279569_.entries().get("mecharmorer:mecharmorer_tab");
        assertSame(MechArmorerItems.MECH_ARMORER_TAB.get(), tab);
        assertEquals("itemGroup.mecharmorer", tab.getTitle().key());
        assertSame(MechArmorerItems.BULLET_CASING_BRASS.get(), tab.getIcon().item());
        assertEquals(new ArrayList<>(ForgeRegistries.ITEMS.entries().values()), tab.getDisplayItems());
        // The host shows a title or name missing from the mod's en_us.json as its bare key.
        assertTrue(log.contains("Mech Armorer") && !log.contains("itemGroup.") && !log.contains("item.mecharmorer."), log);
    }
}
