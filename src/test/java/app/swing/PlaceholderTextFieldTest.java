package app.swing;

import static org.junit.Assert.assertEquals;

import javax.swing.text.Document;

import org.junit.Test;

import input.TextRule;
import input.TextRules;

public class PlaceholderTextFieldTest {

    @Test
    public void numberFieldKeepsOnlyWholeNumbers() throws Exception {
        PlaceholderTextField field = new PlaceholderTextField() {
        }.applyFilters(false, new TextRule[] { TextRules.NUMBERS }).withPlaceholder("-12");
        assertEquals(-12, field.getAsInteger().intValue());

        Document document = field.getDocument();
        document.insertString(3, "4x", null);
        assertEquals("-12", field.getText());
        document.insertString(3, "4", null);
        assertEquals(-124, field.getAsInteger().intValue());
    }
}
