package com.velviro.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;

/**
 * Bill Gates: a villager drawn by BillGatesRenderer with its own skin.
 */
public class BillGatesEntity extends Villager {
    public BillGatesEntity(EntityType<? extends BillGatesEntity> entityType, Level worldIn) {
        super(entityType, worldIn);
    }
}
