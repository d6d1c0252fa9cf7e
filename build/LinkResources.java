// Build helper (JDK single-file program): unpacks the AARs that Maven copied, puts their classes on
// every class path, rewrites the aapt2-only forms aapt v1 rejects, links src/main/res with every
// AAR's res into one resource APK, swaps the anim/attr type ids (SwapAnimAttr), checks the app ids
// against the given R.java (CheckR) and writes the slim library R classes (SlimR).
// Usage: java build/LinkResources.java <basedir> <build dir> <framework-res.apk>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Links the app's resources together with those of every copied AAR into one resource APK, then
 * runs three helper programs on the result in turn. main goes through the AARs scope by scope. It
 * unpacks each AAR once, copies its jars' classes and rewrites its res XML; non-test AARs also add
 * a res dir and, when present, a package=R.txt pair. aapt writes aapt-r/R.txt and
 * resources-raw.ap_. SwapAnimAttr turns these into resources.ap_ and target/R.txt, which CheckR
 * and SlimR then read, so that order is required. run ends this program at the first step that
 * fails.
 */
public class LinkResources {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String framework = args[2];
        Path unpacked = target.resolve("aar");
        List<Path> resDirs = new ArrayList<>();
        List<String> libraries = new ArrayList<>();
        // The fixed scope order and the sort below make the -S order the same on every run.
        for (String scope : new String[]{"compile", "runtime", "provided", "test"}) {
            Path dir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            // Classes from test AARs go to test-classes and all others to classes.
            Path classes = target.resolve(scope.equals("test") ? "test-classes" : "classes");
            List<Path> aars = new ArrayList<>();
            try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.aar")) { s.forEach(aars::add); }
            Collections.sort(aars);
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = unpacked.resolve(name);
                // The marker is written only after unpacking, class copying and fixRes have all
                // finished, so an interrupted AAR is redone on the next run.
                if (!Files.exists(out.resolve(".done"))) {
                    unzip(aar, out);
                    for (Path jar : jars(out)) unzipClasses(jar, classes);
                    if (Files.isDirectory(out.resolve("res"))) fixRes(out.resolve("res"));
                    Files.createFile(out.resolve(".done"));
                }
                // Test AARs only give classes; their res and R.txt stay out of the link and out of
                // SlimR.
                if (scope.equals("test")) continue;
                if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
                // An empty or absent R.txt means SlimR gets no entry, so no R class is written for
                // that library.
                if (Files.exists(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0)
                    libraries.add(manifestPackage(out.resolve("AndroidManifest.xml")) + "=" + out.resolve("R.txt"));
            }
        }
        Path rDir = target.resolve("aapt-r");
        Files.createDirectories(rDir);
        // --output-text-symbols writes R.txt into rDir, which is the file SwapAnimAttr reads next.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--non-constant-id",
                "--no-version-vectors", "--min-sdk-version", "21", "--target-sdk-version", "29",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-I", framework, "-m", "-J", rDir.toString(), "--output-text-symbols", rDir.toString(),
                "-F", target.resolve("resources-raw.ap_").toString()));
        run(cmd);
        // Each helper runs on the JDK running this program, as a single-file source program.
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        run(List.of(java, base.resolve("build/SwapAnimAttr.java").toString(), target.resolve("resources-raw.ap_").toString(),
                target.resolve("resources.ap_").toString(), rDir.resolve("R.txt").toString(), target.resolve("R.txt").toString()));
        run(List.of(java, base.resolve("build/CheckR.java").toString(), target.resolve("R.txt").toString(),
                base.resolve("src/main/java/com/zoho/workerly/kiosk/R.java").toString()));
        List<String> slim = new ArrayList<>(List.of(java, base.resolve("build/SlimR.java").toString(),
                target.resolve("generated-sources/r").toString(), target.resolve("R.txt").toString()));
        slim.addAll(libraries);
        // These packages have no AAR here; the @ prefix makes SlimR read a list file under build/
        // instead of an R.txt.
        for (String own : new String[]{"com.zoho.accounts.clientframework", "com.zoho.apptics.feedback", "com.zoho.apptics.crosspromotion"})
            slim.add(own + "=@" + base.resolve("build/r-" + own + ".txt"));
        run(slim);
    }

    static List<Path> jars(Path out) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
        if (Files.isDirectory(out.resolve("libs")))
            try (DirectoryStream<Path> s = Files.newDirectoryStream(out.resolve("libs"), "*.jar")) { s.forEach(jars::add); }
        return jars;
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // An entry named a/b.xml lands at out/a/b.xml.
                Path p = out.resolve(e.getName()).normalize();
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                // Parent dirs are made here because an archive need not list directory entries.
                Files.createDirectories(p.getParent());
                // REPLACE_EXISTING lets a rerun overwrite files left by an interrupted unpack.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // && binds tighter than ||, so this skips directories and META-INF entries except
                // .kotlin_module files.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
                // A class in a later jar overwrites one with the same name copied earlier.
                Path p = classes.resolve(e.getName()).normalize();
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // aapt v1 rejects <id name=..> in values, format on android: attrs in declare-styleable and
    // forward @id/ references in layouts.
    static void fixRes(Path res) throws IOException {
        List<Path> files = new ArrayList<>();
        try (var s = Files.walk(res)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
        // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
        Pattern id = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
        // A format placed before or after an android: name is dropped: <attr
        // name="android:textSize" format="dimension"/> becomes <attr name="android:textSize"/>.
        Pattern androidFormat = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?(name=\"android:[^\"]+\")(?:\\s+format=\"[^\"]*\")?");
        for (Path f : files) {
            String text = Files.readString(f);
            // Prefix matching also covers qualified folders such as values-v21 or layout-land.
            String folder = f.getParent().getFileName().toString();
            String fixed = text;
            if (folder.startsWith("values")) {
                fixed = id.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
                fixed = androidFormat.matcher(fixed).replaceAll("<attr $1");
            } else if (folder.startsWith("layout")) {
                // Every quoted @id/ in a layout becomes @+id/, whether the reference is forward or
                // not.
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            // Only changed files are rewritten.
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
    }

    /**
     * Takes the first package="..." found anywhere in the manifest text.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends the tool's output straight to this program's console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            // Only the first three words of the command are printed, such as the java path and the
            // script name.
            System.err.println("failed: " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 3))));
            System.exit(1);
        }
    }
}
