import java.util.List;

public class Parser {

    private final String name;
    private final int amount;
    private final List<String> lines;

    public Parser(List<String> lines, String name, int amount) {
        this.name = name;
        this.amount = amount;
        this.lines = lines;
    }

    // Returns the value of the last "name=value" line, or 0 if none matches.
    public int parse() {
        int value = 0;
        for(String s : lines) {
            // Appending "=" keeps "gold" from matching "golden=3". With "gold=5" then "gold=9",
            // the result is 9.
            if(s.startsWith(name + "=")) {
                value = Integer.parseInt(s.split("=")[1]);
            }
        }
        return value;
    }
}
