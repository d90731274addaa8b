/*
 * Each tick in a hotbar slot, the grave checks the shared KeyHandler.nflag: on the client with a
 * grave selected it opens PetNamerScreen, and with an empty hand it clears the flag. With any
 * other selected item the flag is left set. The tooltip builds its lines from translated text with
 * colour codes in front, adding a disabled line when the config's disableGrave is on.
 */
package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.events.KeyHandler;
import com.velviro.screens.PetNamerScreen;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Grave pet item. Fed (damage 0) in the hotbar, it keeps the player's items over a death:
 * events.GravePetHandler records them and capabilities.CapabilityEvents puts them back on respawn,
 * leaving the grave hungry (damage 1) when pets must eat. It eats nothing, so it works once.
 */
public class petGrave extends Item {

    public petGrave(Properties properties) {
        super(properties);
    }

    /**
     * Runs only on the client. The screen reads the selected stack from the inventory passed here,
     * so it names whatever the player holds at that moment.
     */
    @OnlyIn(Dist.CLIENT)
    public void petNamer(Player entityplayer) {
        Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));
    }

    @Override
    public void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean selected) {
        // Only a player's inventory has hotbar slots and a selected stack to check.
        if (!(entityIn instanceof Player entityplayer)) return;

        // Graves outside slots 0 to 8 never react to the key.
        if (!Inventory.isHotbarSlot(slot)) return;

        // The selected stack is checked, not this stack, so a grave in any hotbar slot opens the
        // screen as long as a grave is selected.
        ItemStack petchk = entityplayer.getInventory().getSelected();
        if (KeyHandler.nflag && worldIn.isClientSide && (petchk != ItemStack.EMPTY) && petchk.getItem() == VelviRo.PET_GRAVE.get()) {
            petNamer(entityplayer);
            // The flag is cleared once the screen is opened so later ticks and other hotbar graves
            // do not open it again.
            KeyHandler.nflag = false;
        } else if (KeyHandler.nflag && (petchk == ItemStack.EMPTY)) {
            // This branch has no client check, so either side can clear the flag when the hand is
            // empty.
            KeyHandler.nflag = false;
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
        list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petgrave1")));
        list.add(Component.translatable(ChatFormatting.GRAY + I18n.get("tooltip.ip.foodonetimeuse")));
        list.add(Component.translatable(ChatFormatting.BLUE + I18n.get("tooltip.ip.utility")));

        if (VelviRoConfig.disableGrave.get()) {
            list.add(Component.translatable(ChatFormatting.DARK_RED + I18n.get("tooltip.ip.disabled")));
        }
    }

}
