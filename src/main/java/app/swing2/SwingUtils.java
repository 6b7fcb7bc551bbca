package app.swing2;

import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

import app.log.ErrorLog;
import app.theme.Theme;

/**
 * Functions for swing user interfaces.
 */
public class SwingUtils {

    private static final String WINDOWS_10 = "windows 10";
    private static int centerOffsetX, centerOffsetY;


    /**
     * Updates the component's UI with the system look and feel, then restores the previous look and feel.
     * @param me component to update.
     */
    public static void refreshUi(JComponent me) {

        // Saved so the look and feel can be restored after this one component is updated.
        LookAndFeel previousLandF = UIManager.getLookAndFeel();

        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable e) {
            // On failure the previous look and feel stays active, so there is nothing to restore.
            previousLandF = null;
            ErrorLog.log(e);
        }

        // Runs even if switching failed; the component then updates with the current look and
        // feel.
        me.updateUI();
        if (previousLandF != null) {
            try {
                UIManager.setLookAndFeel(previousLandF);
            } catch (UnsupportedLookAndFeelException e) {
                ErrorLog.log(e);
            }
        }
    }


    // === SEARCH AND HIGHLIGHT

    /**
     * Highlights all occurrences of a text.
     * @param pane text area to select all occurrences of searchText.
     * @param searchText word or phrase to highlight occurrences of.
     */
    public static void highlightAll(JTextComponent pane, String searchText) {

        // An empty search would match at every position and loop forever, so it is skipped.
        if (searchText != null && !searchText.isEmpty()) {

            String text = pane.getText();
            int pos = 0;

            LinkedList<Integer> startingIndexes = new LinkedList<>();

            // Collect the start of every occurrence
            while ((pos = text.indexOf(searchText, pos)) >= 0) {
                startingIndexes.add(pos);
                // Skips past the match, so overlapping matches are not found: "aa" in "aaa" yields
                // only index 0.
                pos += searchText.length();
            }

            try {
                // The first failing highlight stops the rest, since the catch surrounds the whole
                // loop.
                for (Integer startingIndex : startingIndexes) {
                    pane.getHighlighter().addHighlight(startingIndex,
                            startingIndex + searchText.length(), Theme.highlightPainter());
                }
            } catch (BadLocationException e) {
                ErrorLog.log(e);
            }
        }
    }


    public static void clearHighlights(JTextComponent pane) {

        pane.getHighlighter().removeAllHighlights();
    }

    // === MEASURE ======================================== //

    public static int measureWidth(Font font, String... measureStrings) {

        // A throwaway text area supplies FontMetrics without needing a displayed component.
        return sumWidths(new JTextArea().getFontMetrics(font), measureStrings);
    }


    public static int sumWidths(FontMetrics metrics, String... maxStrings) {

        int sum = 0;

        for (String s : maxStrings) {
            sum += metrics.stringWidth(s);
        }

        return sum;
    }


    /**
     * Returns the widest single string across all arrays, not a sum of rows.
     */
    public static int maxRowWidth(Font font, String[]... strings) {

        // Fall back to default text area metrics
        FontMetrics metrics = new JTextArea().getFontMetrics(font);
        int max = 0;

        for (String[] string2d : strings) {
            int maxWidth = maxStringWidth(metrics, string2d);
            if (maxWidth > max) {
                max = maxWidth;
            }
        }

        return max;
    }


    public static int maxWidthDefaultFont(String... strings) {

        return maxWidth(Theme.defaultFont(), strings);
    }


    public static int maxWidth(Font font, String... strings) {

        // Fall back to default text area metrics
        FontMetrics metrics = new JTextArea().getFontMetrics(font);
        return maxStringWidth(metrics, strings);
    }

    public static int maxStringWidth(FontMetrics fontMetrics, String... strings) {

        int max = 0;

        for (String s : strings) {
            int width = fontMetrics.stringWidth(s);
            if (width > max) {
                max = width;
            }
        }

        return max;
    }


    public static int maxOf(List<Integer> numbers) {

        // Equals Integer.MIN_VALUE; an empty list returns it.
        int max = Integer.MIN_VALUE;

        for (Integer i : numbers) {
            if (i > max) {
                max = i;
            }
        }

        return max;
    }


    public static int maxOfInts(int... numbers) {

        // An empty argument list returns Integer.MIN_VALUE.
        int max = Integer.MIN_VALUE;

        for (Integer i : numbers) {
            if (i > max) {
                max = i;
            }
        }

        return max;
    }

    // === NUMBERS ========================= //

    public static String formatNumber(int n) {

        String s = Integer.toString(n);
        return groupDigits(s);
    }

    public static String groupDigits(String sNum) {

        int length = sNum.length();
        String grouped = "";

        // Walks from the right so groups of three count from the units digit.
        for (int i = length - 1; i >= 0; i--) {
            grouped = sNum.charAt(i) + grouped;
            // Example: "1234567" becomes 1,234,567 with a comma separator; no separator goes
            // before the first digit, so "-123" stays as it is.
            if ((length - i) % 3 == 0 && i != 0 && sNum.charAt(i - 1) != '-') {
                grouped = Theme.groupSeparator() + grouped;
            }
        }

        return grouped;
    }


    // === OPEN EXTERNAL ================== //

    /**
     * Open a link in the desktop browser.
     * @param link link to open.
     */
    public static void openUrl(String link) {

        try {
            // On platforms without Desktop support the call silently does nothing.
            if (Desktop.isDesktopSupported()) {
                Desktop.getDesktop().browse(new URI(link));
            }

        } catch (IOException ex) {
            ErrorLog.log(ex);
        } catch (URISyntaxException ex) {
            ErrorLog.log(ex);
        }
    }


    // === TEXT ================== //

    /**
     * Remove a substring from a string without using regular expressions.
     * @param input original string.
     * @param start first character to remove.
     * @param length number of characters to remove.
     * @return string with the section removed.
     */
    public static String removeSubstring(String input, int start, int length) {

        // start must lie within 0 and input length or substring throws.
        String result = input.substring(0, start);
        // When the range reaches or passes the end, everything from start on is dropped.
        if (start + length < input.length()) {
            result += input.substring(start + length);
        }
        return result;
    }


    public static void initOffsets() {

        // A packed, undecorated-content frame measures the window decoration around a known
        // 100x100 panel.
        JFrame nodecor = new JFrame();
        JPanel newwind = new JPanel();
        newwind.setPreferredSize(new Dimension(100, 100));
        nodecor.getContentPane().add(newwind);
        nodecor.pack();

        // Horizontal offset is half the total border width; the vertical one takes the full extra
        // height.
        centerOffsetX = (nodecor.getWidth() - 100) / 2;
        // Compares the full lowercased OS name exactly, so other names never get the 2-pixel
        // adjustment.
        if (System.getProperty("os.name").toLowerCase().equals(WINDOWS_10)) {
            centerOffsetX -= 2;
        }
        centerOffsetY = nodecor.getHeight() - 100;
        nodecor.dispose();
    }


    public static JFrame getParentFrame(JComponent me) {

        Container parent = me.getRootPane().getParent();

        // Throws NullPointerException if the component is not inside a JFrame, since the loop runs
        // out of parents.
        while (!(parent instanceof javax.swing.JFrame)) {
            parent = parent.getParent();
        }

        return (JFrame) parent;
    }


    public static void setFileDropTarget(JComponent me, FileDropListener listener) {

        me.setDropTarget(new FileDropTarget(listener));
    }


    public static int getCenterOffsetX() {

        // Stays 0 until initOffsets has been called.
        return centerOffsetX;
    }


    public static int getCenterOffsetY() {

        return centerOffsetY;
    }


}
