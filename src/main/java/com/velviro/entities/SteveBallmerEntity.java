/*
 * A wandering-trader mob with a fixed custom name, sprinting and aggressive flags, and its own
 * ambient sound when it is not trading. updateTrades fills its offers from tier 1 of
 * CEOTrades.STEVE_BALLMER through addTrades, then appends one tier-2 offer picked at random.
 * createAttributes supplies the attribute values the entity type is built with.
 */
package com.velviro.entities;

import com.google.common.collect.Sets;
import com.velviro.init.ModSoundEvents;

import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class SteveBallmerEntity extends WanderingTrader {
    public SteveBallmerEntity(EntityType<? extends SteveBallmerEntity> entityType, Level worldIn) {
        super(entityType, worldIn);
        // Lets path navigation keep the mob floating across water.
        this.getNavigation().setCanFloat(true);
        this.setCanPickUpLoot(true);
        this.setCustomName(Component.literal("Steve Ballmer"));
        this.setAggressive(true);
        this.setSprinting(true);
    }

    @Override
    protected void updateTrades() {
        // Tier 1 holds the basic listings and tier 2 the rare ones. If either tier is missing, no
        // offers are added at all.
        CEOTrades.ItemListing[] basicTrades = CEOTrades.STEVE_BALLMER.get(1);
        CEOTrades.ItemListing[] rareTrades = CEOTrades.STEVE_BALLMER.get(2);
        if (basicTrades != null && rareTrades != null) {
            MerchantOffers offers = this.getOffers();
            this.addTrades(offers, basicTrades, 5);
            // Exactly one rare listing is drawn. A listing that returns null adds nothing.
            int index = random.nextInt(rareTrades.length);
            CEOTrades.ItemListing trade = rareTrades[index];
            MerchantOffer offer = trade.getOffer(this, random);
            if (offer != null) {
                offers.add(offer);
            }
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the default mob attributes and sets health to 20 (ten hearts), speed to 0.8,
        // follow range to 48 blocks and attack damage to 0.
        return Animal.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.8f)
                .add(Attributes.FOLLOW_RANGE, 48.0)
                .add(Attributes.ATTACK_DAMAGE, 0.0);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Uses the vanilla trade sound during trading and the mod's own sound otherwise.
        return this.isTrading() ? SoundEvents.WANDERING_TRADER_TRADE : ModSoundEvents.sbsay.get();
    }

    @Override
    public float getVoicePitch() {
        // Every voice sound plays at pitch 1.0.
        return 1.0F;
    }

    /**
     * Reads the listings at indices 0, 1 and 2 of newTrades, so the array needs at least three
     * entries. Each offer that is not null is appended to givenMerchantOffers.
     */
    protected void addTrades(MerchantOffers givenMerchantOffers, CEOTrades.ItemListing[] newTrades, int maxNumbers) {
        Set<Integer> set = Sets.newHashSet();

        set.add(0);
        set.add(1);
        set.add(2);

        for (Integer integer : set) {
            CEOTrades.ItemListing trade = newTrades[integer];
            MerchantOffer offer = trade.getOffer(this, this.random);
            if (offer != null) {
                givenMerchantOffers.add(offer);
            }
        }
    }
}
