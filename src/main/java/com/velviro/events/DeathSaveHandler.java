/*
 * Reacts to a player's death on the server side with two passes over the same inventory slots. The
 * first pass looks for enabled cobblestone or dirt pets. If it finds one, it grants each other
 * player within 48 blocks on every axis the matching advancement through hasAdvancement and
 * unlockAdvancement. The second pass looks for an enabled slime pet with zero damage. If it finds
 * one, it cancels the death, applies a potion effect, plays a sound and may wear the pet down.
 * Rewards are handed out before the slime check, so nearby players earn them even when the death
 * is then cancelled.
 */
package com.velviro.events;

import com.velviro.VelviRo;
import com.velviro.ModSoundEvents;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.command.AdvancementCommand;
import net.minecraft.command.CommandException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class DeathSaveHandler
{
	@SubscribeEvent
    public void notifyAttack(LivingDeathEvent event) 
    {
		if(event.getEntityLiving() instanceof EntityPlayer)
		{
			boolean chkFlg = false;

			EntityPlayer entityplayer = (EntityPlayer) event.getEntityLiving();
	        World world = entityplayer.field_70170_p;
	        
	        if(!entityplayer.field_70170_p.field_72995_K)
	        {
	        	boolean hasCobble = false;
	        	boolean hasDirt = false;
	        	boolean killerCobble = false;
	        	boolean killerDirt = false;
		        // Scans slots 0 through InventoryPlayer.func_70451_h() minus one, and a pet whose
		        // disable flag is set counts as absent.
		        for(int i=0; i <= InventoryPlayer.func_70451_h()-1; i++)
		        {
					ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
						if(itemchk != ItemStack.field_190927_a && !VelviRo.disableCobblestone && itemchk.func_77973_b() == VelviRo.petCobblestone)
						{
							hasCobble = true;
						}
						else
							if(itemchk != ItemStack.field_190927_a && !VelviRo.disableDirt && itemchk.func_77973_b() == VelviRo.petDirt)
						{
							hasDirt = true;
						}
		        }
		        
				if(hasCobble || hasDirt)
				{
					//Reward other players within 48 blocks
					int esize = world.field_72996_f.size();
					// Walks the world's entity list by index, and considers only players other
					// than the dead one.
					for(int k=0; k <= esize-1; k++)
					{	
						Entity  entity = (Entity)world.field_72996_f.get(k);
			 		    if(entity != null && entity instanceof EntityPlayer && entity != entityplayer)
					    {
							double xt = entity.field_70165_t;
							double yt = entity.field_70163_u;
							double zt = entity.field_70161_v;
							
							// Distances use the dying player's floored position and the other
							// player's exact one, with each axis truncated toward zero before the
							// absolute value. Example: dying at x 10.7 gives x1 10. Another player
							// at 57.9 gives 47.9, truncated to 47, which passes, while 58.0 gives
							// 48 and fails. A player at -37.5 gives -47.5, which truncates to -47
							// and also passes.
							int x1 = MathHelper.func_76128_c(entityplayer.field_70165_t);
							int y1 = MathHelper.func_76128_c(entityplayer.field_70163_u);
							int z1 = MathHelper.func_76128_c(entityplayer.field_70161_v);
							
							double x2 = xt-x1;
							double y2 = yt-y1;
							double z2 = zt-z1;
							
							EntityPlayerMP killingEntity = (EntityPlayerMP) entity;
							
							if(MathHelper.func_76130_a((int)x2) < 48 && MathHelper.func_76130_a((int)z2) < 48 && MathHelper.func_76130_a((int)y2) < 48)
							{
								// Both advancements are granted together when the dead player
								// carried both pets.
								if(hasCobble)
								{
									if(!hasAdvancement(killingEntity, new ResourceLocation("velviro", "velviro/kill_cobble")))
									{
										unlockAdvancement(killingEntity, new ResourceLocation("velviro", "velviro/kill_cobble"));
									}
								}
								
								if(hasDirt)
								{
									if(!hasAdvancement(killingEntity, new ResourceLocation("velviro", "velviro/kill_dirt")))
									{
										unlockAdvancement(killingEntity, new ResourceLocation("velviro", "velviro/kill_dirt"));
									}
								}
							}
					    }
			 		}		
				}
		        
		        // Second scan, for the slime revive; the break below means at most one slime stack
		        // is used per death.
		        for(int i=0; i <= InventoryPlayer.func_70451_h()-1; i++)
		        {
					ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
						// Only a slime stack with damage below 1, that is 0, qualifies, so once
						// its damage is 1 or more it stops reviving.
						if(itemchk != ItemStack.field_190927_a && !VelviRo.disableSlime && itemchk.func_77973_b() == VelviRo.petSlime && itemchk.func_77952_i() <1)
						{
							event.setCanceled(true);
							// Duration 10 ticks at amplifier 100.
							entityplayer.func_70690_d (new PotionEffect (MobEffects.field_76432_h, 10, 100));
							
							if(!entityplayer.field_70170_p.field_72995_K)
							{
								if(!VelviRo.disableSlimeReviveSound)
								{
									entityplayer.field_70170_p.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSoundEvents.slime_revive, SoundCategory.PLAYERS, 0.8F,1.0F);
								}
								
								if(VelviRo.petsMustEat)
								{
									// One point of damage per revive, charged to the revived
									// player.
									itemchk.func_77972_a(1, entityplayer);
								}
							}
							break;
						}
		        }
			    
	        }
		}
    }
	
	/**
	 * Looks the advancement up by its id string, reads the player's progress for it and returns
	 * that progress's func_192105_a flag, the same flag unlockAdvancement treats as already
	 * granted. A CommandException from the lookup is printed and reported as false, so the caller
	 * then tries to unlock it.
	 */
	public static boolean hasAdvancement(EntityPlayerMP playerMP, ResourceLocation location)
    {	
        Advancement advancement = null;
		try {
			advancement = AdvancementCommand.func_192551_a(playerMP.func_184102_h(), location.toString());
			AdvancementProgress advancementprogress = playerMP.func_192039_O().func_192747_a(advancement);

	        if(!advancementprogress.func_192105_a())
	        {
	        	return false;
	        }
			return true;
		} catch (CommandException e) {
			e.printStackTrace();		
			return false;
		}
    }
	
	/**
	 * Grants an advancement by completing each criterion that func_192107_d lists on the player's
	 * progress, one func_192750_a call per criterion. It does nothing on the client side or when
	 * func_192105_a is already set. Any exception, including a failed cast to EntityPlayerMP or a
	 * failed lookup, is printed and swallowed, so the caller never sees it.
	 */
	public static void unlockAdvancement(EntityPlayer player, ResourceLocation location)
    {
    	if(player.field_70170_p.field_72995_K) 
    	{
    		return;
    	}	
    	
        MinecraftServer server = player.func_184102_h();
        try
        {	
            EntityPlayerMP playerMP = (EntityPlayerMP)player;
            Advancement advancement = AdvancementCommand.func_192551_a(server, location.toString());

            AdvancementProgress advancementprogress = playerMP.func_192039_O().func_192747_a(advancement);

            if (advancementprogress.func_192105_a())
            {
                return;
            }

            for (String s : advancementprogress.func_192107_d())
            {
                playerMP.func_192039_O().func_192750_a(advancement, s);
            }
            return;
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
    }
}
