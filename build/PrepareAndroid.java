/*
 * Prepares an Android build outside Gradle by walking aar/main and then aar/test under the build
 * folder. Each AAR is exploded, and its classes.jar is rewritten by jetifier when needed. That jar
 * and any bundled jars are then merged into one classes folder. Main AARs alone also add their res
 * folders and manifest packages to lists that feed a single aapt run. That run writes R sources
 * and resources.ap_, and main throws if aapt exits non-zero.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step run by the pom (maven-antrun-plugin, generate-sources): unpacks the AARs that
 * maven-dependency-plugin copied to target/aar/{main,test}, maps old support-library classes to
 * AndroidX with jetifier, puts the classes into target/classes (test AARs into target/test-classes)
 * and runs aapt over the app's res and every AAR's res to make R and target/resources.ap_.
 * Arguments: project folder, build folder, framework-res.apk.
 */
public class PrepareAndroid {
    /**
     * Expects at least three arguments; fewer throw ArrayIndexOutOfBoundsException before anything
     * is written.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        String frameworkRes = args[2];
        Path exploded = target.resolve("aar-exploded");
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // The app's own package is always first in the list joined for --extra-packages; each main
        // AAR's package follows in sorted AAR order.
        packages.add("altenix.com.inory");
        // main runs before test, and each scope extracts into its own folder, so test classes
        // never land in target/classes.
        for (String scope : new String[]{"main", "test"}) {
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            for (Path aar : list(target.resolve("aar").resolve(scope), ".aar")) {
                // The exploded folder is named after the AAR's parent directory, not the AAR file:
                // target/aar/main/appcompat/appcompat.aar goes to target/aar-exploded/appcompat.
                Path out = exploded.resolve(aar.getParent().getFileName());
                unzip(aar, out);
                Path jar = out.resolve("classes.jar");
                // Bundled jars are found at any depth under libs; a missing libs folder gives an
                // empty list.
                List<Path> jars = new ArrayList<>(list(out.resolve("libs"), ".jar"));
                if (Files.exists(jar)) {
                    // Jetifier runs only when the jar mentions android/support/ but holds none of
                    // those classes; the rewritten jar is then used in place of the original.
                    if (usesSupportLibrary(jar)) {
                        Path mapped = out.resolve("classes-androidx.jar");
                        // Uses jetifier's default mapping config and writes the result beside the
                        // original as classes-androidx.jar.
                        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                                false, false, false, false, false, null)
                                .transform(Set.of(new FileMapping(jar.toFile(), mapped.toFile())), false);
                        jar = mapped;
                    }
                    jars.add(jar);
                }
                // All jars of all AARs are extracted into the same folder, merging their classes.
                for (Path j : jars) {
                    unzip(j, classes);
                }
                // Test AARs contribute classes only; their resources and packages stay out of the
                // aapt run.
                if (!scope.equals("main")) {
                    continue;
                }
                Path res = out.resolve("res");
                // list with an empty suffix counts every entry under res, so only folders that
                // hold something are passed to aapt.
                if (Files.isDirectory(res) && list(res, "").size() > 0) {
                    resDirs.add(res.toString());
                }
                // The first package attribute found wins, and a manifest without one adds nothing;
                // Files.readString throws if the AAR has no AndroidManifest.xml.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // The app's own res is the first -S folder, and each collected AAR res folder follows in
        // the order found.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--min-sdk-version", "21", "--target-sdk-version", "29",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // Assets are passed only when the project has that folder.
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // aapt writes to this process's console; waitFor blocks until it ends, and a failure
        // reports the full command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
    }

    /**
     * Returns every path at any depth under dir whose text ends with suffix, folders included and
     * dir itself excluded, sorted; a missing dir gives an empty list instead of an exception.
     */
    private static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(f -> !f.equals(dir) && f.toString().endsWith(suffix)).sorted().toList();
        }
    }

    /** True for a jar that refers to android.support classes without holding any itself. */
    private static boolean usesSupportLibrary(Path jar) throws IOException {
        // Two passes: any entry under android/support/ ends the check with false at once,
        // otherwise every entry's bytes are scanned.
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            if (zip.stream().anyMatch(e -> e.getName().startsWith("android/support/"))) {
                return false;
            }
            for (ZipEntry e : zip.stream().toList()) {
                try (InputStream in = zip.getInputStream(e)) {
                    // ISO-8859-1 maps each byte to exactly one char, so binary class files can be
                    // searched for the ASCII path without decoding errors; each entry is read
                    // whole into memory.
                    if (new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).contains("android/support/")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Extracts zipFile into dest, creating parent folders from file paths as needed.
     */
    private static void unzip(Path zipFile, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile.toFile())) {
            for (ZipEntry e : zip.stream().toList()) {
                // normalize collapses .. segments, so an entry such as ../x resolves outside dest
                // and fails the startsWith check below.
                Path out = dest.resolve(e.getName()).normalize();
                // Skips directory entries, entries that would land outside dest, and everything
                // under META-INF.
                if (e.isDirectory() || !out.startsWith(dest) || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                File f = out.toFile();
                // An existing file is kept when it is at least as new as the entry: lastModified
                // 2000 against entry time 1000 skips it, so reruns leave unchanged files alone.
                if (f.exists() && f.lastModified() >= e.getTime()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
