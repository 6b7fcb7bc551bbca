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
        MainFrame.showFrame();
        // When the placement form is not shown, page 1 is opened with op -1 (AUTO), which shows
        // the form or a warning.
        if (!ProgressManager.isPlacing())
            MainFrame.openPageAt(-1);
        FrameBuilder.flush();
    }
}
