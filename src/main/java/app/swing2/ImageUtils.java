package app.swing2;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import app.log.ErrorLog;
import app.theme.Theme;

/**
 * Library for swing image operations.
 */
public class ImageUtils {

    // === FILES ============== //

    /**
     * Locates an icon resource in the icon folder.
     * @param name name of the icon in a folder within the icon folder.
     * @return icon resource URL.
     */
    public static URL getIconResource(String name) {

        // Returns null when no such resource exists on the classpath.
        return ImageUtils.class.getResource("/com/example/icons/" + name + ".png");
    }


    public static URL getLocalizedIconUrl(String name) {

        // Path depends on the current theme, so the same name can resolve to different files.
        return ImageUtils.class.getResource(Theme.iconPath() + name + ".png");
    }


    /**
     * Load an icon into memory.
     * @param name name of the icon.
     * @return icon image.
     */
    public static ImageIcon loadIcon(String name) {

        try {
            // A missing resource passes a null URL; the resulting exception is caught and null
            // returned.
            return new ImageIcon(getIconResource(name));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Load an icon from the theme's icon path.
     * @param name name of the icon.
     * @return icon image.
     */
    public static ImageIcon loadLocalizedIcon(String name) {

        try {
            // Same null-on-failure behaviour as loadIcon, using the theme path.
            return new ImageIcon(getLocalizedIconUrl(name));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    // === CONVERSIONS ========== //

    // === IMAGING --- //

    public static Image iconToImage(Icon icon) {

        // ImageIcon already wraps an Image, so no repaint is needed.
        if (icon instanceof ImageIcon) {
            return ((ImageIcon) icon).getImage();

        } else {
            // TYPE_INT_RGB has no alpha channel; transparent icon pixels come out opaque.
            BufferedImage bi = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics graphic = bi.getGraphics();
            icon.paintIcon(null, graphic, 0, 0);
            graphic.dispose();
            return bi;
        }
    }

    public static ImageIcon imageToIcon(Image image) {

        return new ImageIcon(image);
    }

    // === READ IMAGE ---- //

    public static BufferedImage readImage(String name) {

        try {
            // A null URL from a missing resource makes ImageIO.read throw
            // IllegalArgumentException, which is caught like a read failure.
            return ImageIO.read(getLocalizedIconUrl(name));
        } catch (IOException | IllegalArgumentException ex) {
            ErrorLog.log(ex);
            return null;
        }
    }


    public static BufferedImage readImageFile(File file) {

        try {
            // ImageIO.read returns null for a file in a format it cannot decode.
            return ImageIO.read(file);
        } catch (IOException ex) {
            ErrorLog.log(ex);
            return null;
        }
    }


    // === IMAGES ======================================= //

    /**
     * Convert Icon to BufferedImage.
     * @param icon Icon to convert.
     * @return converted image.
     */
    public static BufferedImage iconToBufferedImage(Icon icon) {

        // Opaque RGB buffer, so transparency in the icon is lost.
        BufferedImage bImage = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics graphic = bImage.getGraphics();
        icon.paintIcon(null, graphic, 0, 0);
        graphic.dispose();
        return bImage;
    }


    /**
     * Draw the image into a BufferedImage.
     * @return BufferedImage.
     */
    public static BufferedImage toBufferedImage(Image image) {

        // Returns the same instance, not a copy; callers mutating it change the input.
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        }

        // Width and height of -1 occur while an image is still loading, making this constructor
        // throw.
        BufferedImage bImage = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics2D bGraphics = bImage.createGraphics();
        bGraphics.drawImage(image, 0, 0, null);
        bGraphics.dispose();

        return bImage;
    }


    /**
     * Fills every pixel with the tint color, keeping the original alpha.
     * @param image image to tint.
     * @param color tint color that replaces the image's RGB values.
     */
    public static BufferedImage tint(BufferedImage image, Color color) {

        // Example: color (255, 0, 0) over a pixel 0x80123456 gives 0x80FF0000.
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();

        BufferedImage newImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);

        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {

                // bitmask each byte in the int
                int newAlpha = (image.getRGB(x, y) >> 24) & 0xFF;
                int newRed = red & 0xFF;
                int newGreen = green & 0xFF;
                int newBlue = blue & 0xFF;

                // shift over and recombine
                newImage.setRGB(x, y, newAlpha << 24 | newRed << 16 | newGreen << 8 | newBlue);
            }
        }

        return newImage;
    }


    // === TRANSFORMATIONS =========================================================== //

    /**
     * Horizontally flip an image.
     * @param image image to flip.
     * @return horizontally flipped image.
     */
    public static BufferedImage flipHorizontal(BufferedImage image) {

        AffineTransform tx = new AffineTransform();
        // Transforms concatenate right to left: a pixel at x moves to x - width, then mirrors to
        // width - x, landing back inside the image.
        tx.concatenate(AffineTransform.getScaleInstance(-1, 1));
        // Example: width 100, x 0 maps to 100 and x 99 maps to 1.
        tx.concatenate(AffineTransform.getTranslateInstance(-image.getWidth(), 0));

        return transform(image, tx);
    }


    /**
     * Apply a transformation matrix to an image.
     * @param image image to transform.
     * @param tx AffineTransform object.
     * @return transformed image.
     */
    private static BufferedImage transform(BufferedImage image, AffineTransform tx) {

        // Output keeps the input size, so pixels moved outside the bounds are cut off.
        BufferedImage newImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D bGraphics = newImage.createGraphics();
        bGraphics.transform(tx);
        bGraphics.drawImage(image, 0, 0, null);
        bGraphics.dispose();
        return newImage;
    }


    /**
     * Rotate an image around its middle.
     * @param image image to rotate.
     * @param angle rotation angle in degrees.
     * @return rotated image.
     */
    public static BufferedImage rotate(BufferedImage image, double angle) {

        // Integer halves: a 101-wide image rotates around x 50, not 50.5.
        AffineTransform rotation = AffineTransform.getRotateInstance(Math.toRadians(angle), image.getWidth() / 2, image.getHeight() / 2);
        AffineTransformOp aop = new AffineTransformOp(rotation, AffineTransformOp.TYPE_BILINEAR);
        // Corners swung past the original bounds are cropped by applyTransform.
        BufferedImage target = applyTransform(image, aop);
        return target;
    }


    /**
     * Apply an affine transformation to a BufferedImage.
     * @param image image to transform.
     * @param aop affine transformation operation.
     * @return transformed image, cropped to the original size.
     */
    public static BufferedImage applyTransform(BufferedImage image, AffineTransformOp aop) {

        // Destination matches the source size regardless of how big filter's result is.
        BufferedImage dest = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = dest.createGraphics();

        // A null destination lets the op allocate one sized to the transformed bounds, which may
        // exceed the source.
        BufferedImage bImage = aop.filter(image, null);
        g.drawImage(bImage, 0, 0, null);
        g.dispose();

        return dest;
    }


    // === IMAGE MANIPULATION ============================ //

    /**
     * Clip an image to an ellipse defined by its width and height.
     * @param image image to clip.
     * @return clipped image with transparent border.
     */
    public static BufferedImage clipToEllipse(BufferedImage image) {

        // Ellipse fills the full image bounds, so an image of equal sides yields a circle.
        return clipToShape(image, new Ellipse2D.Double(0, 0, image.getWidth(), image.getHeight()));
    }


    /**
     * Clip an image to a rectangle with rounded corners.
     * @param image image to clip.
     * @param cornerRadius width and height of the corner arcs.
     * @return clipped image with transparent corners.
     */
    public static BufferedImage roundCorners(BufferedImage image, int cornerRadius) {

        // Corner arc diameter equals cornerRadius; 20 gives arcs 20 pixels wide and high.
        return clipToShape(image, new RoundRectangle2D.Double(0, 0, image.getWidth(), image.getHeight(), cornerRadius, cornerRadius));
    }


    /**
     * Clip an image to a 2Dshape
     * @param image image to clip.
     * @param shape 2Dshape to use for the clipping.
     * @return clipped image.
     */
    public static BufferedImage clipToShape(BufferedImage image, Shape shape) {

        // Output is sized from the shape bounds, not the image; parts of the image outside them
        // are cut.
        BufferedImage output = new BufferedImage((int) shape.getBounds().getWidth(), (int) shape.getBounds().getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = output.createGraphics();
        // Src composite clears whatever the target holds and writes the shape mask with full
        // alpha.
        g2.setComposite(AlphaComposite.Src);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2.setColor(Color.WHITE);
        // The white fill is only a mask; its colour never shows once the image is drawn over it.
        g2.fill(shape);

        // SrcAtop draws the image only where the mask is opaque, leaving the outside transparent.
        g2.setComposite(AlphaComposite.SrcAtop);

        g2.drawImage(image, 0, 0, null);

        g2.dispose();
        return output;
    }


    // === IMAGE SIZING ================================ //

    /**
     * Not implemented; always returns null.
     * @param image image to resize.
     * @param width desired image width.
     * @param height desired image height.
     * @return null.
     */
    public static ImageIcon scaleIcon(ImageIcon image, int width, int height) {

        return null;
    }


    /**
     * Scale an image to fit in a specified area without changing its aspect ratio (width divided by height).
     * @param image image.
     * @param areaWidth width of the area.
     * @param areaHeight height of the area.
     * @return fitting image.
     */
    public static ImageIcon fitIcon(ImageIcon image, int areaWidth, int areaHeight) {

        // The smaller scale factor keeps both sides inside the area. Example: 200x100 into 50x50
        // gives min(0.25, 0.5) = 0.25, so 50x25.
        double ratio = Math.min(((double) areaWidth) / image.getIconWidth(), ((double) areaHeight) / image.getIconHeight());

        int newWidth = (int) (image.getIconWidth() * ratio);
        // Truncation can give 0 for very thin images; 1 keeps getScaledInstance valid.
        if (newWidth <= 0) {
            newWidth = 1;
        }

        int newHeight = (int) (image.getIconHeight() * ratio);
        if (newHeight <= 0) {
            newHeight = 1;
        }

        return resizeIcon(image, newWidth, newHeight);
    }


    public static ImageIcon resizeIcon(ImageIcon image, int newWidth, int newHeight) {

        // getScaledInstance treats negative sizes as keep-aspect and fails on 0, so both are
        // forced to at least 1.
        if (newWidth <= 0) {
            newWidth = 1;
        }

        if (newHeight <= 0) {
            newHeight = 1;
        }

        Image tempImage = image.getImage().getScaledInstance(newWidth, newHeight, Image.SCALE_SMOOTH);
        ImageIcon newImage = new ImageIcon(tempImage);

        return newImage;
    }


    /**
     * Resize an image.
     * @param image BufferedImage to resize.
     * @param newWidth desired width in pixels.
     * @param newHeight desired height in pixels.
     * @return resized image.
     */
    public static BufferedImage resizeImage(BufferedImage image, int newWidth, int newHeight) {

        // Unlike resizeIcon, sizes of 0 or less are not clamped and make this constructor throw.
        BufferedImage resized = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = resized.createGraphics();
        // getScaledInstance may load asynchronously; drawImage with no observer can draw an
        // incomplete image.
        g.drawImage(image.getScaledInstance(newWidth, newHeight, Image.SCALE_SMOOTH), 0, 0, null);
        g.dispose();
        return resized;
    }


    // === IMAGE EDITING ========================================================= //

    public static BufferedImage mergeImages(BufferedImage... images) {

        // The canvas is the largest width and height among all inputs; they need not come from the
        // same image.
        int largestWidth = 0;
        int largestHeight = 0;

        for (BufferedImage i : images) {
            if (i.getWidth() > largestWidth) {
                largestWidth = i.getWidth();
            }

            if (i.getHeight() > largestHeight) {
                largestHeight = i.getHeight();
            }
        }

        //create a new buffer and draw all images into the new image
        BufferedImage newImage = new BufferedImage(largestWidth, largestHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics g = newImage.getGraphics();
        for (BufferedImage i : images) {
            // All images are anchored at the top-left, later ones painted over earlier ones.
            g.drawImage(i, 0, 0, null);
        }
        g.dispose();

        return newImage;
    }
}
