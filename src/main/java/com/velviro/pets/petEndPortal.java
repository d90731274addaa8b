package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.events.KeyHandler;
import com.velviro.handler.TeleporterPositionHandler;
import com.velviro.helper.PetState;
import com.velviro.helper.ProxyHelper;
import com.velviro.init.ModDataComponents;
import com.velviro.init.ModSoundEvents;
import com.velviro.items.FeedBag;
import com.velviro.screens.PetNamerScreen;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;

public class petEndPortal extends Item
{
	/**
	 * These fields live on the one registered Item, so PetState keeps them for each player apart;
	 * each use reads the positions of the stack it was given.
	 */
	private String lastDimension = Level.OVERWORLD.location().toString();
	private boolean eatFlag;
	private boolean fallFlag;
	private int fallCount = 400;
	private int lastX, lastY, lastZ;
	private BlockPos lastPos;
	private int otherlastX, otherlastY, otherlastZ;
	private boolean complainFlag = false;
	private boolean odFlag = false;
	private int chkEat = 0;
	private boolean customFood = false;
	private net.minecraft.world.item.Item defaultFood;
	private final PetState state = new PetState(this);

	public petEndPortal(Item.Properties properties) {
		super(properties);
	}

	@OnlyIn(value = Dist.CLIENT)
	public void petNamer(Player playerIn)
	{
		//display the pet namer GUI screen
		Minecraft.getInstance().setScreen(new PetNamerScreen(playerIn.getInventory()));
	}

	@Override
	public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean isSelected)
	{
		state.swapTo(entityIn);
		if (!(entityIn instanceof Player))
		{
			return;
		}

		Player playerIn = (Player) entityIn;
		// Only a pet in the hotbar does anything while ticking.
		if(!Inventory.isHotbarSlot(slot))
		{
			return;
		}
		if(defaultFood ==null)
			defaultFood = VelviRo.NUGGET_ENDER.get();
		ItemStack petchk = playerIn.getInventory().getSelected();
		// The name key flag is consumed only when this pet is selected on the client, and it is
		// cleared when the selected slot is empty so it does not linger.
		if(KeyHandler.nflag&&worldIn.isClientSide&&petchk!=ItemStack.EMPTY&&petchk.getItem()== VelviRo.PET_END_PORTAL.get())
		{
			petNamer(playerIn);
			KeyHandler.nflag=false;
		}else if(KeyHandler.nflag&&petchk==ItemStack.EMPTY)
		{
			KeyHandler.nflag=false;
		}
		// The config is parsed every tick; an unknown id resolves to air, which turns off all
		// feeding below.
		Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodEndPortal.get()));
		// Nothing here sets customFood back to false, so once a different configured food is seen
		// it stays in effect.
		if(petFood!=defaultFood&&petFood!=Items.AIR)
			customFood = true;
		if(VelviRoConfig.disableEndPortal.get())
			return;
		// fallCount and chkEat move once a game tick, however many of these pets tick.
		if(state.newTick(playerIn, worldIn.getGameTime()))
		{
			// On the first tick after a teleport both this block and the next decrement, so the count
			// goes 400 to 398.
			if(fallCount==400&&fallFlag)
			{
				ProxyHelper.resetFallDistance(playerIn);
				fallCount--;
			}
			if(fallFlag&&fallCount>1)
			{
				ProxyHelper.resetFallDistance(playerIn);
				fallCount--;
			}
			else if(fallFlag&&fallCount<=1)
			{
				playerIn.fallDistance = 0f;
				fallFlag = false;
			}
			// The Nether and the End are not natural, so in either of them, below y 34, the player
			// gets a block of end stone at y 31 and fire resistance. Each such tick also spends
			// fallCount, so this stops once the count reaches 10.
			if(!worldIn.dimensionType().natural()&&playerIn.getY()<34.0&&fallCount>10)
			{
				fallCount--;
				int x=Mth.floor(playerIn.getX());
				int z=Mth.floor(playerIn.getZ());
				playerIn.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 2520, 2,false,false));
				worldIn.setBlockAndUpdate(new BlockPos(x,31,z), Blocks.END_STONE.defaultBlockState());
				ProxyHelper.resetFallDistance(playerIn);
			}
			// chkEat counts ticks, so feeding is tried at most about every 40 ticks; only the
			// inventory search below resets it.
			chkEat++;
		}
		// Feed bags are searched first and only on the server; the first bag holding a matching
		// item feeds the pet and stops the search through eatFlag.
		if(!playerIn.isCreative()&&stack.getDamageValue()>=2&&VelviRoConfig.petsMustEat.get()&&chkEat>40&&!worldIn.isClientSide&&petFood!=Items.AIR)
		{			
			//see if the player has been storing anything to eat, go find it to eat and then reset the pet
			eatFlag=false;
			// Slots 0 to 35 cover the hotbar and the main inventory; armour and offhand are not
			// searched.
			for (int k = 0; k < 36; k++)
			{
				//check all the players inventory for a feed bag to eat from, not just their hot bar
				ItemStack s2 = playerIn.getInventory().getItem(k);
				if (s2 != ItemStack.EMPTY&&s2.getItem()== VelviRo.FEED_BAG.get()&&!eatFlag)
				{

					//get capability so we can use inventory
					IItemHandler handler = s2.getCapability(Capabilities.ItemHandler.ITEM);
					if (handler != null)
					{
						// Only the first 18 slots of a feed bag are searched.
						int invsize = FeedBag.SLOTS;
						for (int l=0;l<invsize;l++)
						{
							//search the inventory for the correct type of food to feed the pet
							ItemStack s3 = handler.getStackInSlot(l);
							if(!customFood&&!VelviRoConfig.petsEatWholeItems.get())
							{
								odFlag = false;
								if(s3.is(VelviRo.ENDER_NUGGET))
								{
									odFlag = true;
								}
							}
							if((s3.getItem()==petFood&&customFood) || (!VelviRoConfig.petsEatWholeItems.get()&&odFlag&&!customFood)||(s3.getItem()==net.minecraft.world.level.block.Blocks.END_STONE.asItem() && !VelviRoConfig.petsEatWholeItems.get() && !customFood)||(VelviRoConfig.petsEatWholeItems.get()&&s3.getItem()==net.minecraft.world.item.Items.ENDER_EYE&&!customFood)||(VelviRoConfig.petsEatWholeItems.get()&&s3.getItem()==net.minecraft.world.level.block.Blocks.END_STONE_BRICKS.asItem()&&!customFood))
							{
								//do the "eat the food" 
						        handler.extractItem(l, 1, false);
						        if(s3.getCount()<=0)
						          handler.extractItem(l, 1, false);
						        //reset the pet's hunger and make a sound
						        setDamage(stack,0);
						        worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5f, 0.7f);
								eatFlag=true;
								break;
							}
						}
					}
				}
			}
		}
		if(VelviRoConfig.petsMustEat.get()&&!playerIn.isCreative()&&stack.getDamageValue()>=2&&chkEat>40)
		{
			//see if the player has been storing anything to eat, go find it to eat and then reset the pet
			chkEat=0;
			eatFlag=false;
			for (int k = 0; k < 36; k++)
			{
				//check all the players inventory to find something to eat
				ItemStack s2 = playerIn.getInventory().getItem(k);
				if(!VelviRoConfig.petsEatWholeItems.get())
				{
					odFlag = false;
					if(s2.is(VelviRo.ENDER_NUGGET))
					{
						odFlag = true;
					}
				}
					// Here end stone is accepted whatever petsEatWholeItems says, unlike the feed
					// bag check above.
					if ((!s2.isEmpty())&&(!eatFlag)&&petFood!=Items.AIR&&(s2.getItem()==petFood&&customFood || (!VelviRoConfig.petsEatWholeItems.get()&&odFlag&&!customFood) ||
														(s2.getItem()==net.minecraft.world.level.block.Blocks.END_STONE.asItem()&&!customFood)||
														(VelviRoConfig.petsEatWholeItems.get()&&(s2.getItem()==net.minecraft.world.item.Items.ENDER_EYE||s2.getItem()==net.minecraft.world.level.block.Blocks.END_STONE_BRICKS.asItem())&&!customFood)))
					{
					//if the current item in the players inventory is something that can be eaten, then eat one of it and reset the pet
					//remove the slot once the stack is used up
					s2.shrink(1);
					if (s2.getCount()==0)
					{
						removeItem(playerIn,s2);
					}
			        setDamage(stack,0);
					worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.5f, 0.8f);
					complainFlag=false;
					eatFlag=true;
					// Returning ends the tick, so only one item is eaten per check.
					return;
				}
					else if(!eatFlag)
					{ //the pet was hungry, but there was nothing in the inventory to eat, so tell the player we need to feed the pet
					int dmg = stack.getDamageValue();
					if(dmg==0)
					{
						stack.setDamageValue(stack.getDamageValue()+1);
						eatFlag=true;
						complainFlag=false;
					}
					// complainFlag limits the hungry sound to once until the pet eats again.
					if(!complainFlag)
					{
					worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), ModSoundEvents.teleport.get(), SoundSource.PLAYERS, 0.6f, 0.4f);				
					complainFlag=true;
					}
					}
			}


		}
	} //end inventory tick

	public synchronized InteractionResultHolder<ItemStack> use(Level worldIn, Player playerIn, InteractionHand handIn)
	{
		state.swapTo(playerIn);
		ItemStack itemstack = playerIn.getItemInHand(handIn);
		if (playerIn instanceof FakePlayer && VelviRoConfig.disableRightClickMachines.get())
		{
			return InteractionResultHolder.fail(itemstack);
		}
		if(VelviRoConfig.disableEndPortal.get())
			return InteractionResultHolder.fail(itemstack);
	    // A hungry pet refuses to teleport even in creative mode and only plays the sound.
	    if (itemstack.getDamageValue()>=2)
		{
	        worldIn.playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), ModSoundEvents.teleport.get(), SoundSource.PLAYERS, 0.6f, 0.4f);		    
	    	return InteractionResultHolder.fail(itemstack);
		}
	    if(!worldIn.isClientSide)
	    {
		if(itemstack.getDamageValue()>=2&&!playerIn.isCreative())
		{
			//do nothing
		}
		else
		{
		//read the stored dimension and return positions from the item
		lastDimension = itemstack.get(ModDataComponents.LAST_DIMENSION);
		if(lastDimension==null)
		{
			lastDimension = playerIn.level().dimension().location().toString();
		}
		// Positions load only when both LAST_X and OTHER_LAST_X exist; otherwise they are 0, no
		// saved spot, whatever an earlier use of another stack left in the fields.
		if(itemstack.get(ModDataComponents.LAST_X)!=null&&itemstack.get(ModDataComponents.OTHER_LAST_X)!=null)
		{
			lastX = itemstack.get(ModDataComponents.LAST_X);
			lastY = itemstack.get(ModDataComponents.LAST_Y);
			lastZ = itemstack.get(ModDataComponents.LAST_Z);
			otherlastX = itemstack.get(ModDataComponents.OTHER_LAST_X);
			otherlastY = itemstack.get(ModDataComponents.OTHER_LAST_Y);
			otherlastZ = itemstack.get(ModDataComponents.OTHER_LAST_Z);
		}
		else
		{
			lastX = lastY = lastZ = otherlastX = otherlastY = otherlastZ = 0;
		}

		ServerLevel serverlevel = (ServerLevel)worldIn;
	    // With no colon, indexOf gives -1 and substring(0) keeps the whole string;
	    // "minecraft:the_end" becomes "the_end".
	    int sepLoc = lastDimension.indexOf(":");
		String dimName = lastDimension.substring(sepLoc+1);
		ServerLevel dimensionWorld;
		// Any stored dimension other than the_end maps to the Overworld, so a stored
		// "minecraft:the_nether" returns the player to the Overworld at Nether coordinates.
		if(dimName.equals("the_end"))
			dimensionWorld = worldIn.getServer().getLevel(Level.END);
		else
			dimensionWorld = worldIn.getServer().getLevel(Level.OVERWORLD);
        if (serverlevel.dimension() != ServerLevel.END)
        {
        	itemstack.set(ModDataComponents.LAST_DIMENSION, serverlevel.getLevel().dimension().location().toString());
        	// The int cast truncates toward zero rather than flooring, so an x of -3.7 is stored
        	// as -3, one block east of the player.
        	itemstack.set(ModDataComponents.LAST_X, (int) playerIn.getX());
        	itemstack.set(ModDataComponents.LAST_Y, (int) playerIn.getY());
        	itemstack.set(ModDataComponents.LAST_Z, (int) playerIn.getZ());

			//go directly to the end if possible
			 dimensionWorld = worldIn.getServer().getLevel(Level.END);
			// A zero in any one coordinate counts as no saved End spot and sends the player to
			// 0,75,0, unlike the return branch, which needs all three to be zero.
			if(otherlastX == 0 || otherlastY == 0 || otherlastZ == 0) 
			{
				playerIn.sendSystemMessage(Component.translatable("item.endportal.newlocend"));
				BlockPos coordinates = new BlockPos(0, 75, 0);
				TeleporterPositionHandler.teleport(playerIn, dimensionWorld,coordinates.getX(), coordinates.getY(), coordinates.getZ());
			} else
			{
				playerIn.sendSystemMessage(Component.translatable("item.endportal.lastend"));
				//teleport back to the last location in the end
				TeleporterPositionHandler.teleport(playerIn, dimensionWorld,otherlastX, otherlastY+1, otherlastZ);
			}
			// Only the trip into the End sets fallFlag; the return branches reset the count
			// without starting the fall handling.
			fallFlag = true;
			fallCount = 400;
			playerIn.fallDistance = 0f;
			// Damage serves as hunger: each trip adds 1, and at 2 both use and the tick handler
			// treat the pet as hungry, so a fed pet allows two trips.
			if(VelviRoConfig.petsMustEat.get()&&!playerIn.isCreative())
				itemstack.setDamageValue(itemstack.getDamageValue()+1);
        }
        else if(dimensionWorld == serverlevel.getServer().getLevel(Level.OVERWORLD))
        {
        	//teleport back to the last location outside the portal, keeping the End spot for the next trip
        	lastX = itemstack.get(ModDataComponents.LAST_X);
        	lastY = itemstack.get(ModDataComponents.LAST_Y);
        	lastZ = itemstack.get(ModDataComponents.LAST_Z);
        	itemstack.set(ModDataComponents.LAST_DIMENSION, serverlevel.getLevel().dimension().location().toString());
        	itemstack.set(ModDataComponents.OTHER_LAST_X, (int) playerIn.getX());
        	itemstack.set(ModDataComponents.OTHER_LAST_Y, (int) playerIn.getY());
        	itemstack.set(ModDataComponents.OTHER_LAST_Z, (int) playerIn.getZ());
			if(lastX==0&&lastY==0&&lastZ==0)
			{
				//show if we didn't set a return position
				playerIn.sendSystemMessage(Component.translatable("item.netherportal.noreturn"));
				lastPos = worldIn.getHeightmapPos(net.minecraft.world.level.levelgen.Heightmap.Types.WORLD_SURFACE_WG,serverlevel.getSharedSpawnPos());//this is the default
				TeleporterPositionHandler.teleport(playerIn, dimensionWorld,lastPos.getX(), lastPos.getY()+1, lastPos.getZ());
			} else
			{
				playerIn.sendSystemMessage(Component.translatable("item.netherportal.lastoverworld"));
				TeleporterPositionHandler.teleport(playerIn, dimensionWorld,lastX, lastY+1, lastZ);
				playerIn.moveTo(lastX, lastY, lastZ);
			}
			fallCount = 400;
			playerIn.fallDistance = 0f;
			if(VelviRoConfig.petsMustEat.get()&&!playerIn.isCreative())
				itemstack.setDamageValue(itemstack.getDamageValue()+1);
        }
        else
        {
        	//update the custom return position for the player
        	itemstack.set(ModDataComponents.OTHER_LAST_X, (int) playerIn.getX());
        	itemstack.set(ModDataComponents.OTHER_LAST_Y, (int) playerIn.getY());
        	itemstack.set(ModDataComponents.OTHER_LAST_Z, (int) playerIn.getZ());
			// This clears the fire resistance granted by the end stone rescue in the tick handler.
			playerIn.removeEffect(MobEffects.FIRE_RESISTANCE);
			playerIn.clearFire();
			otherlastX = (int) playerIn.getX();
			otherlastY = (int) playerIn.getY();
			otherlastZ = (int) playerIn.getZ();
			//teleport back to the last location outside the portal				
			if(lastX==0&&lastY==0&&lastZ==0)
			{
				//show if we didn't set a return position
				playerIn.sendSystemMessage(Component.translatable("item.netherportal.noreturn"));
				lastPos = worldIn.getHeightmapPos(net.minecraft.world.level.levelgen.Heightmap.Types.WORLD_SURFACE_WG,serverlevel.getSharedSpawnPos());//this is the default
				TeleporterPositionHandler.teleport(playerIn, dimensionWorld,lastPos.getX(), lastPos.getY()+1, lastPos.getZ());
				playerIn.setPos(lastPos.getX(), lastPos.getY()+1, lastPos.getZ());
			} else
			{
				playerIn.sendSystemMessage(Component.translatable("item.netherportal.lastcustom"));
				TeleporterPositionHandler.teleport(playerIn, dimensionWorld,lastX, lastY, lastZ);
			}
			fallCount = 400;
			playerIn.fallDistance = 0f;
			if(VelviRoConfig.petsMustEat.get()&&!playerIn.isCreative())
			   itemstack.setDamageValue(itemstack.getDamageValue()+1);
        }
		}
	}

	return InteractionResultHolder.pass(playerIn.getItemInHand(handIn));
	}
	/**
	 * Matches by item type and clears the first slot from 0 to 35 that holds that item, which need
	 * not be the stack that was used up.
	 */
	public void removeItem(Player ep, ItemStack removeitem)
	{	    	    	    	             
		Inventory inventoryPlayer = ep.getInventory();
		for (int i= 0; i<36; i++)
        {
			if(inventoryPlayer.getItem(i)!=ItemStack.EMPTY)
			{
				ItemStack slotStack = inventoryPlayer.getItem(i);
				if (slotStack != ItemStack.EMPTY&&slotStack.getItem()==removeitem.getItem())
				{
					inventoryPlayer.setItem(i,ItemStack.EMPTY);
					return;
				}
			}
		}
	}

	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag tooltipFlag) {
		list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petendportal1")));
		list.add(Component.translatable(ChatFormatting.GREEN + I18n.get("tooltip.ip.petendportal2")+ ChatFormatting.DARK_GREEN +" [" + ChatFormatting.DARK_GRAY + I18n.get("tooltip.ip.rightclick") + ChatFormatting.DARK_GREEN +"]"));
		Item petFood = BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodEndPortal.get()));
		if(!customFood && petFood != Items.AIR)
		{
			if(VelviRoConfig.petsEatWholeItems.get())
			{
				list.add(Component.translatable(ChatFormatting.GRAY +I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(net.minecraft.world.level.block.Blocks.END_STONE_BRICKS.getDescriptionId())));
				list.add(Component.translatable(ChatFormatting.GRAY +I18n.get("tooltip.ip.or") + I18n.get("item.minecraft.ender_eye")));
			}
			else
			{
				list.add(Component.translatable(ChatFormatting.GRAY +I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(VelviRo.NUGGET_ENDER.get().getDescriptionId())));
				list.add(Component.translatable(ChatFormatting.GRAY +I18n.get("tooltip.ip.or") + I18n.get(net.minecraft.world.level.block.Blocks.END_STONE.getDescriptionId())));
			}
		}else{
			// Reached when a custom food is set or the configured food is air; for air the tooltip
			// says the pet is single use.
			if(!petFood.getDescriptionId().contains("minecraft.air"))
				list.add(Component.translatable(ChatFormatting.GRAY +I18n.get("tooltip.ip.favoritefood") + " " + I18n.get(petFood.getDescriptionId())));
			else
				list.add(Component.translatable(ChatFormatting.GRAY +I18n.get("tooltip.ip.foodonetimeuse")));
		}


		list.add(Component.translatable(ChatFormatting.GOLD +I18n.get("tooltip.ip.utility")));
		if(VelviRoConfig.disableEndPortal.get())
			list.add(Component.translatable(ChatFormatting.DARK_RED +I18n.get("tooltip.ip.disabled")));


	}
}
