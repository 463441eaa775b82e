/*
 * Prepares the Android inputs for a Maven build from key=value arguments that main collects into a
 * map. The constructor and run read that map through arg, path and pathList. Each AAR goes through
 * unpack, which writes a marker file, and then through copyClasses. The main AARs' directories
 * then supply res, assets and R.txt to a single aapt command, followed by the test config
 * properties. Unpacking, class copying and the aapt run each skip work when markers, file times or
 * the saved command text show nothing changed, so a repeated build redoes only what is stale.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;


/**
 * Android resource step of the plain-Maven build, run by exec-maven-plugin in generate-sources as
 * {@code java src/build/AndroidPrep.java key=value...} (JDK single-file source launch, no compile step).
 *
 * <ol>
 *   <li>unzips every AAR (Maven's plexus-archiver has no 'aar' unarchiver) into {@code work/};</li>
 *   <li>copies the classes of each AAR's classes.jar and libs/*.jar into target/classes (main AARs)
 *       or target/test-classes (test-only AARs): Maven never puts .aar files on a class path;</li>
 *   <li>optionally rewrites aapt2-only resource syntax into aapt1 syntax ({@code fixups=true});</li>
 *   <li>runs Debian's aapt once over the app's res and every AAR's res (overlays, app first), writing
 *       R.java for the app and for every library package that has an R class, plus the .ap_;</li>
 *   <li>writes com/android/tools/test_config.properties for Robolectric.</li>
 * </ol>
 */
public final class AndroidPrep {

    /**
     * Splits each argument at its first '=', so a value may itself contain '=': "res=a=b" gives
     * key res and value a=b. A repeated key replaces the earlier value. An argument with no '='
     * aborts before any work starts.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> a = new LinkedHashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq < 0) {
                throw new IllegalArgumentException("expected key=value, got " + arg);
            }
            a.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        new AndroidPrep(a).run();
    }

    /**
     * The parsed arguments, read on demand by arg and path; a key the constructor does not read is
     * only required once run reaches it.
     */
    private final Map<String, String> args;
    /**
     * Absolute, normalized repository root; AARs under it are unpacked into directories that
     * mirror their repository path.
     */
    private final Path localRepo;
    /**
     * Root for the unpacked AAR trees and for the saved aapt command text.
     */
    private final Path work;
    /**
     * Part of every unpack marker's stamp, so changing it forces every AAR to be extracted again,
     * with or without the rewrites.
     */
    private final boolean fixups;
    private final boolean verbose;

    private AndroidPrep(Map<String, String> args) {
        this.args = args;
        this.localRepo = path("localRepo");
        this.work = path("work");
        // parseBoolean treats anything other than "true" (any case) as false, including a missing
        // key.
        this.fixups = Boolean.parseBoolean(args.getOrDefault("fixups", "false"));
        this.verbose = Boolean.parseBoolean(args.getOrDefault("verbose", "false"));
    }

    /**
     * Throws only when the key is absent; an empty value such as "gen=" is returned as an empty
     * string.
     */
    private String arg(String key) {
        String v = args.get(key);
        if (v == null) {
            throw new IllegalArgumentException("missing argument " + key + "=...");
        }
        return v;
    }

    /**
     * Relative values resolve against the process's working directory; normalizing keeps the
     * startsWith checks in unpack and copyClasses comparing clean absolute paths.
     */
    private Path path(String key) {
        return Paths.get(arg(key)).toAbsolutePath().normalize();
    }

    /**
     * Splits on the platform path separator and drops blank parts. With ':' as separator,
     * "a.aar:${x}: b.aar" gives a.aar and b.aar. A missing key gives an empty list, so either AAR
     * list may be left out.
     */
    private static List<Path> pathList(String value) {
        List<Path> out = new ArrayList<>();
        if (value == null) {
            return out;
        }
        for (String s : value.split(Pattern.quote(File.pathSeparator))) {
            s = s.trim();
            // an unset Maven property reaches us verbatim as ${...}
            if (!s.isEmpty() && !s.startsWith("${")) {
                out.add(Paths.get(s).toAbsolutePath().normalize());
            }
        }
        return out;
    }

    private void run() throws Exception {
        long t0 = System.nanoTime();
        // Either AAR list may be empty, but classes and testClasses are still required by path.
        List<Path> mainAars = pathList(args.get("aars"));
        List<Path> testAars = pathList(args.get("testAars"));
        Path classes = path("classes");
        Path testClasses = path("testClasses");

        // 1 + 2: unpack AARs, copy their classes onto the class paths
        List<Path> mainDirs = new ArrayList<>();
        // Main AAR directories are kept because their res, R.txt and assets feed aapt below; test
        // AARs contribute only classes.
        for (Path aar : mainAars) {
            Path dir = unpack(aar, "main");
            mainDirs.add(dir);
            copyClasses(dir, classes);
        }
        for (Path aar : testAars) {
            Path dir = unpack(aar, "test");
            copyClasses(dir, testClasses);
            // Uses the same any-regular-file test that decides whether a main AAR's res gets a -S
            // option.
            if (hasResources(dir)) {
                System.out.println("[android] note: test-only AAR " + aar.getFileName()
                        + " has resources; they are not merged into the app's resources");
            }
        }

        // 3: aapt
        Path manifest = path("manifest");
        Path appRes = path("res");
        Path appAssets = path("assets");
        Path gen = path("gen");
        Path apk = path("apk");

        // Checks both files before building the command, so a missing tool stops here with an
        // install hint instead of failing when the process starts.
        for (String key : new String[] {"aapt", "androidJar"}) {
            if (!Files.isRegularFile(path(key))) {
                throw new IllegalStateException(key + "=" + path(key) + " not found; on Debian 12: "
                        + "apt-get update && apt-get install -y aapt android-framework-res");
            }
        }
        List<String> cmd = new ArrayList<>();
        cmd.add(arg("aapt"));
        cmd.add("package");
        cmd.add("-f");                    // overwrite the .ap_
        cmd.add("-m");                    // R.java under package directories
        cmd.add("--auto-add-overlay");    // library resources are overlays that add new names
        cmd.add("-M");
        cmd.add(manifest.toString());
        cmd.add("-I");
        cmd.add(path("androidJar").toString());
        // -S: the first one wins on a conflict, so the app comes first, then the AARs in Maven's order
        List<Path> inputs = new ArrayList<>();
        // Paths whose newest modification time decides whether aapt must run again; newest walks
        // each directory in this list recursively.
        inputs.add(manifest);
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
            inputs.add(appRes);
        }
        // Insertion order keeps the joined --extra-packages value stable between builds, and a
        // package declared by several AARs appears once.
        Set<String> extraPackages = new LinkedHashSet<>();
        List<Path> assetDirs = new ArrayList<>();
        if (Files.isDirectory(appAssets)) {
            assetDirs.add(appAssets);
        }
        for (Path dir : mainDirs) {
            if (hasResources(dir)) {
                cmd.add("-S");
                cmd.add(dir.resolve("res").toString());
            }
            // an AAR whose R.txt is not empty has code that reads <its package>.R
            Path rTxt = dir.resolve("R.txt");
            if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) {
                extraPackages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
            if (Files.isDirectory(dir.resolve("assets"))) {
                assetDirs.add(dir.resolve("assets"));
            }
            // For each AAR only its unpack marker is checked, not its tree; unpack rewrites the
            // marker after every fresh extraction, so a re-extracted AAR makes aapt run again.
            inputs.add(dir.resolve(".unpacked"));
        }
        // All -A options follow the -S options; app assets come first because they were added to
        // assetDirs before any AAR's.
        for (Path assets : assetDirs) {
            cmd.add("-A");
            cmd.add(assets.toString());
            inputs.add(assets);
        }
        String appPackage = manifestPackage(manifest);
        // aapt already writes R for the manifest's own package, so it is removed here; the count
        // printed at the end excludes it.
        extraPackages.remove(appPackage);
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", extraPackages));
        }
        cmd.add("-J");
        cmd.add(gen.toString());
        cmd.add("-F");
        cmd.add(apk.toString());

        // Saved after a successful run and compared on the next one, so changed arguments such as
        // an added AAR or a moved path trigger aapt even when no file time changed.
        Path cmdFile = work.resolve("aapt-command.txt");
        // Renders the command with one option per continued line and the option's value on the
        // same line. For example "-M /p/AndroidManifest.xml" is one line, while "-f" stands alone.
        // cmd.get(0) and cmd.get(1) are the tool path and "package".
        StringBuilder pretty = new StringBuilder(cmd.get(0) + " " + cmd.get(1));
        for (int i = 2; i < cmd.size(); i++) {
            String c = cmd.get(i);
            // Every option added above except -f, -m and --auto-add-overlay is followed by a
            // value, so i is advanced past that value.
            boolean takesValue = c.startsWith("-") && !c.equals("-f") && !c.equals("-m")
                    && !c.equals("--auto-add-overlay");
            pretty.append(" \\\n    ").append(c);
            if (takesValue && i + 1 < cmd.size()) {
                pretty.append(' ').append(cmd.get(++i));
            }
        }
        String cmdText = pretty + "\n";
        long newestInput = newest(inputs);
        // aapt is skipped only when all of these hold: the .ap_ and gen exist, the .ap_ is at
        // least as new as every input, and the saved command matches exactly. newest returns 0
        // when no input exists, so then only file presence and the command text decide.
        boolean upToDate = Files.isRegularFile(apk) && Files.isDirectory(gen)
                && Files.getLastModifiedTime(apk).toMillis() >= newestInput
                && Files.isRegularFile(cmdFile)
                && Files.readString(cmdFile).equals(cmdText);
        if (upToDate) {
            System.out.println("[android] resources up to date: " + apk);
        } else {
            Files.createDirectories(gen);
            Files.createDirectories(apk.getParent());
            // Deleting first means a failed run leaves no .ap_, so the next build cannot judge the
            // resources up to date.
            Files.deleteIfExists(apk);
            if (verbose) {
                System.out.println("[android] " + cmdText);
            }
            // stderr is merged into stdout and read fully before waitFor, so aapt cannot block on
            // a full pipe. The output is printed only on failure or in verbose mode.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int rc = p.waitFor();
            if (rc != 0) {
                System.out.println(out);
                System.out.println("[android] failed command:\n" + cmdText);
                throw new IllegalStateException("aapt failed with exit code " + rc);
            }
            if (verbose && !out.isBlank()) {
                System.out.println(out);
            }
            // Written only after a zero exit code, so a failed run is retried on the next build
            // even with unchanged inputs.
            Files.writeString(cmdFile, cmdText);
        }

        // 4: Robolectric's build-system API (read by RobolectricTestRunner from the test class path)
        Path testConfig = path("testConfig");
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_custom_package", appPackage);
        Files.createDirectories(testConfig.getParent());
        try (OutputStream o = Files.newOutputStream(testConfig)) {
            props.store(o, "written by src/build/AndroidPrep.java");
        }

        // The library package count excludes the app's own package, which was removed from
        // extraPackages above.
        System.out.printf("[android] %d main AARs, %d test AARs, R for %s + %d library packages, %s (%.1fs)%n",
                mainAars.size(), testAars.size(), appPackage, extraPackages.size(),
                apk.getFileName(), (System.nanoTime() - t0) / 1e9);
    }

    /** Unzips an AAR into work/scope/groupPath/artifactId/version unless already done. */
    private Path unpack(Path originalAar, String scope) throws IOException {
        // An AAR inside the local repository maps to its group/artifact/version directory, which
        // is its repository path minus the file name. Any other AAR maps to its file name without
        // .aar: /tmp/foo-1.0.aar gives work/main/foo-1.0.
        Path rel = originalAar.startsWith(localRepo) ? localRepo.relativize(originalAar).getParent()
                : Paths.get(originalAar.getFileName().toString().replaceFirst("\\.aar$", ""));
        Path aar = originalAar;
        Path dir = work.resolve(scope).resolve(rel);
        Path marker = dir.resolve(".unpacked");
        FileTime aarTime = Files.getLastModifiedTime(aar);
        // The marker must hold exactly this AAR path and fixups setting and be no older than the
        // AAR. Replacing the AAR, moving it or toggling fixups therefore forces a fresh unzip.
        String stamp = aar + " fixups=" + fixups;
        if (Files.isRegularFile(marker) && Files.readString(marker).equals(stamp)
                && Files.getLastModifiedTime(marker).compareTo(aarTime) >= 0) {
            return dir;
        }
        // Clearing the directory first keeps files that a newer AAR no longer contains from
        // lingering.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                // Normalizing and then checking startsWith rejects entries such as ../x that would
                // resolve outside the unpack directory.
                Path target = dir.resolve(e.getName()).normalize();
                if (!target.startsWith(dir)) {
                    throw new IOException("bad entry " + e.getName() + " in " + aar);
                }
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    Files.createDirectories(target.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Rewrites run only on freshly extracted files; the marker written afterwards keeps later
        // runs from rewriting them again.
        if (fixups && Files.isDirectory(dir.resolve("res"))) {
            fixForAapt1(dir.resolve("res"));
        }
        // The marker is written last, so an exception partway through leaves none and the next run
        // starts over with deleteTree.
        Files.writeString(marker, stamp);
        return dir;
    }

    /** Copies the entries of classes.jar and libs/*.jar into a class output directory. */
    private void copyClasses(Path dir, Path outDir) throws IOException {
        // Jars are read in a fixed order: classes.jar, then the libs jars sorted by path.
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                jars.addAll(s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()));
            }
        }
        for (Path jar : jars) {
            long jarTime = Files.getLastModifiedTime(jar).toMillis();
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String name = e.getName();
                    // Directories are skipped because parents are created per file; jar manifests
                    // and module descriptors are kept out of the class output.
                    if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")) {
                        continue;
                    }
                    Path target = outDir.resolve(name).normalize();
                    if (!target.startsWith(outDir)) {
                        throw new IOException("bad entry " + name + " in " + jar);
                    }
                    // An entry is skipped when its target exists with a time at or after the
                    // jar's, so an unchanged jar copies nothing on a rerun. A newer jar rewrites
                    // every entry it holds.
                    if (Files.isRegularFile(target) && Files.getLastModifiedTime(target).toMillis() >= jarTime) {
                        continue;
                    }
                    Files.createDirectories(target.getParent());
                    // Copying from the ZipInputStream reads only the current entry's bytes.
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * The two attr patterns cover format-before-name and name-before-format. Each drops the format
     * and keeps the rest of the tag, so <attr format="dimension" name="android:x"/> becomes <attr
     * name="android:x"/>. Both expect double quotes, as do the other patterns.
     */
    private static final Pattern ANDROID_ATTR_FORMAT_1 =
            Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    private static final Pattern ANDROID_ATTR_FORMAT_2 =
            Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
    /**
     * The match includes the opening quote, so values already written as @+id/ and ids inside
     * longer strings are left alone.
     */
    private static final Pattern ID_REF = Pattern.compile("\"@id/");

    /**
     * aapt2 accepts things aapt1 rejects; rewrite them to equivalent aapt1 syntax:
     * {@code <id name="x"/>} (lifecycle 2.3+, savedstate 1.1+), a {@code format} on an {@code android:}
     * attr inside a declare-styleable (constraintlayout 2.x), and forward {@code @id/} references in
     * layouts (material 1.3+).
     */
    private static void fixForAapt1(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // The file list is collected before any write. The parent directory's name picks the
        // rules: values* (including qualified ones such as values-v21) get the id and attr
        // rewrites, layout* gets the id reference rewrite, and other directories are untouched.
        for (Path f : files) {
            String dirName = f.getParent().getFileName().toString();
            String text = Files.readString(f);
            String fixed = text;
            if (dirName.startsWith("values")) {
                // For example <id name="foo"/> becomes <item type="id" name="foo"/>.
                fixed = ID_TAG.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
                fixed = ANDROID_ATTR_FORMAT_1.matcher(fixed).replaceAll("<attr name=\"$1\"");
                fixed = ANDROID_ATTR_FORMAT_2.matcher(fixed).replaceAll("<attr name=\"$1\"");
            } else if (dirName.startsWith("layout")) {
                fixed = ID_REF.matcher(fixed).replaceAll("\"@+id/");
            }
            // Only changed files are written, so untouched files keep their times.
            if (!fixed.equals(text)) {
                Files.writeString(f, fixed);
            }
        }
    }

    /**
     * True only if res holds at least one regular file; a res tree of empty directories counts as
     * none, so it gets no -S option and no test-AAR note.
     */
    private static boolean hasResources(Path dir) throws IOException {
        Path res = dir.resolve("res");
        if (!Files.isDirectory(res)) {
            return false;
        }
        try (Stream<Path> s = Files.walk(res)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * Reads the root element's package attribute; a manifest without one stops the build with the
     * manifest path in the message.
     */
    private static String manifestPackage(Path manifest) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        String pkg = f.newDocumentBuilder().parse(manifest.toFile()).getDocumentElement().getAttribute("package");
        if (pkg.isEmpty()) {
            throw new IllegalStateException("no package attribute in " + manifest);
        }
        return pkg;
    }

    /**
     * Walks each existing path recursively, directories included, and returns the latest
     * modification time in milliseconds; missing paths are skipped, and an empty or all-missing
     * list gives 0.
     */
    private static long newest(List<Path> paths) throws IOException {
        long newest = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) {
                continue;
            }
            try (Stream<Path> s = Files.walk(p)) {
                for (Path q : (Iterable<Path>) s::iterator) {
                    newest = Math.max(newest, Files.getLastModifiedTime(q).toMillis());
                }
            }
        }
        return newest;
    }

    /**
     * Reverse path order lists every child before its parent, because a child's path extends its
     * parent's, so each directory is already empty when it is deleted.
     */
    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted((x, y) -> y.compareTo(x)).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
