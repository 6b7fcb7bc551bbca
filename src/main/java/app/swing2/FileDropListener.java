/*
 * Callback given the files dropped on a component set up as a file drop target.
 */
package app.swing2;

import java.io.File;
import java.util.List;

public interface FileDropListener {

    void filesDropped(List<File> files);

}
