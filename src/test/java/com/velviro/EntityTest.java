/*
 * Spawns the mod's entities in the shared host's overworld and checks their attributes, trades and
 * sounds. It also builds the client's renderer map and the config screen. layerScale adds a
 * capturing layer to a renderer and renders the mob once to read the Y scale its layers see. The
 * test on babies compares that scale and the shadow radius between baby and adult mobs.
 */
package com.velviro;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.velviro.entities.AnvilPetEntity;
import com.velviro.entities.BillGatesEntity;
import com.velviro.entities.SteveBallmerEntity;
import com.velviro.init.ModSoundEvents;
import com.velviro.render.AnvilPetRenderer;
import com.velviro.render.BillGatesRenderer;
import com.velviro.render.SteveBallmerRenderer;
import com.velviro.screens.GuiConfigScreen;

import host.ExampleHost;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The three entity types, their renderers and the config screen, as the booted mod registers them. */
class EntityTest {
    /**
     * Set once in boot and shared by every test in the class.
     */
    static ExampleHost host;

    @BeforeAll
    static void boot() {
        host = TestHost.get();
    }

    private static <T extends net.minecraft.world.entity.Entity> T spawn(EntityType<T> type) {
        // The entity is created and added to the world, so it goes through the same spawn path as
        // in play.
        T entity = type.create(host.overworld);
        host.overworld.addFreshEntity(entity);
        return entity;
    }

    @Test
    void steveBallmerOffersThreeBasicTradesAndOneRareAndSpeaks() {
        SteveBallmerEntity ballmer = spawn(VelviRo.STEVE_BALLMER.get());
        assertEquals(0.8, ballmer.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        List<MerchantOffer> offers = ballmer.getOffers();
        // Three basic offers plus one rare offer make four.
        assertEquals(4, offers.size());
        // HashSet order is not promised, so the basic trades are compared as a set.
        assertEquals(Set.of(VelviRo.NUGGET_COAL.get(), VelviRo.NUGGET_ENDER.get(), VelviRo.NUGGET_DIAMOND.get()),
                offers.subList(0, 3).stream().map(o -> o.getResult().getItem()).collect(Collectors.toSet()));
        ItemStack rare = offers.get(3).getResult();
        // The rare offer can be either item, so both are accepted and the stack is shown on
        // failure.
        assertTrue(rare.is(VelviRo.NUGGET_NETHERITE.get()) || rare.is(VelviRo.PET_LOOT.get()), rare.toString());
        assertTrue(offers.stream().allMatch(o -> o.getBaseCostA().is(Items.EMERALD)));

        // The sound list is cleared so only the two calls below are recorded.
        host.overworld.playedSounds.clear();
        ballmer.playAmbientSound();
        ballmer.setTradingPlayer(host.player);
        ballmer.playAmbientSound();
        // Without a trading player the ambient sound is the mod's own sound. Once trading, it is
        // the wandering trader's trade sound, in that order.
        assertEquals(List.of(ModSoundEvents.sbsay.get(), SoundEvents.WANDERING_TRADER_TRADE), host.overworld.playedSounds);
    }

    @Test
    void billGatesIsAVillagerWithVillagerAttributes() {
        BillGatesEntity gates = spawn(VelviRo.BILL_GATES.get());
        assertEquals(20.0F, gates.getHealth());
        assertEquals(0.5, gates.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
    }

    @Test
    void anvilPetHasMonsterAttributes() {
        AnvilPetEntity anvil = spawn(VelviRo.ANVIL_PET.get());
        assertEquals(20.0F, anvil.getHealth());
        assertNotNull(anvil.getAttribute(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void clientRegistersEachRendererAndTheConfigScreen() {
        // The map is built from a fresh renderer context, the same way the client builds it.
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(Minecraft.getInstance().createEntityRendererContext());
        assertInstanceOf(SteveBallmerRenderer.class, renderers.get(VelviRo.STEVE_BALLMER.get()));
        assertInstanceOf(BillGatesRenderer.class, renderers.get(VelviRo.BILL_GATES.get()));
        assertInstanceOf(AnvilPetRenderer.class, renderers.get(VelviRo.ANVIL_PET.get()));

        // The config screen comes from the mod container's IConfigScreenFactory extension, built
        // here with no parent screen.
        IConfigScreenFactory factory = host.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        Minecraft.getInstance().setScreen(factory.createScreen(host.container, null));
        assertInstanceOf(GuiConfigScreen.class, Minecraft.getInstance().screen);
        // Clearing the screen keeps it from affecting later tests.
        Minecraft.getInstance().setScreen(null);
    }

    /** Renders the mob once and returns the height scale of the pose its layers draw in. */
    private static <T extends LivingEntity, M extends EntityModel<T>> float layerScale(LivingEntityRenderer<T, M> renderer, T mob) {
        // A one-element array lets the anonymous layer write back a value, since a local captured
        // by it cannot be reassigned.
        float[] seen = new float[1];
        renderer.addLayer(new RenderLayer<>(renderer) {
            @Override
            public void render(PoseStack pose, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount,
                               float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // The layer runs after the renderer has set up the pose, so the last pose's Y
                // scale is the one its body is drawn with.
                seen[0] = pose.last().scaleY();
            }
        });
        // The buffer source is null, and the only value read back is the captured scale.
        renderer.render(mob, 0.0F, 0.0F, new PoseStack(), null, 0);
        return seen[0];
    }

    @Test
    void ceoRenderersDrawBabiesAtHalfSizeWithHalfTheShadow() {
        EntityRendererProvider.Context context = Minecraft.getInstance().createEntityRendererContext();
        BillGatesRenderer gatesRenderer = new BillGatesRenderer(context);
        SteveBallmerRenderer ballmerRenderer = new SteveBallmerRenderer(context);
        // These mobs are created but never added to the world; rendering needs only the instance.
        BillGatesEntity gates = VelviRo.BILL_GATES.get().create(host.overworld);
        SteveBallmerEntity ballmer = VelviRo.STEVE_BALLMER.get().create(host.overworld);
        gates.setBaby(true);
        ballmer.setBaby(true);
        // A baby gets half the adult scale: -0.9375 / 2 = -0.46875.
        assertEquals(-0.46875F, layerScale(gatesRenderer, gates));
        // The shadow radius is read after each render, since it changes with the mob that was last
        // drawn: 0.25 for a baby, 0.5 for an adult.
        assertEquals(0.25F, gatesRenderer.getShadowRadius());
        assertEquals(-0.46875F, layerScale(ballmerRenderer, ballmer));
        assertEquals(0.25F, ballmerRenderer.getShadowRadius());
        // Rendering the same renderer again as an adult shows the scale and the shadow go back up.
        gates.setBaby(false);
        assertEquals(-0.9375F, layerScale(gatesRenderer, gates));
        assertEquals(0.5F, gatesRenderer.getShadowRadius());
    }
}
