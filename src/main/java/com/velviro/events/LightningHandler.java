/*
 * Adds extra damage, chosen by entity type, to living entities struck by lightning; the strike
 * event itself is never cancelled, so this damage comes on top of the strike.
 */
package com.velviro.events;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class LightningHandler {
	
	private boolean hotbarFlag;

	@SubscribeEvent
	public void notifyAttack (EntityStruckByLightningEvent event) {
		
		if (event.getEntity() instanceof EntityLiving) {
			// Creepers, pigs and zombie pigmen take 4 extra damage, and iron golems take 30.
			if (event.getEntity() instanceof EntityCreeper || 
					event.getEntity() instanceof EntityPig ||
					event.getEntity() instanceof EntityPigZombie) {
				event.getEntity().func_70097_a(DamageSource.field_76376_m, 4);
			}
			else if (event.getEntity() instanceof EntityIronGolem){
				event.getEntity().func_70097_a(DamageSource.field_76376_m, 30);
			}
			
			else if (event.getEntity() != null) {
				// Any other living entity takes 20, unless its toString text contains the fixed
				// substring, in which case it takes no extra damage.
				if (!(event.getEntity().toString().contains("Elle"))) {
					event.getEntity().func_70097_a(DamageSource.field_76376_m, 20);
				}
			}
		}
    }
}
