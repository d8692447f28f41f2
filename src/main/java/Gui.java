/*
 * Builds a Swing window with a directory field, two labelled input rows and a Start button. Each
 * press of Start reads the three inputs and runs a PointsReader scrape over that directory.
 * Reading a labelled row also empties it, so every run needs the name and minimum typed again.
 */
import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class Gui extends JPanel {

    public static void main(String[] args) {
        // The window is built on the event dispatch thread, which Swing components require.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Points Reader");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(new Gui());
            frame.pack();
            frame.setVisible(true);
        });
    }

    public Gui() {
        setLayout(new BorderLayout());

        JTextField directory = new JTextField("data/characters/");
        JPanel center = new JPanel();
        center.setLayout(new BoxLayout(center, BoxLayout.Y_AXIS));
        InfoPanel pointName;
        center.add(pointName = new InfoPanel("Point Name:"));

        InfoPanel amount;
        center.add(amount = new InfoPanel("Min Amount:"));

        JButton start = new JButton("Start");

        // Arguments are read left to right and each getText empties its row, so clicking again
        // without retyping passes an empty name, and parseInt("") throws NumberFormatException, so
        // no reader is made.
        start.addActionListener(e -> new PointsReader(directory.getText(), pointName.getText(), Integer.parseInt(amount.getText()))
                .scrape());

        // The directory field is never cleared, so it keeps its path between runs.
        add(directory, BorderLayout.NORTH);
        add(center);
        add(start, BorderLayout.SOUTH);
    }

    private static final class InfoPanel extends JPanel {
        private final JTextField field;

        public InfoPanel(String name) {
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            add(new JLabel(name));
            add(field = new JTextField());
        }

        // Returns the entered text and clears the field.
        public String getText() {
            String old = field.getText();
            field.setText("");
            return old;
        }
    }
}
