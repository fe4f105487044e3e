/*
 * Declares eleven bullet-stage items and one creative tab through two Forge deferred registers,
 * and register attaches both to a mod event bus. The static fields hold only RegistryObject
 * handles. The lambdas passed in are stored and run later, when the registers fire on the bus.
 * That is why the tab's icon and contents call get() inside their own lambdas rather than when the
 * fields are initialised.
 */
package com.example.mecharmorer;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 机动军械师物品注册系统
 * 11种制品全部注册
 */
public class MechArmorerItems {
    
    // 物品注册器
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mecharmorer");
    
    // === 11种制品 ===
    // 子弹壳 (3种)
    public static final RegistryObject<Item> BULLET_CASING_BRASS = ITEMS.register("bullet_casing_brass", 
        () -> new Item(new Item.Properties().m_41497_(Rarity.COMMON)));
    
    public static final RegistryObject<Item> BULLET_CASING_IRON = ITEMS.register("bullet_casing_iron", 
        () -> new Item(new Item.Properties().m_41497_(Rarity.COMMON)));
    
    public static final RegistryObject<Item> BULLET_CASING_COPPER = ITEMS.register("bullet_casing_copper", 
        () -> new Item(new Item.Properties().m_41497_(Rarity.COMMON)));
    
    // 锻炼弹壳/湿子弹 (3种)
    public static final RegistryObject<Item> BULLET_WET_BRASS = ITEMS.register("bullet_wet_brass", 
        () -> new Item(new Item.Properties().m_41497_(Rarity.COMMON)));
    
    public static final RegistryObject<Item> BULLET_WET_IRON = ITEMS.register("bullet_wet_iron", 
        () -> new Item(new Item.Properties().m_41497_(Rarity.COMMON)));
    
    public static final RegistryObject<Item> BULLET_WET_COPPER = ITEMS.register("bullet_wet_copper", 
        () -> new Item(new Item.Properties().m_41497_(Rarity.COMMON)));
    
    // 填充后子弹 (5种)
    public static final RegistryObject<Item> BULLET_FILLED_GAS = ITEMS.register("bullet_filled_gas", 
        () -> new Item(new Item.Properties().m_41497_(Rarity.COMMON)));
    
    public static final RegistryObject<Item> BULLET_FILLED_SLAP = ITEMS.register("bullet_filled_slap", 
        () -> new Item(new Item.Properties().m_41497_(Rarity.COMMON)));
    
    /**
     * RBAPB and 40MM are the only two items that pass Rarity.UNCOMMON to m_41497_; the other nine
     * pass COMMON.
     */
    public static final RegistryObject<Item> BULLET_FILLED_RBAPB = ITEMS.register("bullet_filled_rbapb", 
        () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    
    public static final RegistryObject<Item> BULLET_FILLED_40MM = ITEMS.register("bullet_filled_40mm", 
        () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    
    public static final RegistryObject<Item> BULLET_FILLED_GRENADE = ITEMS.register("bullet_filled_grenade", 
        () -> new Item(new Item.Properties().m_41497_(Rarity.COMMON)));
    
    // === 创造模式物品栏 ===
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "mecharmorer");
    
    /**
     * The title passes the key itemGroup.mecharmorer to Component.m_237115_. The icon supplier
     * builds a fresh ItemStack of the brass casing each time it is called. The chain ends with
     * m_257652_, whose result the lambda returns as the CreativeModeTab.
     */
    public static final RegistryObject<CreativeModeTab> MECH_ARMORER_TAB = TABS.register("mecharmorer_tab", 
        () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.mecharmorer"))
            .m_257737_(() -> new ItemStack(BULLET_CASING_BRASS.get()))
            .m_257501_((parameters, output) -> {
                // Each item is handed to output.m_246326_ in declaration order: casings, then wet,
                // then filled. An item added to ITEMS won't show in this tab unless a matching
                // line is added here.
                output.m_246326_(BULLET_CASING_BRASS.get());
                output.m_246326_(BULLET_CASING_IRON.get());
                output.m_246326_(BULLET_CASING_COPPER.get());
                output.m_246326_(BULLET_WET_BRASS.get());
                output.m_246326_(BULLET_WET_IRON.get());
                output.m_246326_(BULLET_WET_COPPER.get());
                output.m_246326_(BULLET_FILLED_GAS.get());
                output.m_246326_(BULLET_FILLED_SLAP.get());
                output.m_246326_(BULLET_FILLED_RBAPB.get());
                output.m_246326_(BULLET_FILLED_40MM.get());
                output.m_246326_(BULLET_FILLED_GRENADE.get());
            })
            .m_257652_());
    
    /**
     * Needs the mod event bus during mod construction, as MechArmorer passes it, so both registers
     * are attached before registry events fire. The count in the log is a fixed literal, not
     * counted from ITEMS.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        TABS.register(eventBus);
        MechArmorer.LOGGER.info("机动军械师物品注册完成! 共注册 11 种物品");
    }
}
