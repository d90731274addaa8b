// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.trading.MerchantOffers: only what the mod calls.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {
    public MerchantOffers() {
    }
}
