// Stand-in for the host (Minecraft): a creative mode tab, with its title, icon and listed items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Builder builder;

    private CreativeModeTab(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getTitle() {
        return builder.title;
    }

    public ItemStack getIcon() {
        return builder.icon.get();
    }

    /** Runs the display-items callback and returns what it listed, in order. */
    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        builder.displayItems.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    /** m_257941_: title; m_257737_: icon; m_257501_: display-items callback; m_257652_: build. */
    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator displayItems;

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class ItemDisplayParameters {
    }

    public interface Output {
        void m_246326_(Item item);
    }
}
