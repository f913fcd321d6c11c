/*
 * Paints the whole canvas in a background color taken from the midlet as a hex string, draws a
 * black prompt, and passes any key to the midlet's Gmg.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MainScreen extends Canvas
{
    private final Main midlet;

    public MainScreen(final Main midlet) {
        this.midlet = midlet;
    }

    protected void paint(final Graphics g) {
        final String color = this.midlet.getColor();
        // A null color gives white; "336699" parses to 0x336699, and non-hex text makes parseInt
        // throw.
        g.setColor(color == null ? 0xFFFFFF : Integer.parseInt(color, 16));
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(0);
        g.drawString("Any key: more games", 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    protected void keyPressed(final int keyCode) {
        this.midlet.Gmg();
    }
}
