// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.BowItem: only what the mod calls.
// use() posts ArrowNockEvent as NeoForge's hook does, then starts the draw when the player has arrows.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ArrowNockEvent;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack bow = player.getItemInHand(hand);
        boolean hasAmmo = false;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++)
            if (player.getInventory().getItem(i).getItem() instanceof ArrowItem) hasAmmo = true;
        ArrowNockEvent event = NeoForge.EVENT_BUS.post(new ArrowNockEvent(player, bow, hand, level, hasAmmo));
        if (event.getAction() != null) return event.getAction();
        if (!player.getAbilities().instabuild && !hasAmmo) return InteractionResultHolder.fail(bow);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(bow);
    }
}
