/*
 * Returns early when the stamp from the last run still matches and the app's R.class exists.
 * Otherwise it unzips every AAR, copies the class files of its jars into the main or test output,
 * gathers every library's macros, and rewrites each library's res into a res-aapt1 copy, logging
 * each edit in changes. It then runs aapt once over the app's res and all those copies. The app
 * R.txt that aapt writes gives the final ids, onto which each library's own R.txt is mapped. javac
 * then compiles every R source, and the stamp is written only after that, so a run that fails is
 * redone in full next time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Build step run by the pom before compiling: takes the classes out of the AARs, makes their
 * resources digestible for Debian's aapt (API 29), runs aapt on the app and library resources and
 * writes the R classes of the app and of every library package.
 *
 * Arguments: gen-dir classes-dir test-classes-dir manifest res-dir framework-res.apk app-package
 */
public class AndroidPrep {
    /**
     * Set once by main from the arguments, before any helper runs; every helper reads them from
     * here.
     */
    static Path gen, classes, testClasses, manifest, res, framework;
    static String appPackage;
    /**
     * One line per edit or dropped folder, kept across all libraries and written to
     * aapt1-changes.txt after aapt succeeds.
     */
    static final List<String> changes = new ArrayList<>();
    /**
     * Loaded before any res is filtered, since frameworkRefOk and the filters read it and would
     * fail on null.
     */
    static Set<String> publicFramework;
    /**
     * A HashMap keyed by macro name, so a later library's definition of a name replaces an earlier
     * one.
     */
    static final Map<String, String> macros = new HashMap<>();

    public static void main(String[] a) throws Exception {
        gen = Paths.get(a[0]); classes = Paths.get(a[1]); testClasses = Paths.get(a[2]);
        manifest = Paths.get(a[3]); res = Paths.get(a[4]); framework = Paths.get(a[5]); appPackage = a[6];
        List<Path> main = aars("aars-main.txt");
        List<Path> all = aars("aars-all.txt");
        // AARs in the full list but not the main one are test-only, and their classes go to
        // test-classes.
        List<Path> testOnly = new ArrayList<>(all);
        testOnly.removeAll(main);
        String stamp = fingerprint(all);
        Path stampFile = gen.resolve("stamp.txt");
        // Both checks must pass: a deleted classes folder forces a full run even when the
        // fingerprint is unchanged.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(classes.resolve(appPackage.replace('.', '/') + "/R.class"))) {
            System.out.println("[android] up to date");
            return;
        }
        Path aarDir = gen.resolve("aar");
        // Clearing the aar folder first means each AAR's directory holds only what its current
        // archive unzips to.
        deleteTree(aarDir);
        List<Path> unpacked = new ArrayList<>();
        for (Path aar : all) {
            // The folder is named after the file without its extension, e.g. core-1.9.0.aar
            // becomes aar/core-1.9.0.
            Path dir = aarDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir);
            Path target = testOnly.contains(aar) ? testClasses : classes;
            List<Path> jars = new ArrayList<>();
            // The jar set is the AAR's classes.jar plus every jar under its libs folder.
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path jar : jars) unzipClasses(jar, target);
            unpacked.add(dir);
        }
        System.out.println("[android] unpacked " + all.size() + " AARs (" + testOnly.size() + " test-only)");
        // Must come before filterRes, whose framework checks read publicFramework.
        publicFramework = publicFrameworkNames();
        // All macros are gathered before any file is filtered, so a macro used in one library can
        // come from another.
        for (Path dir : unpacked) collectMacros(dir.resolve("res"));
        // -m writes the R source into package folders under -J, --auto-add-overlay lets later -S
        // folders add new resources, --output-text-symbols puts R.txt in gen, and -F writes the
        // packaged resources. The app's res is added first; in aapt the first -S folder holding a
        // resource takes precedence.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
                "-J", gen.resolve("gen").toString(), "--output-text-symbols", gen.toString(),
                "-F", gen.resolve("resources.ap_").toString()));
        if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        for (Path dir : unpacked) {
            if (!Files.isDirectory(dir.resolve("res"))) continue;
            Path out = dir.resolve("res-aapt1");
            filterRes(dir.resolve("res"), out, dir.getFileName().toString());
            cmd.add("-S"); cmd.add(out.toString());
        }
        // Cleared so that R sources left from an earlier run are not compiled again.
        deleteTree(gen.resolve("gen"));
        Files.createDirectories(gen.resolve("gen"));
        // Saved as one space-joined line before aapt starts, so it exists even when aapt fails.
        Files.writeString(gen.resolve("aapt-command.txt"), String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so aapt cannot stall on a full pipe; stderr is merged
        // into it.
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed");
        }
        Files.write(gen.resolve("aapt1-changes.txt"), changes);
        System.out.println("[android] changed for aapt 1 / API 29: " + changes.size() + " edits (aapt1-changes.txt)");
        // The ids in aapt's app R.txt cover the app and all libraries together, and writeLibraryR
        // maps each library symbol onto them.
        Map<String, Integer> ids = readAppSymbols(gen.resolve("R.txt"));
        List<Path> sources = new ArrayList<>();
        try (Stream<Path> s = Files.walk(gen.resolve("gen"))) { s.filter(f -> f.toString().endsWith(".java")).forEach(sources::add); }
        Map<String, List<Path>> byPackage = new TreeMap<>();
        for (Path dir : unpacked) {
            String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
            Path rtxt = dir.resolve("R.txt");
            // Skipped here: a library with no manifest package, one sharing the app's package
            // (aapt already wrote that R), or one with no or an empty R.txt.
            if (pkg == null || pkg.equals(appPackage) || !Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            // Several AARs may share a package; their R.txt files go into one R class.
            byPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
        }
        int zero = 0;
        for (Map.Entry<String, List<Path>> e : byPackage.entrySet()) {
            Path src = gen.resolve("libr").resolve(e.getKey().replace('.', '/')).resolve("R.java");
            zero += writeLibraryR(e.getKey(), e.getValue(), ids, src);
            sources.add(src);
        }
        System.out.println("[android] R classes: app + " + byPackage.size() + " library packages (" + zero
                + " library symbols without a resource -> id 0)");
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        Files.createDirectories(classes);
        // The R sources are compiled straight into the main classes folder.
        List<String> args = new ArrayList<>(List.of("--release", "8", "-nowarn", "-d", classes.toString()));
        for (Path s : sources) args.add(s.toString());
        if (javac.run(null, null, null, args.toArray(new String[0])) != 0) throw new IllegalStateException("javac R failed");
        // Written only after javac succeeds, so any failure above leaves the old stamp and the
        // next run starts over.
        Files.writeString(stampFile, stamp);
    }

    /**
     * An empty file gives an empty list; entries are split on the platform path separator, e.g.
     * ':' on Linux.
     */
    static List<Path> aars(String name) throws IOException {
        String text = Files.readString(gen.resolve(name)).trim();
        List<Path> out = new ArrayList<>();
        if (text.isEmpty()) return out;
        for (String s : text.split(File.pathSeparator)) out.add(Paths.get(s));
        return out;
    }

    /**
     * Hashes each AAR's path but not its bytes, then the manifest and this source. This source is
     * read relative to the working directory. Every file under res is hashed with its relative
     * name, so a rename also changes the stamp.
     */
    static String fingerprint(List<Path> aars) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path p : aars) md.update(p.toString().getBytes(StandardCharsets.UTF_8));
        md.update(Files.readAllBytes(manifest));
        md.update(Files.readAllBytes(Paths.get("tools/AndroidPrep.java")));
        if (Files.isDirectory(res)) {
            try (Stream<Path> s = Files.walk(res)) {
                // Sorted so that the walk order of the file system cannot change the hash.
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(res.relativize(f).toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Files.readAllBytes(f));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // An entry whose normalized path leaves dir, such as ../x, is skipped; any other
                // existing file is replaced.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path target) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skips the .SF, .RSA and .DSA files directly under META-INF, the jar manifest and
                // META-INF/versions entries. Everything else is copied flat into the target, so a
                // later jar's file replaces an earlier jar's file of the same name.
                if (e.isDirectory() || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)") || n.equals("META-INF/MANIFEST.MF")
                        || n.startsWith("META-INF/versions/")) continue;
                Path out = target.resolve(n).normalize();
                if (!out.startsWith(target)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parents, e.g. a/b/c.txt, then a/b, then
            // a.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    /** "type/name" of every public resource of the framework aapt links against (API 29). */
    static Set<String> publicFrameworkNames() throws Exception {
        // Cached in gen; once the cache exists it is read back as is, and aapt is not asked again.
        Path cache = gen.resolve("framework-public.txt");
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+): flags=0x(\\w+)");
                Set<String> names = new TreeSet<>();
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(line);
                    // A dump line looks like "spec resource 0x... android:attr/theme:
                    // flags=0x40000000". Bit 0x40000000 of the spec flags marks the resource
                    // public, which here gives "attr/theme".
                    if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) names.add(m.group(1) + "/" + m.group(2));
                }
                // Checked only after the whole output has been read, so the pipe never fills and
                // blocks aapt.
                if (p.waitFor() != 0) throw new IllegalStateException("aapt dump resources failed");
                Files.createDirectories(gen);
                Files.write(cache, names);
            }
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    static boolean frameworkRefOk(String value) {
        // Matches @android:type/name, @*android:type/name and ?android:name. A match without a
        // type counts as an attr, e.g. ?android:colorAccent is checked as attr/colorAccent.
        Matcher m = Pattern.compile("[@?](?:\\*)?android:(?:(\\w+)/)?([\\w.]+)").matcher(value);
        while (m.find()) {
            String type = m.group(1) == null ? "attr" : m.group(1);
            // Style references always pass; every other reference must be a public API 29 name, or
            // the whole value fails.
            if (type.equals("style")) continue;
            if (!publicFramework.contains(type + "/" + m.group(2))) return false;
        }
        return true;
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path resDir) throws IOException {
        if (!Files.isDirectory(resDir)) return;
        try (Stream<Path> s = Files.walk(resDir)) {
            // Only .xml files in folders whose names start with "values" are read.
            for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static String inlineMacros(String text) {
        // Up to five rounds, so a macro that names another macro resolves to that depth. An
        // unknown name is put back unchanged, and the loop still ends after five rounds.
        for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    /**
     * Rebuilds out from scratch. A folder with a trailing -v qualifier of 30 or more is dropped
     * whole (values-v31 and values-night-v31 go, values-v29 stays). Files other than XML are
     * copied unchanged; values XML and all other XML are rewritten by different filters.
     */
    static void filterRes(Path in, Path out, String lib) throws IOException {
        deleteTree(out);
        Files.createDirectories(out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(in)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)$").matcher(folder);
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) { changes.add(lib + ": folder dropped " + folder); continue; }
            Path target = out.resolve(in.relativize(f));
            Files.createDirectories(target.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, target); continue; }
            String text = Files.readString(f);
            if (folder.startsWith("values")) text = filterValues(text, lib + "/" + folder + "/" + f.getFileName());
            else text = filterXml(text, target, lib + "/" + folder + "/" + f.getFileName());
            Files.writeString(target, text);
        }
    }

    /**
     * Applies f to each match and logs one changes line per call, counting only matches whose text
     * changed. quoteReplacement keeps any $ or \ in the new text literal.
     */
    static String replaceAll(String text, Pattern p, java.util.function.Function<Matcher, String> f, String what, String where) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        int n = 0;
        while (m.find()) { String r = f.apply(m); if (!r.equals(m.group())) n++; m.appendReplacement(sb, Matcher.quoteReplacement(r)); }
        m.appendTail(sb);
        if (n > 0) changes.add(where + ": " + what + " x" + n);
        return sb.toString();
    }

    static String filterValues(String text, String where) {
        // Macro definitions are removed before inlining, so they do not stay in the output while
        // their uses are still replaced.
        text = replaceAll(text, MACRO, m -> "", "<macro> removed", where);
        text = inlineMacros(text);
        text = replaceAll(text, Pattern.compile("<(overlayable|public-group|staging-public-group)\\b.*?</\\1>|<(overlayable|public-group|staging-public-group|public)\\b[^>]*/>", Pattern.DOTALL),
                m -> "", "public/overlayable dropped", where);
        // <id name="x"/> becomes <item type="id" name="x"/>.
        text = replaceAll(text, Pattern.compile("<id\\s+name=(\"[^\"]+\")\\s*/>"), m -> "<item type=\"id\" name=" + m.group(1) + "/>", "<id> -> <item type=id>", where);
        // A percent dimen such as <dimen name="w">50%</dimen> becomes <item type="dimen"
        // format="fraction" name="w">50%</item>.
        text = replaceAll(text, Pattern.compile("<dimen\\s+name=(\"[^\"]+\")\\s*>([\\d.]+%)</dimen>"),
                m -> "<item type=\"dimen\" format=\"fraction\" name=" + m.group(1) + ">" + m.group(2) + "</item>", "fraction dimen", where);
        // framework attrs inside a styleable: no format, no enum/flag children
        text = replaceAll(text, Pattern.compile("<attr\\s+[^>]*?name=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL),
                m -> publicFramework.contains("attr/" + m.group(1)) ? "<attr name=\"android:" + m.group(1) + "\"/>" : "",
                "styleable android:attr simplified", where);
        // style items and values naming framework resources that API 29 does not have
        text = replaceAll(text, Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL),
                m -> publicFramework.contains("attr/" + m.group(1)) && frameworkRefOk(m.group()) ? m.group() : "",
                "style item newer than API 29 dropped", where);
        // Only elements whose body is plain text, with no child elements, are checked; any one
        // non-public framework reference in that text drops the whole element.
        text = replaceAll(text, Pattern.compile("<(color|item|dimen|drawable|string)\\s+name=\"[^\"]+\"[^>]*>([^<]*)</\\1>"),
                m -> frameworkRefOk(m.group(2)) ? m.group() : "", "value newer than API 29 dropped", where);
        return text;
    }

    static final Pattern AAPT_ATTR = Pattern.compile("<aapt:attr\\s+name=\"([^\"]+)\"\\s*>(.*?)</aapt:attr>", Pattern.DOTALL);

    static String filterXml(String text, Path target, String where) throws IOException {
        text = inlineMacros(text);
        int n = 0;
        // The matcher is rebuilt after each edit because text has changed; the loop ends when no
        // <aapt:attr> is left.
        for (Matcher m = AAPT_ATTR.matcher(text); m.find(); m = AAPT_ATTR.matcher(text)) {
            String name = target.getFileName().toString().replace(".xml", "") + "__aapt" + n++;
            String inner = m.group(2).trim();
            String ns = "";
            // Namespace declarations of the whole file that the fragment lacks are copied onto its
            // root tag, so its prefixes still resolve on their own.
            for (Matcher x = Pattern.compile("xmlns:\\w+=\"[^\"]+\"").matcher(text); x.find(); )
                if (!inner.contains(x.group())) ns += " " + x.group();
            // The $ is escaped because replaceFirst reads $ in a replacement as a group reference.
            inner = inner.replaceFirst("^<([\\w.:]+)", "<$1" + ns.replace("$", "\\$"));
            Files.writeString(target.resolveSibling(name + ".xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + inlineMacros(inner));
            // The resource type is the folder name up to its first qualifier, e.g. drawable-v24
            // gives drawable.
            String folder = target.getParent().getFileName().toString().replaceAll("-.*", "");
            // the attribute moves to the parent element's start tag
            String before = text.substring(0, m.start());
            // The last '>' before the match is taken as the end of the enclosing start tag, and
            // the new attribute goes just before it.
            int tagEnd = before.lastIndexOf('>');
            String attr = " " + m.group(1) + "=\"@" + folder + "/" + name + "\"";
            before = before.substring(0, tagEnd) + attr + before.substring(tagEnd);
            text = before + text.substring(m.end());
            changes.add(where + ": <aapt:attr> -> " + name);
        }
        // Each @id reference becomes @+id, which declares the id when no other file does.
        text = replaceAll(text, Pattern.compile("=\"@id/"), m -> "=\"@+id/", "@id -> @+id", where);
        // substring(8) strips "android:". An android: attribute stays only if it is a public API
        // 29 attr and its value refers to nothing newer.
        text = replaceAll(text, Pattern.compile("\\s(android:\\w+)=\"([^\"]*)\""),
                m -> publicFramework.contains("attr/" + m.group(1).substring(8)) && frameworkRefOk(m.group(2)) ? m.group() : "",
                "android: attribute newer than API 29 dropped", where);
        // Other prefixed attributes, such as app: or tools:, are dropped only when their value
        // names a non-public framework resource; android: ones were checked above.
        text = replaceAll(text, Pattern.compile("\\s(\\w+:\\w+)=\"([^\"]*)\""),
                m -> m.group(1).startsWith("android:") || frameworkRefOk(m.group(2)) ? m.group() : "",
                "reference newer than API 29 dropped", where);
        return text;
    }

    static String packageOf(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." in the raw manifest text; no manifest or no match gives
        // null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static Map<String, Integer> readAppSymbols(Path rtxt) throws IOException {
        Map<String, Integer> ids = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ", 4);
            // A line such as "int drawable ic_x 0x7f080001" becomes drawable/ic_x mapped to
            // 0x7f080001. Styleable ints are indexes rather than ids, so they are left out.
            if (p.length == 4 && p[0].equals("int") && !p[1].equals("styleable")) ids.put(p[1] + "/" + p[2], Integer.decode(p[3].trim()));
        }
        return ids;
    }

    /** Writes the R class of one library package; returns how many symbols got id 0. */
    static int writeLibraryR(String pkg, List<Path> rtxts, Map<String, Integer> ids, Path src) throws IOException {
        Map<String, Map<String, String>> types = new TreeMap<>();
        int zero = 0;
        for (Path rtxt : rtxts) {
            // Two passes per R.txt: the first finds the styleable arrays with the library's own
            // ids, and the second sorts the other lines into plain ids and styleable children.
            Map<String, int[]> arrays = new HashMap<>();
            Map<String, List<String[]>> children = new HashMap<>();
            List<String> lines = Files.readAllLines(rtxt);
            for (String line : lines) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                if (p[0].equals("int[]")) {
                    String body = p[3].replaceAll("[{}\\s]", "");
                    // A body of "{ }" gives an empty array.
                    arrays.put(p[2], body.isEmpty() ? new int[0] : Arrays.stream(body.split(",")).mapToInt(x -> Integer.decode(x)).toArray());
                    children.putIfAbsent(p[2], new ArrayList<>());
                }
            }
            for (String line : lines) {
                String[] p = line.split(" ", 4);
                if (p.length < 4 || p[0].equals("int[]")) continue;
                if (p[1].equals("styleable")) {
                    String parent = null;
                    for (String s : arrays.keySet())
                        if (p[2].startsWith(s + "_") && (parent == null || s.length() > parent.length())) parent = s;
                    if (parent != null) children.get(parent).add(new String[] {p[2].substring(parent.length() + 1), p[3].trim()});
                    continue;
                }
                Integer id = ids.get(p[1] + "/" + p[2]);
                if (id == null) { id = 0; zero++; }
                // Declarations are kept per type in TreeMaps, so output is sorted by name, and a
                // later R.txt of the same package replaces the same name.
                types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], "public static final int " + p[2] + " = 0x" + Integer.toHexString(id) + ";");
            }
            for (Map.Entry<String, int[]> e : arrays.entrySet()) {
                String name = e.getKey();
                List<long[]> attrs = new ArrayList<>();
                List<String[]> kids = children.get(name);
                for (int i = 0; i < kids.size(); i++) {
                    String attr = kids.get(i)[0];
                    int index = Integer.parseInt(kids.get(i)[1]);
                    int id;
                    // Framework attrs keep the id at their old index in the library's array, or 0
                    // when that index is beyond it; other attrs take the app's new attr id.
                    if (attr.startsWith("android_")) id = index < e.getValue().length ? e.getValue()[index] : 0;
                    else { Integer x = ids.get("attr/" + attr); id = x == null ? 0 : x; if (x == null) zero++; }
                    attrs.add(new long[] {id & 0xffffffffL, i});
                }
                // The array is sorted by id and the index constants are renumbered to match, as
                // aapt writes them. For example, Foo_b at index 0 with 0x7f040010 and Foo_a at
                // index 1 with 0x7f040002 become Foo = {0x7f040002,0x7f040010}, Foo_a = 0 and
                // Foo_b = 1.
                attrs.sort(Comparator.comparingLong(x -> x[0]));
                Map<String, String> t = types.computeIfAbsent("styleable", k -> new TreeMap<>());
                StringBuilder arr = new StringBuilder("public static final int[] " + name + " = {");
                for (int i = 0; i < attrs.size(); i++) {
                    arr.append(i == 0 ? "" : ",").append("0x").append(Long.toHexString(attrs.get(i)[0]));
                    String child = name + "_" + kids.get((int) attrs.get(i)[1])[0];
                    t.put(child, "public static final int " + child + " = " + i + ";");
                }
                t.put(name, arr.append("};").toString());
            }
        }
        // One nested class per resource type, in type-name order.
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String decl : t.getValue().values()) sb.append("    ").append(decl).append('\n');
            sb.append("  }\n");
        }
        Files.createDirectories(src.getParent());
        Files.writeString(src, sb.append("}\n").toString());
        return zero;
    }
}
