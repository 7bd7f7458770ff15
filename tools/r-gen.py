#!/usr/bin/env python3
"""Writes each library's R class from its AAR's R.txt with the app's final ids (as the Android Gradle
plugin does), instead of giving every library package every symbol.

Usage: r-gen.py APP_R_TXT AAR_RES_ROOT OUT_DIR
"""
import glob
import os
import re
import sys

app_txt, root, out = sys.argv[1:4]
final = {}
for line in open(app_txt):
    parts = line.split(None, 3)
    if len(parts) == 4:
        final[(parts[1], parts[2])] = (parts[0], parts[3].strip())
done = set()
for d in sorted(glob.glob(os.path.join(root, "*"))):
    txt, manifest = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
    if not (os.path.exists(txt) and os.path.exists(manifest)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    if pkg in done or os.path.exists(os.path.join(out, *pkg.split("."), "R.java")):
        continue
    done.add(pkg)
    types = {}
    for line in open(txt):
        parts = line.split(None, 3)
        if len(parts) < 3:
            continue
        kind, rtype, name = parts[:3]
        jtype, value = final.get((rtype, name), (kind, "{ }" if kind == "int[]" else "0"))
        types.setdefault(rtype, []).append(f"    public static {jtype} {name} = {value};")
    path = os.path.join(out, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write(f"package {pkg};\n\npublic final class R {{\n")
        for rtype, fields in types.items():
            f.write(f"  public static final class {rtype} {{\n" + "\n".join(fields) + "\n  }\n")
        f.write("}\n")
