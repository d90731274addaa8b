/*
 * Registers one SoundEvent per pet sound through a deferred register, each under the same name as
 * its field. A variable-range event takes its hearing distance from the volume it is played at
 * rather than from a fixed range. The holders resolve lazily, so get() works only after
 * SOUND_EVENTS has been registered to the mod event bus.
 */
package com.velviro.init;

import com.velviro.VelviRo;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The pets' own sounds, each under its own name in the velviro namespace.
 */
public class ModSoundEvents {
    /**
     * Every sound id is created under VelviRo.MODID. Passing the same name to register twice
     * clashes in this one register.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, VelviRo.MODID);

    /**
     * Field names match the registered names exactly, lower case included, so a field and its
     * sound id can each be found from the other.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> apple_eat = register("apple_eat");
    public static final DeferredHolder<SoundEvent, SoundEvent> baa = register("baa");
    public static final DeferredHolder<SoundEvent, SoundEvent> chest = register("chest");
    public static final DeferredHolder<SoundEvent, SoundEvent> clang = register("clang");
    public static final DeferredHolder<SoundEvent, SoundEvent> coin = register("coin");
    public static final DeferredHolder<SoundEvent, SoundEvent> furnace = register("furnace");
    public static final DeferredHolder<SoundEvent, SoundEvent> ghast_scream = register("ghast_scream");
    public static final DeferredHolder<SoundEvent, SoundEvent> grave = register("grave");
    public static final DeferredHolder<SoundEvent, SoundEvent> hey = register("hey");
    public static final DeferredHolder<SoundEvent, SoundEvent> jet = register("jet");
    public static final DeferredHolder<SoundEvent, SoundEvent> medieval = register("medieval");
    public static final DeferredHolder<SoundEvent, SoundEvent> moo = register("moo");
    public static final DeferredHolder<SoundEvent, SoundEvent> nomnom = register("nomnom");
    public static final DeferredHolder<SoundEvent, SoundEvent> oink = register("oink");
    public static final DeferredHolder<SoundEvent, SoundEvent> sbsay = register("sbsay");
    public static final DeferredHolder<SoundEvent, SoundEvent> shield = register("shield");
    public static final DeferredHolder<SoundEvent, SoundEvent> silver = register("silver");
    public static final DeferredHolder<SoundEvent, SoundEvent> silverhunger = register("silverhunger");
    public static final DeferredHolder<SoundEvent, SoundEvent> smelt = register("smelt");
    public static final DeferredHolder<SoundEvent, SoundEvent> squawk = register("squawk");
    public static final DeferredHolder<SoundEvent, SoundEvent> stringsnap = register("stringsnap");
    public static final DeferredHolder<SoundEvent, SoundEvent> teleport = register("teleport");

    /**
     * VelviRo.prefix turns the bare name into a resource location in the mod's namespace. The
     * event carries that id and is heard under it, and the same id is kept for every range.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(VelviRo.prefix(name)));
    }
}
