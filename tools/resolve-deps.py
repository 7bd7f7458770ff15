#!/usr/bin/env python3
"""Resolves the Android libraries of tools/libs.txt the way Gradle does and prints a flat Maven
dependency block (real <type>, every transitive dependency listed with exclusions *:*).

Maven cannot resolve these trees by itself: AAR dependencies are often declared without a type, and
nearest-wins picks old versions. Here the highest requested version wins, and the constraints that
Gradle writes into a POM's <dependencyManagement> count as requests. POMs are fetched with mvn, one
call per breadth-first level. Usage: python3 tools/resolve-deps.py tools/libs.txt > block.xml
"""
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    release, _, qualifier = v.partition("-")
    return [int(p) if p.isdigit() else -1 for p in release.split(".")], (1, "") if not qualifier else (0, qualifier)


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def fetch(coords):
    """Downloads the POMs (and their parents) of coords: one mvn run per set of distinct names."""
    batches = []
    for c in sorted(set(coords)):
        batch = next((b for b in batches if all(x[:2] != c[:2] for x in b)), None)
        if batch is None:
            batches.append([c])
        else:
            batch.append(c)
    for batch in batches:
        fetch_batch(batch)


def fetch_batch(coords):
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
                    "<groupId>x</groupId><artifactId>x</artifactId><version>1</version><packaging>pom</packaging>"
                    f"<dependencies>{deps}</dependencies></project>")
        subprocess.run(["mvn", "-B", "-q", "dependency:resolve"], cwd=d, check=False,
                       stdout=sys.stderr, stderr=sys.stderr)


def text(el, tag):
    e = el.find(NS + tag)
    return e.text.strip() if e is not None and e.text else None


def model(g, a, v):
    """(packaging, properties, managed versions, dependencies) of a POM, parents merged."""
    root = ET.parse(pom_path(g, a, v)).getroot()
    props, managed, parent = {}, {}, root.find(NS + "parent")
    if parent is not None:
        pg, pa, pv = text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version")
        if not os.path.exists(pom_path(pg, pa, pv)):
            fetch([(pg, pa, pv)])
        _, props, managed, _ = model(pg, pa, pv)
        props, managed = dict(props), dict(managed)
    props.update({"project.version": v, "project.groupId": g, "version": v})
    pe = root.find(NS + "properties")
    for p in (pe if pe is not None else []):
        props[p.tag[len(NS):]] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        return s

    constraints = []
    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        key = (sub(text(d, "groupId")), sub(text(d, "artifactId")))
        ver = sub(text(d, "version")).strip("[]")
        if text(d, "scope") == "import":
            continue
        managed[key] = ver
        constraints.append((key, ver))
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        if text(d, "scope") in ("test", "provided", "system") or text(d, "optional") == "true":
            continue
        key = (sub(text(d, "groupId")), sub(text(d, "artifactId")))
        ver = sub(text(d, "version")).strip("[]") or managed.get(key)
        if ver:
            deps.append((key, ver.split(",")[0]))
    return text(root, "packaging") or "jar", props, managed, deps + [("C",) + c for c in constraints]


def main():
    roots, pins = [], {}
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if line:
            g, a, v = line.lstrip("!").split(":")
            roots.append(((g, a), v))
            if line.startswith("!"):
                pins[(g, a)] = v
    excluded = {tuple(x.split(":")) for x in os.environ.get("EXCLUDE", "").split()}
    want, constraint, seen, done = {}, {}, set(), {}
    queue = list(roots)
    while queue:
        missing = [(g, a, v) for (g, a), v in queue if not os.path.exists(pom_path(g, a, v))]
        if missing:
            fetch(missing)
        nxt = []
        for key, v in queue:
            if key in excluded or (key, v) in seen:
                continue
            seen.add((key, v))
            v = pins.get(key, v)
            if key in want and vkey(want[key]) >= vkey(v):
                continue
            want[key] = v
            packaging, _, _, deps = model(*key, v)
            done[key] = packaging
            for d in deps:
                if d[0] == "C":
                    ck, cv = d[1], d[2]
                    if ck not in constraint or vkey(cv) > vkey(constraint[ck]):
                        constraint[ck] = cv
                    if ck in want and vkey(cv) > vkey(want[ck]):
                        nxt.append((ck, cv))
                else:
                    nxt.append(d)
                    if d[0] in constraint and vkey(constraint[d[0]]) > vkey(d[1]):
                        nxt.append((d[0], constraint[d[0]]))
        queue = nxt
    for (g, a), v in sorted(want.items()):
        kind = done[(g, a)]
        if kind == "pom":
            continue
        kind = "aar" if kind == "aar" else "jar"
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
              f"<type>{kind}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
              f"</exclusion></exclusions></dependency>")


if __name__ == "__main__":
    main()
