// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.npc.AbstractVillager: only what the mod calls.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

import javax.annotation.Nullable;

/**
 * Unlike vanilla, which also implements Merchant, InventoryCarrier and Npc, this stub only extends
 * AgeableMob.
 */
public abstract class AbstractVillager extends AgeableMob {
    @Nullable private Player tradingPlayer;
    @Nullable protected MerchantOffers offers;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    /** Built on first use by updateTrades; server side only, as in vanilla. */
    public MerchantOffers getOffers() {
        if (level().isClientSide) throw new IllegalStateException("Cannot load Villager offers on the client");
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades();
        }
        return offers;
    }

    protected abstract void updateTrades();

    public void setTradingPlayer(@Nullable Player player) { this.tradingPlayer = player; }

    @Nullable
    public Player getTradingPlayer() { return tradingPlayer; }

    public boolean isTrading() { return tradingPlayer != null; }
}
