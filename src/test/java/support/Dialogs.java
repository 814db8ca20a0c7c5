package support;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Closes the modal dialogs (JOptionPane) that screens open, so a test does not hang, and records
 * the text each dialog or message frame (Frame_Message) showed.
 */
public final class Dialogs {

    private static final List<String> SEEN = Collections.synchronizedList(new ArrayList<String>());
    /** Dialogs found showing on the last round. One is closed a round later, once its show has settled. */
    private static final Set<Window> SHOWING = new HashSet<Window>();

    static {
        Thread watcher = new Thread(() -> {
            while (true) {
                try {
                    SwingUtilities.invokeAndWait(Dialogs::closeOpenDialogs);
                    Thread.sleep(100);
                } catch (Exception e) {
                    // keep watching
                }
            }
        }, "dialog-watcher");
        watcher.setDaemon(true);
        watcher.start();
    }

    private Dialogs() {
    }

    /** Starts watching (once) and forgets what was seen so far. */
    public static void reset() {
        SEEN.clear();
    }

    /** Everything the dialogs and message frames showed since the last reset. */
    public static String seen() {
        synchronized (SEEN) {
            return String.join("\n", SEEN);
        }
    }

    private static void closeOpenDialogs() {
        for (Window w : Window.getWindows()) {
            if (!w.isShowing()) continue;
            if (w instanceof JDialog) {
                if (SHOWING.remove(w)) {
                    w.dispose();
                    continue;
                }
                StringBuilder text = new StringBuilder(((JDialog) w).getTitle() + ": ");
                collect(w, text);
                SEEN.add(text.toString());
                SHOWING.add(w);
            } else if (w instanceof JFrame && w.getClass().getSimpleName().equals("Frame_Message")) {
                StringBuilder text = new StringBuilder(((JFrame) w).getTitle() + ": ");
                collect(w, text);
                if (!SEEN.contains(text.toString())) SEEN.add(text.toString());
            }
        }
    }

    private static void collect(Component c, StringBuilder text) {
        if (c instanceof JOptionPane) text.append(((JOptionPane) c).getMessage()).append(' ');
        if (c instanceof JLabel) text.append(((JLabel) c).getText()).append(' ');
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) collect(child, text);
        }
    }
}
