// Stand-in for Minecraft 1.11.2: a tab of the creative inventory.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    private final String label;

    /**
     * The tab is not added to any tab list here, unlike Minecraft.
     */
    public CreativeTabs(String label) {
        this.label = label;
    }

    /** getTabIconItem */
    public abstract ItemStack func_78016_d();
}
