/*
 * Runs the given data fixer over the items inside stored trade offers, but only for entity tags
 * whose "id" equals the name registered for EntitySteveBallmer. It walks Offers, then its Recipes
 * list, and hands each recipe's "buy", "buyB" and "sell" entries to DataFixesManager.func_188277_a
 * at the same version. Other tags come back unchanged.
 */
package com.velviro.entities;

import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.datafix.DataFixesManager;
import net.minecraft.util.datafix.IDataFixer;
import net.minecraft.util.datafix.IDataWalker;

final class EntitySteveBallmer$1 implements IDataWalker {
    public NBTTagCompound func_188266_a(IDataFixer fixer, NBTTagCompound compound, int versionIn) {
        // NBT type 10 is a compound and 9 a list, so Offers data of another shape is left alone.
        if (EntityList.func_191306_a(EntitySteveBallmer.class).equals(new ResourceLocation(compound.func_74779_i("id"))) && compound.func_150297_b("Offers", 10)) {
            NBTTagCompound nbttagcompound = compound.func_74775_l("Offers");

            if (nbttagcompound.func_150297_b("Recipes", 9)) {
                NBTTagList nbttaglist = nbttagcompound.func_150295_c("Recipes", 10);

                for (int i = 0; i < nbttaglist.func_74745_c(); ++i) {
                    NBTTagCompound nbttagcompound1 = nbttaglist.func_150305_b(i);
                    DataFixesManager.func_188277_a(fixer, nbttagcompound1, versionIn, "buy");
                    DataFixesManager.func_188277_a(fixer, nbttagcompound1, versionIn, "buyB");
                    DataFixesManager.func_188277_a(fixer, nbttagcompound1, versionIn, "sell");
                    // Stores the processed recipe back at the same index.
                    nbttaglist.func_150304_a(i, nbttagcompound1);
                }
            }
        }

        return compound;
    }
}
