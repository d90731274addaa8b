/*
 * Registers the mod's content with NeoForge. The static field initialisers fill deferred registers
 * for items, blocks, entity types and menus when the class loads. The constructor then attaches
 * those registers, plus the sound, data component and attachment registers, to the mod bus, so the
 * game creates the entries during its registration phase. It also adds mod-bus listeners for
 * network payloads, entity attributes and item capabilities, puts the game-event handlers on
 * NeoForge's main bus and registers the common config. On a client it passes the mod bus to
 * VelviRoClient. Other code reads the static holders with get() once registration has run.
 */
package com.velviro;

import com.velviro.blocks.sandBlock;
import com.velviro.blocks.stoneBlock;
import com.velviro.capabilities.CapabilityEvents;
import com.velviro.config.VelviRoConfig;
import com.velviro.entities.AnvilPetEntity;
import com.velviro.container.FeedBagContainer;
import com.velviro.container.SatedChestContainerMenu;
import com.velviro.container.SatedDoubleChestContainerMenu;
import com.velviro.entities.AppleEntity;
import com.velviro.entities.BillGatesEntity;
import com.velviro.entities.GoldenAppleEntity;
import com.velviro.entities.SteveBallmerEntity;
import com.velviro.events.GravePetHandler;
import com.velviro.events.PlayerTickHandler;
import com.velviro.events.RapidShotHandler;
import com.velviro.events.WallDamageHandler;
import com.velviro.init.ModDataAttachments;
import com.velviro.init.ModDataComponents;
import com.velviro.init.ModSoundEvents;
import com.velviro.inventory.IPContainer;
import com.velviro.items.FeedBag;
import com.velviro.items.nuggetNetherite;
import com.velviro.items.solsticeBoots;
import com.velviro.items.solsticeHelmet;
import com.velviro.items.solsticeLeggings;
import com.velviro.networking.PacketKeyInput;
import com.velviro.networking.PacketPetNamer;
import com.velviro.networking.PacketTeleport;
import com.velviro.pets.*;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.items.ComponentItemHandler;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's start: NeoForge constructs it with the mod bus, and it registers everything the pets use.
 */
@Mod(VelviRo.MODID)
public class VelviRo {
    public static final String MODID = "velviro";

    /**
     * These registers only collect entries; nothing is created until the constructor calls
     * register(modBus) on each, and the holders below resolve only after their registry event has
     * fired.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MODID);

    /**
     * Each pet goes through pet(), so the last argument becomes the item's durability and so its
     * maximum hunger: the apple pet holds 10, the end portal 2, the saddles, ghast and lead 3, the
     * shield 4, and the rest 1.
     */
    public static final DeferredItem<petApple> PET_APPLE = pet("pet_apple", petApple::new, 10);
    public static final DeferredItem<petChicken> PET_CHICKEN = pet("pet_chicken", petChicken::new, 1);
    public static final DeferredItem<petEndPortal> PET_END_PORTAL = pet("pet_end_portal", petEndPortal::new, 2);
    public static final DeferredItem<petDoubleChest> PET_DOUBLE_CHEST = pet("pet_double_chest", petDoubleChest::new, 1);
    public static final DeferredItem<petEnderChest> PET_ENDER_CHEST = pet("pet_ender_chest", petEnderChest::new, 1);
    public static final DeferredItem<petFlyingSaddle> PET_FLYING_SADDLE = pet("pet_flying_saddle", petFlyingSaddle::new, 3);
    public static final DeferredItem<petFurnace> PET_FURNACE = pet("pet_furnace", petFurnace::new, 1);
    public static final DeferredItem<petGhast> PET_GHAST = pet("pet_ghast", petGhast::new, 3);
    public static final DeferredItem<petLead> PET_LEAD = pet("pet_lead", petLead::new, 3);
    public static final DeferredItem<petLoot> PET_LOOT = pet("pet_loot", petLoot::new, 1);
    public static final DeferredItem<petMickerson> PET_MICKERSON = pet("pet_mickerson", petMickerson::new, 1);
    public static final DeferredItem<petPig> PET_PIG = pet("pet_pig", petPig::new, 1);
    public static final DeferredItem<petPurpliciousCow> PET_PCOW = pet("pet_purplicious_cow", petPurpliciousCow::new, 1);
    public static final DeferredItem<petQuiver> PET_QUIVER = pet("pet_quiver", petQuiver::new, 1);
    public static final DeferredItem<petSaddle> PET_SADDLE = pet("pet_saddle", petSaddle::new, 3);
    public static final DeferredItem<petSheep> PET_SHEEP = pet("pet_sheep", petSheep::new, 1);
    public static final DeferredItem<petShield> PET_SHIELD = pet("pet_shield", petShield::new, 4);
    public static final DeferredItem<petSilverfish> PET_SILVERFISH = pet("pet_silverfish", petSilverfish::new, 1);
    public static final DeferredItem<petSquid> PET_SQUID = pet("pet_squid", petSquid::new, 1);

    public static final DeferredItem<petGrave> PET_GRAVE = pet("pet_grave", petGrave::new, 1);
    /**
     * These four bypass pet() and set their own properties. Only the chest pet gets a durability,
     * of 1; the feed bag and the two sated chests only stack to one.
     */
    public static final DeferredItem<FeedBag> FEED_BAG = ITEMS.registerItem("feed_bag", FeedBag::new, new Item.Properties().stacksTo(1));
    public static final DeferredItem<petChest> PET_CHEST = ITEMS.registerItem("pet_chest", petChest::new, new Item.Properties().stacksTo(1).durability(1));
    public static final DeferredItem<petSatedChest> PET_SATED_CHEST = ITEMS.registerItem("pet_sated_chest", petSatedChest::new, new Item.Properties().stacksTo(1));
    public static final DeferredItem<petSatedDoubleChest> PET_SATED_DOUBLE_CHEST = ITEMS.registerItem("pet_sated_double_chest", petSatedDoubleChest::new, new Item.Properties().stacksTo(1));

    /**
     * Plain items with default properties; the config's default foods name several of them by id,
     * such as velviro:nugget_diamond, so renaming one changes what those defaults point at.
     */
    public static final DeferredItem<Item> NUGGET_DIAMOND = ITEMS.registerSimpleItem("nugget_diamond");
    public static final DeferredItem<Item> NUGGET_ENDER = ITEMS.registerSimpleItem("nugget_ender");
    public static final DeferredItem<Item> NUGGET_COAL = ITEMS.registerSimpleItem("nugget_coal");
    /**
     * Of the nuggets, only this one is fire resistant, which keeps its dropped item from burning
     * up in fire or lava.
     */
    public static final DeferredItem<nuggetNetherite> NUGGET_NETHERITE = ITEMS.registerItem("nugget_netherite", nuggetNetherite::new, new Item.Properties().fireResistant());

    /**
     * The armour pieces take their protection from the vanilla diamond material; the lambda is
     * needed because the constructors want the material and slot besides the Item.Properties the
     * register passes in.
     */
    public static final DeferredItem<solsticeHelmet> SOLSTICE_HELMET = ITEMS.registerItem("solstice_helmet",
            p -> new solsticeHelmet(ArmorMaterials.DIAMOND, ArmorItem.Type.HELMET, p), new Item.Properties().stacksTo(1));
    public static final DeferredItem<solsticeLeggings> SOLSTICE_LEGGINGS = ITEMS.registerItem("solstice_leggings",
            p -> new solsticeLeggings(ArmorMaterials.DIAMOND, ArmorItem.Type.LEGGINGS, p), new Item.Properties().stacksTo(1));
    public static final DeferredItem<solsticeBoots> SOLSTICE_BOOTS = ITEMS.registerItem("solstice_boots",
            p -> new solsticeBoots(ArmorMaterials.DIAMOND, ArmorItem.Type.BOOTS, p), new Item.Properties().stacksTo(1));

    /**
     * A single strength value sets both hardness and blast resistance to 0.5; the stone block's
     * two values set hardness 1.5 and blast resistance 6.0 separately.
     */
    public static final DeferredBlock<sandBlock> SAND_BLOCK = BLOCKS.registerBlock("sand_block", sandBlock::new, BlockBehaviour.Properties.of().strength(0.5F));
    public static final DeferredBlock<stoneBlock> STONE_BLOCK = BLOCKS.registerBlock("stone_block", stoneBlock::new, BlockBehaviour.Properties.of().strength(1.5F, 6.0F));
    /**
     * registerSimpleBlockItem reuses the block's id, giving velviro:sand_block and
     * velviro:stone_block as items, and needs the block holders declared above it.
     */
    public static final DeferredItem<?> SAND_BLOCK_ITEM = ITEMS.registerSimpleBlockItem(SAND_BLOCK);
    public static final DeferredItem<?> STONE_BLOCK_ITEM = ITEMS.registerSimpleBlockItem(STONE_BLOCK);

    /**
     * Entity types are built lazily inside the supplier; sized takes width then height in blocks,
     * so each thrown apple is a 0.25 by 0.25 box.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AppleEntity>> APPLE_ENTITY = ENTITY_TYPES.register("apple_entity",
            () -> EntityType.Builder.<AppleEntity>of(AppleEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).build("apple_entity"));
    public static final DeferredHolder<EntityType<?>, EntityType<GoldenAppleEntity>> GOLDEN_APPLE_ENTITY = ENTITY_TYPES.register("golden_apple_entity",
            () -> EntityType.Builder.<GoldenAppleEntity>of(GoldenAppleEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).build("golden_apple_entity"));
    /**
     * CREATURE and MISC only change the category the type counts under; both human-shaped types
     * share the villager's 0.6 by 1.95 size.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SteveBallmerEntity>> STEVE_BALLMER = ENTITY_TYPES.register("steve_ballmer",
            () -> EntityType.Builder.<SteveBallmerEntity>of(SteveBallmerEntity::new, MobCategory.CREATURE).sized(0.6F, 1.95F).build("steve_ballmer"));
    public static final DeferredHolder<EntityType<?>, EntityType<BillGatesEntity>> BILL_GATES = ENTITY_TYPES.register("bill_gates",
            () -> EntityType.Builder.<BillGatesEntity>of(BillGatesEntity::new, MobCategory.MISC).sized(0.6F, 1.95F).build("bill_gates"));
    /**
     * 0.52 is the hitbox at the base size; a Slime subclass scales its box with its size value.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AnvilPetEntity>> ANVIL_PET = ENTITY_TYPES.register("anvil_pet",
            () -> EntityType.Builder.<AnvilPetEntity>of(AnvilPetEntity::new, MobCategory.CREATURE).sized(0.52F, 0.52F).build("anvil_pet"));

    /**
     * IMenuTypeExtension.create lets the client-side constructor receive the
     * RegistryFriendlyByteBuf the server writes when it opens the menu. Both pet-chest menus use
     * IPContainer's constructor and differ only in registry id, which VelviRoClient maps to
     * different screens.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<IPContainer>> DOUBLE_CHEST_MENU = MENUS.register("double_chest", () -> IMenuTypeExtension.create(IPContainer::new));
    public static final DeferredHolder<MenuType<?>, MenuType<IPContainer>> CHEST_MENU = MENUS.register("chest", () -> IMenuTypeExtension.create(IPContainer::new));
    public static final DeferredHolder<MenuType<?>, MenuType<SatedChestContainerMenu>> SATED_CHEST_MENU = MENUS.register("sated_chest", () -> IMenuTypeExtension.create(SatedChestContainerMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<SatedDoubleChestContainerMenu>> SATED_DOUBLE_CHEST_MENU = MENUS.register("sated_double_chest", () -> IMenuTypeExtension.create(SatedDoubleChestContainerMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<FeedBagContainer>> FEED_BAG_MENU = MENUS.register("feed_bag", () -> IMenuTypeExtension.create(FeedBagContainer::new));

    /**
     * These TagKeys only name common c: tags; which items belong to them comes from data packs, so
     * other mods' items in the same tags match as well.
     */
    public static final TagKey<Item> DIAMOND_NUGGET = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "nuggets/diamond"));
    public static final TagKey<Item> ENDER_NUGGET = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "nuggets/ender"));
    public static final TagKey<Item> COAL_NUGGET = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "nuggets/coal"));
    public static final TagKey<Item> COAL = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "coal"));
    public static final TagKey<Item> BREAD = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "foods/bread"));

    /**
     * NeoForge passes the mod's own bus and container. Registration events fire on modBus, while
     * NeoForge.EVENT_BUS carries in-game events such as deaths, player clones and ticks. Every
     * register has to be attached here, before the registry events run.
     */
    public VelviRo(IEventBus modBus, ModContainer container) {
        ITEMS.register(modBus);
        BLOCKS.register(modBus);
        ENTITY_TYPES.register(modBus);
        // Each living entity type needs its attributes supplied in EntityAttributeCreationEvent
        // before instances of it can be created.
        modBus.addListener(VelviRo::registerAttributes);
        MENUS.register(modBus);
        ModSoundEvents.SOUND_EVENTS.register(modBus);
        ModDataComponents.DATA_COMPONENTS.register(modBus);
        ModDataAttachments.ATTACHMENT_TYPES.register(modBus);
        // A COMMON config is loaded on both client and server, so each side reads its own copy of
        // the VelviRoConfig.SPEC values.
        container.registerConfig(ModConfig.Type.COMMON, VelviRoConfig.SPEC);
        modBus.addListener(VelviRo::registerPayloads);
        // addListener takes the event type from the static method's parameter, while
        // register(instance) scans the object for @SubscribeEvent methods; the three handler
        // objects are held only by the bus.
        NeoForge.EVENT_BUS.addListener(GravePetHandler::notifyDeath);
        NeoForge.EVENT_BUS.addListener(CapabilityEvents::onPlayerCloned);
        NeoForge.EVENT_BUS.register(new WallDamageHandler());
        NeoForge.EVENT_BUS.register(new RapidShotHandler());
        NeoForge.EVENT_BUS.register(new PlayerTickHandler());
        modBus.addListener(VelviRo::registerCapabilities);
        // VelviRoClient is named only inside this branch, so a dedicated server never loads it or
        // the screen and renderer classes it imports.
        if (FMLEnvironment.dist.isClient()) {
            VelviRoClient.init(modBus, container);
        }
    }

    /**
     * Builds an id in this mod's namespace, for example prefix("pet_apple") gives
     * velviro:pet_apple.
     */
    public static ResourceLocation prefix(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The string is the payload protocol version; NeoForge compares it between client and
        // server when they connect.
        PayloadRegistrar registrar = event.registrar("1");
        // playToServer payloads are accepted only from client to server, so the key and naming
        // packets come from the player, while the teleport packet is sent from the server to the
        // client.
        registrar.playToServer(PacketKeyInput.TYPE, PacketKeyInput.STREAM_CODEC, PacketKeyInput::handle);
        registrar.playToServer(PacketPetNamer.TYPE, PacketPetNamer.STREAM_CODEC, PacketPetNamer::handle);
        registrar.playToClient(PacketTeleport.TYPE, PacketTeleport.STREAM_CODEC, PacketTeleport::handle);
    }

    private static void registerAttributes(EntityAttributeCreationEvent event) {
        // The first type gets its own attribute set, the second uses the villager's, and the anvil
        // pet uses the base monster set.
        event.put(STEVE_BALLMER.get(), SteveBallmerEntity.createAttributes().build());
        event.put(BILL_GATES.get(), Villager.createAttributes().build());
        event.put(ANVIL_PET.get(), Monster.createMonsterAttributes().build());
    }

    /** The pets find the feed bag's food through its item handler, over the bag's container component. */
    private static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // A new handler is made for each lookup. It reads and writes the stack's CONTAINER data
        // component across FeedBag.SLOTS slots, so every change is stored on the bag stack itself.
        event.registerItem(Capabilities.ItemHandler.ITEM, (stack, context) -> new ComponentItemHandler(stack, DataComponents.CONTAINER, FeedBag.SLOTS), FEED_BAG.get());
    }

    /** A pet lives in one slot, and its damage value is its hunger, up to maxHunger. */
    private static <I extends Item> DeferredItem<I> pet(String name, java.util.function.Function<Item.Properties, I> factory, int maxHunger) {
        // For example, pet("pet_shield", petShield::new, 4) gives a one-item stack whose damage
        // runs from 0 to 4.
        return ITEMS.registerItem(name, factory, new Item.Properties().stacksTo(1).durability(maxHunger));
    }
}
