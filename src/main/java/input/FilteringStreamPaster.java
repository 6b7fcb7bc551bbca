package input;

import app.swing.PlaceholderTextField;

/**
 * Lets through only text that every option accepts.
 */
public class FilteringStreamPaster extends StreamPaster {

    public FilteringStreamPaster(PlaceholderTextField field, ChunkWorker worker, ComponentOption[] options) {
        super(field, worker, options);
    }

    @Override
    protected boolean allows(String text) {
        return accepted(text);
    }
}
