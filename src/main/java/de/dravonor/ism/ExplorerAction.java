/*
 * Item action that opens the main frame on either click and ignores the clicked position.
 */
package de.dravonor.ism;

import app.mod.StructureAction;
import net.minecraft.util.math.BlockPos;
import ui3.MainFrame;

final class ExplorerAction extends StructureAction
{
    @Override
    public void onLeftClick(final BlockPos pos)
    {
        MainFrame.showFrame();
    }

    @Override
    public void onRightClick(final BlockPos pos)
    {
        MainFrame.showFrame();
    }
}
