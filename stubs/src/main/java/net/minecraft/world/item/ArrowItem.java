// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.ArrowItem: only what the mod calls.
package net.minecraft.world.item;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) {
        super(properties);
    }
}
