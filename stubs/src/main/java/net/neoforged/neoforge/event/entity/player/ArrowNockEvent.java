// Stand-in for NeoForge 21.1's net.neoforged.neoforge.event.entity.player.ArrowNockEvent: only what the mod calls.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;

/** Posted when a player starts to draw a bow; a set action is what the bow's use returns instead. */
public class ArrowNockEvent extends PlayerEvent {
    private final ItemStack bow;
    private final InteractionHand hand;
    private final Level level;
    private final boolean hasAmmo;
    @Nullable private InteractionResultHolder<ItemStack> action;

    public ArrowNockEvent(Player player, ItemStack bow, InteractionHand hand, Level level, boolean hasAmmo) {
        super(player);
        this.bow = bow;
        this.hand = hand;
        this.level = level;
        this.hasAmmo = hasAmmo;
    }

    public ItemStack getBow() { return bow; }
    public InteractionHand getHand() { return hand; }
    public Level getLevel() { return level; }
    public boolean hasAmmo() { return hasAmmo; }

    @Nullable
    public InteractionResultHolder<ItemStack> getAction() { return action; }

    public void setAction(InteractionResultHolder<ItemStack> action) { this.action = action; }
}
