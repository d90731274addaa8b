package com.velviro.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.Level;

/**
 * The anvil pet in the world: a slime-sized mob whose size and squish AnvilPetRenderer draws.
 */
public class AnvilPetEntity extends Slime {
    public AnvilPetEntity(EntityType<? extends AnvilPetEntity> entityType, Level worldIn) {
        super(entityType, worldIn);
    }
}
