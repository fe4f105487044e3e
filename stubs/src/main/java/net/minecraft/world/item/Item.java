// Stand-in for the host (Minecraft): an item and the properties it is built from.
package net.minecraft.world.item;

public class Item {
    private final Rarity rarity;

    public Item(Properties properties) {
        this.rarity = properties.rarity;
    }

    public Rarity getRarity() {
        return rarity;
    }

    public static class Properties {
        private Rarity rarity = Rarity.COMMON;

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
