#!/usr/bin/env python3
"""Compiles the sources with javac, outside Maven, against the pom's class path.

  python3 scripts/excludes.py count    compiles every source file, the excludes ignored, and prints
                                       how many errors remain and in which files
  python3 scripts/excludes.py update   finds the files that compile together (drops each file with
                                       an error until none is left) and writes the rest into the
                                       pom's excludes

The class path is read from Maven; Maven also makes R and compiles the Kotlin files first.
"""
import collections, os, re, shutil, subprocess, sys, tempfile

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
ROOTS = ["src/main/java", "stubs", "target/generated-sources/r"]
POM = "pom.xml"
START, END = "<!-- EXCLUDES: not yet compiled; kept by scripts/excludes.py -->", "<!-- END EXCLUDES -->"


def classpath():
    out = "target/cp.txt"
    if not os.path.exists(out):
        subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                    "-Dmdep.outputFile=" + out], check=True)
    return open(out).read().strip() + os.pathsep + "target/aar-classes" + os.pathsep + kotlin_classes()


def kotlin_classes():
    """Compiles the Kotlin files (they read the Java sources) and returns a folder with their classes."""
    out = "target/kt-classes"
    stems = [n[:-3] for d, _, names in os.walk("src/main/java") for n in names if n.endswith(".kt")]
    subprocess.run(["mvn", "-B", "-q", "generate-sources", "kotlin:compile@compile"], check=True)
    shutil.rmtree(out, ignore_errors=True)
    for d, _, names in os.walk("target/classes"):
        for n in names:
            if n.endswith(".class") and n.split("$")[0].split(".")[0] in stems:
                target = os.path.join(out, os.path.relpath(d, "target/classes"))
                os.makedirs(target, exist_ok=True)
                shutil.copy(os.path.join(d, n), target)
    return out


def sources():
    files = []
    for root in ROOTS:
        for d, _, names in os.walk(root):
            files += [os.path.join(d, n) for n in names if n.endswith(".java")]
    return sorted(files)


def compile_errors(files, cp):
    """javac over files; returns {file: error count}."""
    with tempfile.TemporaryDirectory() as out:
        argfile = os.path.join(out, "files")
        with open(argfile, "w") as f:
            f.write("\n".join(files))
        r = subprocess.run(["javac", "-nowarn", "-proc:none", "-implicit:none", "-encoding", "UTF-8",
                            "-source", "8", "-target", "8", "-Xmaxerrs", "100000", "-cp", cp,
                            "-d", out, "@" + argfile], capture_output=True, text=True)
    errors = collections.Counter()
    for line in r.stdout.splitlines() + r.stderr.splitlines():
        m = re.match(r"^(\S+\.java):\d+: error:", line)
        if m:
            errors[os.path.relpath(m.group(1), top)] += 1
    return errors


def relative(path):
    for root in ROOTS:
        if path.startswith(root + "/"):
            return path[len(root) + 1:]
    return path


def count():
    cp = classpath()  # first: Maven makes R, whose sources are compiled too
    errors = compile_errors(sources(), cp)
    for path, n in sorted(errors.items()):
        print(f"{n:5d} {path}")
    print(f"{sum(errors.values())} errors in {len(errors)} files")


def update():
    cp = classpath()
    files = [f for f in sources() if not f.startswith("target/")]
    others = [f for f in sources() if f.startswith("target/")]
    excluded = set()
    while True:
        errors = compile_errors([f for f in files if f not in excluded] + others, cp)
        bad = [f for f in errors if not f.startswith("target/")]
        if not bad:
            break
        excluded.update(bad)
        print(f"excluding {len(bad)} more ({len(excluded)} in all)", file=sys.stderr)
    pom = open(POM).read()
    a, b = pom.index(START) + len(START), pom.index(END)
    indent = "\n            "  # "?" for "$": Maven reads "$$" as "$"
    lines = "".join(indent + "<exclude>" + relative(f).replace("$", "?") + "</exclude>" for f in sorted(excluded))
    open(POM, "w").write(pom[:a] + lines + indent + pom[b:])
    print(f"{len(files) - len(excluded)} of {len(files)} files compile; {len(excluded)} excluded")


if __name__ == "__main__":
    {"count": count, "update": update}[sys.argv[1] if len(sys.argv) > 1 else "count"]()
