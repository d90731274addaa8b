package com.velviro.events;

import com.mojang.blaze3d.platform.InputConstants;
import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.networking.PacketKeyInput;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/* squid section: joined by issue 3 (the older imports of the sections below that are not ported here)
import baubles.api.BaublesApi;

import com.velviro.VelviRo;
import com.velviro.capabilities.CapabilityRefs;
import com.velviro.capabilities.ICapabilityPlayer;

import io.netty.buffer.Unpooled;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.client.CPacketCustomPayload;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
*/

/**
 * Applies pet effects to players from one PlayerTickEvent subscriber. The scans over the hotbar
 * slots stop at the first matching stack, so duplicates of a pet add nothing.
 */
public class PlayerTickHandler
{
    /**
     * This is one field on the handler instance, not per player. Every player this instance
     * handles shares it, so one player's flight state can change how another player's flight is
     * reset.
     */
    private boolean flightSwitcher = false;

    @SubscribeEvent
    public void onLivingUpdateEvent(PlayerTickEvent.Pre event)
    {
        if (event.getEntity() instanceof Player)
        {
            Player player = (Player)event.getEntity();

            /* squid section: joined by issue 3 (the spider pet is not in this program)
            // Climbing only applies while field_70123_F is set. Only the first spider stack with
            // func_77952_i() of 0 counts.
            if (player.field_70123_F && !VelviRo.disableSpider)
            {
                for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; ++i)
                {
                    ItemStack item = player.field_71071_by.func_70301_a(i);

                    if (item != ItemStack.field_190927_a && item.func_77973_b() == VelviRo.petSpider && item.func_77952_i() == 0)
                    {
                        double motionX = player.field_70165_t - player.field_70142_S;
                        double motionZ = player.field_70161_v - player.field_70136_U;
                        double motionY = player.field_70163_u - player.field_70137_T - 0.765d;
                        player.field_70143_R = 0.0f;

                        // While func_70093_af() is true, vertical motion is held at 0 so the
                        // player stays in place. Otherwise it is set to a fixed 0.1976 upward each
                        // tick, not added to.
                        if (player.func_70093_af())
                        {
                            player.field_70181_x = 0.0;
                        }
                        else
                        {
                            player.field_70181_x = 0.1976D;
                        }
                        break;
                    }
                }
            }
            */

            // This block only runs on the side where isClientSide is true, because it reads the
            // keyboard and the open screen and sends a packet from the local player. It also
            // requires the player to be riding a Mob.
            if (player.isPassenger() && player.level().isClientSide && player.getVehicle() instanceof Mob)
            {
                ItemStack saddleitemstack = player.getInventory().getSelected();
                ItemStack itemstack = player.getOffhandItem();
                Mob pet = (Mob)player.getVehicle();

                // The selected stack is checked first. The offhand stack is only tried when the
                // first does not qualify. Either must be a saddle with damage below 3 and its
                // disable flag unset.
                if ((saddleitemstack != ItemStack.EMPTY && ((saddleitemstack.getItem() == VelviRo.PET_SADDLE.get() && !VelviRoConfig.disableSaddle.get()) || ((saddleitemstack.getItem() == VelviRo.PET_FLYING_SADDLE.get()) & ((!VelviRoConfig.disableFlyingSaddle.get())))) && saddleitemstack.getDamageValue() < 3)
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

            /* squid section: joined by issue 3
            if (player.func_70055_a(Material.field_151586_h))
            {
                boolean hasSquid = false;
                boolean hasFins = false;

                // Only the first entry of field_70460_b is checked, by matching "flipper" in its
                // func_77977_a() text, case-insensitively.
                ItemStack itemstack = player.field_71071_by.field_70460_b.get(0);

                if (!itemstack.func_190926_b())
                {
                    if (itemstack.func_77977_a().toLowerCase().contains("flipper"))
                    {
                        hasFins = true;
                    }
                }

                // The array has one more element than the number of scanned slots. The last
                // element is never filled.
                ItemStack inventorystack[] = new ItemStack[InventoryPlayer.func_70451_h() + 1];

                for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; ++i)
                {
                    inventorystack[i] = player.field_71071_by.func_70301_a(i);
                    if (!inventorystack[i].func_190926_b())
                    {
                        if (inventorystack[i].func_77977_a().toLowerCase().contains("sling"))
                        {
                            hasFins = true;
                        }
                    }
                }

                for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; ++i)
                {
                    ItemStack item = player.field_71071_by.func_70301_a(i);
                    if (item != ItemStack.field_190927_a && item.func_77973_b() == VelviRo.petSquid && !VelviRo.disableSquid && item.func_77952_i() == 0)
                    {
                        hasSquid = true;

                        // Both effects are reapplied every tick with short durations, so they end
                        // soon after the squid leaves the scanned slots. The 410-tick, level-5
                        // effect is what the cleanup at the end of the method looks for.
                        player.func_70690_d(new PotionEffect(MobEffects.field_76427_o, 10, 1, false,false));
                        player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 410, 5, false,false));

                        // The speed change is skipped while field_75100_b is set, when a flipper
                        // or sling item was found, or when squid speed is disabled in config.
                        if (!player.field_71075_bZ.field_75100_b && !hasFins && !VelviRo.disableSquidSpeed)
                        {
                            // Motion keeps growing 1.18 times per tick while it lasts. For
                            // example, 0.1 becomes 0.118, then about 0.139. Vertical motion is
                            // only boosted when sinking while func_70093_af() is true, or when
                            // rising by at least 0.01. In every other case it is cut to 0.4 times.
                            if (player.func_70093_af() && (player.field_70181_x <= -0.01d))
                            {
                                // func_70091_d moves the player by the current motion before the
                                // multipliers are applied, so this tick's extra move uses the
                                // unscaled values.
                                player.func_70091_d(MoverType.PLAYER, player.field_70159_w, player.field_70181_x, player.field_70179_y);
                                player.field_70159_w *= 1.18D;
                                player.field_70181_x *= 1.18D;
                                player.field_70179_y *= 1.18D;
                            } else if (player.field_70181_x >= 0.01d)
                            {
                                player.func_70091_d(MoverType.PLAYER, player.field_70159_w, player.field_70181_x, player.field_70179_y);
                                player.field_70159_w *= 1.18D;
                                player.field_70181_x *= 1.18D;
                                player.field_70179_y *= 1.18D;
                            } else
                            {
                                player.func_70091_d(MoverType.PLAYER, player.field_70159_w, player.field_70181_x, player.field_70179_y);
                                player.field_70159_w *= 1.18D;
                                player.field_70181_x *= 0.4D;
                                player.field_70179_y *= 1.18D;
                            }
                        }
                        break;
                    }
                }
            } else if (!player.func_70090_H())
            {
                boolean hasOcelot = false;

                for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; ++i)
                {
                    ItemStack item = player.field_71071_by.func_70301_a(i);
                    if (item != ItemStack.field_190927_a)
                    {
                        if (item.func_77973_b() == VelviRo.petOcelot && !VelviRo.disableOcelot && item.func_77952_i() == 0)
                        {
                            hasOcelot = true;
                            player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 410, 5, false,false));
                            break;
                        }
                    }
                }
            }

            // Runs only while func_70094_T() is true. The search starts one block above the
            // floored position and checks up to 99 blocks higher.
            if (player.func_70094_T() && !VelviRo.disableEnderman)
            {
                boolean hasEnderman = false;

                for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; ++i)
                {
                    ItemStack item = player.field_71071_by.func_70301_a(i);

                    if (item != ItemStack.field_190927_a && item.func_77973_b() == VelviRo.petEnderman && item.func_77952_i() < 3)
                    {
                        hasEnderman = true;

                        int chunkCoordX = MathHelper.func_76128_c(player.field_70165_t);
                        int chunkCoordY = MathHelper.func_76128_c(player.field_70163_u);
                        int chunkCoordZ = MathHelper.func_76128_c(player.field_70161_v);

                        for (int j = 1; j < 100; ++j)
                        {
                            // A spot is chosen where the block at y+j differs from
                            // Blocks.field_150350_a and the two blocks above it both match it. The
                            // player is placed on top, at y+j+1. If no spot is found within range,
                            // nothing happens.
                            if ((player.field_70170_p.func_180495_p(new BlockPos(chunkCoordX, chunkCoordY + j + 2, chunkCoordZ)).func_177230_c() == Blocks.field_150350_a) && (player.field_70170_p.func_180495_p(new BlockPos(chunkCoordX, chunkCoordY + j + 1, chunkCoordZ)).func_177230_c() == Blocks.field_150350_a) && (player.field_70170_p.func_180495_p(new BlockPos(chunkCoordX, chunkCoordY + j, chunkCoordZ)).func_177230_c() != Blocks.field_150350_a))
                            {
                                player.func_70634_a(chunkCoordX, chunkCoordY + j + 1, chunkCoordZ);
                                player.field_70143_R = 0.0f;
                                player.field_70181_x = 0.1f;
                                break;
                            }
                        }
                        break;
                    }
                }
            }

            // The level is read before the loop reapplies the effect, so it reflects the effect as
            // it stood at the start of this tick.
            if (player.func_70644_a(MobEffects.field_76439_r))
            {
                boolean hasOcelot = false;
                PotionEffect potion = player.func_70660_b(MobEffects.field_76439_r);
                int level = potion.func_76458_c();

                for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; ++i)
                {
                    ItemStack item = player.field_71071_by.func_70301_a(i);
                    if (item != ItemStack.field_190927_a)
                    {
                        if ((item.func_77973_b() == VelviRo.petOcelot && !VelviRo.disableOcelot && item.func_77952_i() == 0 && !player.func_70055_a(Material.field_151586_h)) || (item.func_77973_b() == VelviRo.petSquid && item.func_77952_i() == 0 && player.func_70055_a(Material.field_151586_h)))
                        {
                            hasOcelot = true;
                            player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 410, 5, false,false));
                            break;
                        }
                    }
                }

                // An effect with level 5 and under 412 ticks left is treated as the one applied by
                // the pet and is removed. Any other source giving the same level with little time
                // left is removed as well.
                if (!hasOcelot && player.func_70644_a(MobEffects.field_76439_r) && level == 5)
                {
                    int duration = player.func_70660_b(MobEffects.field_76439_r).func_76459_b();

                    if (duration < 412)
                    {
                        player.func_184589_d(MobEffects.field_76439_r);
                    }
                }
            }

            // Runs only while func_70094_T() is true and the dimension id is -1.
            if (player.func_70094_T() && player.field_70170_p.field_73011_w.getDimension() == -1)
            {
                for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; ++i)
                {
                    ItemStack item = player.field_71071_by.func_70301_a(i);

                    if (item != ItemStack.field_190927_a)
                    {
                        if (!VelviRo.disableNetherPortal && item.func_77973_b() == VelviRo.petNetherPortal && ((item.func_77952_i() < 2) || player.field_71075_bZ.field_75098_d))
                        {
                            int chunkCoordX = (int)player.field_70165_t;
                            int chunkCoordY = (int)player.field_70163_u;
                            int chunkCoordZ = (int)player.field_70161_v;
                            Random random = new Random();
                            // The sign is chosen fresh on every tick the conditions hold. The
                            // offset is applied equally to X and Z, so the jump is always
                            // diagonal.
                            int randomInt = random.nextInt(2);

                            if (randomInt == 0) randomInt = -1;

                            player.field_70143_R = 0.0f;

                            // Heights are scanned from 117 down to 35, and the first two-block gap
                            // matching Blocks.field_150350_a is used. The horizontal offset equals
                            // the height. For example, with the player at X 10, Z 20, sign -1 and
                            // a gap found at 117, the target is (-107, 117, -97).
                            for (int i1 = 117; i1 > 34; --i1)
                            {
                                if ((player.field_70170_p.func_180495_p(new BlockPos(chunkCoordX + (i1 * randomInt), i1, chunkCoordZ + (i1 * randomInt))).func_177230_c() == Blocks.field_150350_a) && (player.field_70170_p.func_180495_p(new BlockPos(chunkCoordX + (i1 * randomInt), i1 + 1, chunkCoordZ + (i1 * randomInt))).func_177230_c() == Blocks.field_150350_a))
                                {
                                    player.func_70634_a(chunkCoordX + (i1 * randomInt), i1, chunkCoordZ + (i1 * randomInt));
                                    player.field_70143_R = 0.0f;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }

            Block footBlock = player.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u), MathHelper.func_76128_c(player.field_70161_v))).func_177230_c();
            Block legBlock = player.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u) - 1, MathHelper.func_76128_c(player.field_70161_v))).func_177230_c();
            boolean hasJumped = false;

            // Lava and water are matched by substring on func_149739_a(). Only the side where
            // field_72995_K is true is affected, and a player for whom func_70093_af() is true
            // sinks normally.
            if (legBlock != null && (legBlock.func_149739_a().toString().contains("tile.lava") || footBlock.func_149739_a().toString().contains("tile.lava")) && player.field_70170_p.field_72995_K && !player.func_70093_af())
            {
                boolean hasMagmaCube = false;
                for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; ++i)
                {
                    ItemStack item = player.field_71071_by.func_70301_a(i);

                    if (item != ItemStack.field_190927_a)
                    {
                        if (!VelviRo.disableMagmaCube && item.func_77973_b() == VelviRo.petMagmaCube && (item.func_77952_i() == 0) && !hasJumped)
                        {
                            hasMagmaCube = true;
                            // The Y position is floored and then moved down by the current
                            // vertical motion plus 1. For example, y 64.7 with motion -0.08
                            // becomes 64 + 0.08 - 1 = 63.08. Vertical motion is then zeroed.
                            player.field_70163_u = MathHelper.func_76128_c(player.field_70163_u);
                            player.field_70163_u += -player.field_70181_x - 1.0d;
                            player.field_70181_x = 0.0d;
                            player.field_70143_R = 0.0f;
                            break;
                        }
                    }
                }

                // Jumping is only allowed when the pet check above passed on this same tick, and
                // not while chat is open.
                if (Keyboard.isKeyDown(57) && !getChatOpen() && hasMagmaCube)
                {
                    hasJumped = true;
                    player.func_70664_aZ();
                }
            } else if (legBlock != null && legBlock.func_149739_a().toString().contains("tile.water") && player.field_70170_p.field_72995_K && !player.func_70093_af())
            {
                boolean hasSponge = false;
                for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; ++i)
                {
                    ItemStack item = player.field_71071_by.func_70301_a(i);

                    if (item != ItemStack.field_190927_a)
                    {
                        if (!VelviRo.disableSponge && item.func_77973_b() == VelviRo.petSponge && (item.func_77952_i() == 0) && !hasJumped)
                        {
                            hasSponge = true;
                            player.field_70163_u = MathHelper.func_76128_c(player.field_70163_u);
                            player.field_70163_u += -player.field_70181_x - 1.0d;
                            player.field_70181_x = 0.0d;
                            player.field_70143_R = 0.0f;
                            break;
                        }
                    }
                }

                if (Keyboard.isKeyDown(57) && !getChatOpen() && hasSponge)
                {
                    hasJumped = true;
                    player.func_70664_aZ();
                }
            }

            // The flight logic runs only while field_70160_al is true.
            if (player.field_70160_al)
            {
                boolean isValidFlyingBlock = false;
                boolean isFlyingItem = false;
                boolean hasCloud = false;

                if (Loader.isModLoaded("extrautils2"))
                {
                    for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; ++i)
                    {
                        ItemStack item = player.field_71071_by.func_70301_a(i);

                        if (item != ItemStack.field_190927_a && item.func_77973_b().getRegistryName().toString().contains("angelring"))
                        {
                            isFlyingItem = true;
                            isValidFlyingBlock = true;
                            break;
                        }
                    }
                }

                for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; ++i)
                {
                    ItemStack item = player.field_71071_by.func_70301_a(i);

                    if (item != ItemStack.field_190927_a && !VelviRo.disableCloud && item.func_77973_b() == VelviRo.petCloud && item.func_77952_i() < 3)
                    {
                        hasCloud = true;

                        Block chunkNBlock = player.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u) - 1, MathHelper.func_76128_c(player.field_70161_v))).func_177230_c();
                        boolean hasMagmaCube = false;

                        for (int j = 0; j <= InventoryPlayer.func_70451_h() - 1; ++j)
                        {
                            ItemStack heldItem = player.field_71071_by.func_70301_a(j);
                            if (heldItem != ItemStack.field_190927_a)
                            {
                                if (!VelviRo.disableMagmaCube && heldItem.func_77973_b() == VelviRo.petMagmaCube && (item.func_77952_i() == 0))
                                {
                                    hasMagmaCube = true;
                                }
                            }
                        }

                        if (!isFlyingItem)
                        {
                            isValidFlyingBlock = chunkNBlock.func_185481_k(chunkNBlock.func_176223_P()) && !hasMagmaCube;
                        }
                        break;
                    }
                }

                if (hasCloud)
                {
                    isValidFlyingBlock = true;
                }

                // The config value picks a speed cap: 1 gives 1, 2 gives 1.2, 4 gives 2.2, and any
                // other value gives 1.9. Horizontal motion must stay below the cap on both axes
                // for the boost to apply.
                double cloudFlySpeed = 1.9d;
                if (VelviRo.cloudFlySpeed == 1)
                {
                    cloudFlySpeed = 1;
                } else if (VelviRo.cloudFlySpeed == 2)
                {
                    cloudFlySpeed = 1.2d;
                } else if (VelviRo.cloudFlySpeed == 4)
                {
                    cloudFlySpeed = 2.2d;
                }

                if (!player.func_70055_a(Material.field_151586_h) && isValidFlyingBlock && Math.abs(player.field_70159_w) < cloudFlySpeed && Math.abs(player.field_70179_y) < cloudFlySpeed && !player.func_70093_af() && !player.field_70124_G)
                {
                    // The same config value then picks the per-tick multiplier: 1 gives 0.55, 2
                    // gives 0.8, 4 gives 1.05, and any other value gives 1.02. Values below 1 slow
                    // the player down. Values above 1 compound each tick until the cap above is
                    // reached.
                    cloudFlySpeed = 1.02d;
                    if (VelviRo.cloudFlySpeed == 1)
                    {
                        cloudFlySpeed = 0.55d;
                    } else if (VelviRo.cloudFlySpeed == 2)
                    {
                        cloudFlySpeed = 0.8d;
                    } else if (VelviRo.cloudFlySpeed == 4)
                    {
                        cloudFlySpeed = 1.05d;
                    }
                    player.func_70091_d(MoverType.PLAYER, player.field_70159_w, player.field_70181_x, player.field_70179_y);
                    player.field_70159_w *= cloudFlySpeed;
                    player.field_70181_x *= cloudFlySpeed;
                    player.field_70179_y *= cloudFlySpeed;
                    flightSwitcher = true;
                } else
                {
                    // When field_75098_d is true, field_75101_c is forced back to true. Otherwise,
                    // flight is only revoked if this handler's own boost set flightSwitcher
                    // earlier. This leaves flight granted by anything else untouched.
                    if (player.field_71075_bZ.field_75098_d && !isValidFlyingBlock)
                    {
                        player.field_71075_bZ.field_75101_c = true;
                        flightSwitcher = false;
                    } else if (flightSwitcher && !isValidFlyingBlock)
                    {
                        player.field_71075_bZ.field_75101_c = false;
                        player.field_71075_bZ.field_75100_b = false;
                        flightSwitcher = false;
                    }
                }
            }
            */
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