#!/usr/bin/env python3
"""Writes the Android dependency block of pom.xml from android-deps.txt (run by hand; needs the registry).

Maven 3 resolves Gradle-published AARs badly (jar-typed references to AARs, exact ranges that
collide, nearest-wins picking old versions). This script lets Maven collect the graph of a scratch
pom (POMs only), pins every artifact to the highest version asked for anywhere (the POMs'
dependencyManagement counts as a request, as Gradle's constraints do), repeats until nothing
changes, and writes every artifact with its type and no transitive resolution into pom.xml.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser("~/.m2/repository")
SCRATCH = os.path.join(ROOT, "target", "lockdeps")
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(re.sub(r"\d+", "", p.lower()), 0)
            key.append((1 if rank < 0 else 3, rank, p))
    return key


def bound(v):
    """A Gradle/Maven range names its version in its bounds; take the highest one."""
    vs = [x for x in re.split(r"[\[\](),]", v) if x.strip() and x != "unspecified"]
    return max(vs, key=vkey) if vs else None


def read_deps():
    roots, excludes = [], []
    for line in open(os.path.join(ROOT, "android-deps.txt")):
        line = line.split("#")[0].split()
        if not line:
            continue
        if line[0] == "exclude":
            excludes.append(line[1])
        else:
            roots.append((line[0], line[1]))
    return roots, excludes


def pom_path(ga, v):
    g, a = ga.split(":")
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def pom_info(ga, v):
    """Packaging, the managed versions (constraints) and the dependencies of one POM."""
    try:
        root = ET.parse(pom_path(ga, v)).getroot()
    except (OSError, ET.ParseError):
        return "jar", [], []
    packaging = root.findtext(NS + "packaging") or "jar"
    managed, deps = [], []
    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        dv = d.findtext(NS + "version")
        if dv and not dv.startswith("$") and d.findtext(NS + "scope") != "import":
            managed.append((d.findtext(NS + "groupId") + ":" + d.findtext(NS + "artifactId"), bound(dv)))
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        deps.append((d.findtext(NS + "groupId") + ":" + d.findtext(NS + "artifactId"), d.findtext(NS + "version")))
    return packaging, managed, deps


def scratch_pom(roots, excludes, pins):
    excl = "".join(f"<exclusion><groupId>{e.split(':')[0]}</groupId><artifactId>{e.split(':')[1]}</artifactId></exclusion>"
                   for e in excludes)
    deps = []
    for scope, gav in roots:
        g, a, v = gav.split(":")
        v = pins.get(f"{g}:{a}", v)
        t = pom_info(f"{g}:{a}", v)[0] if os.path.exists(pom_path(f"{g}:{a}", v)) else "jar"
        t = "aar" if t == "aar" else "jar"
        deps.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                    f"<type>{t}</type><exclusions>{excl}</exclusions></dependency>")
    managed = []
    for ga, v in sorted(pins.items()):
        g, a = ga.split(":")
        for t in ("jar", "aar"):
            managed.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                           f"<type>{t}</type></dependency>")
    return f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>scratch</groupId><artifactId>lockdeps</artifactId><version>1</version>
<dependencyManagement><dependencies>{''.join(managed)}</dependencies></dependencyManagement>
<dependencies>{''.join(deps)}</dependencies></project>"""


LINE = re.compile(r"([\w.\-]+):([\w.\-]+):(\w+):(?:[\w\-]+:)?([^:\s()]+):(\w+)")


def collect(roots, excludes, pins):
    os.makedirs(SCRATCH, exist_ok=True)
    with open(os.path.join(SCRATCH, "pom.xml"), "w") as f:
        f.write(scratch_pom(roots, excludes, pins))
    out = os.path.join(SCRATCH, "tree.txt")
    p = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(SCRATCH, "pom.xml"),
                        "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree", "-Dverbose=true",
                        "-DoutputFile=" + out], capture_output=True, text=True)
    if p.returncode != 0:
        conflict = re.findall(r"([\w.\-]+):([\w.\-]+):\w+:(\[[^\]]*\]|[\w.\-]+)", p.stdout)
        conflict = [c for c in conflict if c[0] != "scratch"]
        if ("version conflict" in p.stdout or "No versions available" in p.stdout) and conflict:
            return None, conflict
        sys.exit("mvn failed:\n" + p.stdout[-4000:])
    seen = {}
    for line in open(out):
        m = LINE.search(line)
        if not m:
            continue
        ga = f"{m.group(1)}:{m.group(2)}"
        vs = [m.group(4)] + re.findall(r"(?:managed from|conflict with) ([^;)\s]+)", line)
        seen.setdefault(ga, set()).update(bound(v) for v in vs if bound(v))
    return seen, None


def main():
    roots, excludes = read_deps()
    pins = {gav.rsplit(":", 1)[0]: gav.rsplit(":", 1)[1] for _, gav in roots}
    for rnd in range(40):
        seen, conflict = collect(roots, excludes, pins)
        new = dict(pins)
        if conflict:
            for g, a, v in conflict:
                ga = f"{g}:{a}"
                if ga in excludes or not bound(v):
                    continue
                new[ga] = max([bound(v)] + ([new[ga]] if ga in new else []), key=vkey)
        else:
            for ga, vs in seen.items():
                new[ga] = max(vs | ({pins[ga]} if ga in pins else set()), key=vkey)
            for ga in list(seen):
                for mga, mv in pom_info(ga, new[ga])[1]:
                    if mga in seen and mv and vkey(mv) > vkey(new[mga]):
                        new[mga] = mv
        print(f"round {rnd}: {len(seen or {})} artifacts, {sum(1 for k in new if pins.get(k) != new[k])} changed")
        if new == pins and not conflict:
            break
        pins = new
    else:
        sys.exit("no fixed point")
    test_only = set(seen)
    roots_main = [(s, g) for s, g in roots if s == "compile"]
    seen_main, _ = collect(roots_main, excludes, pins)
    test_only -= set(seen_main)
    # drop multiplatform roots that only redirect to their -android / -jvm variant
    order, entries = [], {}
    for ga in seen:
        packaging, _, deps = pom_info(ga, pins[ga])
        a = ga.split(":")[1]
        if any(d == f"{ga}-android" or d == f"{ga}-jvm" for d, _ in deps):
            continue
        entries[ga] = "aar" if packaging == "aar" else "jar"
    # dependents first: that is aapt's overlay order (the first -S wins)
    graph = {ga: [d for d, _ in pom_info(ga, pins[ga])[2]] for ga in entries}
    done = set()

    def visit(ga, stack=()):
        if ga in done or ga in stack or ga not in entries:
            return
        for other, deps in graph.items():
            if ga in deps or any(d == ga.replace("-android", "").replace("-jvm", "") for d in deps):
                visit(other, stack + (ga,))
        done.add(ga)
        order.append(ga)
    for ga in sorted(entries):
        visit(ga)
    lines = []
    for ga in order:
        g, a = ga.split(":")
        scope = "test" if ga in test_only else "compile"
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{pins[ga]}</version>"
                     f"<type>{entries[ga]}</type><scope>{scope}</scope>\n"
                     f"      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom = os.path.join(ROOT, "pom.xml")
    text = open(pom).read()
    begin, end = "<!-- BEGIN android-deps (tools/lockdeps.py) -->", "<!-- END android-deps -->"
    i, j = text.index(begin) + len(begin), text.index(end)
    with open(pom, "w") as f:
        f.write(text[:i] + "\n" + "\n".join(lines) + "\n    " + text[j:])
    print(f"{len(lines)} artifacts written, {sum(1 for t in entries.values() if t == 'aar')} AARs")


if __name__ == "__main__":
    main()
