// Checks that every int field of the given R.java has the same value in aapt's output; fields only aapt has are fine.
// Prints each mismatch and exits 1 on any; resources R.java lists that res/ does not define are only counted.
// Usage: java build/CheckR.java <aapt R.java or (swapped) R.txt> <given R.java>
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class CheckR {
    static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)\\s*\\{");
    static final Pattern FIELD = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|-?\\d+)\\s*;");
    static final Pattern TXT = Pattern.compile("^int\\s+(\\w+)\\s+(\\w+)\\s+(0[xX][0-9a-fA-F]+|-?\\d+)\\s*$");

    // "type/name" -> value
    static Map<String, Integer> read(String file) throws IOException {
        Map<String, Integer> r = new LinkedHashMap<>();
        String type = null;
        for (String line : Files.readAllLines(Path.of(file))) {
            Matcher t = TXT.matcher(line.trim()), c = CLASS.matcher(line), f = FIELD.matcher(line);
            if (t.find()) r.put(t.group(1) + "/" + t.group(2), Long.decode(t.group(3)).intValue());
            if (c.find()) type = c.group(1);
            if (f.find()) r.put(type + "/" + f.group(1), Long.decode(f.group(2)).intValue());
        }
        return r;
    }

    public static void main(String[] a) throws IOException {
        if (a.length != 2) throw new IllegalArgumentException("usage: CheckR <aapt R.java|R.txt> <given R.java>");
        Map<String, Integer> aapt = read(a[0]), given = read(a[1]);
        int bad = 0, undefined = 0;
        for (Map.Entry<String, Integer> e : given.entrySet()) {
            Integer v = aapt.get(e.getKey());
            if (v == null) undefined++;
            else if (!v.equals(e.getValue())) {
                System.out.printf("CheckR: %s is 0x%08x, given 0x%08x%n", e.getKey(), v, e.getValue());
                bad++;
            }
        }
        if (bad > 0) { System.out.println("CheckR: " + bad + " difference(s) from " + a[1]); System.exit(1); }
        System.out.println("CheckR: " + (given.size() - undefined) + " ids of " + a[1] + " match " + a[0] + "; " + undefined + " not defined in res/");
    }
}
