// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.monster.Zombie: only what the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public Zombie(Level level) { this(EntityType.ZOMBIE, level); }
}
