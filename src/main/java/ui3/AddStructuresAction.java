/*
 * Opens a multi-select file dialog that starts two folders above the install path, and passes each
 * chosen file to StructureImporter in turn.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import app.data.StructureImporter;
import app.swing.StyledFileChooser;
import app.theme.Theme;

final class AddStructuresAction implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		StyledFileChooser chooser = new StyledFileChooser(new File(Theme.getInstallPath()).getParentFile().getParentFile())
				.withTitle("Add Structures");
		chooser.setMultiSelectionEnabled(true);
		int result = chooser.showSaveDialog(null);
		// Only a result of 0, JFileChooser's approve value, imports anything; any other result
		// leaves everything unchanged.
		if (result == 0) {
			File[] files = chooser.getSelectedFiles();
			for (File file : files)
				StructureImporter.importFile(file);
		}
	}
}
