/*
 * Wires the client-only parts onto the buses when VelviRo's constructor calls init on a client.
 * Each register method is a mod-bus listener that runs once during start-up, after the entity
 * types and menus it reads with get() have been registered. The key's tick polling is the one part
 * added to the game bus.
 */
package com.velviro;

import static com.velviro.VelviRo.*;

import com.velviro.events.KeyHandler;
import com.velviro.models.AnvilPetModel;
import com.velviro.render.AnvilPetRenderer;
import com.velviro.render.BillGatesRenderer;
import com.velviro.render.SteveBallmerRenderer;
import com.velviro.screens.ChestScreen;
import com.velviro.screens.DoubleChestScreen;
import com.velviro.screens.FeedBagScreen;
import com.velviro.screens.GuiConfigScreen;
import com.velviro.screens.SatedChestScreen;
import com.velviro.screens.SatedDoubleChestScreen;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

/**
 * The client side of the start, kept apart so a dedicated server never loads these classes: the
 * naming key, the menu screens, the renderers and the config screen.
 */
@OnlyIn(Dist.CLIENT)
public class VelviRoClient {

    static void init(IEventBus modBus, ModContainer container) {
        // The key mapping is registered through the mod bus, but the polling that turns presses
        // into KeyHandler.nflag runs on the game bus, because client ticks are game events.
        modBus.addListener(KeyHandler::init);
        NeoForge.EVENT_BUS.addListener(KeyHandler::onClientTick);
        modBus.addListener(VelviRoClient::registerScreens);
        modBus.addListener(VelviRoClient::registerRenderers);
        modBus.addListener(VelviRoClient::registerLayerDefinitions);
        // The factory ignores the mod and the parent screen it is given and builds a new
        // GuiConfigScreen each time the config button is pressed.
        container.registerExtensionPoint(IConfigScreenFactory.class, (mod, parent) -> new GuiConfigScreen());
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(STEVE_BALLMER.get(), SteveBallmerRenderer::new);
        event.registerEntityRenderer(BILL_GATES.get(), BillGatesRenderer::new);
        event.registerEntityRenderer(ANVIL_PET.get(), AnvilPetRenderer::new);
        // Both thrown apples draw as flat item sprites, showing the item their entity reports.
        event.registerEntityRenderer(APPLE_ENTITY.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(GOLDEN_APPLE_ENTITY.get(), ThrownItemRenderer::new);
    }

    private static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // This registers the layer definition so that AnvilPetModel can be baked from
        // LAYER_LOCATION when the renderer is built.
        event.registerLayerDefinition(AnvilPetModel.LAYER_LOCATION, AnvilPetModel::createBodyLayer);
    }

    private static void registerScreens(RegisterMenuScreensEvent event) {
        // The two IPContainer menus share a class, so only the menu type decides whether the
        // double or single chest screen opens.
        event.register(DOUBLE_CHEST_MENU.get(), DoubleChestScreen::new);
        event.register(CHEST_MENU.get(), ChestScreen::new);
        event.register(SATED_CHEST_MENU.get(), SatedChestScreen::new);
        event.register(SATED_DOUBLE_CHEST_MENU.get(), SatedDoubleChestScreen::new);
        event.register(FEED_BAG_MENU.get(), FeedBagScreen::new);
    }
}
