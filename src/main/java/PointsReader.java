/*
 * Sums one named value across the .txt files in a directory. Each file is read on the calling
 * thread, then parsed on a pool of 20 threads. Parse tasks log values above the minimum and add
 * in-range values to a shared total through synchronized methods. A separate thread waits for the
 * pool, then logs the total and dumps the log.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PointsReader {

    private final File[] files;
    private final String name;
    private final int amount;
    private long total;

    public PointsReader(String dir, String name, int amount) {
        this(new File(dir), name, amount);
    }

    public PointsReader(File dir, String name, int amount) {
        files = dir.listFiles((d, n) -> n.endsWith(".txt"));
        this.name = name;
        this.amount = amount;
    }

    public void scrape() {
        ExecutorService service = Executors.newFixedThreadPool(20);
        for(File file : files) {
            try {
                // If a file cannot be read, its stack trace is printed and the loop moves on to
                // the next file.
                List<String> lines = Files.readAllLines(file.toPath());
                service.submit(() -> {
                    int amt = new Parser(lines, name, amount).parse();
                    // With amount 500, a value of 700 is logged plainly, 2,000,000 is logged with
                    // the prefix, and -3 is logged with the prefix.
                    if(amt > amount || amt < 0) {
                        Logger.log("%s%s had %,d %s",amt <= 1000000 && amt >= 0 ? "" : "[GLITHCED]: ",
                                file.getName(), amt, name);
                        System.out.printf("%s had %,d %s\n", file.getName(), amt, name);
                    }

                    // Only values from 1 to 1,000,000 are summed, whatever the minimum is, so 200
                    // is added even though amount 500 keeps it unlogged.
                    if(amt <= 1000000 && amt > 0) {

                        add(amt);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        System.out.println("Submitting");

        service.shutdown();
        // Wait for all parse tasks before writing the total, without blocking the caller.
        new Thread(() -> {
            try {
                // If this wait is interrupted, the flag is restored and the total is still
                // written, possibly before every task has added its value.
                service.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Logger.log("");
            Logger.log("Total: %,d %s (unglitched)", getTotal(), name);
            Logger.dump();
        }).start();

    }

    /**
     * Pool threads call this at the same time, and the lock keeps each addition whole.
     */
    private synchronized void add(long amt) {
        total += amt;
    }

    private synchronized long getTotal() {
        return total;
    }

}
