// Stand-in for the host (Minecraft): the vanilla registries the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;

public class Registries {
    /** The creative mode tabs. */
    public static final Registry<CreativeModeTab> f_279569_ = new Registry<>();
}
