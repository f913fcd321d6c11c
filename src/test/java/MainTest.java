/*
 * JUnit tests boot the Main midlet in a headless MicroEmulator, then check the current screen, its
 * painted background color, the URL request and exit after a key press, and reuse of the same
 * screen across pause and resume.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

public class MainTest
{
    /**
     * Returns the midlet only once a displayable is current, so no test sees a half-started
     * midlet; each test's timeout bounds this wait.
     */
    private Main start(final String... args) throws Exception {
        Headless.main(args);
        final Main midlet = (Main) MIDletBridge.getCurrentMIDlet();
        // MicroEmulator's Display.setCurrent is asynchronous.
        while (midlet.getDisplay().getCurrent() == null) {
            Thread.sleep(10);
        }
        return midlet;
    }

    private Main start() throws Exception {
        // Loading Main.jad supplies the color the first test expects, while the missing-color test
        // leaves it out.
        return this.start("--appclassloader", "system", "Main", "--propertiesjad", "Main.jad");
    }

    private int paint(final Main midlet) {
        final Image image = Image.createImage(100, 100);
        midlet.mainScreen.paint(image.getGraphics());
        final int[] rgb = new int[1];
        // Reads only pixel (99,99), far from the top-left text, so it shows the fill color;
        // masking drops the alpha byte.
        image.getRGB(rgb, 0, 1, 99, 99, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    @Test(timeout = 9000)
    public void startShowsMainScreenInColor() throws Exception {
        final Main midlet = this.start();
        assertSame(midlet.mainScreen, midlet.getDisplay().getCurrent());
        assertEquals(0x336699, this.paint(midlet));
    }

    @Test(timeout = 9000)
    public void missingColorPaintsDefault() throws Exception {
        assertEquals(0xFFFFFF, this.paint(this.start("--appclassloader", "system", "Main")));
    }

    @Test(timeout = 9000)
    public void keyGetsMoreGamesAndExits() throws Exception {
        final Vector texts = new Vector();
        Message.addListener((level, title, text, e) -> texts.add(text));
        final Main midlet = this.start();
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(Canvas.KEY_NUM5);
        final String url = "MIDlet requests that the device handle the following URL: http://localhost/gmg";
        // Waits until the emulator has logged the platform request and the current midlet is no
        // longer this one.
        while (!texts.contains(url) || MIDletBridge.getCurrentMIDlet() == midlet) {
            Thread.sleep(10);
        }
    }

    @Test(timeout = 9000)
    public void pauseAndResumeShowsSameScreen() throws Exception {
        final Main midlet = this.start();
        final MainScreen screen = midlet.mainScreen;
        midlet.pauseApp();
        midlet.startApp();
        assertSame(screen, midlet.mainScreen);
        assertSame(screen, midlet.getDisplay().getCurrent());
    }
}
