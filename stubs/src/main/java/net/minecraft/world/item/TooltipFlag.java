// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.TooltipFlag: only what the mod calls.
package net.minecraft.world.item;

public interface TooltipFlag {
    /**
     * Vanilla types these as Default; here asCreative needs a cast.
     */
    TooltipFlag NORMAL = new Default(false, false);
    TooltipFlag ADVANCED = new Default(true, false);

    boolean isAdvanced();

    boolean isCreative();

    record Default(boolean advanced, boolean creative) implements TooltipFlag {
        @Override
        public boolean isAdvanced() { return advanced; }

        @Override
        public boolean isCreative() { return creative; }

        public Default asCreative() { return new Default(advanced, true); }
    }
}
