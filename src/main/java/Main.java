/*
 * Runs a MIDlet that builds and shows a MainScreen on first start and leaves the display untouched
 * on resume after a pause. startApp uses the paused flag that pauseApp sets to choose between
 * these paths, and Gmg hands the URL_ECAP_GMG property to the platform before exiting.
 */
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet
{
    // Set while the MIDlet is paused so startApp resumes instead of rebuilding the screen
    private boolean paused = false;
    public MainScreen mainScreen;
    
    private void createMainScreen() {
        this.mainScreen = new MainScreen(this);
    }
    
    /**
     * Returns null when the descriptor has no COLOR property.
     */
    public String getColor() {
        return getAppProperty("COLOR");
    }
    
    /**
     * Exits whether or not platformRequest throws; the catch only skips straight to the exit.
     */
    public void Gmg() {
        try {
            this.platformRequest(this.getAppProperty("URL_ECAP_GMG"));
        }
        catch (ConnectionNotFoundException e) {
            this.exitMIDlet();
            return;
        }
        this.exitMIDlet();
    }
    
    public void startMIDlet() {
        this.getDisplay().setCurrent(this.mainScreen);
    }
    
    public void resumeMIDlet() {
    }
    
    /**
     * With a null alert the displayable is shown directly; otherwise the alert appears first and
     * the displayable follows once it is dismissed.
     */
    public void switchDisplayable(final Alert alert, final Displayable displayable) {
        final Display display = this.getDisplay();
        if (alert == null) {
            display.setCurrent(displayable);
        }
        else {
            display.setCurrent(alert, displayable);
        }
    }
    
    public Display getDisplay() {
        return Display.getDisplay(this);
    }
    
    public void exitMIDlet() {
        this.switchDisplayable(null, null);
        // Destroys, then notifies, because the platform does not call destroyApp after
        // notifyDestroyed.
        this.destroyApp(true);
        this.notifyDestroyed();
    }
    
    public void startApp() {
        if (this.paused) {
            this.resumeMIDlet();
        }
        else {
            this.createMainScreen();
            this.startMIDlet();
        }
        this.paused = false;
    }
    
    public void pauseApp() {
        this.paused = true;
    }
    
    public void destroyApp(final boolean unconditional) {
    }
}
