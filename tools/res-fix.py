#!/usr/bin/env python3
"""Makes the AARs' resources digestible for Debian's aapt v1, and builds the framework supplement.

Usage: res-fix.py AAR_RES_ROOT FRAMEWORK_RES_APK ANDROID_ALL_JAR SUPPLEMENT_DIR
- <id name=".."/> becomes <item type="id" name=".."/>; @id/ references in XML become @+id/;
- format= is dropped from android: attrs in styleables, and duplicate styleable attrs are dropped;
- <macro> values are inlined; fraction dimens (30%) get format="fraction";
- supplement.apk: every public android.R attr/color/dimen/... entry of android-all that framework-res
  lacks, with its real id, so that newer library resources (android:lStar, system colours) resolve.
"""
import glob
import os
import re
import subprocess
import sys

root, framework, androidall, supdir = sys.argv[1:5]


def fix_values(path, macros):
    s = open(path, encoding="utf-8").read()
    o = s
    s = re.sub(r"<id\s+name=", '<item type="id" name=', s)
    s = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", s)
    s = re.sub(r'(<item type="id" name="[^"]*")\s*>\s*</id>', r"\1/>", s)
    s = re.sub(r"</id>", "</item>", s)
    s = re.sub(r"<macro\s+name=\"[^\"]*\"\s*>[^<]*</macro>\s*", "", s)

    def styleable(m):
        seen, out = set(), []
        for line in re.split(r"(?=<attr\b)", m.group(0)):
            a = re.match(r'<attr\b[^>]*?\sname="([^"]+)"', line)
            if a:
                if a.group(1) in seen and "/>" in line.split(">")[0] + ">":
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith("android:"):
                    head, rest = line.split(">", 1) if ">" in line else (line, "")
                    line = re.sub(r'\s+format="[^"]*"', "", head) + (">" + rest if ">" in line else "")
            out.append(line)
        return "".join(out)

    s = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, s, flags=re.S)
    s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
               r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
    for name, value in macros.items():
        s = s.replace("@macro/" + name, value)
    if s != o:
        open(path, "w", encoding="utf-8").write(s)


def fix_xml(path, macros):
    s = open(path, encoding="utf-8").read()
    o = re.sub(r'="@id/', '="@+id/', s)
    for name, value in macros.items():
        o = o.replace("@macro/" + name, value)
    if o != s:
        open(path, "w", encoding="utf-8").write(o)


macros = {}
for f in glob.glob(os.path.join(root, "*", "res", "values*", "*.xml")):
    for m in re.finditer(r'<macro\s+name="([^"]*)"\s*>([^<]*)</macro>', open(f, encoding="utf-8").read()):
        macros[m.group(1)] = m.group(2).strip()
for f in glob.glob(os.path.join(root, "*", "res", "*", "*.xml")):
    if os.path.basename(os.path.dirname(f)).startswith("values"):
        fix_values(f, macros)
    else:
        fix_xml(f, macros)

# The framework supplement.
have = set()
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/(\w+)", dump):
    have.add((m.group(1), m.group(2)))
values = {"attr": lambda n: f'<attr name="{n}"/>', "color": lambda n: f'<color name="{n}">#ff000000</color>',
          "dimen": lambda n: f'<dimen name="{n}">0dp</dimen>', "bool": lambda n: f'<bool name="{n}">false</bool>',
          "integer": lambda n: f'<integer name="{n}">0</integer>', "string": lambda n: f'<string name="{n}">x</string>',
          "id": lambda n: f'<item type="id" name="{n}"/>'}
defs, pubs = [], []
for kind, make in values.items():
    out = subprocess.run(["javap", "-constants", "-cp", androidall, f"android.R${kind}"],
                         capture_output=True, text=True).stdout
    for m in re.finditer(r"public static final int (\w+) = (-?\d+);", out):
        name, rid = m.group(1), int(m.group(2)) & 0xFFFFFFFF
        if (kind, name) in have or (rid >> 24) != 1:
            continue
        defs.append(make(name))
        pubs.append(f'<public type="{kind}" name="{name}" id="0x{rid:08x}"/>')
os.makedirs(os.path.join(supdir, "res", "values"), exist_ok=True)
with open(os.path.join(supdir, "res", "values", "values.xml"), "w") as f:
    f.write("<resources>\n" + "\n".join(defs + pubs) + "\n</resources>\n")
with open(os.path.join(supdir, "AndroidManifest.xml"), "w") as f:
    f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(supdir, "AndroidManifest.xml"),
                "-S", os.path.join(supdir, "res"), "-F", os.path.join(supdir, "supplement.apk")], check=True)
