package com.velviro.events;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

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
            Player player = (Player)event.getEntity();

            /* saddle section: joined by issue 6
            // This block only runs on the side where field_72995_K is true, because it reads the
            // keyboard and the open screen and sends a packet from the local player. It also
            // requires the player to be riding an EntityLiving.
            if (player.func_184218_aH() && player.field_70170_p.field_72995_K && player.func_184187_bx() instanceof EntityLiving)
            {
                ItemStack saddleitemstack = player.field_71071_by.func_70448_g();
                ItemStack itemstack = player.func_184592_cb();
                EntityLiving pet = (EntityLiving)player.func_184187_bx();

                // The func_70448_g stack is checked first. The func_184592_cb stack is only tried
                // when the first does not qualify. Either must be a saddle with func_77952_i()
                // below 3 and its disable flag unset.
                if (saddleitemstack != ItemStack.field_190927_a && ((saddleitemstack.func_77973_b() == VelviRo.petSaddle && !VelviRo.disableSaddle) || ((saddleitemstack.func_77973_b() == VelviRo.petFlyingSaddle) & ((!VelviRo.disableFlyingSaddle)))) && saddleitemstack.func_77952_i() < 3)
                {
                    // Key codes are checked in the order 29, 57, 42, so at most one action fires
                    // per tick. All three are ignored while a GuiChat screen is open.
                    if (Keyboard.isKeyDown(29) && !getChatOpen())
                    {
                        Minecraft minecraft = Minecraft.func_71410_x();
                        // The payload is an int entity id, then a byte from field_71093_bK, then a
                        // short action code: 2 here, 1 for key 57. The receiver on "ip.keyboard"
                        // must read them in this same order and width.
                        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer(0, 48));
                        buffer.writeInt(minecraft.field_71439_g.func_145782_y());
                        buffer.writeByte((byte)minecraft.field_71439_g.field_71093_bK);
                        buffer.writeShort(2);
                        final CPacketCustomPayload pkt = new CPacketCustomPayload("ip.keyboard", buffer);
                        minecraft.field_71439_g.field_71174_a.func_147297_a(pkt);
                    } else if (Keyboard.isKeyDown(57) && !getChatOpen())
                    {
                        Minecraft minecraft = Minecraft.func_71410_x();
                        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer(0, 48));
                        buffer.writeInt(minecraft.field_71439_g.func_145782_y());
                        buffer.writeByte((byte)minecraft.field_71439_g.field_71093_bK);
                        buffer.writeShort(1);
                        final CPacketCustomPayload pkt = new CPacketCustomPayload("ip.keyboard", buffer);
                        minecraft.field_71439_g.field_71174_a.func_147297_a(pkt);
                    } else if (Keyboard.isKeyDown(42) && !getChatOpen())
                    {
                        player.func_184210_p();
                    }

                    // A skeleton or zombie mount that func_70027_ad() reports true for has
                    // func_70066_B() called on it every tick the player rides it with a qualifying
                    // saddle.
                    if ((player.func_184187_bx() instanceof EntitySkeleton || player.func_184187_bx() instanceof EntityZombie) && player.func_184187_bx().func_70027_ad())
                    {
                        player.func_184187_bx().func_70066_B();
                    }

                } else if (itemstack != ItemStack.field_190927_a && ((itemstack.func_77973_b() == VelviRo.petSaddle && !VelviRo.disableSaddle) || (itemstack.func_77973_b() == VelviRo.petFlyingSaddle && !VelviRo.disableFlyingSaddle)) && itemstack.func_77952_i() < 3)
                {
                    if (Keyboard.isKeyDown(29) && !getChatOpen())
                    {
                        Minecraft minecraft = Minecraft.func_71410_x();
                        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer(0, 48));
                        buffer.writeInt(minecraft.field_71439_g.func_145782_y());
                        buffer.writeByte((byte)minecraft.field_71439_g.field_71093_bK);
                        buffer.writeShort(2);
                        final CPacketCustomPayload pkt = new CPacketCustomPayload("ip.keyboard", buffer);
                        minecraft.field_71439_g.field_71174_a.func_147297_a(pkt);
                    } else if (Keyboard.isKeyDown(57) && !getChatOpen())
                    {
                        Minecraft minecraft = Minecraft.func_71410_x();
                        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer(0, 48));
                        buffer.writeInt(minecraft.field_71439_g.func_145782_y());
                        buffer.writeByte((byte)minecraft.field_71439_g.field_71093_bK);
                        buffer.writeShort(1);
                        final CPacketCustomPayload pkt = new CPacketCustomPayload("ip.keyboard", buffer);
                        minecraft.field_71439_g.field_71174_a.func_147297_a(pkt);
                    } else if (Keyboard.isKeyDown(42) && !getChatOpen())
                    {
                        player.func_184210_p();
                    }

                    if ((player.func_184187_bx() instanceof EntitySkeleton || player.func_184187_bx() instanceof EntityZombie) && player.func_184187_bx().func_70027_ad())
                    {
                        player.func_184187_bx().func_70066_B();
                    }
                }
            }
            */

            if (player.isUnderWater())
            {
                boolean hasSquid = false;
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
                        hasSquid = true;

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
                MobEffectInstance potion = player.getEffect(MobEffects.NIGHT_VISION);
                int level = potion.getAmplifier();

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

    /* saddle section: joined by issue 6 (getChatOpen, which it calls)
     * This must only run on the client, because it reads the current screen from the Minecraft
     * instance.
    @SideOnly(Side.CLIENT)
    public boolean getChatOpen()
    {
        Minecraft minecraft = Minecraft.func_71410_x();
        return (minecraft.field_71462_r instanceof GuiChat);
    }
    */
}
