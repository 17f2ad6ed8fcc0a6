#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path and makes R with Debian's aapt (run by Maven).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/gen"; mkdir -p "$t/gen" "$t/classes" "$t/test-classes"
res=(-S src/main/res); pkgs=()
for a in "$t"/aars/*.aar; do
  d="${a%.aar}"; [ -d "$d" ] || unzip -qo "$a" -d "$d"
  out="$t/classes"; case "$d" in *monitor*|*espresso*) out="$t/test-classes";; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m -J "$t/gen" --custom-package com.welsavex.texttoimage.txt2img -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
