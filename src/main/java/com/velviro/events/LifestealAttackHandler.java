/*
 * On the server, heals a player who deals damage by half the dealt amount when a wither pet at
 * damage 0 is in the hotbar, then plays a lifesteal sound at that player.
 */
package com.velviro.events;

import com.velviro.VelviRo;
import com.velviro.ModSoundEvents;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class LifestealAttackHandler {

	@SubscribeEvent
	public void notifyAttack (LivingHurtEvent event) {

		// The handler is keyed on the attacker: the damage's true source must be a player,
		// whatever entity is being hurt.
		if (event.getSource().func_76346_g() instanceof EntityPlayer)
		{
			EntityPlayer entityplayer = (EntityPlayer)event.getSource().func_76346_g();
			String damageType = event.getSource().field_76373_n;
			float eph = entityplayer.func_110143_aJ();
			if (!entityplayer.field_70170_p.field_72995_K)
			{
				for (int i = 0; i <= InventoryPlayer.func_70451_h() - 1; i++) 
		    	{
		    		ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
		    		if (itemchk != ItemStack.field_190927_a)
		    		{
		    			if (VelviRo.disableWither == false && itemchk.func_77973_b() == VelviRo.petWither && itemchk.func_77952_i() == 0) {
		    				float lifesteal = 0;
		    				// The heal is half the amount as it stands when this handler runs, so
		    				// an 8-point hit heals 4 on top of the health read before the scan.
		    				lifesteal = event.getAmount()/2;
		    				
		    				eph = eph + lifesteal;
		    				entityplayer.func_70606_j(eph);
		    				// Setting i to 9 ends the scan after the first wither pet, so several
		    				// pets do not stack the heal.
		    				i = 9;
		    				
		    				// This check runs after the heal has been computed, so the healing
		    				// uses the amount from before any raise to 20.
		    				if (event.getSource().func_76355_l().equals("mob") && event.getAmount() == 8) {
		    					if (event.getSource().func_76364_f().func_95999_t().equals("bob"))
		    					{
		    						//a mob named "bob" inflicts massive damage
		    						event.setAmount(20);
		    					}
		    				}
		    				
		    				entityplayer.field_70170_p.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.lifesteal, SoundCategory.PLAYERS, 1f,1.1f);						
				    	}
		    		}
		    		
		    	}
			}
		}
		
    }
}
