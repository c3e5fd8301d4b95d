#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (one folder each), puts their classes.jar (and libs/*.jar) into
# target/classes, and makes R (com.bm.jszb, the base libraries' packages and each AAR's package)
# with Debian's aapt from src/main/res, the manifest and every AAR's res.
# Args: <folder of .aar files> <target dir>
set -euo pipefail
files=$1; target=$2
cd "$(dirname "$0")/.."
aars=$target/aars
mkdir -p "$aars" "$target/aar-classes" "$target/classes" "$target/generated-sources/r"
res=(-S src/main/res)
pkgs=com.bm.showbaselibrary:com.calronix.aaronlibrary
for f in "$files"/*.aar; do
  d=$aars/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qq -o "$j" -x 'META-INF/*' -d "$target/aar-classes" || [ $? = 11 ]; }
    done
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
done
cp -r "$target/aar-classes/." "$target/classes/"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$pkgs"
