// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.projectile.AbstractArrow: only what the mod calls.
// Flight and hits are the Projectile step's; only who may pick the arrow up and the bow it came from are kept.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;

public abstract class AbstractArrow extends Projectile {
    public Pickup pickup = Pickup.DISALLOWED;
    private final ItemStack pickupItemStack;
    @Nullable private final ItemStack firedFromWeapon;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        this.firedFromWeapon = firedFromWeapon == null ? null : firedFromWeapon.copy();
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
        if (owner instanceof Player) pickup = Pickup.ALLOWED;
    }

    public ItemStack getPickupItemStackOrigin() { return pickupItemStack; }

    @Nullable
    public ItemStack getWeaponItem() { return firedFromWeapon; }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
