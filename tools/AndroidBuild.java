/*
 * Builds one aapt command: the app manifest and res, the framework apk, then one -S for each main
 * AAR with non-empty res. Each main AAR's manifest package joins --extra-packages. Test AARs only
 * add classes. All AARs are unpacked before aapt runs, since the command needs their res paths.
 * After aapt succeeds, the Robolectric config is written pointing at the app manifest and
 * resources.ap_.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (java tools/AndroidBuild.java basedir target):
 * unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class paths,
 * runs Debian's aapt over the app's res and the AARs' res to make R and the resource apk, and
 * writes the test config that Robolectric reads.
 */
public class AndroidBuild {
    /**
     * Passed as -I so references to android: resources resolve; the file must exist at this
     * absolute path.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * find() takes only the first package="..." in the manifest text.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        // args[0] is the module base and args[1] its target dir; nothing checks that both are
        // given.
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // aapt gives the first -S directory priority, so the app's res wins over any AAR's.
        // --auto-add-overlay lets later -S dirs add resources the app lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-crunch", "-M", manifest.toString(), "-I", FRAMEWORK_RES, "-S", base.resolve("src/main/res").toString()));
        // The TreeSet sorts and deduplicates, so a package named by several AARs is added once,
        // and this one is present even if no AAR declares it.
        TreeSet<String> packages = new TreeSet<>(List.of("com.garbelor.syl.lib"));
        for (File aar : aars(target.resolve("aar-files/main"))) {
            Path dir = unpackAar(aar, target, target.resolve("classes"));
            Path res = dir.resolve("res");
            // Empty res dirs are left out of the command.
            if (Files.isDirectory(res) && res.toFile().list().length > 0) {
                command.add("-S");
                command.add(res.toString());
            }
            Path aarManifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(aarManifest)) {
                Matcher m = PACKAGE.matcher(Files.readString(aarManifest));
                if (m.find()) packages.add(m.group(1));
            }
        }
        // Test AARs feed neither res nor packages to aapt.
        for (File aar : aars(target.resolve("aar-files/test"))) {
            unpackAar(aar, target, target.resolve("test-classes"));
        }
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        Path apk = target.resolve("resources.ap_");
        // Packages are joined with ':', e.g. "com.garbelor.syl.lib:a.b", so aapt writes an R class
        // in each package.
        command.addAll(List.of("-J", rDir.toString(), "--extra-packages", String.join(":", packages), "-F", apk.toString()));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // waitFor blocks until aapt exits; a non-zero code fails the build and shows the full
        // command.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + command);

        // Robolectric reads this classpath resource from test-classes.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=com.garbelor.greenshoots\n");
    }

    static File[] aars(Path dir) {
        File[] files = dir.toFile().listFiles((d, name) -> name.endsWith(".aar"));
        // listFiles gives null when the folder is missing; an empty array lets a module with no
        // AARs build.
        return files == null ? new File[0] : files;
    }

    /** Unzips an AAR into target/aar/NAME and its jars (classes.jar, libs/*.jar) into classes. */
    static Path unpackAar(File aar, Path target, Path classes) throws IOException {
        // "foo-1.2.aar" unpacks to target/aar/foo-1.2.
        Path dir = target.resolve("aar").resolve(aar.getName().replaceAll("\\.aar$", ""));
        unzip(aar.toPath(), dir, false);
        // META-INF is skipped because every jar lands in the same classes dir and their manifests
        // and signature files would clash.
        unzip(dir.resolve("classes.jar"), classes, true);
        File[] libs = dir.resolve("libs").toFile().listFiles((d, name) -> name.endsWith(".jar"));
        if (libs != null) {
            for (File lib : libs) unzip(lib.toPath(), classes, true);
        }
        return dir;
    }

    static void unzip(Path zip, Path to, boolean skipMetaInf) throws IOException {
        // An AAR without classes.jar is skipped here without error.
        if (!Files.exists(zip)) return;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (skipMetaInf && e.getName().startsWith("META-INF")) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalised path falls outside the destination, such as "../x", are
                // dropped.
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // The copy reads only the current entry. REPLACE_EXISTING means a later jar
                    // overwrites a same-named class from an earlier one.
                    Files.copy((InputStream) in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
