package de.dravonor.ism;

import builder.FrameBuilder;
import app.mod.StructureAction;
import net.minecraft.util.math.BlockPos;
import ui3.MainFrame;
import ui3.ProgressManager;

/**
 * Left click places one block above the clicked position, right click at it.
 */
final class PlacerAction extends StructureAction
{
    @Override
    public void onLeftClick(final BlockPos pos)
    {
        placeStructure(new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p()));
    }

    @Override
    public void onRightClick(final BlockPos pos)
    {
        placeStructure(pos);
    }

    private void placeStructure(final BlockPos pos)
    {
        ProgressManager.setPosition(pos);
        MainFrame.show();
        // Without a current selection the frame is opened at page -1 instead of the placement
        // view.
        if (!ProgressManager.hasSelection())
            MainFrame.openPageAt(-1);
        FrameBuilder.flush();
    }
}
