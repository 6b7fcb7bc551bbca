/*
 * Checks three helpers: digit grouping by SwingUtils.formatNumber, ImageUtils.readImage on an
 * unknown name, and how an IndexGroup follows the text field bound to it.
 */
package app.swing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.layout.ComponentBounds;
import app.ui.TextLabel;
import ui2.BaseFrame;

public class HelpersTest {

    @Test
    public void negativeNumbersGroupFromTheirFirstDigit() {
        // The minus is not counted as a digit: -123456 splits into 123 and 456, so no dot follows
        // the sign.
        assertEquals("-123.456", SwingUtils.formatNumber(-123456));
        assertEquals("-1.234", SwingUtils.formatNumber(-1234));
        assertEquals("123.456", SwingUtils.formatNumber(123456));
    }

    @Test
    public void aMissingImageReadsAsNull() {
        assertNull(ImageUtils.readImage("no_such_image"));
    }

    @Test
    public void anEmptiedTextFieldKeepsTheIndex() {
        BaseFrame frame = new BaseFrame(400, 300, false) {
            @Override
            public void setup(BaseFrame parent) {
            }
        };
        TextLabel field = new TextLabel(ComponentBounds.create(frame, "[[p,[[p"));
        IndexGroup group = new IndexGroup(3);
        group.addTextField(field);

        // the placeholder is written through the field's document, which empties it first
        group.setIndex(5);
        assertEquals(5, group.getIndex());
        // An emptied field gives no number, so the group keeps 5; a typed 7 then becomes the
        // index.
        field.setText("");
        assertEquals(5, group.getIndex());
        field.setText("7");
        assertEquals(7, group.getIndex());
        frame.dispose();
    }
}
