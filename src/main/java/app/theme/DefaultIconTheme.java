package app.theme;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.Icon;

import app.log.ErrorLog;
import app.swing2.ImageUtils;
import ui.IconTheme;

/**
 * Icon theme; each getter loads its image again on every call. Several actions share one image,
 * such as close, delete and add.
 */
public class DefaultIconTheme extends IconTheme {

    @Override
    public Icon closeIcon() {
        return ImageUtils.loadIcon("radio_off");
    }

    @Override
    public Icon minimizeIcon() {
        return ImageUtils.loadIcon("radio_on_pressed");
    }

    @Override
    public Icon maximizeIcon() {
        return ImageUtils.loadIcon("radio_off_pressed");
    }

    @Override
    public Icon saveIcon() {
        return ImageUtils.loadIcon("radio_on");
    }

    @Override
    public Icon openIcon() {
        return ImageUtils.loadIcon("radio_off_hover");
    }

    @Override
    public Icon deleteIcon() {
        return ImageUtils.loadIcon("radio_off");
    }

    @Override
    public Icon addIcon() {
        return ImageUtils.loadIcon("radio_off");
    }

    @Override
    public Icon editIcon() {
        return ImageUtils.loadIcon("switcher_off");
    }

    @Override
    public Icon searchIcon() {
        return ImageUtils.loadIcon("switcher_on_pressed");
    }

    @Override
    public Icon settingsIcon() {
        return ImageUtils.loadIcon("switcher_off_pressed");
    }

    @Override
    public Icon refreshIcon() {
        return ImageUtils.loadIcon("switcher_on");
    }

    @Override
    public Icon warningIcon() {
        return ImageUtils.loadIcon("switcher_off_hover");
    }

    @Override
    public Icon errorIcon() {
        return ImageUtils.loadIcon("switcher_off");
    }

    @Override
    public Icon infoIcon() {
        return ImageUtils.loadIcon("switcher_on");
    }

    @Override
    public String iconFolder() { return "/de/exampledev/nonexport/res/"; }

    /**
     * Returns null when reading fails; the IOException goes to ErrorLog instead of propagating, so
     * callers must handle a missing image.
     */
    @Override
    public BufferedImage appImage() {
        try {
            return ImageIO.read(ImageUtils.getIconResource("arrow_right"));
        } catch (IOException e) {
            ErrorLog.log(e);
            return null;
        }
    }

    /**
     * Same failure rule as appImage(): the error is logged and null is returned.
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
