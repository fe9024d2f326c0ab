// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.UsedTotemTrigger;

public class CriteriaTriggers {
    public static final UsedTotemTrigger f_10551_ = new UsedTotemTrigger();
    public static final ConsumeItemTrigger f_10592_ = new ConsumeItemTrigger();
}
