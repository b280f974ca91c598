#!/usr/bin/env python3
"""Build step (run by the pom in generate-sources, after the AARs are copied into target/aar-files).

0. Copies src/main/java into target/src, which Maven compiles, without the files that pending.txt names
   (a pending ARouter route group is copied with just the routes whose screens build, as the annotation
   processor would write it; a root table's entries for groups with no such route are left out), and writes
   ProtocolProcessor's ProtocolInitializer from the PagePath classes that build.
1. Unpacks each AAR into target/aars (those built on the old support library rewritten to AndroidX by build/Jetify.java) and puts each AAR's classes.jar (and libs/*.jar) onto the class path: unpacked into target/classes.
2. Links src/main/res with every AAR's res/ through Debian's aapt against Android 10's framework-res:
   the app's R.java, target/resources.ap_ for Robolectric (with src/main/assets), and R.txt with every id.
3. Writes each library's R class from its own R.txt, with the app's ids (as the Android plugin does).
4. Writes com/android/tools/test_config.properties, which Robolectric reads from the test class path.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
FRAMEWORK = os.environ.get("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
GEN = os.path.join(T, "generated-sources/r")
APP_PACKAGE = "com.obtavel.android"
# AARs built on the old support library whose classes the code hands AndroidX types, or that look for
# AndroidX views (SmartRefreshLayout's kernel: the app bar, nested scrolling): Jetifier rewrites them
JETIFY = ("library-19.0.1", "refresh-layout-kernel-2.0.5")


def aar_package(aar):
    with open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def copy_sources():
    src, out = os.path.join(BASE, "src/main/java"), os.path.join(T, "src")
    with open(os.path.join(BASE, "pending.txt"), encoding="utf-8") as f:
        pending = set(line.strip() for line in f if line.strip())
    shutil.rmtree(out, ignore_errors=True)
    roots, groups = [], []
    for root, _, names in os.walk(src):
        for name in names:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel not in pending:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))
                if name.startswith("ARouter$$Root$$"):
                    roots.append(rel)
            elif name.startswith("ARouter$$Group$$"):
                groups.append(rel)
    built = set(g for g in groups if keep_built_routes(src, out, g, pending))
    for rel in roots:
        leave_out_pending_groups(os.path.join(out, rel), os.path.dirname(rel), pending - built)


def keep_built_routes(src, out, rel, pending):
    """A pending route group, as the annotation processor would write it from the classes that build:
    the copy keeps the routes whose screens compile. Returns whether any route is left."""
    with open(os.path.join(src, rel), encoding="utf-8") as f:
        lines = f.readlines()
    missing = set()
    for l in lines:
        m = re.match(r'import ([\w.]+)\.(\w+);', l)
        if m and not m.group(1).startswith("com.alibaba") and not m.group(1).startswith("java."):
            path = (m.group(1) + "." + m.group(2)).replace(".", "/")
            if not any(os.path.exists(os.path.join(src, path + ext)) and path + ext not in pending
                       for ext in (".java", ".kt")):
                missing.add(m.group(2))
    named = lambda l: any(re.search(r'\b%s\b' % n, l) for n in missing)
    kept = [l for l in lines if not (named(l) and (l.startswith("import ") or "atlas.put(" in l))]
    if not any("atlas.put(" in l for l in kept):
        return False
    os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
    with open(os.path.join(out, rel), "w", encoding="utf-8") as f:
        f.writelines(kept)
    return True


def leave_out_pending_groups(path, folder, pending):
    """An ARouter root table names every route group; the copy leaves out the groups still pending."""
    with open(path, encoding="utf-8") as f:
        lines = f.readlines()
    group = re.compile(r'\s*routes\.put\("[^"]*", (ARouter\$\$Group\$\$\w+)\.class\);')
    with open(path, "w", encoding="utf-8") as f:
        f.writelines(l for l in lines if not (group.match(l) and
                                             os.path.join(folder, group.match(l).group(1) + ".java") in pending))


def write_protocol_initializer():
    """ProtocolProcessor's output, as it would write it from the classes that build (Java and Kotlin):
    com.obtavel.protocol_processor.ProtocolInitializer puts each PagePath class under its pagePath."""
    src = os.path.join(T, "src")
    puts = []
    for root, _, names in sorted(os.walk(src)):
        for name in sorted(names):
            with open(os.path.join(root, name), encoding="utf-8") as f:
                m = re.search(r'@PagePath\(pagePath\s*=\s*([^)]+)\)\s*(?:public\s+)?class\s+(\w+)', f.read())
            if m:
                cls = os.path.relpath(os.path.join(root, m.group(2)), src).replace("/", ".")
                path = m.group(1).strip()
                puts.append('        webview.put(%s, %s.class);\n' % (path if path.startswith('"') else
                            cls.rsplit(".", 1)[0] + "." + path, cls))
    out = os.path.join(GEN, "com/obtavel/protocol_processor/ProtocolInitializer.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write("package com.obtavel.protocol_processor;\n\npublic class ProtocolInitializer implements "
                "IProtocolInitializer {\n    @Override\n    public void initProcotol(java.util.Map<String, Class> "
                "webview) {\n%s    }\n}\n" % "".join(puts))


def unpack_aars():
    for aar in sorted(glob.glob(os.path.join(T, "aar-files/*.aar"))):
        out = os.path.join(T, "aars", os.path.basename(aar)[:-4])
        if os.path.exists(out) and os.path.getmtime(out) >= os.path.getmtime(aar):
            continue
        with zipfile.ZipFile(aar) as z:
            z.extractall(out, [n for n in z.namelist() if n in ("classes.jar", "R.txt", "AndroidManifest.xml")
                               or n.startswith("res/") or n.startswith("libs/")])
        for values in glob.glob(os.path.join(out, "res/values*/*.xml")):
            fix_values(values)
        if os.path.basename(out) in JETIFY:
            jar = os.path.join(out, "classes.jar")
            subprocess.check_call(["java", "-cp", os.environ["JETIFIER_CLASSPATH"],
                                   os.path.join(BASE, "build/Jetify.java"), jar, jar + ".androidx"])
            os.replace(jar + ".androidx", jar)
        os.utime(out)


def fix_values(path):
    """Rewrites what Android 10's aapt does not read: the <id> shorthand, and a format given
    to a framework attribute inside a declare-styleable."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
    fixed = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', fixed)
    if fixed != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(fixed)


def unpack_classes(aars):
    classes = os.path.join(T, "classes")
    for aar in aars:
        for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs/*.jar")):
            stamp = os.path.join(T, "aar-stamps", os.path.basename(aar) + "-" + os.path.basename(jar))
            if not os.path.exists(jar) or (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(jar)):
                continue
            with zipfile.ZipFile(jar) as z:
                # META-INF is left out, but for Kotlin's module files, which name the top-level functions
                z.extractall(classes, [n for n in z.namelist()
                                       if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, "w").close()


def link(aars):
    res = ["-S", os.path.join(BASE, "src/main/res")]
    for aar in aars:
        # The old support library's resources clash with AndroidX's; its R class takes AndroidX's ids.
        if os.path.isdir(os.path.join(aar, "res")) and not aar_package(aar).startswith("android.support"):
            res += ["-S", os.path.join(aar, "res")]
    # Android 10's aapt wants an id declared before a layout names it with @id/ (newer AARs do that).
    ids = set()
    for layout in glob.glob(os.path.join(T, "aars/*/res/layout*/*.xml")):
        with open(layout, encoding="utf-8") as f:
            ids.update(re.findall(r'"@id/(\w+)"', f.read()))
    os.makedirs(os.path.join(T, "aar-ids/values"), exist_ok=True)
    with open(os.path.join(T, "aar-ids/values/ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    res += ["-S", os.path.join(T, "aar-ids")]
    os.makedirs(GEN, exist_ok=True)
    os.makedirs(os.path.join(T, "r-txt"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(T, "resources.ap_"),
           "--output-text-symbols", os.path.join(T, "r-txt")] + res
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        cmd += ["-A", os.path.join(BASE, "src/main/assets")]
    subprocess.run(cmd, check=True)


def read_symbols(path):
    symbols = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(aars):
    app = read_symbols(os.path.join(T, "r-txt/R.txt"))
    done = {APP_PACKAGE}
    for aar in aars:
        rtxt = os.path.join(aar, "R.txt")
        package = aar_package(aar)
        if package in done or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        done.add(package)
        groups = {}
        for (kind, name) in read_symbols(rtxt):
            if (kind, name) in app:
                groups.setdefault(kind, []).append(name)
        out = os.path.join(GEN, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n" % package)
            for kind in sorted(groups):
                f.write("  public static final class %s {\n" % kind)
                for name in sorted(groups[kind]):
                    jtype, value = app[(kind, name)]
                    f.write("    public static final %s %s = %s;\n" % (jtype, name, value))
                f.write("  }\n")
            f.write("}\n")


def write_test_config():
    out = os.path.join(T, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    copy_sources()
    write_protocol_initializer()
    unpack_aars()
    aars = sorted(d for d in glob.glob(os.path.join(T, "aars/*")) if os.path.exists(os.path.join(d, "AndroidManifest.xml")))
    unpack_classes(aars)
    link(aars)
    write_library_r(aars)
    write_test_config()


if __name__ == "__main__":
    sys.exit(main())
