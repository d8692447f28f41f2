/*
 * Collects formatted messages in memory from any thread, and writes them all to readlogs.txt on
 * dump.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.LinkedList;
import java.util.List;

public class Logger {

    private static final List<String> logged = new LinkedList<>();

    /**
     * This is synchronized because several pool threads log at once into a LinkedList.
     */
    public static synchronized void log(String s, Object...o) {
        logged.add(String.format(s,o));
    }

    public static void dump() {
        // FileWriter overwrites the file, and the list is never cleared, so each dump writes every
        // message logged since startup.
        try(BufferedWriter writer = new BufferedWriter(new FileWriter(new File("readlogs.txt")))) {
            for(String s : logged) {
                writer.write(s);
                writer.newLine();
            }
        } catch(Exception e) {
        }
    }

}
