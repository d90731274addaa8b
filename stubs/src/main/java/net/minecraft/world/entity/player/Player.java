// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.player.Player: only what the mod calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.function.Consumer;

import javax.annotation.Nullable;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    protected PlayerEnderChestContainer enderChestInventory = new PlayerEnderChestContainer();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    protected FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    private GameType gameType = GameType.SURVIVAL;
    /** Stand-in record of every message sent to this player (system and action-bar). */
    public final List<Component> receivedMessages = new ArrayList<>();
    /** Stand-in record of awarded custom stats. */
    private final Map<ResourceLocation, Integer> stats = new HashMap<>();

    public Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        setUUID(gameProfile.getId());
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide, this);
        this.containerMenu = inventoryMenu;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_SPEED)
                .add(Attributes.LUCK)
                .add(Attributes.BLOCK_INTERACTION_RANGE)
                .add(Attributes.ENTITY_INTERACTION_RANGE);
    }

    public GameProfile getGameProfile() { return gameProfile; }
    public Inventory getInventory() { return inventory; }
    public PlayerEnderChestContainer getEnderChestInventory() { return enderChestInventory; }
    public FoodData getFoodData() { return foodData; }
    public Abilities getAbilities() { return abilities; }

    // ---- game mode

    public boolean isCreative() { return gameType == GameType.CREATIVE; }

    @Override
    public boolean isSpectator() { return gameType == GameType.SPECTATOR; }

    @Nullable
    public GameType gameMode() { return gameType; }

    /** Sets the mode and the abilities that come with it (ServerPlayer.setGameMode calls this). */
    protected void setGameType(GameType type) {
        this.gameType = type;
        type.updatePlayerAbilities(abilities);
    }

    /**
     * Vanilla reads crouching from the entity's crouching pose; here it is worked out directly
     * from the shift key, flying and spectator mode.
     */
    @Override
    public boolean isCrouching() { return isShiftKeyDown() && !abilities.flying && !isSpectator(); }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // Vanilla tests abilities.invulnerable in hurt, against the bypasses-invulnerability tag,
        // and here applies the drowning, fall, fire and freeze game rules; this stub has no game
        // rules and spares only outOfWorld damage.
        return super.isInvulnerableTo(source) || abilities.invulnerable && !"outOfWorld".equals(source.getMsgId());
    }

    // ---- ticking

    /** PlayerTickEvent.Pre, the living tick (effects), the inventory tick, PlayerTickEvent.Post. */
    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        // Vanilla also ticks sleep, food, cooldowns and the open menu's validity between these
        // events; here only the living tick runs.
        super.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override
    public void aiStep() {
        super.aiStep();
        inventory.tick();
    }

    /** Players are not removed when they die; they wait for a respawn. */
    @Override
    protected void tickDeath() { deathTime++; }

    /** A right-click on an entity: the held item's interaction with a living one (stand-in mobs have none of their own). */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        return entity instanceof LivingEntity living ? getItemInHand(hand).interactLivingEntity(this, living, hand) : InteractionResult.PASS;
    }

    // ---- equipment

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case FEET, LEGS, CHEST, HEAD -> inventory.armor.get(slot.getIndex());
            case BODY -> ItemStack.EMPTY;
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.setItem(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case FEET, LEGS, CHEST, HEAD -> inventory.armor.set(slot.getIndex(), stack);
            case BODY -> { }
        }
    }

    public boolean addItem(ItemStack stack) { return inventory.add(stack); }

    /** Throws the stack into the world in front of the player (server side); returns the item entity. */
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        // Vanilla sets the thrower when includeThrowerName is true and gives the item a throw
        // velocity; here the flag is ignored, the item starts at rest and the given stack is set
        // to zero.
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack.copy());
        item.setPickUpDelay(40);
        if (!level().isClientSide) level().addFreshEntity(item);
        stack.setCount(0);
        return item;
    }

    // ---- menus

    public OptionalInt openMenu(@Nullable MenuProvider provider) { return OptionalInt.empty(); }

    /** NeoForge extension: opens a menu whose client side reads extra data written by the consumer. */
    public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        return openMenu(provider);
    }

    public void closeContainer() { this.containerMenu = this.inventoryMenu; }

    protected void doCloseContainer() {
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
    }

    // ---- messages, stats, names

    public void sendSystemMessage(Component message) { receivedMessages.add(message); }

    public void displayClientMessage(Component message, boolean actionBar) { receivedMessages.add(message); }

    public void awardStat(ResourceLocation stat) { awardStat(stat, 1); }

    public void awardStat(ResourceLocation stat, int amount) { stats.merge(stat, amount, Integer::sum); }

    /** Stand-in helper: how often a custom stat was awarded. */
    public int getStat(ResourceLocation stat) { return stats.getOrDefault(stat, 0); }

    @Override
    public Component getName() { return Component.literal(gameProfile.getName()); }

    @Override
    public String getScoreboardName() { return gameProfile.getName(); }
}
