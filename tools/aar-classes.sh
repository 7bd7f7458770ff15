#!/usr/bin/env bash
# Unzips classes.jar and libs/*.jar of every AAR listed in AARS_TXT into OUT (Maven puts no AAR on a
# class path, so the app's compilers and tests read the library classes from there).
# Usage: aar-classes.sh AARS_TXT OUT
set -euo pipefail
list=$1 out=$2
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
rm -rf "$out" && mkdir -p "$out"
for aar in $(tr ':' '\n' < "$list" | grep '\.aar$'); do
  rm -rf "$tmp"/* && unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done
rm -f "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA "$out"/module-info.class
