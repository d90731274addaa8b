/*
 * Maps an inventory model to each item and block held in static fields of VelviRo, so the client
 * knows which model resource to draw for their stacks. One static method does all the work. It
 * takes the client's item renderer once, then for each object registers the object, a metadata
 * value and a location built from that object's getName() with the object returned by
 * func_175037_a. Block fields first go through Item.func_150898_a, so that their mapping is keyed
 * by an Item like all the others. The class holds no state of its own: each mapping is handed to
 * the object returned by func_175037_a, and nothing is returned to the caller.
 */
package com.velviro;

import com.velviro.blocks.cloudBlock;
import com.velviro.blocks.cloudSpawn;
import com.velviro.blocks.netherSpawn;
import com.velviro.blocks.sandBlock;
import com.velviro.blocks.sandSpawn;
import com.velviro.blocks.spaceSpawn;
import com.velviro.blocks.stoneBlock;
import com.velviro.blocks.stoneSpawn;
import com.velviro.items.EasterEgg;
import com.velviro.items.blueScreenofDeath;
import com.velviro.items.candyCane;
import com.velviro.items.feedBag;
import com.velviro.items.holidayCookie;
import com.velviro.items.itemGift;
import com.velviro.items.itemPetrifier;
import com.velviro.items.mugEggNog;
import com.velviro.items.nuggetCoal;
import com.velviro.items.nuggetDiamond;
import com.velviro.items.nuggetEmerald;
import com.velviro.items.nuggetEnder;
import com.velviro.items.nuggetLapis;
import com.velviro.items.nuggetObsidian;
import com.velviro.items.patreonHead;
import com.velviro.items.patreonShirt;
import com.velviro.items.petAchieveItem1;
import com.velviro.items.petAchieveItem10;
import com.velviro.items.petAchieveItem20;
import com.velviro.items.petAchieveItem30;
import com.velviro.items.petAchieveItem40;
import com.velviro.items.petAchieveItem5;
import com.velviro.items.petAchieveItem50;
import com.velviro.items.petAchieveItem60;
import com.velviro.items.petAchieveItemAll;
import com.velviro.items.petAchieveItemGeneral;
import com.velviro.items.rockCandy;
import com.velviro.items.siameseGift;
import com.velviro.items.solsticeBoots;
import com.velviro.items.solsticeChestplate;
import com.velviro.items.solsticeHelmet;
import com.velviro.items.solsticeLeggings;
import com.velviro.items.solsticeSword;
import com.velviro.items.startButton;
import com.velviro.items.windows31;
import com.velviro.items.windows7;
import com.velviro.items.windows8;
import com.velviro.items.windowsMe;
import com.velviro.items.windowsMojave;
import com.velviro.items.windowsXP;
import com.velviro.items.xeroxParcGui;
import com.velviro.pets.petAnvil;
import com.velviro.pets.petApple;
import com.velviro.pets.petAprilFool;
import com.velviro.pets.petBanana;
import com.velviro.pets.petBed;
import com.velviro.pets.petBiome;
import com.velviro.pets.petBlackHole;
import com.velviro.pets.petBlaze;
import com.velviro.pets.petBrewingStand;
import com.velviro.pets.petCheetah;
import com.velviro.pets.petChest;
import com.velviro.pets.petChicken;
import com.velviro.pets.petChristmasTree;
import com.velviro.pets.petCloud;
import com.velviro.pets.petCobblestone;
import com.velviro.pets.petCow;
import com.velviro.pets.petCraftingTable;
import com.velviro.pets.petCreeper;
import com.velviro.pets.petDirt;
import com.velviro.pets.petDoubleChest;
import com.velviro.pets.petDubstep;
import com.velviro.pets.petEnchantingTable;
import com.velviro.pets.petEnderChest;
import com.velviro.pets.petEnderman;
import com.velviro.pets.petFlyingSaddle;
import com.velviro.pets.petFurnace;
import com.velviro.pets.petGhast;
import com.velviro.pets.petGrave;
import com.velviro.pets.petHeart;
import com.velviro.pets.petHouse;
import com.velviro.pets.petIlluminati;
import com.velviro.pets.petIronGolem;
import com.velviro.pets.petJuggernaut;
import com.velviro.pets.petJukebox;
import com.velviro.pets.petLead;
import com.velviro.pets.petLoot;
import com.velviro.pets.petMagmaCube;
import com.velviro.pets.petMenorah;
import com.velviro.pets.petMeta;
import com.velviro.pets.petMickerson;
import com.velviro.pets.petMishumaaSaba;
import com.velviro.pets.petMoon;
import com.velviro.pets.petMooshroom;
import com.velviro.pets.petNetherPortal;
import com.velviro.pets.petOcelot;
import com.velviro.pets.petPacMan;
import com.velviro.pets.petPig;
import com.velviro.pets.petPingot;
import com.velviro.pets.petPixie;
import com.velviro.pets.petPoliticallyCorrect;
import com.velviro.pets.petPufferfish;
import com.velviro.pets.petPurpliciousCow;
import com.velviro.pets.petQuantumCrystalMonster;
import com.velviro.pets.petQuiver;
import com.velviro.pets.petSaddle;
import com.velviro.pets.petSheep;
import com.velviro.pets.petShield;
import com.velviro.pets.petSiamese;
import com.velviro.pets.petSilverfish;
import com.velviro.pets.petSlime;
import com.velviro.pets.petSnowGolem;
import com.velviro.pets.petSpider;
import com.velviro.pets.petSponge;
import com.velviro.pets.petSquid;
import com.velviro.pets.petSun;
import com.velviro.pets.petTorch;
import com.velviro.pets.petWither;
import com.velviro.pets.petWolf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/**
 * Has no fields and no constructor of its own, and the shown code never creates an instance;
 * callers reach the one static method through the class name.
 */
public class IPTextures
{
	/**
	 * Reads the static item and block fields of VelviRo, so those fields must already be
	 * assigned when this runs. If a field is null, its getName() call throws NullPointerException.
	 * Nothing here catches exceptions, so every line after the failing one is skipped and those
	 * entries stay unmapped. A ClassCastException has the same effect when a field holds an object
	 * that is not the class named in its cast. The method uses net.minecraft.client classes, so it
	 * belongs in client setup and not in code a dedicated server runs.
	 */
	public static void registerTextures()
	{
		// The renderer comes from the client's Minecraft instance returned by func_71410_x and is
		// fetched once, then reused by every line below. Although the variable is named for
		// blocks, it serves items and blocks alike. func_175037_a is called on it again for each
		// registration instead of being kept in a local, so each line hands its mapping to
		// whatever that call returns at that moment.
		RenderItem blockRenderer = Minecraft.func_71410_x().func_175599_af();
		// Each line passes three things: the item, a metadata value, and a ModelResourceLocation.
		// The location is built from the "velviro" domain, the name returned by the object's
		// own getName(), and the variant "inventory". For a getName() result of "abc" the location
		// reads velviro:abc#inventory, so each name has to match the model resource path
		// under that domain. The cast to the concrete class is there to reach getName(), and the
		// field's object must be that class or a subclass. With metadata 0, only stacks of
		// metadata 0 get a mapping from this method.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petAnvil, 0, new ModelResourceLocation("velviro:"+((petAnvil)VelviRo.petAnvil).getName(), "inventory"));
		// Through the blank line below, each call repeats the pattern described above for one pet
		// field at metadata 0. To add a pet, add a line naming its field, the same class in the
		// cast, and a model resource whose path equals that class's getName() result. If the cast
		// names the wrong class, the line fails at run time rather than at compile time, because
		// the fields are passed in as whatever type VelviRo declares.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petBed, 0, new ModelResourceLocation("velviro:"+((petBed)VelviRo.petBed).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petBanana, 0, new ModelResourceLocation("velviro:"+((petBanana)VelviRo.petBanana).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petBlackHole, 0, new ModelResourceLocation("velviro:"+((petBlackHole)VelviRo.petBlackHole).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petBlaze, 0, new ModelResourceLocation("velviro:"+((petBlaze)VelviRo.petBlaze).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petBrewingStand, 0, new ModelResourceLocation("velviro:"+((petBrewingStand)VelviRo.petBrewingStand).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petChest, 0, new ModelResourceLocation("velviro:"+((petChest)VelviRo.petChest).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petChicken, 0, new ModelResourceLocation("velviro:"+((petChicken)VelviRo.petChicken).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petCloud, 0, new ModelResourceLocation("velviro:"+((petCloud)VelviRo.petCloud).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petCow, 0, new ModelResourceLocation("velviro:"+((petCow)VelviRo.petCow).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petCraftingTable, 0, new ModelResourceLocation("velviro:"+((petCraftingTable)VelviRo.petCraftingTable).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petCreeper, 0, new ModelResourceLocation("velviro:"+((petCreeper)VelviRo.petCreeper).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petDoubleChest, 0, new ModelResourceLocation("velviro:"+((petDoubleChest)VelviRo.petDoubleChest).getName(), "inventory"));
		// Each cast must name the concrete class that the field actually holds, since getName() is
		// reached through that class. A field declared with a wider type compiles with any cast,
		// so only running this method shows a mismatch.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petDubstep, 0, new ModelResourceLocation("velviro:"+((petDubstep)VelviRo.petDubstep).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petEnchantingTable, 0, new ModelResourceLocation("velviro:"+((petEnchantingTable)VelviRo.petEnchantingTable).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petEnderChest, 0, new ModelResourceLocation("velviro:"+((petEnderChest)VelviRo.petEnderChest).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petEnderman, 0, new ModelResourceLocation("velviro:"+((petEnderman)VelviRo.petEnderman).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petFurnace, 0, new ModelResourceLocation("velviro:"+((petFurnace)VelviRo.petFurnace).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petGhast, 0, new ModelResourceLocation("velviro:"+((petGhast)VelviRo.petGhast).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petHeart, 0, new ModelResourceLocation("velviro:"+((petHeart)VelviRo.petHeart).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petIronGolem, 0, new ModelResourceLocation("velviro:"+((petIronGolem)VelviRo.petIronGolem).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petJukebox, 0, new ModelResourceLocation("velviro:"+((petJukebox)VelviRo.petJukebox).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petLoot, 0, new ModelResourceLocation("velviro:"+((petLoot)VelviRo.petLoot).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMagmaCube, 0, new ModelResourceLocation("velviro:"+((petMagmaCube)VelviRo.petMagmaCube).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMickerson, 0, new ModelResourceLocation("velviro:"+((petMickerson)VelviRo.petMickerson).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMoon, 0, new ModelResourceLocation("velviro:"+((petMoon)VelviRo.petMoon).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMooshroom, 0, new ModelResourceLocation("velviro:"+((petMooshroom)VelviRo.petMooshroom).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petNetherPortal, 0, new ModelResourceLocation("velviro:"+((petNetherPortal)VelviRo.petNetherPortal).getName(), "inventory"));
		// Each line builds a new ModelResourceLocation from the concatenated string. If getName()
		// returns a value with characters the resource system rejects, the failure shows up while
		// that object is being built or looked up, not when the item is created.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petOcelot, 0, new ModelResourceLocation("velviro:"+((petOcelot)VelviRo.petOcelot).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petPig, 0, new ModelResourceLocation("velviro:"+((petPig)VelviRo.petPig).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petPingot, 0, new ModelResourceLocation("velviro:"+((petPingot)VelviRo.petPingot).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petPufferfish, 0, new ModelResourceLocation("velviro:"+((petPufferfish)VelviRo.petPufferfish).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petPurpliciousCow, 0, new ModelResourceLocation("velviro:"+((petPurpliciousCow)VelviRo.petPurpliciousCow).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petQuantumCrystalMonster, 0, new ModelResourceLocation("velviro:"+((petQuantumCrystalMonster)VelviRo.petQuantumCrystalMonster).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petSheep, 0, new ModelResourceLocation("velviro:"+((petSheep)VelviRo.petSheep).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petShield, 0, new ModelResourceLocation("velviro:"+((petShield)VelviRo.petShield).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petSlime, 0, new ModelResourceLocation("velviro:"+((petSlime)VelviRo.petSlime).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petSnowGolem, 0, new ModelResourceLocation("velviro:"+((petSnowGolem)VelviRo.petSnowGolem).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petSpider, 0, new ModelResourceLocation("velviro:"+((petSpider)VelviRo.petSpider).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petSponge, 0, new ModelResourceLocation("velviro:"+((petSponge)VelviRo.petSponge).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petSquid, 0, new ModelResourceLocation("velviro:"+((petSquid)VelviRo.petSquid).getName(), "inventory"));
		// For every line, only the domain prefix "velviro:" and the variant "inventory" are fixed.
		// Everything after the colon comes from getName(). For example, a getName() of "petX"
		// gives velviro:petX#inventory, and the model file must sit at that path under the domain.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petWither, 0, new ModelResourceLocation("velviro:"+((petWither)VelviRo.petWither).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petJuggernaut, 0, new ModelResourceLocation("velviro:"+((petJuggernaut)VelviRo.petJuggernaut).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petIlluminati, 0, new ModelResourceLocation("velviro:"+((petIlluminati)VelviRo.petIlluminati).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petGrave, 0, new ModelResourceLocation("velviro:"+((petGrave)VelviRo.petGrave).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petApple, 0, new ModelResourceLocation("velviro:"+((petApple)VelviRo.petApple).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petCheetah, 0, new ModelResourceLocation("velviro:"+((petCheetah)VelviRo.petCheetah).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petHouse, 0, new ModelResourceLocation("velviro:"+((petHouse)VelviRo.petHouse).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petPacMan, 0, new ModelResourceLocation("velviro:"+((petPacMan)VelviRo.petPacMan).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petQuiver, 0, new ModelResourceLocation("velviro:"+((petQuiver)VelviRo.petQuiver).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petSilverfish, 0, new ModelResourceLocation("velviro:"+((petSilverfish)VelviRo.petSilverfish).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petWolf, 0, new ModelResourceLocation("velviro:"+((petWolf)VelviRo.petWolf).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petSun, 0, new ModelResourceLocation("velviro:"+((petSun)VelviRo.petSun).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petTorch, 0, new ModelResourceLocation("velviro:"+((petTorch)VelviRo.petTorch).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petSiamese, 0, new ModelResourceLocation("velviro:"+((petSiamese)VelviRo.petSiamese).getName(), "inventory"));
		// This is the last of the first run of pet entries; the blank line that follows only
		// separates groups and has no effect on behaviour.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petBiome, 0, new ModelResourceLocation("velviro:"+((petBiome)VelviRo.petBiome).getName(), "inventory"));
		
		// These two pet fields follow the same single-metadata pattern. Each maps only stacks
		// whose metadata is 0, so a stack of either one carrying any other metadata gets no model
		// from this method.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petSaddle, 0, new ModelResourceLocation("velviro:"+((petSaddle)VelviRo.petSaddle).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petFlyingSaddle, 0, new ModelResourceLocation("velviro:"+((petFlyingSaddle)VelviRo.petFlyingSaddle).getName(), "inventory"));
		
		// The four pets from here to the meta block use the same pattern. Their order relative to
		// the lines above matters only in that a failure earlier in the method stops these lines
		// from running at all.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petLead, 0, new ModelResourceLocation("velviro:"+((petLead)VelviRo.petLead).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petPixie, 0, new ModelResourceLocation("velviro:"+((petPixie)VelviRo.petPixie).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petDirt, 0, new ModelResourceLocation("velviro:"+((petDirt)VelviRo.petDirt).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petCobblestone, 0, new ModelResourceLocation("velviro:"+((petCobblestone)VelviRo.petCobblestone).getName(), "inventory"));
		//Meta Pet
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMeta, 0, new ModelResourceLocation("velviro:"+((petMeta)VelviRo.petMeta).getName(), "inventory"));
		// The meta pet is registered under twelve metadata values, 0, 10 through 70 in steps of
		// ten, and 100 through 103, and every one points at the same location. If petMeta's
		// getName() returns "m", a stack with metadata 30 and one with metadata 103 both draw
		// velviro:m#inventory. Values that are not listed, such as 5 or 80, get no mapping from
		// here.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMeta, 10, new ModelResourceLocation("velviro:"+((petMeta)VelviRo.petMeta).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMeta, 20, new ModelResourceLocation("velviro:"+((petMeta)VelviRo.petMeta).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMeta, 30, new ModelResourceLocation("velviro:"+((petMeta)VelviRo.petMeta).getName(), "inventory"));
		// The same cast and getName() call are repeated on each of these lines, so the name is
		// looked up again every time. All twelve locations are equal only as long as getName()
		// gives the same result on every call.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMeta, 40, new ModelResourceLocation("velviro:"+((petMeta)VelviRo.petMeta).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMeta, 50, new ModelResourceLocation("velviro:"+((petMeta)VelviRo.petMeta).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMeta, 60, new ModelResourceLocation("velviro:"+((petMeta)VelviRo.petMeta).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMeta, 70, new ModelResourceLocation("velviro:"+((petMeta)VelviRo.petMeta).getName(), "inventory"));
		// The jump from 70 to 100 means no metadata between 71 and 99 is mapped here. A new
		// metadata value used by this pet needs its own line in this block, or stacks with that
		// value have no model from this method.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMeta, 100, new ModelResourceLocation("velviro:"+((petMeta)VelviRo.petMeta).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMeta, 101, new ModelResourceLocation("velviro:"+((petMeta)VelviRo.petMeta).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMeta, 102, new ModelResourceLocation("velviro:"+((petMeta)VelviRo.petMeta).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petMeta, 103, new ModelResourceLocation("velviro:"+((petMeta)VelviRo.petMeta).getName(), "inventory"));
		// After the meta block, registration returns to one line per field at metadata 0, starting
		// with this pet and then moving on to the plain items below.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petAprilFool, 0, new ModelResourceLocation("velviro:"+((petAprilFool)VelviRo.petAprilFool).getName(), "inventory"));
		//Items
		blockRenderer.func_175037_a().func_178086_a(VelviRo.xeroxParcGui, 0, new ModelResourceLocation("velviro:"+((xeroxParcGui)VelviRo.xeroxParcGui).getName(), "inventory"));
		// Item fields are registered just like pet fields: the same method, metadata 0, and a
		// location from the item's own getName(). The cast target is the item class rather than a
		// pet class.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.rockCandy, 0, new ModelResourceLocation("velviro:"+((rockCandy)VelviRo.rockCandy).getName(), "inventory"));
		//Windows
		blockRenderer.func_175037_a().func_178086_a(VelviRo.windows31, 0, new ModelResourceLocation("velviro:"+((windows31)VelviRo.windows31).getName(), "inventory"));
		// The seven fields in this group and the start button below each get one metadata-0
		// mapping. The model file for each must be named after what its own class's getName()
		// returns, not after the field name, in case the two differ.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.windowsXP, 0, new ModelResourceLocation("velviro:"+((windowsXP)VelviRo.windowsXP).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.blueScreenofDeath, 0, new ModelResourceLocation("velviro:"+((blueScreenofDeath)VelviRo.blueScreenofDeath).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.windows7, 0, new ModelResourceLocation("velviro:"+((windows7)VelviRo.windows7).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.windows8, 0, new ModelResourceLocation("velviro:"+((windows8)VelviRo.windows8).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.windowsMe, 0, new ModelResourceLocation("velviro:"+((windowsMe)VelviRo.windowsMe).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.windowsMojave, 0, new ModelResourceLocation("velviro:"+((windowsMojave)VelviRo.windowsMojave).getName(), "inventory"));
		
		blockRenderer.func_175037_a().func_178086_a(VelviRo.windows8, 0, new ModelResourceLocation("velviro:"+((windows8)VelviRo.windows8).getName(), "inventory"));
		// The spaces inside the cast parentheses and after the field name do not change the
		// meaning. The line casts the field to its class and builds the location exactly like the
		// others.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.startButton , 0, new ModelResourceLocation("velviro:"+((startButton )VelviRo.startButton ).getName(), "inventory"));
		//Seasonal items
		blockRenderer.func_175037_a().func_178086_a(VelviRo.EasterEgg, 0, new ModelResourceLocation("velviro:"+((EasterEgg)VelviRo.EasterEgg).getName(), "inventory"));
		// Seasonal item fields begin here. Nothing in this method depends on the date or any
		// setting, so these mappings are registered on every run, whether or not the items are
		// otherwise in use.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.itemGift, 0, new ModelResourceLocation("velviro:"+((itemGift)VelviRo.itemGift).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.holidayCookie, 0, new ModelResourceLocation("velviro:"+((holidayCookie)VelviRo.holidayCookie).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.candyCane, 0, new ModelResourceLocation("velviro:"+((candyCane)VelviRo.candyCane).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.mugEggNog, 0, new ModelResourceLocation("velviro:"+((mugEggNog)VelviRo.mugEggNog).getName(), "inventory"));
		
		// In these four lines the field names end in "Pet" while the cast names classes that start
		// with "pet". The cast, not the field name, decides which getName() is called, so renaming
		// either side means updating both the field reference and the cast together.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.politicallyCorrectPet, 0, new ModelResourceLocation("velviro:"+((petPoliticallyCorrect)VelviRo.politicallyCorrectPet).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.mishumaaSabaPet, 0, new ModelResourceLocation("velviro:"+((petMishumaaSaba)VelviRo.mishumaaSabaPet).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.menorahPet, 0, new ModelResourceLocation("velviro:"+((petMenorah)VelviRo.menorahPet).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.christmasTreePet, 0, new ModelResourceLocation("velviro:"+((petChristmasTree)VelviRo.christmasTreePet).getName(), "inventory"));
		// The five solstice fields, from boots to sword, are each mapped once at metadata 0. Any
		// alternate look that depends on metadata, such as damage, has no extra entry here, so
		// only metadata-0 stacks get a model from this method.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.solsticeBoots, 0, new ModelResourceLocation("velviro:"+((solsticeBoots)VelviRo.solsticeBoots).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.solsticeLeggings, 0, new ModelResourceLocation("velviro:"+((solsticeLeggings)VelviRo.solsticeLeggings).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.solsticeChestplate, 0, new ModelResourceLocation("velviro:"+((solsticeChestplate)VelviRo.solsticeChestplate).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.solsticeHelmet, 0, new ModelResourceLocation("velviro:"+((solsticeHelmet)VelviRo.solsticeHelmet).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.solsticeSword, 0, new ModelResourceLocation("velviro:"+((solsticeSword)VelviRo.solsticeSword).getName(), "inventory"));
		
		// These two item fields follow the same single-entry pattern. Each depends on its field
		// holding the class named in its cast.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.patreonShirt, 0, new ModelResourceLocation("velviro:"+((patreonShirt)VelviRo.patreonShirt).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.patreonHead, 0, new ModelResourceLocation("velviro:"+((patreonHead)VelviRo.patreonHead).getName(), "inventory"));
		
		// The six nugget fields are each registered at metadata 0. Their locations differ only by
		// what each class's getName() returns, so two nugget classes that returned the same name
		// would share one model file.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.nuggetCoal, 0, new ModelResourceLocation("velviro:"+((nuggetCoal)VelviRo.nuggetCoal).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.nuggetDiamond, 0, new ModelResourceLocation("velviro:"+((nuggetDiamond)VelviRo.nuggetDiamond).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.nuggetEmerald, 0, new ModelResourceLocation("velviro:"+((nuggetEmerald)VelviRo.nuggetEmerald).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.nuggetEnder, 0, new ModelResourceLocation("velviro:"+((nuggetEnder)VelviRo.nuggetEnder).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.nuggetLapis, 0, new ModelResourceLocation("velviro:"+((nuggetLapis)VelviRo.nuggetLapis).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.nuggetObsidian, 0, new ModelResourceLocation("velviro:"+((nuggetObsidian)VelviRo.nuggetObsidian).getName(), "inventory"));
		
		// These three item fields close the plain item groups. Each is mapped at metadata 0, with
		// a location taken from its own class's getName().
		blockRenderer.func_175037_a().func_178086_a(VelviRo.feedBag, 0, new ModelResourceLocation("velviro:"+((feedBag)VelviRo.feedBag).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.siameseGift, 0, new ModelResourceLocation("velviro:"+((siameseGift)VelviRo.siameseGift).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.itemPetrifier, 0, new ModelResourceLocation("velviro:"+((itemPetrifier)VelviRo.itemPetrifier).getName(), "inventory"));
		
		//Achievement items
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petAchieveItem1, 0, new ModelResourceLocation("velviro:"+((petAchieveItem1)VelviRo.petAchieveItem1).getName(), "inventory"));
		// The achievement item fields from 1 through 60, plus the all and general variants, are
		// separate fields with separate classes. Each is mapped once at metadata 0, with no
		// metadata variants like the meta pet above.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petAchieveItem5, 0, new ModelResourceLocation("velviro:"+((petAchieveItem5)VelviRo.petAchieveItem5).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petAchieveItem10, 0, new ModelResourceLocation("velviro:"+((petAchieveItem10)VelviRo.petAchieveItem10).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petAchieveItem20, 0, new ModelResourceLocation("velviro:"+((petAchieveItem20)VelviRo.petAchieveItem20).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petAchieveItem30, 0, new ModelResourceLocation("velviro:"+((petAchieveItem30)VelviRo.petAchieveItem30).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petAchieveItem40, 0, new ModelResourceLocation("velviro:"+((petAchieveItem40)VelviRo.petAchieveItem40).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petAchieveItem50, 0, new ModelResourceLocation("velviro:"+((petAchieveItem50)VelviRo.petAchieveItem50).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petAchieveItem60, 0, new ModelResourceLocation("velviro:"+((petAchieveItem60)VelviRo.petAchieveItem60).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petAchieveItemAll, 0, new ModelResourceLocation("velviro:"+((petAchieveItemAll)VelviRo.petAchieveItemAll).getName(), "inventory"));
		// This is the last item-field line; everything after the blank lines is a block field,
		// which needs converting to an Item before it can be registered.
		blockRenderer.func_175037_a().func_178086_a(VelviRo.petAchieveItemGeneral, 0, new ModelResourceLocation("velviro:"+((petAchieveItemGeneral)VelviRo.petAchieveItemGeneral).getName(), "inventory"));
		
		
		//Blocks
		blockRenderer.func_175037_a().func_178086_a(Item.func_150898_a(VelviRo.cloudBlock), 0,	new ModelResourceLocation("velviro:" + ((cloudBlock)VelviRo.cloudBlock).getName(), "inventory"));
		// For a block, the Item key comes from passing the block to Item.func_150898_a, while the
		// name still comes from the block class's own getName(). So the block's name, not the
		// item's, decides the model path. If getName() on cloudSpawn returns "cs", its item stack
		// uses velviro:cs#inventory.
		blockRenderer.func_175037_a().func_178086_a(Item.func_150898_a(VelviRo.cloudSpawn), 0, new ModelResourceLocation("velviro:" + ((cloudSpawn)VelviRo.cloudSpawn).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(Item.func_150898_a(VelviRo.sandBlock), 0,	new ModelResourceLocation("velviro:" + ((sandBlock)VelviRo.sandBlock).getName(), "inventory"));
		// The block lines come in pairs of a plain block and a spawn block, and each one is
		// registered separately at metadata 0. The block field itself is cast to reach getName(),
		// so it must hold that block class.
		blockRenderer.func_175037_a().func_178086_a(Item.func_150898_a(VelviRo.sandSpawn), 0, new ModelResourceLocation("velviro:" + ((sandSpawn)VelviRo.sandSpawn).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(Item.func_150898_a(VelviRo.stoneBlock), 0,	new ModelResourceLocation("velviro:" + ((stoneBlock)VelviRo.stoneBlock).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(Item.func_150898_a(VelviRo.stoneSpawn), 0, new ModelResourceLocation("velviro:" + ((stoneSpawn)VelviRo.stoneSpawn).getName(), "inventory"));
		// These last two spawn blocks have no plain-block partner in this method. Like the others,
		// each item form gets one metadata-0 mapping.
		blockRenderer.func_175037_a().func_178086_a(Item.func_150898_a(VelviRo.spaceSpawn), 0, new ModelResourceLocation("velviro:" + ((spaceSpawn)VelviRo.spaceSpawn).getName(), "inventory"));
		blockRenderer.func_175037_a().func_178086_a(Item.func_150898_a(VelviRo.netherSpawn), 0, new ModelResourceLocation("velviro:" + ((netherSpawn)VelviRo.netherSpawn).getName(), "inventory"));
		
	}
}
