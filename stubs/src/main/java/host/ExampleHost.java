// Stand-in for the NeoForge loader and a single-player game: the example host. It does the host's
// part and no more: builds the mod bus, constructs the mod as NeoForge would, posts the registration
// and setup events, then puts a server player holding pets in a server level and ticks it.
package host;

import com.mojang.authlib.GameProfile;
import com.velviro.VelviRo;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class ExampleHost {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer(VelviRo.MODID);
    public MinecraftServer server;
    public ServerLevel overworld;
    public ServerPlayer player;
    public LocalPlayer clientPlayer;

    /** Loads the mod as NeoForge does, then starts a one-player game with a client beside it. */
    public static ExampleHost boot() {
        ExampleHost host = new ExampleHost();
        new VelviRo(host.modBus, host.container);
        for (Registry<?> registry : BuiltInRegistries.REGISTRY)
            host.modBus.post(new RegisterEvent(registry.key(), registry));
        host.modBus.post(new RegisterEvent(NeoForgeRegistries.ATTACHMENT_TYPES.key(), NeoForgeRegistries.ATTACHMENT_TYPES));
        host.modBus.post(new EntityAttributeCreationEvent());
        host.modBus.post(new RegisterCapabilitiesEvent());
        host.modBus.post(new RegisterPayloadHandlersEvent());
        host.modBus.post(new FMLCommonSetupEvent(host.container));
        // Key mappings, renderers, menu screens and client setup are posted here in the same run
        // as the common and server events; in NeoForge these client events are posted only on a
        // physical client, never on a dedicated server.
        host.modBus.post(new RegisterKeyMappingsEvent());
        host.modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        host.modBus.post(new EntityRenderersEvent.RegisterRenderers());
        host.modBus.post(new RegisterMenuScreensEvent());
        host.modBus.post(new FMLClientSetupEvent(host.container));

        host.server = new MinecraftServer();
        ServerLifecycleHooks.handleServerAboutToStart(host.server);
        host.overworld = host.server.overworld();
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Dev");
        host.player = new ServerPlayer(host.server, host.overworld, profile);
        host.server.getPlayerList().add(host.player);
        Minecraft mc = Minecraft.getInstance();
        mc.setSingleplayerServer(host.server);
        mc.level = new ClientLevel(Level.OVERWORLD);
        host.clientPlayer = new LocalPlayer(mc.level, profile);
        mc.player = host.clientPlayer;
        mc.level.addFreshEntity(host.clientPlayer);
        return host;
    }

    /** One game tick: the server ticks its levels and players, the client ticks its player. */
    public void tick() {
        // Server and client tick in turn on the calling thread, unlike Minecraft single-player,
        // where the integrated server ticks on a thread of its own beside the client.
        server.tickServer();
        Minecraft.getInstance().tick();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            tick();
    }

    public static void main(String[] args) {
        ExampleHost host = boot();
        long items = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(VelviRo.MODID)).count();
        System.out.println("Registered " + items + " items of " + VelviRo.MODID + ":");
        for (ResourceLocation id : new java.util.TreeSet<>(BuiltInRegistries.ITEM.keySet()))
            if (id.getNamespace().equals(VelviRo.MODID))
                System.out.println("  " + id);

        ServerPlayer player = host.player;
        ItemStack chicken = new ItemStack(VelviRo.PET_CHICKEN.get());
        chicken.setDamageValue(1);
        ItemStack pig = new ItemStack(VelviRo.PET_PIG.get());
        pig.setDamageValue(1);
        player.getInventory().setItem(0, chicken);
        player.getInventory().setItem(1, pig);
        player.getInventory().setItem(9, new ItemStack(Items.WHEAT_SEEDS, 8));
        player.getInventory().setItem(10, new ItemStack(Items.CARROT, 8));
        System.out.println("A hungry chicken and a hungry pig in the hotbar, seeds and carrots in the inventory.");
        host.tick(200);
        System.out.println("After 200 ticks: chicken hunger " + chicken.getDamageValue() + ", pig hunger " + pig.getDamageValue()
                + ", seeds left " + player.getInventory().getItem(9).getCount() + ", carrots left " + player.getInventory().getItem(10).getCount());
        System.out.println("Sounds played: " + host.overworld.playedSounds);
        System.out.println("Effects on the player: " + player.getActiveEffects());
        System.out.println("Items dropped in the level: " + host.overworld.getEntities().size());
    }
}
