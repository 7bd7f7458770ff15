#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt (v1): unpacks each AAR's res/, R.txt and manifest,
# makes them digestible for aapt v1 (res-fix.py), adds the framework resources newer than
# framework-res.apk as a supplement, runs aapt, and writes each library's R from its R.txt (r-gen.py).
# Usage: aapt.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK ANDROID_ALL_JAR [EXTRA_R_PACKAGES]
set -euo pipefail
base=$1 out=$2 framework=$3 androidall=$4 extra=${5:-}
tools=$(cd "$(dirname "$0")" && pwd)
lib=$out/aar-res gen=$out/generated-sources/r
rm -rf "$lib" "$gen" && mkdir -p "$lib" "$gen"
args=()
n=0
for aar in $(tr ':' '\n' < "$out/aars.txt" | grep '\.aar$' | sort); do
  n=$((n + 1))
  d=$lib/$(printf '%03d' $n)-$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
python3 "$tools/res-fix.py" "$lib" "$framework" "$androidall" "$out/supplement"
extra_args=()
[ -n "$extra" ] && extra_args=(--extra-packages "$extra")
[ -d "$base/src/main/assets" ] && extra_args+=(-A "$base/src/main/assets")
rm -f "$out/res.apk"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" -I "$out/supplement/supplement.apk" -I "$framework" \
  -J "$gen" --output-text-symbols "$out" "${extra_args[@]}" -F "$out/res.apk" 2>&1 |
  grep -vE '^ResourceType W|Package not found for resource #01' || true
[ -f "$out/res.apk" ] || { echo "aapt failed" >&2; exit 1; }
python3 "$tools/r-gen.py" "$out/R.txt" "$lib" "$gen"
