/*
 * Build step run by Maven before the compile (exec-maven-plugin, JDK single-file launcher).
 * Maven resolves AARs but puts none on a class path, so this step:
 *  - explodes each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
 *    target/test-classes);
 *  - rewrites the few library resources that Debian's aapt (v1) rejects, then runs aapt over the
 *    app's res and every library's res, giving the app's R.java and target/resources.ap_;
 *  - writes each library's R class from its own R.txt with the ids of the merged table;
 *  - writes com/android/tools/test_config.properties, which Robolectric reads to find the
 *    manifest and the binary resources.
 * Usage: java tools/AarPrep.java <project dir> <framework-res.apk>
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main runs the steps in a fixed order, and each depends on the one before it. AARs are unpacked
 * first, because aapt needs the exploded res folders. aapt must succeed before anything else runs,
 * because its R.txt supplies the merged ids that every library R class is built from. The static
 * helpers unpack, copy, delete and patch files under target. APP_PACKAGE is used both to skip the
 * app's own R and to fill the Robolectric config.
 */
public class AarPrep {
    /**
     * A library whose manifest declares this package is skipped when library R classes are
     * written, because aapt already writes this package's R into the same generated-sources
     * folder.
     */
    static final String APP_PACKAGE = "com.syvonia.photo.resizer";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path exploded = target.resolve("aar-x");
        Path genR = target.resolve("generated-sources/r");
        List<Path> mainAars = list(target.resolve("aar/main"));
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // Test AARs are matched to main ones by file name. An AAR listed under both is exploded
        // only once, into target/classes.
        List<Path> testAars = list(target.resolve("aar/test")).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

        List<Path> libDirs = new ArrayList<>();
        for (Path aar : mainAars) {
            // For example, foo-1.0.aar unpacks into aar-x/foo-1.0. The folder is wiped first, so
            // files from an earlier run cannot linger.
            Path dir = exploded.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            deleteTree(dir);
            unzip(aar, dir);
            // All AARs merge into one classes folder with overwriting. Because list sorts the
            // AARs, a class found in two of them ends up as the copy from the later file name.
            explodeJars(dir, target.resolve("classes"));
            libDirs.add(dir);
        }
        for (Path aar : testAars) {
            Path dir = exploded.resolve("test-" + aar.getFileName().toString().replaceAll("\\.aar$", ""));
            deleteTree(dir);
            unzip(aar, dir);
            explodeJars(dir, target.resolve("test-classes"));
        }

        // -m puts R.java under package folders in genR. --output-text-symbols writes target/R.txt,
        // which is read below. aapt lets the first -S folder win on a clash, so the app's res,
        // added here first, overrides any library resource of the same name.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args[1], "-J", genR.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path dir : libDirs) {
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // This patches the exploded copy in place; the AAR file itself is untouched.
                fixResources(res);
                cmd.add("-S");
                cmd.add(res.toString());
            }
        }
        Files.createDirectories(genR);
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // waitFor blocks until aapt exits. A non-zero exit stops the build before the R.txt that
        // aapt would have written is read.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Map<String, String> ids = readSymbols(target.resolve("R.txt"));
        Map<String, Map<String, Map<String, String>>> libraryR = new TreeMap<>();
        for (Path dir : libDirs) {
            Path rTxt = dir.resolve("R.txt");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // A library is skipped when it has no R.txt, when its manifest has no package, or when
            // it shares the app's package.
            if (!Files.exists(rTxt) || pkg == null || pkg.equals(APP_PACKAGE)) {
                continue;
            }
            Map<String, Map<String, String>> types = libraryR.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                // The limit of 4 keeps a styleable array whole. For example, "int[] styleable Foo
                // { 0x7f010000, 0x7f010001 }" splits into int[], styleable, Foo and "{ 0x7f010000,
                // 0x7f010001 }".
                String[] parts = line.split(" ", 4);
                if (parts.length < 3) {
                    continue;
                }
                boolean array = parts[0].equals("int[]");
                // A symbol missing from the merged table gets 0, or an empty array for int[], so
                // the generated R still compiles. Every other symbol gets the app-wide id in place
                // of the library's own.
                String value = ids.getOrDefault(parts[1] + " " + parts[2], array ? "{ }" : "0");
                // TreeMaps order packages, types and names alphabetically. A name repeated within
                // one type keeps only its last line.
                types.computeIfAbsent(parts[1], k -> new TreeMap<>())
                        .put(parts[2], (array ? "int[] " : "int ") + parts[2] + " = " + value);
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> lib : libraryR.entrySet()) {
            // For example, this gives "package p; public final class R { public static final class
            // id { public static int x = 0x7f0a0001; } }", spread over several lines.
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> type : lib.getValue().entrySet()) {
                src.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String field : type.getValue().values()) {
                    src.append("    public static ").append(field).append(";\n");
                }
                src.append("  }\n");
            }
            Path file = genR.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n"));
        }

        // The file goes under test-classes, so it is on the test class path where Robolectric
        // looks for it.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * A missing folder gives an empty list rather than an exception. Sorting gives a stable order,
     * which the overwrite order in main relies on.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        // Each Files.copy reads only the current entry's bytes from the ZipInputStream.
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // An entry whose normalised path falls outside dir, such as "../x", is skipped.
                // Directory entries are skipped too, since createDirectories makes each file's
                // parents.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir) || e.isDirectory()) {
                    continue;
                }
                // Multi-release class files under META-INF/versions are not copied, so only each
                // jar's base classes are written.
                if (out.toString().endsWith(".class") && e.getName().startsWith("META-INF/versions/")) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Copies the contents of classes.jar and of every jar in libs into classes. A jar that does
     * not exist is skipped.
     */
    static void explodeJars(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) {
                // Each jar is unpacked into its own temporary folder. This lets the manifest and
                // module-info.class be removed before the files are merged into the shared classes
                // folder.
                Path tmp = Files.createTempDirectory("jar");
                unzip(jar, tmp);
                Files.deleteIfExists(tmp.resolve("META-INF/MANIFEST.MF"));
                Files.deleteIfExists(tmp.resolve("module-info.class"));
                copyTree(tmp, classes);
                deleteTree(tmp);
            }
        }
    }

    /** The rewrites that aapt v1 needs; each keeps the resource's meaning. */
    static void fixResources(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.collect(Collectors.toList());
        }
        Pattern versioned = Pattern.compile("-v(\\d+)$");
        Pattern attrTag = Pattern.compile("<attr\\b[^>]*>");
        for (Path dir : dirs) {
            String name = dir.getFileName().toString();
            Matcher v = versioned.matcher(name);
            // Only a -vN qualifier at the end of the folder name counts. values-v31 is deleted
            // while values-v29 and values-night-v8 are kept.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) {
                deleteTree(dir);
                continue;
            }
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) {
                files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
            }
            for (Path file : files) {
                String text = Files.readString(file, StandardCharsets.UTF_8);
                String fixed;
                if (name.startsWith("values")) {
                    // For example, <id name="a"/> becomes <item type="id" name="a"/>, and <dimen
                    // name="w">50%</dimen> becomes <item name="w" type="dimen"
                    // format="fraction">50%</item>.
                    fixed = text.replaceAll("<id ", "<item type=\"id\" ").replace("</id>", "</item>")
                            .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    Matcher m = attrTag.matcher(fixed);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String tag = m.group();
                        // Only attr declarations that reuse an android: attribute lose their
                        // format; the library's own attrs keep theirs.
                        if (tag.contains("name=\"android:")) {
                            tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
                        }
                        // quoteReplacement stops a $ or \ inside the tag from being read as a
                        // group reference.
                        m.appendReplacement(sb, Matcher.quoteReplacement(tag));
                    }
                    fixed = m.appendTail(sb).toString();
                } else {
                    // Outside values folders, every @id/ reference becomes @+id/, which declares
                    // the id if it is not yet defined.
                    fixed = text.replace("\"@id/", "\"@+id/");
                }
                // A file is rewritten only when a rule changed it.
                if (!fixed.equals(text)) {
                    Files.writeString(file, fixed, StandardCharsets.UTF_8);
                }
            }
        }
    }

    /** R.txt lines: "int type name value" or "int[] styleable name { a, b }". */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] parts = line.split(" ", 4);
            // Lines with fewer than four parts are dropped. The key is "type name" and the value
            // is the rest of the line, so "int id x 0x7f0a0001" maps "id x" to "0x7f0a0001".
            if (parts.length == 4) {
                ids.put(parts[1] + " " + parts[2], parts[3]);
            }
        }
        return ids;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        // This takes the first package="..." in the text, wherever it appears. It gives null when
        // the manifest is missing or has no such attribute.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                if (Files.isRegularFile(p)) {
                    // Regular files keep their path relative to from, and existing files at the
                    // destination are replaced.
                    Path out = to.resolve(from.relativize(p).toString());
                    Files.createDirectories(out.getParent());
                    Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order deletes children before their parents, so each folder is empty
            // when Files.delete reaches it.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
