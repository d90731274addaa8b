/*
 * Event handler that cancels incoming damage for a server-side player when the damage source id
 * contains "Wall" and one of the first nine inventory slots holds an undamaged silverfish pet.
 */
package com.velviro.events;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class WallDamageHandler 
{

	@SubscribeEvent
	public void notifyAttack(LivingIncomingDamageEvent event)
	{
		if (!(event.getEntity() instanceof Player) ||
			 !event.getSource().getMsgId().contains("Wall"))
		{
			return;
		}
		Player entityplayer = (Player)event.getEntity();
		// The client side returns here, so only the server cancels the damage.
		if (entityplayer.level().isClientSide)
		{
			return;
		}
		
		// With the silverfish pet disabled, wall damage is never blocked.
		if (VelviRoConfig.disableSilverfish.get())
		{
			return;
		}
			
		for (int i = 0; i <= 8; i++)
		{
			ItemStack itemchk = entityplayer.getInventory().getItem(i);
			if (itemchk == ItemStack.EMPTY)
			{
				continue;
			}
			// Only a pet with damage value 0 counts; the first match cancels the event and ends
			// the scan.
			if (itemchk.getItem() == VelviRo.PET_SILVERFISH.get() &&
				itemchk.getDamageValue() == 0)
			{
				event.setCanceled(true);
				return;
			}
		}
	}
	
}
