#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path
# (target/classes), and has Debian's aapt write R for the app, the mvpbasemodule and each AAR,
# and the resource APK that Robolectric loads.
set -euo pipefail
aar=$1 rdir=$2 target=$3 framework=$4
mkdir -p "$target/classes" "$rdir"
res=() pkgs=()
for f in "$aar"/files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$aar/$name"
  if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$f" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.jalraZo.mvpbasemodule)
extra=$(IFS=:; echo "${pkgs[*]}")
main=src/main
stamp="$target/aapt.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find "$main/res" "$main/AndroidManifest.xml" "$main/assets" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  aapt package -f -m --auto-add-overlay --no-version-vectors -J "$rdir" -M "$main/AndroidManifest.xml" \
    -S "$main/res" "${res[@]}" -A "$main/assets" -I "$framework" --extra-packages "$extra" -F "$target/resources.apk"
  touch "$stamp"
fi
