package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.swing2.SwingUtils;
import app.theme.Theme;
import app.ui.AutoButton;
import app.ui.AutoIconButton;
import app.ui.AutoLabel;
import app.ui.DropdownBox;
import app.ui.LabelButton;
import ui2.BaseFrame;
import ui2.ComponentPanel;

public class ComponentBoundsTest {
    private BaseFrame frame;
    private ComponentPanel panel;

    @Before
    public void setUp() {
        // The frame has an empty setup, so the panel below is its only content.
        frame = new BaseFrame(500, 400, false) {
            @Override
            public void setup(BaseFrame parent) {
            }
        };
        panel = new ComponentPanel(ComponentBounds.create(frame, "[[<>400,[[<>300"));
    }

    @After
    public void tearDown() {
        frame.dispose();
    }

    @Test
    public void specPlacesComponentWhereItSays() {
        // start anchors on the panel's start, gaps 10 and 20, fixed size
        LabelButton first = new LabelButton(ComponentBounds.create(panel, "[[<10>100,[[<20>30"), null);
        // starts 5 after the end of first, centred on first's middle
        LabelButton second = new LabelButton(ComponentBounds.parse("[]<5>50,||40", first), null);
        // ends 8 before the panel's right edge and 6 above its bottom
        LabelButton corner = new LabelButton(ComponentBounds.create(panel, "]]<>60<8>,]]<>20<6>"), null);
        // fills the width between gaps of 10
        LabelButton fill = new LabelButton(ComponentBounds.create(panel, "[[<10>m<10>,[[<100>25"), null);

        // Children are placed only when the panel gets its bounds, so the checks come after this
        // call.
        panel.setBounds(0, 0, 400, 300);

        // x 10 and y 20 come from the start gaps, and the size is 100 by 30.
        assertEquals(new Rectangle(10, 20, 100, 30), first.getBounds());
        // x = 10 + 100 + 5 = 115; the middle of first is 20 + 15 = 35, so y = 35 - 40 / 2 = 15.
        assertEquals(new Rectangle(115, 15, 50, 40), second.getBounds());
        // x = 400 - 8 - 60 = 332 and y = 300 - 6 - 20 = 274.
        assertEquals(new Rectangle(332, 274, 60, 20), corner.getBounds());
        // The width is 400 - 10 - 10 = 380, and y comes from the 100 gap.
        assertEquals(new Rectangle(10, 100, 380, 25), fill.getBounds());
    }

    @Test
    public void preferredSizeKeepsTextButtonOnOneLine() {
        AutoButton button = new AutoButton(ComponentBounds.create(panel, "[[p,[[p"));
        button.setPlainText("Collection");

        panel.setBounds(0, 0, 400, 300);

        // The p height is exactly one line of the button font, so the text stays on one line.
        assertEquals(button.getFontMetrics(button.getFont()).getHeight(), button.getHeight());
    }

    @Test
    public void preferredSizeFollowsFontAndItems() {
        AutoLabel label = new AutoLabel(ComponentBounds.create(panel, "[[p,[[p")).withTextKey("Collection");
        Font big = label.getFont().deriveFont(40f);
        label.setFont(big);
        // The p width of a label is its text width in the current font plus 20.
        assertEquals(label.getFontMetrics(big).stringWidth(label.getLabel().getText()) + 20, label.getBoundWidth());

        DropdownBox box = new DropdownBox(ComponentBounds.create(panel, "[[p,[[p"), "a");
        box.setModel(new DefaultComboBoxModel<>(new String[] { "a much longer entry" }));
        // A dropdown's p width is its widest entry plus 45, measured in the theme font, not its
        // first item "a".
        assertEquals(SwingUtils.maxWidth(Theme.currentFont(), "a much longer entry") + 45, box.getBindingWidth());
    }

    @Test
    public void preferredSizeButtonsTakeANullIcon() {
        ImageIcon icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
        AutoIconButton toggle = new AutoIconButton(ComponentBounds.create(panel, "[[p,[[p"), true, null);
        toggle.setIcon(icon);
        // Setting null after an icon must clear it rather than keep the old icon.
        toggle.setIcon(null);
        assertNull(toggle.getIcon());

        LabelButton button = new LabelButton(ComponentBounds.create(panel, "[[p,[[p"), icon, null);
        button.setIcon(null);
        assertNull(button.getIcon());
    }
}
