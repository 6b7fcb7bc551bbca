/*
 * Accepts a drop as a copy, reads the dropped file list from its transfer data and passes it to
 * the listener, then reports the drop complete; any exception on the way is logged instead.
 */
package app.swing2;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

import app.log.ErrorLog;

/**
 * Drop target that hands a dropped list of files to its listener.
 */
class FileDropTarget extends DropTarget {

    final FileDropListener listener;

    FileDropTarget(FileDropListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized void drop(DropTargetDropEvent event) {
        try {
            // Accepting comes first because Swing drag and drop lets the transfer data be read
            // only after the drop is accepted.
            event.acceptDrop(DnDConstants.ACTION_COPY);
            listener.filesDropped((List<File>) event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor));
            event.dropComplete(true);
        } catch (Exception e) {
            ErrorLog.log(e);
        }
    }
}
