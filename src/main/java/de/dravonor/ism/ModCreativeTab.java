/*
 * Creative tab labelled with the given text; its icon method returns a stack of the explorer item.
 */
package de.dravonor.ism;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

final class ModCreativeTab extends CreativeTabs
{
    ModCreativeTab(final String label)
    {
        super(label);
    }

    public ItemStack func_78016_d()
    {
        return new ItemStack(ISMMain.explorerItem);
    }
}
