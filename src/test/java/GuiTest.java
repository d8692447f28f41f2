/*
 * Drives the Gui end to end. It writes sample files into a temporary folder and finds the text
 * fields and button by walking the component tree. It fills in the folder, the key and a value,
 * clicks the button, then polls readlogs.txt until a Total line appears and checks its contents.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GuiTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startScansTheFolderAndWritesTheLog() throws Exception {
        write("a.txt", "pkPoints=100\nother=9\npkPoints=300");
        write("b.txt", "pkPoints=40");
        write("c.txt", "pkPoints=-5");
        write("d.txt", "pkPoints=2000000");
        write("f.txt", "pkPoints=1000000");
        write("e.md", "pkPoints=500");

        List<Component> parts = new ArrayList<>();
        collect(new Gui(), parts);
        List<JTextField> fields = new ArrayList<>();
        JButton start = null;
        for(Component c : parts) {
            if(c instanceof JTextField) {
                fields.add((JTextField) c);
            } else if(c instanceof JButton) {
                start = (JButton) c;
            }
        }
        // Fields are picked by position in collect's depth-first order, so reordering the Gui's
        // fields would break this mapping.
        fields.get(0).setText(folder.getRoot().getPath());
        fields.get(1).setText("pkPoints");
        fields.get(2).setText("100");
        File log = new File("readlogs.txt");
        // Deleted first so that a log left by an earlier run cannot satisfy the wait below.
        log.delete();
        start.doClick();

        List<String> lines = new ArrayList<>();
        // Polls every 50 ms for up to 10 seconds, because the log may not be written yet when
        // doClick returns.
        for(long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            lines = log.exists() ? Files.readAllLines(log.toPath()) : lines;
            if(!lines.isEmpty() && lines.get(lines.size() - 1).startsWith("Total:")) {
                break;
            }
        }
        assertEquals(6, lines.size());
        assertTrue(lines.contains("a.txt had 300 pkPoints"));
        assertTrue(lines.contains("[GLITHCED]: c.txt had -5 pkPoints"));
        assertTrue(lines.contains(String.format("[GLITHCED]: d.txt had %,d pkPoints", 2000000)));
        assertTrue(lines.contains(String.format("f.txt had %,d pkPoints", 1000000)));
        // The total is 1,000,340 = 300 + 40 + 1,000,000, which leaves out the glitched -5 and
        // 2,000,000 values and the e.md file.
        assertEquals(String.format("Total: %,d pkPoints (unglitched)", 1000340), lines.get(5));
    }

    private void write(String name, String text) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes());
    }

    /**
     * Adds each parent before its children, so nested components are collected too.
     */
    private static void collect(Container parent, List<Component> parts) {
        for(Component c : parent.getComponents()) {
            parts.add(c);
            if(c instanceof Container) {
                collect((Container) c, parts);
            }
        }
    }
}
