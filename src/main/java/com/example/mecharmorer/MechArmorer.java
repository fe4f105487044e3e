/*
 * Entry class that Forge builds for the mod id mecharmorer. Its constructor takes the mod event
 * bus and hands it to MechArmorerItems so the item and tab registers attach to it. It then adds a
 * setup listener that only writes a log line.
 */
package com.example.mecharmorer;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("mecharmorer")
public class MechArmorer {
    
    public static final String MOD_ID = "mecharmorer";
    public static final String MOD_NAME = "机动军械师";
    public static final String VERSION = "2.0.0";
    /**
     * Logger named by the Chinese display name; the item and recipe classes write all their
     * messages through it.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);
    
    public MechArmorer() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // 注册物品系统
        MechArmorerItems.register(modEventBus);
        
        // 注册事件
        modEventBus.addListener(this::commonSetup);
        
        LOGGER.info("机动军械师 Mod v2 初始化中...");
    }
    
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("机动军械师: 通用设置完成");
    }
}
