/*
 * Runs the Mickerson pet's per-tick logic while its stack sits in a player's hotbar, and builds
 * its tooltip. inventoryTick first hands the entity to PetState, then opens the naming screen on
 * the client when the key flag is set. On the server it advances the shared counters and feeds
 * pets from a feed bag or from loose inventory items, marking unfed pets hungry through the
 * stack's damage value. It then grants resistance while a fed Mickerson is in the hotbar. The
 * tooltip reads customFood, which only inventoryTick sets.
 */
package com.velviro.pets;

import com.velviro.VelviRo;
import com.velviro.config.VelviRoConfig;
import com.velviro.events.KeyHandler;
import com.velviro.helper.ItemHelper;
import com.velviro.helper.PetState;
import com.velviro.init.ModSoundEvents;
import com.velviro.items.FeedBag;
import com.velviro.screens.PetNamerScreen;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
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
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Pet item for the Mickerson. Its counters and flags are fields on the Item, shared by every stack,
 * so PetState keeps them for each player apart.
 */
public class petMickerson extends Item
{
    /**
     * Counts down once a game tick and is reset to 60*f + 80*f, where f is petEatTimerFactor.
     * For example, f = 2 gives 120 + 160 = 280.
     */
    private int ticktime;
    /**
     * eatFlag marks that one food item was already consumed in the current pass; hbFlag records
     * that a pet was found with its timer run out, so the timer is reset once after the hotbar
     * loop; odFlag marks that the stack being inspected is a diamond nugget when whole items are
     * off.
     */
    private boolean eatFlag=false, hbFlag=false, odFlag=false;
    /**
     * Ticks since the last feeding check; both feeding paths only act once this passes 40.
     */
    private int chkEat=0;
    /**
     * Set to true once the configured food resolves to something other than defaultFood and air;
     * nothing shown sets it back to false.
     */
    private boolean customFood=false;
    /**
     * Filled lazily on the first hotbar tick, not in the constructor.
     */
    private Item defaultFood;
    private final PetState state = new PetState(this);
    
    public petMickerson(Properties properties) {
        super(properties);
    }

    /**
     * Client only; opens the naming screen on the player's inventory.
     */
    @OnlyIn(Dist.CLIENT)
    public void petNamer(Player entityplayer){
        Minecraft.getInstance().setScreen(new PetNamerScreen(entityplayer.getInventory()));             
    }
    
    /**
     * Synchronized on the item instance, so calls from different stacks or players never
     * interleave over the shared fields.
     */
    @Override
    public synchronized void inventoryTick(ItemStack stack, Level worldIn, Entity entityIn, int slot, boolean isSelected) 
    {
        // Called before the Player check and before any field is read, so it runs for every entity
        // that ticks this stack.
        state.swapTo(entityIn);
    	if (!(entityIn instanceof Player entityplayer)) {
    		return;
    	}
    	
        // A Mickerson outside the hotbar does nothing at all.
        if (!Inventory.isHotbarSlot(slot)) {
            return;
        }
        
        if(defaultFood==null) {
        	defaultFood=VelviRo.NUGGET_DIAMOND.get();
        }
        
        //Nametag Requires Non-Empty Hand
        ItemStack petchk=entityplayer.getInventory().getSelected();
        // The naming key is consumed only when the selected item is a Mickerson. With an empty
        // hand the flag is just cleared, and while holding any other item it stays set.
        if (KeyHandler.nflag && worldIn.isClientSide && petchk!=ItemStack.EMPTY && petchk.getItem()==VelviRo.PET_MICKERSON.get()){
            petNamer(entityplayer);
            KeyHandler.nflag=false;
        }else if (KeyHandler.nflag && petchk==ItemStack.EMPTY) {
        	KeyHandler.nflag=false;
        }
        
        // Read from config on every tick. When the id resolves to air, both feeding paths below
        // are skipped.
        Item petFood=BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodMickerson.get()));
        if(petFood!=defaultFood && petFood!=Items.AIR) 
        	customFood=true;
        
        //Disables all effects
        if (VelviRoConfig.disableMickerson.get()) {
            return;
        }
        
        // Advances once a game tick, however many Mickersons in the hotbar call this.
        if (state.newTick(entityplayer, worldIn.getGameTime())) {
            chkEat++;
            ticktime--;
        }
        // Ends as the highest hotbar index holding a Mickerson, with 10 meaning none. For example,
        // pets in slots 2 and 5 give slotNo = 5.
        int slotNo=10;
        for(int i=0;i<=ItemHelper.getHotbarSize()-1;i++) {
        	ItemStack itemchk=(entityplayer.getInventory().getItem(i));
            if(itemchk!=ItemStack.EMPTY && itemchk.getItem()==VelviRo.PET_MICKERSON.get()) {
            	slotNo=i;
            }
        }
        
        //Eating from a feed bag
        if (!entityplayer.isCreative() && (stack.getDamageValue()>0 || ticktime<=0) && VelviRoConfig.petsMustEat.get() && chkEat>40 && !worldIn.isClientSide  && slotNo<10 && petFood!=Items.AIR ){
            eatFlag=false;
            // Only the first feed bag that yields food is used: the break leaves its slot loop,
            // and !eatFlag skips the bags after it, so at most one item is eaten per call.
            for (int k = 0; k < 36; k++) {
                ItemStack slotStack=entityplayer.getInventory().getItem(k);
                if(slotStack!=ItemStack.EMPTY) {
                	if (slotStack.getItem()==VelviRo.FEED_BAG.get() && !eatFlag){
			            IItemHandler cap=slotStack.getCapability(Capabilities.ItemHandler.ITEM);
			            if(cap!=null) {
			            	int invsize=FeedBag.SLOTS;
				    		for(int l=0;l<invsize;l++) {
				    			ItemStack feedStack=cap.getStackInSlot(l);
				    			
				    			//When whole items are disabled, diamond nuggets count as food
				    			if(!VelviRoConfig.petsEatWholeItems.get()) {
				    				odFlag=false;
				    				if(feedStack.is(VelviRo.DIAMOND_NUGGET))
				    					odFlag=true;
				    			}
				    			
						        //If normal diamond or custom config food
				    			if(feedStack.getItem()==petFood && customFood || (!VelviRoConfig.petsEatWholeItems.get() && odFlag && !customFood) || (VelviRoConfig.petsEatWholeItems.get() && (feedStack.getItem()==Items.DIAMOND)&(!customFood)) ){
						            cap.extractItem(l, 1, false);
						            if (feedStack.getCount()<=0) {
						            	cap.extractItem(l, 1, false);
						            }
						            // Damage 0 means fed, so this also clears hunger for this
						            // stack.
						            setDamage(stack, 0);
						            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.6F, 1.3F);
						            eatFlag=true;
						            ticktime=60*VelviRoConfig.petEatTimerFactor.get()+20*4*VelviRoConfig.petEatTimerFactor.get();
						            break;
						        }
				    		}			        	
			            }
                	}
                }
            }
        }
                
        //Eating from the main inventory
        if (!entityplayer.isCreative() && VelviRoConfig.petsMustEat.get() && !worldIn.isClientSide  ){
            //Collect hotbar contents
            ItemStack hotbar[]=new ItemStack[ItemHelper.getHotbarSize()+1];
            for(int i=0;i<=ItemHelper.getHotbarSize()-1;i++) 
                hotbar[i]=((entityplayer.getInventory().getItem(i)));
            
            //Allow Multiple Mickerson To Share Meals When Possible
            hbFlag=false;
            for(int i=0;i<=ItemHelper.getHotbarSize()-1;i++) {
                //Mickerson in this slot that is due to eat or is hungry
            	if(hotbar[i]!=ItemStack.EMPTY && hotbar[i].getItem()==VelviRo.PET_MICKERSON.get() && chkEat>40 && (ticktime<=0 || hotbar[i].getDamageValue()>0) ) {
                	if(ticktime<=0) hbFlag=true;
            		
                    // Resetting only at or past the last Mickerson slot lets the earlier pets pass
                    // the chkEat check in the same loop. With pets in slots 2 and 5, slot 2 keeps
                    // the count and slot 5 clears it.
                    if(i>=slotNo)
            	        chkEat=0;
                    
                    eatFlag=false;  //True if a Mickerson has eaten
                    // eatFlag restricts each pet to one item from the main inventory, slots 0 to
                    // 35.
                    for (int k = 0; k < 36; k++) {
                        ItemStack slotStack=entityplayer.getInventory().getItem(k);
                        
                        //When whole items are disabled, diamond nuggets count as food
                        if(!VelviRoConfig.petsEatWholeItems.get()) {
                        	odFlag=false;
                            if(slotStack.is(VelviRo.DIAMOND_NUGGET))
                            	odFlag=true;
                        }
                        
                        //Eat one matching food item: normal diamond or custom config food
                        if(!slotStack.isEmpty() && !eatFlag && petFood!=Items.AIR && (slotStack.getItem()==petFood && customFood || (!VelviRoConfig.petsEatWholeItems.get() && odFlag && !customFood) || (VelviRoConfig.petsEatWholeItems.get() && slotStack.getItem()==Items.DIAMOND && !customFood)) ){
                        	slotStack.shrink(1);
                            if(slotStack.getCount()==0) {
                            	removeItem(entityplayer, slotStack);
                            }
                            // Feeds the hotbar stack being checked, which need not be the stack
                            // that triggered this tick.
                            setDamage(hotbar[i], 0);
                            worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.nomnom.get(), SoundSource.PLAYERS, 0.6F, 1.3F);
                            eatFlag=true;
                        }
                    }  //Endloop
                    
                    //If nothing was eaten, the pet becomes hungry
                    if(!eatFlag && hotbar[i]!=ItemStack.EMPTY ){
                        int dmg=hotbar[i].getDamageValue();
                        if(dmg==0) {
                            hotbar[i].setDamageValue(hotbar[i].getDamageValue()+1);
                            if(hotbar[i].getDamageValue()==1) {
                            	worldIn.playSound(null, entityplayer.getX(), entityplayer.getY(), entityplayer.getZ(), ModSoundEvents.hey.get(), SoundSource.PLAYERS, 1F, 1.5F);
                            }
                            eatFlag=true;
                        }
                    }  //Endif not eaten
            	}  //Endif Mickerson in slot
            }  //Endfor each slot
            
            //Reset timer only after eating and after checking all slots
            if (hbFlag){
                chkEat=0;
                ticktime=60*VelviRoConfig.petEatTimerFactor.get()+20*4*VelviRoConfig.petEatTimerFactor.get();
                hbFlag=false;
            }
        }  //Endif eats from inventory

        
        //Grant resistance while any fed Mickerson is in the hotbar
        for(int i=0;i<=ItemHelper.getHotbarSize()-1;i++) {
        	ItemStack itemchk=(entityplayer.getInventory().getItem(i));
            if(itemchk!=ItemStack.EMPTY && itemchk.getItem()==VelviRo.PET_MICKERSON.get() && itemchk.getDamageValue()==0) {
                entityplayer.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 6, 1, false, false));
                i=9;
            }
        }
        
    }

    //Removes the first stack of the same item from the player's inventory
    public void removeItem(Player ep, ItemStack removeitem) {
        Inventory inventoryPlayer=ep.getInventory();
        for(int i=0;i<36;i++) {
            if(inventoryPlayer.getItem(i)!=ItemStack.EMPTY) {
                ItemStack invStack=((inventoryPlayer.getItem(i))); 
                if(invStack!=ItemStack.EMPTY && invStack.getItem()==removeitem.getItem()) {
                    inventoryPlayer.setItem(i, ItemStack.EMPTY);
                    return;
                }
            }
        }
    }
    
    /**
     * customFood is only set by inventoryTick, so before any tick the default food is shown.
     * Configured air takes the one-time-use line, because its description id contains
     * minecraft.air.
     */
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List <Component> list,
    		TooltipFlag tooltipFlag) {
    	list.add(Component.translatable(ChatFormatting.GREEN+I18n.get("tooltip.ip.petmickerson1")));
        list.add(Component.translatable(ChatFormatting.GREEN+I18n.get("tooltip.ip.petmickerson2")+" = "+ChatFormatting.OBFUSCATED+"Forty-Two"));
        Item petFood=BuiltInRegistries.ITEM.get(ResourceLocation.parse(VelviRoConfig.foodMickerson.get()));
		if (customFood || petFood==Items.AIR) {
	        if(!petFood.getDescriptionId().contains("minecraft.air")) {
	        	list.add(Component.translatable(ChatFormatting.GRAY+I18n.get("tooltip.ip.favoritefood")+" "+I18n.get(petFood.getDescriptionId())));
	        }else {
	        	list.add(Component.translatable(ChatFormatting.GRAY+I18n.get("tooltip.ip.foodonetimeuse")));
	        }
		}else {
			// Without custom food, the food named depends on petsEatWholeItems, matching what the
			// feeding paths accept.
			if(VelviRoConfig.petsEatWholeItems.get()) {
				list.add(Component.translatable(ChatFormatting.GRAY+I18n.get("tooltip.ip.favoritefood")+" "+I18n.get((Items.DIAMOND).getDescriptionId())));
			}else {
				list.add(Component.translatable(ChatFormatting.GRAY+I18n.get("tooltip.ip.favoritefood")+" "+I18n.get((VelviRo.NUGGET_DIAMOND.get()).getDescriptionId())));
			}
		}
        list.add(Component.translatable(ChatFormatting.BLUE+I18n.get("tooltip.ip.special")));
        // Shows the disabled notice while the config switch makes inventoryTick return before any
        // feeding or effects.
        if(VelviRoConfig.disableMickerson.get()) {
            list.add(Component.translatable(ChatFormatting.DARK_RED+I18n.get("tooltip.ip.disabled")));
        }
    }
    
}  //Endclass
