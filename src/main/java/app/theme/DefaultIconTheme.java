/*
 * Maps each IconTheme getter to an image name and loads it through ImageUtils.loadIcon. The radio
 * getters use radio_* names and the check-box getters use switcher_* names, following a base,
 * state, optional modifier scheme such as radio_off_hover. The two BufferedImage getters read
 * through ImageIO instead and have their own failure handling.
 */
package app.theme;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.Icon;

import app.log.ErrorLog;
import app.swing2.ImageUtils;
import ui.IconTheme;

/**
 * Icon theme; each getter loads its image again on every call. Several getters share one image,
 * such as the radio icon and its two disabled forms.
 */
public class DefaultIconTheme extends IconTheme {

    @Override
    public Icon radioIcon() {
        // Plain, selected, pressed and hover states each have their own image name; the disabled
        // getters reuse the off and on images.
        return ImageUtils.loadIcon("radio_off");
    }

    @Override
    public Icon selectedPressedIcon() {
        return ImageUtils.loadIcon("radio_on_pressed");
    }

    @Override
    public Icon unselectedPressedIcon() {
        return ImageUtils.loadIcon("radio_off_pressed");
    }

    @Override
    public Icon radioSelectedIcon() {
        return ImageUtils.loadIcon("radio_on");
    }

    @Override
    public Icon radioRolloverIcon() {
        return ImageUtils.loadIcon("radio_off_hover");
    }

    @Override
    public Icon radioDisabledIcon() {
        return ImageUtils.loadIcon("radio_off");
    }

    @Override
    public Icon radioDisabledSelectedIcon() {
        return ImageUtils.loadIcon("radio_off");
    }

    @Override
    public Icon checkIcon() {
        return ImageUtils.loadIcon("switcher_off");
    }

    @Override
    public Icon checkSelectedPressedIcon() {
        return ImageUtils.loadIcon("switcher_on_pressed");
    }

    @Override
    public Icon checkPressedIcon() {
        return ImageUtils.loadIcon("switcher_off_pressed");
    }

    @Override
    public Icon checkSelectedIcon() {
        return ImageUtils.loadIcon("switcher_on");
    }

    @Override
    public Icon checkRolloverIcon() {
        return ImageUtils.loadIcon("switcher_off_hover");
    }

    @Override
    public Icon checkDisabledIcon() {
        return ImageUtils.loadIcon("switcher_off");
    }

    @Override
    public Icon checkDisabledSelectedIcon() {
        return ImageUtils.loadIcon("switcher_on");
    }

    @Override
    public String iconFolder() { return "/de/exampledev/nonexport/res/"; }

    @Override
    public BufferedImage arrowImage() {
        try {
            // An IOException while reading is logged and turned into null. ImageIO.read also
            // returns null on its own when no registered reader can decode the data, so callers
            // must handle null either way.
            return ImageIO.read(ImageUtils.getIconResource("arrow_right"));
        } catch (IOException e) {
            ErrorLog.log(e);
            return null;
        }
    }

    /**
     * Same failure rule as arrowImage(): the error is logged and null is returned.
     */
    @Override
    public BufferedImage logoImage() {
        try {
            return ImageIO.read(ImageUtils.getIconResource("icon"));
        } catch (IOException e) {
            ErrorLog.log(e);
            return null;
        }
    }

    @Override public String getName() { return "def-name"; }
}
