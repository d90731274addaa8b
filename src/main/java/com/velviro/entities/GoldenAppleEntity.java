package com.velviro.entities;

import com.velviro.VelviRo;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * The golden apple the apple pet throws on sneak-use: it hits as a thrown apple does, under its own
 * entity type and item.
 */
public class GoldenAppleEntity extends AppleEntity {

    public GoldenAppleEntity(EntityType<? extends GoldenAppleEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public GoldenAppleEntity(Level world, Player player) {
        super(VelviRo.GOLDEN_APPLE_ENTITY.get(), world);
        this.setOwner(player);
        this.setPos(player.getX(), player.getEyeY() - 0.1F, player.getZ());
    }

    @Override
    protected Item getDefaultItem() {
        return Items.GOLDEN_APPLE;
    }

    @Override
    public ItemStack getItem() {
        return new ItemStack(Items.GOLDEN_APPLE);
    }
}
