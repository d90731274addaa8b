package com.velviro.events;

import com.mojang.blaze3d.platform.InputConstants;
import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.init.ModDataAttachments;
import com.velviro.networking.PacketKeyInput;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Applies pet effects to players from one PlayerTickEvent subscriber, on both sides. The scans over
 * slots 0 to Inventory.getSelectionSize() - 1 stop at the first matching stack, so duplicates of a
 * pet add nothing.
 */
public class PlayerTickHandler
{
    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Pre event)
    {
        if (event.getEntity() instanceof Player)
        {
            Player player = event.getEntity();

            // This block only runs on the side where isClientSide is true, because it reads the
            // keyboard and the open screen and sends a packet from the local player. It also
            // requires the player to be riding a Mob.
            if (player.isPassenger() && player.level().isClientSide && player.getVehicle() instanceof Mob)
            {
                ItemStack saddleitemstack = player.getInventory().getSelected();
                ItemStack itemstack = player.getOffhandItem();

                // The selected stack is checked first. The offhand stack is only tried when the
                // first does not qualify. Either must be a saddle with damage below 3 and its
                // disable flag unset.
                if ((saddleitemstack != ItemStack.EMPTY && ((saddleitemstack.getItem() == VelviRo.PET_SADDLE.get() && !VelviRoConfig.disableSaddle.get()) || (saddleitemstack.getItem() == VelviRo.PET_FLYING_SADDLE.get() && !VelviRoConfig.disableFlyingSaddle.get())) && saddleitemstack.getDamageValue() < 3)
                        || (itemstack != ItemStack.EMPTY && ((itemstack.getItem() == VelviRo.PET_SADDLE.get() && !VelviRoConfig.disableSaddle.get()) || (itemstack.getItem() == VelviRo.PET_FLYING_SADDLE.get() && !VelviRoConfig.disableFlyingSaddle.get())) && itemstack.getDamageValue() < 3))
                {
                    // Keys are checked in the order left control, space, left shift, so at most one
                    // action fires per tick. All three are ignored while a chat screen is open.
                    if (InputConstants.isKeyDown(Minecraft.getInstance().getWindow().getWindow(), InputConstants.KEY_LCONTROL) && !getChatOpen())
                    {
                        // The payload is the action code: 2 here, 1 for the space key. The server
                        // keeps it on the player as KEY_INPUT.
                        PacketDistributor.sendToServer(new PacketKeyInput(2));
                    } else if (InputConstants.isKeyDown(Minecraft.getInstance().getWindow().getWindow(), InputConstants.KEY_SPACE) && !getChatOpen())
                    {
                        PacketDistributor.sendToServer(new PacketKeyInput(1));
                    } else if (InputConstants.isKeyDown(Minecraft.getInstance().getWindow().getWindow(), InputConstants.KEY_LSHIFT) && !getChatOpen())
                    {
                        player.stopRiding();
                    }

                    // A burning skeleton or zombie mount is put out on every tick the player rides it
                    // with a qualifying saddle.
                    if ((player.getVehicle() instanceof Skeleton || player.getVehicle() instanceof Zombie) && player.getVehicle().isOnFire())
                    {
                        player.getVehicle().clearFire();
                    }
                }
            }

            // On the server the key sent above moves the mount of a fed flying saddle (selected
            // stack first, then the off hand): 1 lifts it, 2 moves it the way the player looks.
            // The key is then cleared, so it acts only while it is held.
            if (player.isPassenger() && !player.level().isClientSide && player.getVehicle() instanceof Mob pet)
            {
                ItemStack saddleitemstack = player.getInventory().getSelected();
                if (saddleitemstack.getItem() != VelviRo.PET_FLYING_SADDLE.get() || saddleitemstack.getDamageValue() >= 3)
                    saddleitemstack = player.getOffhandItem();
                if (saddleitemstack.getItem() == VelviRo.PET_FLYING_SADDLE.get() && saddleitemstack.getDamageValue() < 3 && !VelviRoConfig.disableFlyingSaddle.get())
                {
                    int key = player.getData(ModDataAttachments.KEY_INPUT);
                    if (key == 1)
                        pet.move(MoverType.SELF, new Vec3(0.0D, 0.5D, 0.0D));
                    else if (key == 2)
                        pet.move(MoverType.SELF, player.getLookAngle().scale(0.5D));
                    player.setData(ModDataAttachments.KEY_INPUT, 0);
                }
            }


            if (player.isUnderWater())
            {
                boolean hasFins = false;

                // Only the first armour slot (the feet) is checked, by matching "flipper" in its
                // description id, case-insensitively.
                ItemStack itemstack = player.getInventory().armor.get(0);

                if (!itemstack.isEmpty())
                {
                    if (itemstack.getDescriptionId().toLowerCase().contains("flipper"))
                    {
                        hasFins = true;
                    }
                }

                // The array has one more element than the number of scanned slots. The last
                // element is never filled.
                ItemStack inventorystack[] = new ItemStack[Inventory.getSelectionSize() + 1];

                for (int i = 0; i <= Inventory.getSelectionSize() - 1; ++i)
                {
                    inventorystack[i] = player.getInventory().getItem(i);
                    if (!inventorystack[i].isEmpty())
                    {
                        if (inventorystack[i].getDescriptionId().toLowerCase().contains("sling"))
                        {
                            hasFins = true;
                        }
                    }
                }

                for (int i = 0; i <= Inventory.getSelectionSize() - 1; ++i)
                {
                    ItemStack item = player.getInventory().getItem(i);
                    if (item != ItemStack.EMPTY && item.getItem() == VelviRo.PET_SQUID.get() && !VelviRoConfig.disableSquid.get() && item.getDamageValue() == 0)
                    {
                        // Both effects are reapplied every tick with short durations, so they end
                        // soon after the squid leaves the scanned slots. The 410-tick, level-5
                        // effect is what the cleanup at the end of the method looks for.
                        player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 10, 1, false,false));
                        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 410, 5, false,false));

                        // The speed change is skipped while flying, when a flipper or sling item
                        // was found, or when squid speed is disabled in config.
                        if (!player.getAbilities().flying && !hasFins && !VelviRoConfig.disableSquidSpeed.get())
                        {
                            // Motion keeps growing 1.18 times per tick while it lasts. For
                            // example, 0.1 becomes 0.118, then about 0.139. Vertical motion is
                            // only boosted when sinking while sneaking, or when rising by at least
                            // 0.01. In every other case it is cut to 0.4 times.
                            if (player.isShiftKeyDown() && (player.getDeltaMovement().y <= -0.01d))
                            {
                                // move() moves the player by the current motion before the
                                // multipliers are applied, so this tick's extra move uses the
                                // unscaled values.
                                player.move(MoverType.PLAYER, player.getDeltaMovement());
                                player.setDeltaMovement(player.getDeltaMovement().multiply(1.18D, 1.18D, 1.18D));
                            } else if (player.getDeltaMovement().y >= 0.01d)
                            {
                                player.move(MoverType.PLAYER, player.getDeltaMovement());
                                player.setDeltaMovement(player.getDeltaMovement().multiply(1.18D, 1.18D, 1.18D));
                            } else
                            {
                                player.move(MoverType.PLAYER, player.getDeltaMovement());
                                player.setDeltaMovement(player.getDeltaMovement().multiply(1.18D, 0.4D, 1.18D));
                            }
                        }
                        break;
                    }
                }
            }

            // The level is read before the loop reapplies the effect, so it reflects the effect as
            // it stood at the start of this tick.
            if (player.hasEffect(MobEffects.NIGHT_VISION))
            {
                boolean hasSquid = false;
                int level = player.getEffect(MobEffects.NIGHT_VISION).getAmplifier();

                for (int i = 0; i <= Inventory.getSelectionSize() - 1; ++i)
                {
                    ItemStack item = player.getInventory().getItem(i);
                    if (item != ItemStack.EMPTY)
                    {
                        if (item.getItem() == VelviRo.PET_SQUID.get() && item.getDamageValue() == 0 && player.isUnderWater())
                        {
                            hasSquid = true;
                            player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 410, 5, false,false));
                            break;
                        }
                    }
                }

                // An effect with level 5 and under 412 ticks left is treated as the one applied by
                // the pet and is removed. Any other source giving the same level with little time
                // left is removed as well.
                if (!hasSquid && player.hasEffect(MobEffects.NIGHT_VISION) && level == 5)
                {
                    int duration = player.getEffect(MobEffects.NIGHT_VISION).getDuration();

                    if (duration < 412)
                    {
                        player.removeEffect(MobEffects.NIGHT_VISION);
                    }
                }
            }
        }
    }

    /**
     * This must only run on the client, because it reads the current screen from the Minecraft
     * instance.
     */
    @OnlyIn(Dist.CLIENT)
    public boolean getChatOpen()
    {
        Minecraft minecraft = Minecraft.getInstance();
        return (minecraft.screen instanceof ChatScreen);
    }
}
