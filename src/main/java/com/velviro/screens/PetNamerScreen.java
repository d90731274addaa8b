package com.velviro.screens;

import com.velviro.networking.PacketPetNamer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Pets can have a custom name!  This is the input used to get that name.
 */
public class PetNamerScreen extends Screen
{
    private final static ResourceLocation TEXTURE = ResourceLocation.parse("velviro:textures/gui/container/pet_namer.png");
    private EditBox petName;
    /** The current name of the pet*/
    private String currentName;
    /** The updated name of the pet*/
    private String newName;
    private ItemStack currentItem;
    private final int xSize = 176;
    private final int ySize = 166;

    public PetNamerScreen(Inventory playerInventory)
    {
        // The held stack is read once here, so later changes to the player's hand are not seen by
        // this screen.
        super(Component.translatable("gui.nameyourpet"));
        currentName = playerInventory.getSelected().getHoverName().getString();
        currentItem = playerInventory.getSelected();
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
    {
        super.render(graphics, mouseX, mouseY, partialTicks);
        graphics.drawString(this.font, I18n.get("gui.nameyourpet"), (this.width - this.xSize) / 2 + 10, (this.height - this.ySize) / 2 + 10, 4210752, false);
    }

    /**
     * The panel is drawn with the background, under the buttons and the text field.
     */
    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
    {
        super.renderBackground(graphics, mouseX, mouseY, partialTicks);
        // Centers the panel by splitting the spare space evenly; for example, a 256-wide screen
        // and a 176-wide panel give an offset of 40.
        int left = (this.width - this.xSize) / 2;
        int top = (this.height - this.ySize) / 2;
        graphics.blit(TEXTURE, left, top, 0, 0, this.xSize, this.ySize);
    }

    /**
     * Adds the buttons (and other controls) 
     * to the screen in question. 
     * Called when the GUI is displayed and when the window resizes,
     *  the Buttonlist is cleared beforehand.
     */
    @Override
    protected void init()
    {
        super.init();
        // Both buttons are 72 wide, at center-78 and center+4, so there is a 10-pixel gap between
        // them whose middle sits 1 pixel left of center.
        this.addRenderableWidget(Button.builder(Component.translatable("gui.cancel"), button -> this.onClose())
                .bounds(this.width / 2 - 78, this.height / 2 - 14, 72, 20).build());
        this.addRenderableWidget(Button.builder(Component.translatable("gui.accept"), button -> this.accept())
                .bounds(this.width / 2 + 4, this.height / 2 - 14, 72, 20).build());
        int left = (this.width - this.xSize) / 2;
        int top = (this.height - this.ySize) / 2;
        // The field uses the same centered origin as the background. This method reruns on resize,
        // so the field is rebuilt and its text is reset to the stack's name, losing any typed
        // text.
        this.petName = new EditBox(this.font, left + 10, top + 34, 103, 12, Component.translatable("gui.nameyourpet"));
        this.petName.setBordered(true);
        this.petName.setMaxLength(40);
        this.petName.setResponder(text -> this.renameItem());
        this.petName.setValue(currentName);
        this.addRenderableWidget(this.petName);
        this.setFocused(this.petName);
    }

    /**
     * Stores the changes into the string vars
     */
    private void renameItem()
    {
        this.newName = this.petName.getValue();
        // If the text equals the stack's shown name and the stack has no custom name, an empty
        // name is stored.
        if (this.currentItem != null && !this.currentItem.has(DataComponents.CUSTOM_NAME) && this.newName.equals(this.currentItem.getHoverName().getString()))
        {
            this.newName = "";
        }
    }

    /**
     * Accept: the new name goes to the server, which renames the selected pet.
     */
    private void accept()
    {
        this.renameItem();
        // The local stack is renamed before the payload carrying the same name is sent.
        if (this.newName.isEmpty())
            this.currentItem.remove(DataComponents.CUSTOM_NAME);
        else
            this.currentItem.set(DataComponents.CUSTOM_NAME, Component.literal(this.newName));
        PacketDistributor.sendToServer(new PacketPetNamer(this.newName));

        // The screen closes only after the payload has been sent.
        this.onClose();
    }

    @Override
    public boolean isPauseScreen()
    {
        return false;
    }
}
