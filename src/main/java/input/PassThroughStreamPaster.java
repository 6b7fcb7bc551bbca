package input;

import app.swing.PlaceholderTextField;

/**
 * Like FilteringStreamPaster, but the field's placeholder always passes, so a hint can be shown in
 * a filtered field.
 */
public class PassThroughStreamPaster extends StreamPaster {

    public PassThroughStreamPaster(PlaceholderTextField field, ChunkWorker worker, ComponentOption[] options) {
        super(field, worker, options);
    }

    @Override
    protected boolean allows(String text) {
        return text.equals(field.getPlaceholder()) || accepted(text);
    }
}
