// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.AgeableMob: only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    public static final int BABY_START_AGE = -24000;
    protected int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }

    @Override
    public boolean isBaby() { return age < 0; }

    public void setBaby(boolean baby) { setAge(baby ? BABY_START_AGE : 0); }

    /** Babies grow up one tick at a time. */
    @Override
    public void aiStep() {
        super.aiStep();
        if (isAlive() && age < 0) age++;
    }
}
