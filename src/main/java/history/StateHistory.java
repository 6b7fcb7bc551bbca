/*
 * Records a linear undo history of a StateSource's view as encoded StateMap strings and replays
 * them into the source. pushState captures the view, while undo, redo and goTo move position and
 * hand the parsed entry back through setState. After each move, updateButtons keeps the optional
 * prev and next buttons enabled to match and returns change flags. A history built with a file
 * name also saves through FileWriter according to its save mode, and does so on closing when the
 * source is a JFrame. load restores a saved list only when its stored hash matches the source.
 */
package history;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JFrame;

import app.theme.Theme;
import state.StateMap;
import app.io.FileWriter;
import app.layout.ComponentBounds;
import app.log.ErrorLog;
import parser.StateParser;
import parser.StateParseException;
import app.swing2.Widget;
import app.ui.LabelButton;
import validation.KeyChecker;

/**
 * Linear undo history of encoded StateMap strings. position indexes the entry being shown, and
 * pushing a state drops every entry at or after it.
 */
public class StateHistory implements HistoryConstants {

    /**
     * One parser, shared by every instance, decodes stored strings back into StateMaps.
     */
    private static final StateParser codec = new StateParser();

    /**
     * Encoded entries, oldest first; load may replace the whole list with the file's lines.
     */
    private ArrayList<String> states = new ArrayList<>();
    private File file;
    // represent the current view
    private StateSource source;
    private JButton prevButton;
    private JButton nextButton;
    /**
     * Index of the shown entry, or states.size() right after pushState; it starts at 0 with an
     * empty list.
     */
    private int position = 0;
    /**
     * Read only by save; it holds one of the MODE_SAVE constants, and any other value makes save
     * write nothing.
     */
    private int saveMode;
    /**
     * When true, an undo from the live end first pushes the current view so that it can be redone.
     */
    private boolean autoCommit;

    public StateHistory(StateSource source, boolean autoCommit) {
        this.source = source;
        this.autoCommit = autoCommit;
    }

    public StateHistory(StateSource source, boolean autoCommit, String name, int mode) {
        this.source = source;
        this.autoCommit = autoCommit;
        // The path is built by plain concatenation, so the theme's state directory must end with a
        // separator for the file to land inside it.
        this.attachFile(new File(Theme.getStateDirectory() + name + STATE_EXTENSION), mode);
    }

    private StateHistory attachFile(File file, int mode) {
        this.file = file;
        this.saveMode = mode;
        // Only a JFrame source gets a listener that saves on close; any other source must call
        // save itself.
        if (source instanceof JFrame) {
            ((JFrame) source).addWindowListener(new WindowCloseListener(this));
        }
        return this;
    }

    public void pushState() {
        // The shown entry and the redo entries after it give way to the current view, and position
        // ends one past it, at the live end.
        this.discardRedoStates();

        StateMap state = this.source.createState();
        // add the hash to the state
        state.put("hash", this.source.getHash());
        states.add(state.encode());
        position++;
        // buttons are only present after setButtons
        if (prevButton != null) {
            prevButton.setEnabled(this.hasPrevious());
        }
        if (nextButton != null) {
            nextButton.setEnabled(this.hasNext());
        }
    }

    /**
     * Trims the list to exactly position entries by removing at index position once per trailing
     * entry; when position is at or past the end, nothing is removed. Example: size 6 and position
     * 3 removes three times, leaving 3.
     */
    void discardRedoStates() {

        int size = states.size();
        for (int i = position; i < size; i++) {
            states.remove(position); //to delete from position to size
        }
    }

    public boolean hasNext() {
        // Needs an entry after the shown one; at the live end position equals the size, so this is
        // false.
        return position < states.size() - 1;
    }

    public boolean hasPrevious() {
        return position > 0;
    }

    /**
     * True when position is one past the last entry, as after a push.
     */
    public boolean isAtLatest() {
        return position == states.size();
    }

    public void save() {
        // An empty history writes nothing.
        if (states.size() > 0) {
            if (saveMode == MODE_SAVE_LAST) {
                FileWriter.write(file, states.get(states.size() - 1), false);
            } else if (saveMode == MODE_SAVE_CURRENT) {
                // Clamps a live-end position to the last entry; for example, size 5 and position 5
                // writes entry 4.
                FileWriter.write(file, states.get(Math.min(position, states.size() - 1)), false);
            } else if (saveMode == MODE_SAVE_HISTORY) {
                // Writes entries 0 to position inclusive, which is position + 1 strings; at the
                // live end (position one past the last entry) that is every entry.
                ArrayList<String> stateN = new ArrayList(position);
                for (int i = 0; i <= position && i < states.size(); i++) {
                    stateN.add(states.get(i));
                }
                FileWriter.writeAll(file, stateN, false);
            } else if (saveMode == MODE_SAVE_ALL) {
                FileWriter.writeAll(file, states, false);
            }
        }
    }

    public void load() {
        if (file != null && file.exists()) {
            try {
                ArrayList<String> stringArrayList = FileWriter.read(file);
                // The entry checked is the one at the current position, usually 0 for a fresh
                // history; a file with too few lines throws and lands in the catch.
                StateMap map = (StateMap) codec.parse(stringArrayList.get(position));

                int hash = ((Long) map.get("hash")).intValue();
                // A mismatching hash leaves both the history and the view as they were.
                if (hash == source.getHash()) {
                    states = stringArrayList;
                    this.source.setState((StateMap) codec.parse(states.get(position)));
                    // Applies the last loaded entry as well, so the view ends on the newest state
                    // with position resting on it rather than one past it.
                    this.goToLatest();
                }
            } catch (Exception e) {
                // Any read, parse, cast or index failure is logged and leaves an empty list.
                ErrorLog.log(e);
                states = new ArrayList<>();
            }
        }
    }

    public int goToLatest() {
        // On an empty list this asks for -1, and goTo throws.
        return this.goTo(states.size() - 1);
    }

    /**
     * Accepts only 0 to size-1. A parse failure is only logged, so position still moves while the
     * view keeps its old state. The returned flags compare button availability before and after
     * the move.
     */
    public int goTo(int pos) {
        boolean lastNext = this.hasNext();
        boolean lastPrev = this.hasPrevious();
        if (pos >= 0 && pos < states.size()) {
            position = pos;
            try {
                source.setState((StateMap) codec.parse(states.get(position)));
            } catch (StateParseException e) {
                ErrorLog.log(e);
            }
        } else {
            throw new IllegalArgumentException("no " + pos + " state");
        }
        return updateButtons(lastNext, lastPrev);
    }

    public int redo() {
        if (this.hasNext()) {
            boolean lastPrev = this.hasPrevious();
            position++;
            try {
                source.setState((StateMap) codec.parse(states.get(position)));
            } catch (StateParseException e) {
                ErrorLog.log(e);
            }
            // The hasNext check above guarantees that next was available before the move.
            return updateButtons(true, lastPrev);
        } else {
            throw new IllegalArgumentException("no next state");
        }
    }

    public int undo() {
        if (this.hasPrevious()) {
            boolean lastNext = this.hasNext();
            // From the live end with auto commit on, the current view is pushed and position steps
            // back past it, so both decrements land on the last entry that existed before the
            // push. Example: size 5 and position 5 become size 6 and position 6, then 5, then 4.
            if (this.isAtLatest() && this.autoCommit) {
                this.pushState();
                position--;
            }
            position--;

            try {
                source.setState((StateMap) codec.parse(states.get(position)));
            } catch (StateParseException e) {
                ErrorLog.log(e);
            }

            return updateButtons(lastNext, true);
        } else {
            throw new IllegalArgumentException("no last state");
        }
    }

    /**
     * FLAG_NEXT and FLAG_PREV report availability before the move, and the CHANGED flags report
     * that it changed; only a button whose availability changed is re-enabled. Example: the first
     * undo from the live end of five entries sees next go from false to true while prev stays
     * true, so it returns 2 | 8 = 10.
     */
    private int updateButtons(boolean lastNext, boolean lastPrev) {
        int result = 0;

        if (lastNext) {
            result |= FLAG_NEXT;
        }
        if (lastNext != this.hasNext()) {
            result |= FLAG_CHANGED_NEXT;
            if (nextButton != null) {
                nextButton.setEnabled(this.hasNext());
            }
        }
        if (lastPrev) {
            result |= FLAG_PREV;
        }
        if (lastPrev != this.hasPrevious()) {
            result |= FLAG_CHANGED_PREV;
            if (prevButton != null) {
                prevButton.setEnabled(this.hasPrevious());
            }
        }
        return result;
    }

    /**
     * Hands each entry of the map to dispatchEntry; if the key set cannot be read, the stack trace
     * is printed and nothing is dispatched.
     */
    public static void dispatchState(StateMap codes, List<? extends Widget> comps) {
        Set<String> keys;
        try {
            keys = codes.keySet();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        for (String key : keys) {
            Object value = codes.get(key);
            StateHistory.dispatchEntry(key, value, comps);
        }
    }

    /**
     * Applies a nested StateMap to the first widget whose getCount equals the key parsed as an
     * int, and returns true on that match. It returns false for a value that is not a StateMap, a
     * key the checker rejects, or a key no widget matches.
     */
    public static boolean dispatchEntry(String key, Object value, List<? extends Widget> comps) {
        if (value instanceof StateMap && KeyChecker.checker.check(key)) {
            int nr = Integer.parseInt(key);
            for (Widget l : comps) {
                if (l.getCount() == nr) {
                    l.setState((StateMap) value);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both buttons are dereferenced at once, so neither may be null; they are enabled to match the
     * current position.
     */
    public StateHistory setButtons(JButton prevButton, JButton nextButton) {
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.prevButton.setEnabled(this.hasPrevious());
        this.nextButton.setEnabled(this.hasNext());
        return this;
    }

    /**
     * Loads the icons on first use, then builds an undo button at undoBounds and a redo button
     * placed from redoX relative to the undo button. Both are registered through setButtons so
     * that their enabled state follows the history.
     */
    public LabelButton[] createButtons(ComponentBounds undoBounds, String redoX) {
        HistoryIcons.loadIcons();

        LabelButton[] result = new LabelButton[2];
        result[0] = new LabelButton(undoBounds, HistoryIcons.prevRolloverIcon, HistoryIcons.prevPressedIcon, HistoryIcons.prevIcon,
                new UndoListener(this));
        result[0].setDisabledIcon(HistoryIcons.prevDisabledIcon);
        ComponentBounds redoBounds = ComponentBounds.parse(redoX, result[0]);
        result[1] = new LabelButton(redoBounds, HistoryIcons.nextPressedIcon, HistoryIcons.nextRolloverIcon, HistoryIcons.nextIcon,
                new RedoListener(this));
        result[1].setDisabledIcon(HistoryIcons.nextDisabledIcon);

        this.setButtons(result[0], result[1]);
        return result;
    }

    /**
     * Reads the FLAG_CHANGED_NEXT bit of a value returned by goTo, redo or undo.
     */
    public static boolean isChangedNext(int code) {
        return (code & FLAG_CHANGED_NEXT) != 0;
    }

    public static boolean isChangedPrev(int code) {
        return (code & FLAG_CHANGED_PREV) != 0;
    }

    /**
     * Valid only while position indexes an entry; at the live end, get throws
     * IndexOutOfBoundsException.
     */
    String currentState() {
        return this.states.get(position);
    }

    String stateAt(int pos) {
        return states.get(pos);
    }

    int stateCount() {
        return states.size();
    }

}
