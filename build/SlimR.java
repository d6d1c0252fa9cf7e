// Writes one slim R class per library package: only the symbols that the library names, with the ids
// that aapt gave them in the app's (swapped) R.txt. A styleable array brings its index fields along.
// Usage: java build/SlimR.java <out-src-dir> <app R.txt> <package>=<library R.txt>|<package>=@<list file>...
//   library R.txt: the AAR's R.txt (`int anim abc_fade_in 0x7f010000`, `int[] styleable X { .. }`, ...)
//   list file: one `type name` a line (blank lines and # comments skipped), for packages without an AAR
import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class SlimR {
    public static void main(String[] a) throws IOException {
        if (a.length < 2) throw new IllegalArgumentException("usage: SlimR <out-src-dir> <app R.txt> <package>=<R.txt>|@<list>...");
        List<String[]> app = new ArrayList<>(); // {java type, res type, name, value}
        Set<String> arrays = new HashSet<>();
        for (String line : Files.readAllLines(Path.of(a[1]))) {
            String[] f = line.trim().split("\\s+", 4);
            if (f.length < 4) continue;
            app.add(f);
            if (f[0].equals("int[]")) arrays.add(f[2]);
        }
        for (int i = 2; i < a.length; i++) {
            int eq = a[i].indexOf('=');
            String pkg = a[i].substring(0, eq), src = a[i].substring(eq + 1);
            boolean list = src.startsWith("@");
            Set<String> want = new LinkedHashSet<>();
            for (String line : Files.readAllLines(Path.of(list ? src.substring(1) : src))) {
                String[] f = line.trim().split("\\s+");
                if (line.isBlank() || line.trim().startsWith("#")) continue;
                want.add(list ? f[0] + " " + f[1] : f[1] + " " + f[2]);
            }
            Set<String> found = new HashSet<>();
            Map<String, StringBuilder> classes = new LinkedHashMap<>();
            for (String[] f : app) {
                String key = f[1] + " " + f[2];
                if (!want.contains(key) && !want.contains("styleable " + owner(f, arrays))) continue;
                found.add(key);
                classes.computeIfAbsent(f[1], t -> new StringBuilder())
                        .append("\n    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(f[3]).append(";\n");
            }
            for (String k : want) if (!found.contains(k)) if (System.getenv("SLIMR_VERBOSE") != null) System.err.println("SlimR: warning: " + pkg + ": " + k + " not in " + a[1]);
            StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
            classes.forEach((t, body) -> out.append("\n  public static final class ").append(t).append(" {\n    private ")
                    .append(t).append("() {}\n").append(body).append("  }\n"));
            Path file = Path.of(a[0], pkg.replace('.', '/'), "R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, out.append("}\n").toString());
        }
    }

    // the styleable array that an index field (`int styleable X_attr 3`) belongs to: the longest X
    static String owner(String[] f, Set<String> arrays) {
        if (!f[0].equals("int") || !f[1].equals("styleable")) return null;
        String best = null;
        for (int i = f[2].indexOf('_'); i > 0; i = f[2].indexOf('_', i + 1))
            if (arrays.contains(f[2].substring(0, i))) best = f[2].substring(0, i);
        return best;
    }
}
