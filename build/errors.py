#!/usr/bin/env python3
"""Compiles the whole tree, pending files included, and reports the errors.

  python3 build/errors.py            error counts by folder and by file
  python3 build/errors.py FOLDER     the errors of the files under FOLDER (a path below src/main/java,
                                     or stubs for the stand-ins)
  python3 build/errors.py --settle   rewrites pending.txt: compiles again and again, leaving out the files
                                     with errors, until what is left compiles

Kotlin (kotlinc, with the .java files in view) runs first, then javac with the Kotlin classes of the last
Maven build (target/classes) on its class path. It needs one Maven build first (the class path and R).
Runs hold target/build.lock, so that one whole-tree compile runs at a time.
"""
import collections, fcntl, glob, os, re, shutil, subprocess, sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from prepare import leave_out_pending_groups

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
SRC = os.path.join(BASE, "src/main/java")
W = os.path.join(T, "whole")
KOTLIN = "1.9.24"


def run(cmd, cwd=BASE, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, cwd=cwd, **kw)


def classpath():
    out = os.path.join(T, "classpath.txt")
    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(os.path.join(BASE, "pom.xml")):
        run(["mvn", "-q", "-B", "dependency:build-classpath", "-DincludeScope=compile",
             "-Dmdep.outputFile=" + out], check=True)
    with open(out) as f:
        jars = [j for j in f.read().strip().split(os.pathsep) if not j.endswith(".aar")]
    jars += glob.glob(os.path.join(T, "aars/*/classes.jar")) + glob.glob(os.path.join(T, "aars/*/libs/*.jar"))
    return jars


def kotlin_compiler():
    out = os.path.join(T, "kotlinc-classpath.txt")
    if not os.path.exists(out):
        d = os.path.join(T, "kotlinc")
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write("""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local</groupId><artifactId>kotlinc</artifactId><version>1</version><dependencies><dependency>
<groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>%s</version>
</dependency></dependencies></project>""" % KOTLIN)
        run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + out], cwd=d, check=True)
    with open(out) as f:
        return f.read().strip()


def sources():
    files = []
    for root, _, names in os.walk(SRC):
        for n in names:
            if n.endswith((".java", ".kt")):
                files.append(os.path.relpath(os.path.join(root, n), SRC))
    return sorted(files)


def extra_roots():
    return [os.path.join(BASE, "stubs"), os.path.join(T, "generated-sources/r")]


def extra_files(ext):
    out = []
    for root in extra_roots():
        for r, _, names in os.walk(root):
            out += [os.path.join(r, n) for n in names if n.endswith(ext)]
    return out


ERR = re.compile(r"^([^\s:]+\.(?:java|kt)):(\d+):(?:\d+:)? error: (.*)$")


def errors_of(text):
    found = collections.defaultdict(list)
    last = None
    for line in text.splitlines():
        if last is not None and line.strip().startswith("symbol:"):
            last[-1] += " (%s)" % line.strip()
            last = None
            continue
        m = ERR.match(line.strip())
        path = m and os.path.join(BASE, m.group(1))
        if m and path.startswith(SRC + "/"):
            last = found[os.path.relpath(path, SRC)]
            last.append("%s: %s" % (m.group(2), m.group(3)))
        elif m and path.startswith(os.path.join(BASE, "stubs/")):
            found[os.path.relpath(path, BASE)].append("%s: %s" % (m.group(2), m.group(3)))
    return found


def compile_kotlin(files, cp):
    kt = [os.path.join(SRC, f) for f in files if f.endswith(".kt")]
    java = [os.path.join(SRC, f) for f in files if f.endswith(".java")] + extra_files(".java")
    out = os.path.join(W, "kotlin")
    shutil.rmtree(out, ignore_errors=True)
    if not kt:
        return {}, out
    args = os.path.join(W, "kotlinc.args")
    with open(args, "w") as f:
        f.write("\n".join(["-no-stdlib", "-no-reflect", "-nowarn", "-jvm-target", "17", "-d", out,
                           "-classpath", os.pathsep.join(cp)] + kt + extra_files(".kt") + java))
    r = run(["java", "-Xmx6g", "-cp", kotlin_compiler(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args])
    found = errors_of(r.stdout + r.stderr)
    if r.returncode != 0 and not found:
        sys.stderr.write(r.stdout[-3000:] + r.stderr[-3000:])
    return found, out


def compile_java(files, cp, kotlin_out, last_build=True):
    java = [os.path.join(SRC, f) for f in files if f.endswith(".java")] + extra_files(".java")
    out = os.path.join(W, "java")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    args = os.path.join(W, "javac.args")
    with open(args, "w") as f:
        f.write("\n".join(["-d", out, "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "--release", "17",
                           "-encoding", "UTF-8", "-classpath",
                           os.pathsep.join([kotlin_out] + [os.path.join(T, "classes")] * last_build + cp)] + java))
    r = run(["javac", "-J-Xmx6g", "@" + args])
    return errors_of(r.stdout + r.stderr)


def compile_all(files, cp):
    # Kotlin files with errors are left out and the rest compiled again, so that javac sees the Kotlin classes
    # that do compile (kotlinc writes nothing while any file fails).
    kerr, kout = compile_kotlin(files, cp)
    bad, left = dict(kerr), files
    while kerr:
        left = [f for f in left if f not in kerr]
        kerr, kout = compile_kotlin(left, cp)
        bad.update(kerr)
    kerr = bad
    jerr = compile_java(files, cp, kout)
    for f, e in kerr.items():
        jerr.setdefault(f, []).extend(e)
    return jerr


def root_table_copy(f, pending):
    """An ARouter root table is built without the entries of the route groups still pending (as prepare.py
    copies it): a copy without them stands in for it."""
    if not os.path.basename(f).startswith("ARouter$$Root$$"):
        return f
    copy = os.path.join(W, "routes", os.path.basename(f))
    os.makedirs(os.path.dirname(copy), exist_ok=True)
    shutil.copy2(os.path.join(SRC, f), copy)
    leave_out_pending_groups(copy, os.path.dirname(f), pending)
    return copy


def settle(cp):
    pending = set()
    files = sources()
    while True:
        left = [f for f in files if f not in pending]
        kerr, kout = compile_kotlin(left, cp)
        if any(f.startswith("stubs/") for f in kerr):
            sys.exit("stubs/ does not compile: " + ", ".join(f for f in kerr if f.startswith("stubs/")))
        if kerr:
            pending.update(kerr)
            print("kotlin: %d files with errors" % len(kerr), flush=True)
            continue
        jerr = compile_java([root_table_copy(f, pending) for f in left], cp, kout, last_build=False)
        print("java: %d files with errors" % len(jerr), flush=True)
        if any(f.startswith("stubs/") for f in jerr):
            sys.exit("stubs/ does not compile: " + ", ".join(f for f in jerr if f.startswith("stubs/")))
        if not jerr:
            break
        pending.update(jerr)
    with open(os.path.join(BASE, "pending.txt"), "w") as f:
        f.write("".join(p + "\n" for p in sorted(pending)))
    print("pending: %d of %d files" % (len(pending), len(files)))


def main():
    os.makedirs(W, exist_ok=True)
    with open(os.path.join(T, "build.lock"), "w") as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        cp = classpath()
        if sys.argv[1:] == ["--settle"]:
            return settle(cp)
        errs = compile_all(sources(), cp)
    if len(sys.argv) > 1:
        folder = sys.argv[1].rstrip("/")
        for f in sorted(errs):
            if f == folder or f.startswith(folder + "/"):
                for e in errs[f]:
                    print("%s:%s" % (f, e))
        return
    by_folder = collections.Counter()
    for f, e in errs.items():
        by_folder[os.path.dirname(f)] += len(e)
    print("%d errors in %d files" % (sum(by_folder.values()), len(errs)))
    print("\n== by folder")
    for d, n in by_folder.most_common():
        print("%6d %s" % (n, d))
    print("\n== by file")
    for f in sorted(errs, key=lambda f: -len(errs[f])):
        print("%6d %s" % (len(errs[f]), f))


if __name__ == "__main__":
    main()
