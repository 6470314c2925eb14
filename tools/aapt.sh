#!/usr/bin/env bash
# Makes R (for com.renteto.parents.x, its widget package and every unpacked AAR package) and the
# compiled resources that Robolectric reads, with Debian's aapt, after unpacking each AAR that the
# pom copied to target/aar-files/ into target/aar/<groupId>.<artifactId>/. Called by the pom (antrun).
set -euo pipefail
base=$1
target=$base/target
for file in "$target"/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    if [ ! -d "$target/aar/$name" ] || [ "$file" -nt "$target/aar/$name" ]; then
        rm -rf "$target/aar/$name"
        mkdir -p "$target/aar"
        unzip -q -o "$file" -d "$target/aar/$name"
    fi
done
res=()
packages=com.renteto.parents.x.widget
for aar in "$target"/aar/*/; do
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res+=(-S "$aar/res")
    fi
    if [ -f "$aar/AndroidManifest.xml" ]; then
        package=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        packages="$packages:$package"
    fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" \
    -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    --extra-packages "$packages"
